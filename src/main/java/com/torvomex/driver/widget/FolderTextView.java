/*
 * Folds a long text to a set number of lines and appends a tappable tail that toggles folding. The
 * full text is kept in fullText and the fold state in folded. onMeasure rebuilds the shown text
 * for the measured width, and tapping the tail flips the state and requests a new layout, which
 * rebuilds it. The inner flag marks the view's own setText calls, so they don't replace fullText
 * or reset the state.
 */
package com.torvomex.driver.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that folds a long text to foldLine lines, ending in "…" and the unfold tail (e.g.
 * "[全部]"). Tapping the tail shows the whole text followed by the fold tail (e.g. "[收起]"), and
 * tapping that folds it again. Texts that fit are shown as they are.
 */
public class FolderTextView extends TextView {

    private static final String ELLIPSIS = "…";

    /**
     * The caller's text. It is replaced only by setText calls not made from inside onMeasure.
     */
    private CharSequence fullText;
    private boolean folded;
    /**
     * True only while onMeasure sets the built text, so the setText override leaves fullText and
     * folded alone.
     */
    private boolean inner;
    private int foldLine;
    private String foldText;
    private String unFoldText;
    private int tailColor;

    public FolderTextView(Context context) {
        super(context);
        init();
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        folded = true;
        foldLine = 2;
        foldText = "[收起]";
        unFoldText = "[全部]";
        tailColor = Color.parseColor("#1577fd");
        // Fills fullText from the current text only if no setText call has stored it yet.
        if (fullText == null) {
            fullText = getText();
        }
        // ClickableSpan tails only receive taps with LinkMovementMethod set.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setFoldLine(int foldLine) {
        // Values below 1 become 1, since build reads line foldLine - 1.
        this.foldLine = Math.max(1, foldLine);
        requestLayout();
    }

    public void setFoldText(String foldText) {
        this.foldText = foldText;
        requestLayout();
    }

    public void setUnFoldText(String unFoldText) {
        this.unFoldText = unFoldText;
        requestLayout();
    }

    public void setTailColor(int tailColor) {
        this.tailColor = tailColor;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!inner) {
            fullText = text == null ? "" : text;
            // Any new text from outside starts folded.
            folded = true;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (inner || width <= 0 || fullText == null || foldText == null) {
            return;
        }
        CharSequence shown = build(width);
        // Strings are compared without spans. Setting text only when it differs stops each measure
        // from setting text and requesting layout again.
        if (!TextUtils.equals(shown.toString(), getText().toString())) {
            inner = true;
            super.setText(shown, BufferType.SPANNABLE);
            inner = false;
            // Measured again because the built text can have a different line count than the text
            // first measured.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** The text for the current state at the given width. */
    private CharSequence build(int width) {
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(fullText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Text that fits in foldLine lines is shown unchanged with no tail.
        if (layout.getLineCount() <= foldLine) {
            return fullText;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (folded) {
            int end = layout.getLineEnd(foldLine - 1);
            float tailWidth = paint.measureText(ELLIPSIS + unFoldText);
            float lineWidth = layout.getLineWidth(foldLine - 1);
            // drop characters from the last shown line until the tail fits after them
            while (end > layout.getLineStart(foldLine - 1) && lineWidth + tailWidth > width) {
                end--;
                lineWidth = paint.measureText(fullText, layout.getLineStart(foldLine - 1), end);
            }
            CharSequence head = fullText.subSequence(0, end);
            // Trailing line breaks are stripped so the ellipsis and tail stay on the last shown
            // line.
            while (head.length() > 0 && (head.charAt(head.length() - 1) == '\n')) {
                head = head.subSequence(0, head.length() - 1);
            }
            sb.append(head).append(ELLIPSIS);
            appendTail(sb, unFoldText);
        } else {
            sb.append(fullText);
            appendTail(sb, foldText);
        }
        return sb;
    }

    private void appendTail(SpannableStringBuilder sb, String tail) {
        int start = sb.length();
        sb.append(tail);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each tap flips the state. requestLayout leads to onMeasure, which builds the
                // other form.
                folded = !folded;
                requestLayout();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(tailColor);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
