package com.torvomex.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.torvomex.driver.base.MyApplication;

import java.io.File;

/**
 * Scene video of a loading step: records with the system camera into fileImagePath (result with
 * request code 19001) and names the files its compressed copies go to.
 */
public class PickUpGoodsUtils {

    /** Request code of the recording; the caller's onActivityResult reads fileImagePath. */
    public static final int TAKE_VIDEO_REQUEST_CODE = 19001;
    /** Longest recording, in seconds. */
    private static final int MAX_SECONDS = 15;

    /** File the last recording is written to. */
    public static File fileImagePath;

    private static volatile PickUpGoodsUtils instance;

    public static PickUpGoodsUtils getInstance() {
        if (instance == null) {
            synchronized (PickUpGoodsUtils.class) {
                if (instance == null) {
                    instance = new PickUpGoodsUtils();
                }
            }
        }
        return instance;
    }

    /** Starts the system camera in video mode. */
    public void openZKCamera(Activity activity) {
        fileImagePath = new File(videoDir(activity), "VID_" + System.currentTimeMillis() + ".mp4");
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", fileImagePath)
                : Uri.fromFile(fileImagePath);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_VIDEO_REQUEST_CODE);
    }

    /** Path for a compressed copy; the name contains "COMPRESS" so it can be told apart. */
    public String createTargetFile() {
        return createTargetFile(MyApplication.getInstances());
    }

    public String createTargetFile(Activity activity) {
        return createTargetFile((Context) activity);
    }

    private String createTargetFile(Context context) {
        return new File(videoDir(context), "VID_COMPRESS_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    public void deleteSingleFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** The screen is gone: the last recording is no longer offered. */
    public void release() {
        fileImagePath = null;
    }

    private static File videoDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "video");
        }
        dir.mkdirs();
        return dir;
    }
}
