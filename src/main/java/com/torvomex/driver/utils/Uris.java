package com.torvomex.driver.utils;

import android.app.Activity;
import android.net.Uri;

/**
 * File path of a gallery pick (same resolution as UriUtils).
 */
public class Uris {

    public static String getPath(Activity activity, Uri uri) {
        return UriUtils.getPath(activity, uri);
    }
}
