/*
 * Shows an HTML string as styled text with tappable links. A null string becomes empty text.
 */
package com.torvomex.driver.weight;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for the server's HTML rule and tip texts (bold, colours, line breaks, links).
 */
public class RichTextView extends TextView {

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html) {
        if (html == null) {
            html = "";
        }
        // From API 24, the flag-taking fromHtml is used with legacy mode, which separates block
        // elements as the one-argument version does on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(html));
        }
        // Without LinkMovementMethod, link spans would render but not respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
