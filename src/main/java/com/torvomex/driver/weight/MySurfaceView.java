/*
 * Turns two-finger pinch gestures on the surface into ZoomEvent posts on the default EventBus:
 * true when the fingers move apart, false when they move together. onTouchEvent keeps the last
 * spacing in mOldDistance and compares each move against it. getFingerSpacing measures the
 * distance between the first two pointers.
 */
package com.torvomex.driver.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.torvomex.driver.receiver.ZoomEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义SurfaceView
 */
public class MySurfaceView extends SurfaceView {
    public MySurfaceView(Context context) {
        this(context, null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defsty) {
        super(context, attrs, defsty);
        initSurface(context);
    }

    private void initSurface(Context context) {

    }

    /**
     * 两只手指之间的距离,即 两根手指之间一条直线的长度
     */
    private float mOldDistance;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // The action is masked, so a second finger going down arrives as ACTION_POINTER_DOWN
            // and resets mOldDistance.
            int action = event.getActionMasked();
            float newDistance = 0;
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    newDistance = getFingerSpacing(event);
                    // Equal spacing posts nothing. A move with only one finger throws inside
                    // getFingerSpacing before it reaches this comparison, which leaves
                    // mOldDistance unchanged.
                    if (newDistance > mOldDistance) {
                        EventBus.getDefault().post(new ZoomEvent(true));
                    } else if (newDistance < mOldDistance) {
                        EventBus.getDefault().post(new ZoomEvent(false));
                    }
                    mOldDistance = newDistance;
                    break;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    mOldDistance = getFingerSpacing(event);
                    break;
                default:
                    break;
            }
        } catch (IllegalArgumentException e) {
            // 只有一根手指时取第二个触点会抛出此异常
            e.printStackTrace();
        }
        // Returning true for every event keeps the view receiving the later move and pointer-down
        // events of the same gesture.
        return true;
    }

    /**
     * 计算前两个触点之间的距离
     */
    private static float getFingerSpacing(MotionEvent event) {
        // Euclidean distance between pointer indices 0 and 1. Pointers at (0,0) and (3,4) give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
