/** Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout): the project only declares and binds it, so this is an empty container. Written for this project from its callers. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SegmentTabLayout extends FrameLayout {
    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
