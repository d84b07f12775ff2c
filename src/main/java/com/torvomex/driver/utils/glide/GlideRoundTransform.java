/*
 * Glide transformation that copies the image at its own size onto a transparent pooled bitmap,
 * keeping only a rounded rectangle. The radius is fixed at construction, either converted from dp
 * with the system density or taken as pixels. equals, hashCode and the disk cache key all include
 * the radius, so images rounded with different radii get separate cache entries.
 */
package com.torvomex.driver.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of a Glide image.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.torvomex.driver.utils.glide.GlideRoundTransform";

    private final float radius;

    /** Corner radius in dp. */
    public GlideRoundTransform(int dp) {
        // Uses the system display density; for example, density 3 and 8 dp give a radius of 24 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /** Corner radius in px (callers pass PxDp.dip2px values). */
    public GlideRoundTransform(Context context, int px) {
        // Used as given, with no density conversion.
        radius = px;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // Same size as the source; outWidth and outHeight are not used.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The same radius on both axes gives circular corners; for 24 px, each corner is a quarter
        // circle of radius 24.
        new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Exact float comparison: only identical radii share a cache entry.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // floatToIntBits makes equal radii hash equally, matching equals.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Appends the radius as 4 bytes so that, for example, 24f and 36f produce different disk
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
