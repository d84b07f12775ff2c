package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.model.OnTraceListener;

/**
 * Stand-in for LBSTraceClient (com.baidu.trace, Baidu Trace SDK): the trace service can't be
 * reached, so starting a trace answers success (status 0) on the main thread, and starting the
 * gathering keeps that trace in gathering; nothing is sent. Written for this project from its callers.
 */
public class LBSTraceClient {
    /** The trace whose points were last set to be gathered in this process, or null. */
    public static Trace gathering;
    private Trace trace;

    public LBSTraceClient(Context context) {
    }

    public void startTrace(Trace trace, final OnTraceListener listener) {
        this.trace = trace;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStartTraceCallback(0, "成功");
            }
        });
    }

    public void startGather(OnTraceListener listener) {
        gathering = trace;
    }
}
