/*
 * Finds seven views by ID in the given root, stores them in AlctDetailActivity's fields, and sends
 * clicks on the back, add-unload and add-POD views to onViewClicked. unbind clears those fields
 * and removes the click listeners, and a second unbind call throws.
 */
package com.torvomex.driver.ui.order;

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

public class AlctDetailActivity_ViewBinding implements Unbinder {
    private AlctDetailActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297457;
    private View view2131297487;
    private View view2131297486;

    @UiThread
    public AlctDetailActivity_ViewBinding(AlctDetailActivity target) {
        // The activity's decor view is the root searched for every ID.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlctDetailActivity_ViewBinding(final AlctDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the ID is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        view2131297457 = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.easyrecycleviewUnlaod = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_unlaod, "field 'easyrecycleviewUnlaod'", EasyRecyclerView.class);
        target.easyrecycleviewPod = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_pod, "field 'easyrecycleviewPod'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_unload, "field 'tvAddUnload' and method 'onViewClicked'");
        target.tvAddUnload = Utils.castView(view, R.id.tv_add_unload, "field 'tvAddUnload'", TextView.class);
        view2131297487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_pod, "field 'tvAddPod' and method 'onViewClicked'");
        target.tvAddPod = Utils.castView(view, R.id.tv_add_pod, "field 'tvAddPod'", TextView.class);
        view2131297486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlctDetailActivity target = this.target;
        // The target is cleared first, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.tvTitleContent = null;
        target.tvState = null;
        target.easyrecycleviewUnlaod = null;
        target.easyrecycleviewPod = null;
        target.tvAddUnload = null;
        target.tvAddPod = null;

        view2131297457.setOnClickListener(null);
        view2131297457 = null;
        view2131297487.setOnClickListener(null);
        view2131297487 = null;
        view2131297486.setOnClickListener(null);
        view2131297486 = null;
    }
}
