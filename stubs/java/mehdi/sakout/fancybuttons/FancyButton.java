/** Stand-in for FancyButtons' FancyButton (mehdi.sakout.fancybuttons): a clickable LinearLayout with a rounded coloured background, an optional icon and a centred text. Written for this project from its callers. */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {
    private final TextView mTextView;
    private final ImageView mIconView;
    private final GradientDrawable mBackground = new GradientDrawable();

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mBackground.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        mBackground.setColor(Color.parseColor("#2DCD73"));
        setBackgroundDrawable(mBackground);

        mIconView = new ImageView(context);
        mIconView.setVisibility(GONE);
        addView(mIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setDuplicateParentStateEnabled(true);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only android:text is read. The library's fb_* attributes, such as colours, radius, icon
        // and fb_text, are ignored, so the look is fixed by the lines above.
        if (attrs != null) {
            mTextView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    /** Recolours the rounded background (the plain View version would drop the corners). */
    @Override
    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
        setBackgroundDrawable(mBackground);
        invalidate();
    }

    /**
     * The icon view never gets an image and stays GONE in this stub, so this padding has no
     * visible effect. In the library it spaces the icon.
     */
    public void setIconPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        mIconView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
