/*
 * Copies a finished video file into shared storage. It inserts a MediaStore row under Movies named
 * after the file, streams the bytes into the returned uri, and deletes the row if copying throws,
 * so a failed copy does not leave an empty album entry.
 */
package com.torvomex.driver.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts a recorded video into the phone's album (MediaStore, Movies folder; Android 10 and later).
 */
public class FileSaveUtils {

    public static void saveVideoToAlbum(Activity activity, String videoPath) {
        File file = new File(videoPath);
        // A missing path or a directory ends here, with nothing inserted.
        if (!file.isFile()) {
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        // insert returns null when the provider refuses the row, and nothing is written then.
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                out.close();
            }
            in.close();
        } catch (Exception e) {
            // Any failure during the copy removes the half-written entry.
            resolver.delete(uri, null, null);
        }
    }
}
