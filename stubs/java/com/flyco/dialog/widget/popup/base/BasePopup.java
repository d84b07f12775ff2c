/** Stand-in for FlycoDialog's BasePopup (com.flyco.dialog.widget.popup.base): a full-screen transparent dialog that places the subclass's view above or below an anchor view; a tap outside that view dismisses it. Written for this project from its callers. */
package com.flyco.dialog.widget.popup.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopup<T extends BasePopup<T>> extends Dialog {
    private View mAnchorView;
    private int mGravity = Gravity.BOTTOM;
    private boolean mAlignCenter;
    private float mXOffset;
    private float mYOffset;
    private boolean mDimEnabled = true;
    private View mContent;

    public BasePopup(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The popup's own view, built once. */
    public abstract View onCreatePopupView();

    /** Called before every show, after onCreatePopupView. */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    /** Gravity.TOP shows the popup above the anchor, anything else below it. */
    public T gravity(int gravity) {
        mGravity = gravity;
        return self();
    }

    public T alignCenter(boolean alignCenter) {
        mAlignCenter = alignCenter;
        return self();
    }

    /** Offsets in dp. */
    public T offset(float xOffset, float yOffset) {
        mXOffset = xOffset;
        mYOffset = yOffset;
        return self();
    }

    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return self();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Root root = new Root(getContext());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContent = onCreatePopupView();
        mContent.setClickable(true);
        ViewGroup.LayoutParams lp = mContent.getLayoutParams();
        root.addView(mContent, new FrameLayout.LayoutParams(
                lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            if (mDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        setUiBeforShow();
    }

    /** Lays the content out next to the anchor (centred on screen without one). */
    private class Root extends FrameLayout {
        Root(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mContent == null) return;
            int w = mContent.getMeasuredWidth();
            int h = mContent.getMeasuredHeight();
            int width = right - left;
            int height = bottom - top;
            int x;
            int y;
            if (mAnchorView != null) {
                int[] anchor = new int[2];
                int[] self = new int[2];
                mAnchorView.getLocationOnScreen(anchor);
                getLocationOnScreen(self);
                int ax = anchor[0] - self[0];
                int ay = anchor[1] - self[1];
                x = mAlignCenter ? ax + (mAnchorView.getWidth() - w) / 2 : ax;
                y = mGravity == Gravity.TOP ? ay - h : ay + mAnchorView.getHeight();
                x += dp(mXOffset);
                y += dp(mYOffset);
            } else {
                x = (width - w) / 2;
                y = (height - h) / 2;
            }
            x = Math.max(0, Math.min(x, width - w));
            y = Math.max(0, Math.min(y, height - h));
            mContent.layout(x, y, x + w, y + h);
        }
    }
}
