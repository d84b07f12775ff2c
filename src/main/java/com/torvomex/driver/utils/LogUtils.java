package com.torvomex.driver.utils;

import android.util.Log;

/**
 * Logcat output of the network layer and the location helpers.
 */
public class LogUtils {

    private static LogUtils instance;

    public static LogUtils getInstance() {
        if (instance == null) {
            instance = new LogUtils();
        }
        return instance;
    }

    public void logE(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
