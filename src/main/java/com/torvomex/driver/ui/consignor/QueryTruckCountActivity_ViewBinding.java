/*
 * Binds QueryTruckCountActivity's six view fields and sends clicks from three views, the back bar,
 * the bottom bar and the recharge button, to the single onViewClicked(View), which switches on the
 * view id. Each clickable view is kept in its own field so unbind can remove its listener. unbind
 * also nulls the activity's fields and the target, so a second unbind throws.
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

public class QueryTruckCountActivity_ViewBinding implements Unbinder {
    private QueryTruckCountActivity target;

    private View view2131297457;
    private View view2131296847;
    private View view2131297701;

    @UiThread
    public QueryTruckCountActivity_ViewBinding(QueryTruckCountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryTruckCountActivity_ViewBinding(final QueryTruckCountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or
        // a view has the wrong type, and they name the field in the message.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        view2131297457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can tell the three sources
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
        target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view2131296847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_recharge is looked up only for its click listener; no field on the activity receives
        // it.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        view2131297701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryTruckCountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.tvTitleContent = null;
        target.easyrecycleview = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.llBottom = null;

        // Each listener is detached through the retained references rather than the activity
        // fields nulled above, which also covers tv_recharge, a view with no field.
        view2131297457.setOnClickListener(null);
        view2131297457 = null;
        view2131296847.setOnClickListener(null);
        view2131296847 = null;
        view2131297701.setOnClickListener(null);
        view2131297701 = null;
    }
}
