/*
 * Wires a PointExchangeActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's matching field, and sends clicks on the back row to the activity's
 * onViewClicked with the clicked view. The back row is also kept here so that unbind can detach
 * its listener. unbind must run once, after binding; it nulls the activity's fields and the
 * listener, and a second call throws.
 */
package com.torvomex.driver.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class PointExchangeActivity_ViewBinding implements Unbinder {
    private PointExchangeActivity target;

    /**
     * Held only so unbind can remove the click listener set in the constructor.
     */
    private View rlBackView;

    @UiThread
    public PointExchangeActivity_ViewBinding(PointExchangeActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointExchangeActivity_ViewBinding(final PointExchangeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops rapid repeat taps, so the handler is not run twice for one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.easyRecycleViewGoods = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewGoods, "field 'easyRecycleViewGoods'", EasyRecyclerView.class);
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rlTopTitle, "field 'rlTopTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointExchangeActivity target = this.target;
        // A null target means unbind already ran; the binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.easyRecycleViewGoods = null;
        target.rlTopTitle = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;

    }
}
