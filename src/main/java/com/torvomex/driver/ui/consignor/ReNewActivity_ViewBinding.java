/*
 * Binds ReNewActivity's back bar, title and three list views, and sends back bar taps to the
 * no-argument onViewClicked. unbind nulls those five fields and the target, then detaches the back
 * bar's listener through the view it kept. A second unbind throws because the target is already
 * null.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ReNewActivity_ViewBinding implements Unbinder {
    private ReNewActivity target;

    private View view2131297457;

    @UiThread
    public ReNewActivity_ViewBinding(ReNewActivity target) {
        // Uses the activity's decor view as the root when no other root view is supplied.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReNewActivity_ViewBinding(final ReNewActivity target, View source) {
        this.target = target;

        View view;
        // The back bar is fetched once as a plain View, then cast to LinearLayout for the field
        // and reused for the listener, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        view2131297457 = view;
        // DebouncingOnClickListener filters repeat taps that arrive in quick succession before it
        // forwards a tap to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.easyrecycleviewTop = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_top, "field 'easyrecycleviewTop'", EasyRecyclerView.class);
        target.easyrecycleviewCenter = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_center, "field 'easyrecycleviewCenter'", EasyRecyclerView.class);
        target.easyrecycleviewBottom = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_bottom, "field 'easyrecycleviewBottom'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.tvTitleContent = null;
        target.easyrecycleviewTop = null;
        target.easyrecycleviewCenter = null;
        target.easyrecycleviewBottom = null;

        view2131297457.setOnClickListener(null);
        view2131297457 = null;
    }
}
