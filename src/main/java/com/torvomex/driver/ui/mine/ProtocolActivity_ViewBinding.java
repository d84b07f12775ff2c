/*
 * Connects ProtocolActivity's annotated fields and click handler to its layout. The constructor
 * finds the three views, stores them in the activity's fields and sends clicks on the share icon
 * and the back button to onViewClicked; unbind undoes all of this. The one-argument constructor
 * searches the window's decor view, so the content view must be set first.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
    private ProtocolActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296771;
    private View view2131297446;

    @UiThread
    public ProtocolActivity_ViewBinding(ProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
        this.target = target;

        View view;
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_protocol, "field 'webView'", WebView.class);
        // A single lookup serves both the field and the click listener: the view is found once and
        // then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
        view2131296771 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onViewClicked'");
        view2131297446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProtocolActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleContent = null;
        target.webView = null;
        target.iv_share = null;

        // Removing the listeners drops their references to the activity.
        view2131296771.setOnClickListener(null);
        view2131296771 = null;
        view2131297446.setOnClickListener(null);
        view2131297446 = null;
    }
}
