package com.tencent.beacon.base.util;

import android.util.Log;

/**
 * Stand-in for Tencent Beacon's internal log helper com.tencent.beacon.base.util.c: logs a
 * throwable. Written for this project from its callers.
 */
public final class c {

    private c() {
    }

    public static void a(Throwable t) {
        Log.w("beacon", "error", t);
    }
}
