/*
 * Checks runtime permissions against the application context, which is captured when the shared
 * instance is first created.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.torvomex.driver.base.MyApplication;

public class PermissionUtils {
    private static volatile PermissionUtils instance;
    private static Context mContext;

    public static PermissionUtils getInstance() {
        if (instance == null) {
            synchronized (PermissionUtils.class) {
                if (instance == null) {
                    instance = new PermissionUtils();
                    mContext = MyApplication.getInstances();
                }
            }
        }
        return instance;
    }

    /**
     * Stops at the first denied permission and returns true; it returns false only when every one
     * is granted, so an empty argument list gives false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
