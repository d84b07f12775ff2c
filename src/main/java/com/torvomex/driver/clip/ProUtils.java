package com.torvomex.driver.clip;

import android.os.Environment;

import com.torvomex.driver.base.MyApplication;

import java.io.File;

/**
 * 裁剪视频的存放目录
 */
public class ProUtils {

    /**
     * The app's own Movies folder on external storage (no permission needed), or its internal
     * files folder when there is no external storage. Created if missing.
     */
    public static String getSDCartPath() {
        MyApplication app = MyApplication.getInstances();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(app.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
