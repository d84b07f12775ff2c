/*
 * Static lookups of device and app facts. The brand, model and OS release come straight from
 * Build. The device id is guarded by a permission check and a SecurityException catch. Version
 * code and name share one PackageInfo lookup that yields null on failure, which the two getters
 * turn into 0 or "".
 */
package com.torvomex.driver.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

/**
 * Device and app facts sent with login, register and user-info requests.
 */
public class SystemUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Device id, or "" without READ_PHONE_STATE or when the system refuses it. */
    public static String getIMEI(Activity activity) {
        // Checked first so a missing permission returns "" without calling into TelephonyManager;
        // the catch below still covers a refusal when the permission is held.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            // getDeviceId can return null, for example on devices without telephony; callers
            // always receive a non-null string.
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static int getVersionCode(Activity activity) {
        PackageInfo info = packageInfo(activity);
        // 0 stands for an unreadable package info.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Shared by both version getters; NameNotFoundException becomes null, so each caller must
     * handle null.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
