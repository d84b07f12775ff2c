/** Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog.widget): a title, a message and one to three buttons that call back. Written for this project from its callers. */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    private String mTitle = "温馨提示";
    private String mContent = "";
    private int mStyle = STYLE_ONE;
    private float mTitleTextSize = 22f;
    private float mContentTextSize = 17f;
    // left and right buttons
    private final String[] mBtnTexts = {"取消", "确定"};
    private final OnBtnClickL[] mListeners = new OnBtnClickL[2];
    private float mWidthScale = 0.88f;
    private float mHeightScale;

    private TextView mTvTitle;
    private View mTitleLine;
    private TextView mTvContent;
    private final TextView[] mBtns = new TextView[2];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(5));
        root.setBackgroundDrawable(bg);

        mTvTitle = new TextView(c);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setPadding(dp(15), dp(15), dp(15), dp(10));
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mTitleLine = new View(c);
        mTitleLine.setBackgroundColor(Color.parseColor("#61AEDC"));
        root.addView(mTitleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        mTvContent = new TextView(c);
        mTvContent.setTextColor(Color.parseColor("#383838"));
        mTvContent.setPadding(dp(15), dp(10), dp(15), dp(10));
        mTvContent.setMinHeight(dp(68));
        root.addView(mTvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        View line = new View(c);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        for (int i = 0; i < 2; i++) {
            final int index = i;
            if (i > 0) {
                View divider = new View(c);
                divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(c);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setTextColor(Color.parseColor("#333333"));
            btn.setClickable(true);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mBtns[index] = btn;
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        apply();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int width = (int) (dm.widthPixels * mWidthScale);
            int height = mHeightScale > 0 ? (int) (dm.heightPixels * mHeightScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
        }
    }

    private void apply() {
        if (mTvTitle == null) return;
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTitleLine.setVisibility(mStyle == STYLE_ONE ? View.VISIBLE : View.GONE);
        mTvContent.setText(mContent);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        int gravity = mStyle == STYLE_TWO ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.LEFT;
        mTvTitle.setGravity(gravity);
        mTvContent.setGravity(gravity);
        mBtns[0].setText(mBtnTexts[0]);
        mBtns[1].setText(mBtnTexts[1]);
    }

    public NormalDialog title(String title) {
        mTitle = title;
        apply();
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        apply();
        return this;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        apply();
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        apply();
        return this;
    }

    public NormalDialog contentTextSize(float contentTextSize) {
        mContentTextSize = contentTextSize;
        apply();
        return this;
    }

    /** Texts for the left and right buttons. */
    public NormalDialog btnText(String... btnTexts) {
        for (int i = 0; i < btnTexts.length && i < 2; i++) {
            mBtnTexts[i] = btnTexts[i];
        }
        apply();
        return this;
    }

    public NormalDialog widthScale(float widthScale) {
        mWidthScale = widthScale;
        return this;
    }

    public NormalDialog heightScale(float heightScale) {
        mHeightScale = heightScale;
        return this;
    }

    /** Listeners for the left and right buttons; a button without one just dismisses. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        for (int i = 0; i < 2; i++) {
            mListeners[i] = i < onBtnClickLs.length ? onBtnClickLs[i] : null;
        }
    }
}
