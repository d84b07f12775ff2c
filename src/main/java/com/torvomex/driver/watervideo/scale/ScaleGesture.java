/*
 * Turns a two-finger pinch into discrete zoom steps for an Activity that implements
 * ScaleGestureListener, and reports the end of the pinch to it. Activities that don't implement it
 * get no callbacks.
 */
package com.torvomex.driver.watervideo.scale;

import android.app.Activity;
import android.view.ScaleGestureDetector;

/**
 * 双指缩放手势：把捏合换算成一步步的放大/缩小，并在手势结束时通知录像界面。
 */
public class ScaleGesture extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    //累计缩放超过这个比例才算一步
    private static final float STEP = 0.05f;
    /**
     * Null when the activity does not implement ScaleGestureListener; every callback below then
     * does nothing.
     */
    private final ScaleGestureListener listener;

    /**
     * The activity receives the steps when it implements ScaleGestureListener.
     */
    public ScaleGesture(Activity activity) {
        listener = activity instanceof ScaleGestureListener ? (ScaleGestureListener) activity : null;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (listener == null) {
            return false;
        }
        // Returning false keeps the factor accumulating until it reaches a step.
        float factor = detector.getScaleFactor();
        // With STEP 0.05, a factor of 1.06 is one step in and 0.94 is one step out. A factor of
        // 1.03 is neither, so false is returned and the next event's factor is measured from the
        // same starting span.
        if (factor >= 1f + STEP) {
            listener.zoomLarge();
            return true;
        }
        if (factor <= 1f - STEP) {
            listener.zoomLittle();
            return true;
        }
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (listener != null) {
            listener.zoomEnd();
        }
    }

    public interface ScaleGestureListener {
        //放大一步
        void zoomLarge();

        //缩小一步
        void zoomLittle();

        //缩放结束
        void zoomEnd();
    }
}
