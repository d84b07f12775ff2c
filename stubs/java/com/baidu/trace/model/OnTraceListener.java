package com.baidu.trace.model;

/** Stand-in for OnTraceListener (com.baidu.trace.model, Baidu Trace SDK): only the start callback that the app answers. Written for this project from its callers. */
public interface OnTraceListener {
    void onStartTraceCallback(int status, String message);
}
