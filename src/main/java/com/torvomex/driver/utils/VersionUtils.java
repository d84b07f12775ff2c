package com.torvomex.driver.utils;

import android.app.Activity;

/**
 * The installed app version, compared with the server's latest version.
 */
public class VersionUtils {

    private static volatile VersionUtils instance;

    public static VersionUtils getInstance() {
        if (instance == null) {
            synchronized (VersionUtils.class) {
                if (instance == null) {
                    instance = new VersionUtils();
                }
            }
        }
        return instance;
    }

    /** versionName of the app, e.g. "1.2.3"; "" if unknown. */
    public String getVersionName(Activity activity) {
        return SystemUtils.getVersionName(activity);
    }
}
