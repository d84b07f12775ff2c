package com.torvomex.driver.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.torvomex.driver.base.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression before upload.
 */
public class ImageFactory {

    /** Largest JPEG kept without lowering the quality further. */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * Writes the bitmap as JPEG into the app cache, lowering the quality in steps of 10 until it is
     * at most 200 KB (or quality 10 is reached). Returns that file, or null if it cannot be written.
     */
    public static File compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Context context = MyApplication.getInstances();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
