package com.alct.mdp.callback;

/** Stand-in for OnResultListener (com.alct.mdp.callback, ALCT MDP SDK): answer of a reporting call. Written for this project from its callers. */
public interface OnResultListener {
    void onSuccess();

    void onFailure(String code, String msg);
}
