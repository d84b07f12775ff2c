/*
 * Singleton supplying ready-made Glide RequestOptions. It offers centre-cropped or circle-cropped
 * images with both disk and memory caching off, so each load fetches the image again. A
 * rounded-corner variant keeps Glide's default caching.
 */
package com.torvomex.driver.utils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvomex.driver.R;
import com.torvomex.driver.utils.glide.GlideRoundTransform;

public class GlideUtils {

    private static volatile GlideUtils instance = null;

    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }


    /**
     * The same drawable id serves as placeholder and error image, so the view shows it both while
     * loading and after a failed load.
     */
    public RequestOptions apply(int error) {
        RequestOptions options = RequestOptions.centerCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(error)
                .error(error);

        return options;
    }

    /**
     * Fixed to R.mipmap.head as placeholder and error drawable.
     */
    public RequestOptions applyCircle() {
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.head)
                .error(R.mipmap.head);

        return options;
    }

    /**
     * No placeholder or error drawable is set, so nothing is shown while loading or after a
     * failure.
     */
    public RequestOptions applyCircleNoError() {
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        return options;
    }

    public RequestOptions applyCircleError(int error) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(error)
                .error(error);

        return options;
    }


    /**
     * The corner value goes to GlideRoundTransform; with no placeholder, the error drawable
     * appears only after a failed load.
     */
    public RequestOptions applyCorner(int cornor, int error){
        return new RequestOptions().transform(new GlideRoundTransform(cornor)).error(error);
    }

}
