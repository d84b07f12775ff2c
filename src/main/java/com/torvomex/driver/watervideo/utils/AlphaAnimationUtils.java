/*
 * Fades a view from opaque to transparent over a given time, and then hides it.
 */
package com.torvomex.driver.watervideo.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 渐隐动画（对焦框用）
 */
public class AlphaAnimationUtils {

    /**
     * Fades the view out over duration ms and then makes it invisible.
     */
    public void setHideAnimation(final View view, int duration) {
        if (view == null) {
            return;
        }
        // Cancels an animation still running on the view before the new fade starts.
        view.clearAnimation();
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fill-after, the view would snap back to opaque when the animation ends.
                // Setting INVISIBLE here keeps it hidden, and callers must make it visible again
                // before the next fade.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
