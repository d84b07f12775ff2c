/*
 * Resolves a picked uri to a usable file path. A null uri gives null. A copy is made only when the
 * DATA column is missing, empty or names a file that does not exist, and each such call writes a
 * new file into the cache directory. Any failure while copying also gives null.
 */
package com.torvomex.driver.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File path of a picked file's uri: file:// gives its path, content:// the media DATA column, and
 * failing that a copy in the app cache.
 */
public class UriUtils {

    public static String getPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri without a scheme counts as a plain path, so parsing "/sdcard/a.jpg" returns
        // "/sdcard/a.jpg" unchanged.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = dataColumn(activity, uri);
        // The existence check matters because a provider can report a DATA path that is not
        // present on disk; such a path falls through to the copy.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return copyToCache(activity, uri);
    }

    private static String dataColumn(Activity activity, Uri uri) {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, with no selection or sort order.
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider lacks the column, which maps to
                // null.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception ignored) {
            // provider without a DATA column
        } finally {
            // Runs on every path, including the early return inside the try, so the cursor is
            // closed exactly once.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Activity activity, Uri uri) {
        // Maps the provider's MIME type to an extension, e.g. "image/jpeg" gives "jpg"; an unknown
        // or null type gives null, and the file then has no extension.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        // The timestamp in the name keeps separate picks from overwriting each other.
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + (ext == null ? "" : "." + ext));
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 8192
                // bytes is written as read.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
