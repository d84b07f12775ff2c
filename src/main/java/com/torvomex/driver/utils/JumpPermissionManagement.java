package com.torvomex.driver.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system app-details page, where the user can grant the permissions asked for.
 */
public class JumpPermissionManagement {

    /** Result code UploadListActivity checks after the storage permission page. */
    public static final int REQUEST_STORAGE = 8888;
    /** Result code UploadListActivity checks after the location permission page. */
    public static final int REQUEST_LOCATION = 7777;

    public static void GoToSetting(Activity activity) {
        activity.startActivity(appDetails(activity));
    }

    public static void goToSetStorage(Activity activity) {
        activity.startActivityForResult(appDetails(activity), REQUEST_STORAGE);
    }

    public static void goToSetLocation(Activity activity) {
        activity.startActivityForResult(appDetails(activity), REQUEST_LOCATION);
    }

    private static Intent appDetails(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }
}
