/*
 * Wires ConsignorVipNumberActivity's annotated fields to views in its layout and routes taps on
 * the back bar to onViewClicked. The constructor looks up every view by id. unbind reverses this
 * by nulling the activity's fields and the target and by removing the listener, so the bound views
 * are no longer reachable from this object.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ConsignorVipNumberActivity_ViewBinding implements Unbinder {
    private ConsignorVipNumberActivity target;

    private View view2131297457;

    @UiThread
    public ConsignorVipNumberActivity_ViewBinding(ConsignorVipNumberActivity target) {
        // With only an activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsignorVipNumberActivity_ViewBinding(final ConsignorVipNumberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and puts the description string in its
        // message; the view is also kept in a field so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        view2131297457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.ivBuy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsignorVipNumberActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.tvTitleContent = null;
        target.tvPriceOld = null;
        target.llLeft = null;
        target.ivBuy = null;

        view2131297457.setOnClickListener(null);
        view2131297457 = null;
    }
}
