/** Stand-in for SweetAlertDialog (cn.pedant.SweetAlert): a dialog with a type icon (or spinner), title, text and confirm/cancel buttons that call back; setTiming(ms) makes it dismiss itself. Written for this project from its callers. */
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private int mAlertType;
    private String mTitleText;
    private String mContentText;
    private String mConfirmText = "确定";
    private String mCancelText = "取消";
    private boolean mShowCancel;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;
    private final ProgressHelper mProgressHelper = new ProgressHelper();
    private int mTiming;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoDismiss = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) dismiss();
        }
    };

    private TextView mIcon;
    private ProgressBar mProgress;
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mConfirmButton;
    private TextView mCancelButton;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mAlertType = alertType;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getContext().getResources().getDisplayMetrics());
    }

    private TextView button(int color) {
        TextView b = new TextView(getContext());
        b.setGravity(Gravity.CENTER);
        b.setTextColor(Color.WHITE);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        b.setPadding(dp(20), dp(8), dp(20), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(4));
        b.setBackgroundDrawable(bg);
        return b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(20));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(6));
        root.setBackgroundDrawable(bg);

        FrameLayout iconFrame = new FrameLayout(c);
        mIcon = new TextView(c);
        mIcon.setGravity(Gravity.CENTER);
        mIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        iconFrame.addView(mIcon, new FrameLayout.LayoutParams(dp(53), dp(53), Gravity.CENTER));
        mProgress = new ProgressBar(c);
        mProgressHelper.setProgressBar(mProgress);
        iconFrame.addView(mProgress, new FrameLayout.LayoutParams(dp(53), dp(53), Gravity.CENTER));
        root.addView(iconFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTitleView = new TextView(c);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        mTitleView.setTextColor(Color.parseColor("#575757"));
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tlp.topMargin = dp(10);
        root.addView(mTitleView, tlp);

        mContentView = new TextView(c);
        mContentView.setGravity(Gravity.CENTER);
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentView.setTextColor(Color.parseColor("#797979"));
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        clp.topMargin = dp(10);
        root.addView(mContentView, clp);

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        mCancelButton = button(Color.parseColor("#D0D0D0"));
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(SweetAlertDialog.this);
                } else {
                    // With no listener set, this closes the dialog at once with plain dismiss,
                    // where the library plays its closing animation.
                    dismiss();
                }
            }
        });
        mConfirmButton = button(Color.parseColor("#8CD4F5"));
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(SweetAlertDialog.this);
                } else {
                    // Same as the cancel button: a plain dismiss with no closing animation, unlike
                    // the library's default.
                    dismiss();
                }
            }
        });
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        blp.setMargins(dp(5), 0, dp(5), 0);
        buttons.addView(mCancelButton, blp);
        buttons.addView(mConfirmButton, new LinearLayout.LayoutParams(blp));
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.topMargin = dp(20);
        root.addView(buttons, rlp);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = c.getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        apply();
    }

    private void apply() {
        if (mTitleView == null) return;
        mTitleView.setText(mTitleText);
        mTitleView.setVisibility(mTitleText == null ? View.GONE : View.VISIBLE);
        mContentView.setText(mContentText);
        mContentView.setVisibility(mContentText == null ? View.GONE : View.VISIBLE);
        mConfirmButton.setText(mConfirmText);
        mCancelButton.setText(mCancelText);
        mCancelButton.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        mConfirmButton.setVisibility(mAlertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        mProgress.setVisibility(mAlertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        String symbol;
        int color;
        switch (mAlertType) {
            case ERROR_TYPE:
                symbol = "✕";
                color = Color.parseColor("#F27474");
                break;
            case SUCCESS_TYPE:
                symbol = "✓";
                color = Color.parseColor("#A5DC86");
                break;
            case WARNING_TYPE:
                symbol = "!";
                color = Color.parseColor("#F8BB86");
                break;
            // CUSTOM_IMAGE_TYPE falls here with NORMAL_TYPE, so it shows no icon. The library
            // shows the image passed to setCustomImage for that type, and this stub has no
            // setCustomImage.
            default:
                symbol = null;
                color = Color.TRANSPARENT;
                break;
        }
        mIcon.setVisibility(symbol == null ? View.GONE : View.VISIBLE);
        mIcon.setText(symbol);
        mIcon.setTextColor(color);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(dp(3), color);
        mIcon.setBackgroundDrawable(ring);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mTiming > 0) {
            mHandler.removeCallbacks(mAutoDismiss);
            mHandler.postDelayed(mAutoDismiss, mTiming);
        }
    }

    @Override
    protected void onStop() {
        mHandler.removeCallbacks(mAutoDismiss);
        super.onStop();
    }

    public void changeAlertType(int alertType) {
        mAlertType = alertType;
        apply();
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        apply();
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        apply();
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        apply();
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        if (text != null) mShowCancel = true;
        apply();
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        mShowCancel = isShow;
        apply();
        return this;
    }

    /** The listener replaces the default dismiss of the confirm button. */
    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    /** Dismisses the dialog by itself this many ms after it is shown. */
    public SweetAlertDialog setTiming(int ms) {
        mTiming = ms;
        if (isShowing()) {
            mHandler.removeCallbacks(mAutoDismiss);
            mHandler.postDelayed(mAutoDismiss, ms);
        }
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return mProgressHelper;
    }
}
