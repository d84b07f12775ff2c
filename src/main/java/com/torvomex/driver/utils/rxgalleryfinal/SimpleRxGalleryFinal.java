/*
 * Holds the listener of one pending camera request at a time in a single shared instance. init
 * sets the listener, openCamera launches the camera from the listener's activity, and
 * onActivityResult consumes the listener before reporting cancel, error or success. Each init
 * therefore produces at most one callback, and a new init is needed before the next openCamera.
 */
package com.torvomex.driver.utils.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

/**
 * Takes a photo with the camera (RxGalleryFinalApi.openZKCamera) and hands its file uri to the
 * listener. The caller forwards onActivityResult here. No cropping step: the photo is used as
 * taken.
 */
public class SimpleRxGalleryFinal {

    /**
     * Created eagerly when the class loads, so get() needs no locking.
     */
    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();
    private RxGalleryFinalCropListener listener;

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public interface RxGalleryFinalCropListener {
        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMsg);
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        // Without a prior init, nothing is launched.
        if (listener != null) {
            RxGalleryFinalApi.openZKCamera(listener.getSimpleActivity());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a result with no pending listener, are ignored, so every result
        // can be forwarded here.
        if (requestCode != RxGalleryFinalApi.TAKE_IMAGE_REQUEST_CODE || listener == null) {
            return;
        }
        RxGalleryFinalCropListener l = listener;
        // Cleared before any callback, so a second delivery of the same result is ignored and the
        // callback itself may call init again.
        listener = null;
        if (resultCode != Activity.RESULT_OK) {
            l.onCropCancel();
            return;
        }
        // The path comes from the library's static field; a null or missing file means no photo
        // was saved.
        File file = RxGalleryFinalApi.fileImagePath;
        if (file == null || !file.exists()) {
            l.onCropError("拍照失败，请重试");
            return;
        }
        l.onCropSuccess(Uri.fromFile(file));
    }
}
