package com.sdk.base.framework.utils.app;

import android.app.ActivityThread;

/**
 * Stand-in for AppUtils of the carrier SDK bundled with JVerification
 * (com.sdk.base.framework.utils.app): gives the running application's package name. Written for
 * this project from its callers.
 */
public class AppUtils {

    public static String getPackageName() {
        return ActivityThread.currentApplication().getPackageName();
    }
}
