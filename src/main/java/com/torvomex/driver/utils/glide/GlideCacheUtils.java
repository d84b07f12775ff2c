package com.torvomex.driver.utils.glide;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.torvomex.driver.base.MyApplication;

/**
 * Clears Glide's memory and disk caches (e.g. after leaving image-heavy lists).
 */
public class GlideCacheUtils {

    private static volatile GlideCacheUtils instance;

    public static GlideCacheUtils getInstances() {
        if (instance == null) {
            synchronized (GlideCacheUtils.class) {
                if (instance == null) {
                    instance = new GlideCacheUtils();
                }
            }
        }
        return instance;
    }

    /** Memory cache; only allowed on the main thread, so other threads are ignored. */
    public void clearCacheMemory() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(MyApplication.getInstances()).clearMemory();
        }
    }

    /** Disk cache; must not run on the main thread, so it runs on a worker there. */
    public void cleanCatchDisk() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(MyApplication.getInstances()).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(MyApplication.getInstances()).clearDiskCache();
        }
    }
}
