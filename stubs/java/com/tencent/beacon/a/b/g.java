package com.tencent.beacon.a.b;

import android.util.Log;

/**
 * Stand-in for Tencent Beacon's internal error reporter com.tencent.beacon.a.b.g: errors are only
 * logged (there is no Beacon host). Written for this project from its callers.
 */
public final class g {

    private static final g INSTANCE = new g();

    private g() {
    }

    public static g e() {
        return INSTANCE;
    }

    public void a(String code, String message, Throwable t) {
        Log.w("beacon", code + " " + message, t);
    }
}
