/*
 * Binds ConsignorOrderBookedActivity's views in ButterKnife style. The constructor looks up each
 * id in the source view, casts it and assigns it to the activity's field, and wires the back, left
 * and right controls to onViewClicked through DebouncingOnClickListener. Those three views are
 * also kept here so unbind can detach their listeners after clearing every activity field. unbind
 * must be called at most once; the second call throws.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ConsignorOrderBookedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as the already-cleared flag.
     */
    private ConsignorOrderBookedActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the back view; the same holds for
     * the two bottom-button fields below.
     */
    private View topBackClick;
    private View tvBottomLeftClick;
    private View tvBottomRightClick;

    @UiThread
    public ConsignorOrderBookedActivity_ViewBinding(ConsignorOrderBookedActivity target) {
        // Without an explicit source, views are looked up from the activity window's decor view,
        // which holds the whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsignorOrderBookedActivity_ViewBinding(final ConsignorOrderBookedActivity target, View source) {
        this.target = target;

        // Clickable views are found once as a plain View, cast for the field and then given a
        // listener, so the same instance serves both; a missing id makes findRequiredView throw
        // with the quoted description.
        View view;
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        topBackClick = view;
        // DebouncingOnClickListener suppresses rapid repeat taps before forwarding to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without handlers are looked up and cast in a single call.
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvOrderStatusText = Utils.findRequiredViewAsType(source, R.id.tv_order_status_text, "field 'tvOrderStatusText'", TextView.class);
        target.tvSourceText = Utils.findRequiredViewAsType(source, R.id.tv_source_text, "field 'tvSourceText'", TextView.class);
        target.tvDestinationText = Utils.findRequiredViewAsType(source, R.id.tv_destination_text, "field 'tvDestinationText'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvContactRealname = Utils.findRequiredViewAsType(source, R.id.tv_contact_realname, "field 'tvContactRealname'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onViewClicked'");
        target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
        tvBottomLeftClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onViewClicked'");
        target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
        tvBottomRightClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsignorOrderBookedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.topBack = null;
        target.tvTitleContent = null;
        target.tvCreateTime = null;
        target.tvOrderStatusText = null;
        target.tvSourceText = null;
        target.tvDestinationText = null;
        target.tvCarType = null;
        target.tvContactRealname = null;
        target.tvContactPhone = null;
        target.tvNote = null;
        target.tvBottomLeft = null;
        target.tvBottomRight = null;
        target.rl_bottom = null;

        // Listeners are removed from the stored views, so the handlers no longer reach the
        // activity even if the views outlive the binding.
        topBackClick.setOnClickListener(null);
        topBackClick = null;
        tvBottomLeftClick.setOnClickListener(null);
        tvBottomLeftClick = null;
        tvBottomRightClick.setOnClickListener(null);
        tvBottomRightClick = null;
    }
}
