package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): the app only places and finds it (setPages is never called), so an empty container. Written for this project from its callers. */
public class ConvenientBanner extends RelativeLayout {

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
