/*
 * Binds an AlwaysLineFragment's five view fields from the root view passed in, and sends clicks on
 * rl_edit and fb_add to the fragment's onViewClicked. unbind clears those fields and both
 * listeners, and a second call throws IllegalStateException.
 */
package com.torvomex.driver.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class AlwaysLineFragment_ViewBinding implements Unbinder {
    private AlwaysLineFragment target;

    /**
     * Kept so unbind can remove the listeners after the fragment's fields are nulled.
     */
    private View rlEditListenerView;
    private View fbAddListenerView;

    /**
     * There is no single-argument constructor; the caller supplies the inflated view, as
     * onCreateView does with ButterKnife.bind(this, view).
     */
    @UiThread
    public AlwaysLineFragment_ViewBinding(AlwaysLineFragment target, View source) {
        this.target = target;

        View view;
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        // Throws with this description if rl_edit is missing from source.
        view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
        target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
        rlEditListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fb_add, "field 'fbAdd' and method 'onViewClicked'");
        target.fbAdd = Utils.castView(view, R.id.fb_add, "field 'fbAdd'", FancyButton.class);
        fbAddListenerView = view;
        // Both listeners debounce and call the same onViewClicked, which switches on the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlwaysLineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind hits the check above.
        this.target = null;

        // After this the fragment's view fields are null, which is why onDestroyView unregisters
        // from EventBus before calling unbind.
        target.tvEdit = null;
        target.rlEdit = null;
        target.tvRate = null;
        target.easyrecycleview = null;
        target.fbAdd = null;

        rlEditListenerView.setOnClickListener(null);
        rlEditListenerView = null;
        fbAddListenerView.setOnClickListener(null);
        fbAddListenerView = null;
    }
}
