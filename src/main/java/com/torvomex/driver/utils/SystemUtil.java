/*
 * Reads the installed version name and the GPS provider switch through the application instance
 * from MyApplication, so callers pass no Context.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.torvomex.driver.base.MyApplication;

public class SystemUtil {

    /**
     * The app's version name, e.g. "1.0"; "" if it can't be read.
     */
    public static String getLocalVersion() {
        Context context = MyApplication.getInstances();
        try {
            // Flag 0 asks for no optional PackageInfo fields; only versionName is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether the GPS provider is switched on.
     */
    public static boolean getGpsState() {
        LocationManager manager = (LocationManager) MyApplication.getInstances().getSystemService(Context.LOCATION_SERVICE);
        // getSystemService may return null, which yields false instead of a NullPointerException.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
