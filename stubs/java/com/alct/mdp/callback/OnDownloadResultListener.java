package com.alct.mdp.callback;

/** Stand-in for OnDownloadResultListener (com.alct.mdp.callback, ALCT MDP SDK): answer of a query call. Written for this project from its callers. */
public interface OnDownloadResultListener {
    void onSuccess(Object result);

    void onFailure(String code, String msg);
}
