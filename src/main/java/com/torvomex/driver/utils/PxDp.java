/*
 * Converts dp to whole pixels for the current screen.
 */
package com.torvomex.driver.utils;

import android.content.Context;

public class PxDp {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
