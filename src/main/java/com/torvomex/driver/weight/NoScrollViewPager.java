package com.torvomex.driver.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same non-swiping pager as widget.NoScrollViewPager, under the name the view-generation
 * layouts use.
 */
public class NoScrollViewPager extends com.torvomex.driver.widget.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
