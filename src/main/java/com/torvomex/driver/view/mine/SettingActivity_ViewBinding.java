/*
 * Wires a SettingActivity to its layout: the constructor finds each required view by id, sets the
 * activity's fields, and routes clicks on six views to the single onViewClicked(View). Every
 * clickable view is kept in a field here so unbind can remove its listener. unbind runs once; it
 * nulls the activity's fields, detaches all six listeners and drops these references.
 */
package com.torvomex.driver.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * One field for each view that gets a click listener; only unbind reads them.
     */
    private View rlBackView;
    private View llAccountSafeView;
    private View llClearCacheView;
    private View ivRecommendView;
    private View tvExitView;
    private View llBatterySetView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops rapid repeat taps; the clicked view is passed on so the
        // handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAccountSafe, "field 'llAccountSafe' and method 'onViewClicked'");
        target.llAccountSafe = Utils.castView(view, R.id.llAccountSafe, "field 'llAccountSafe'", LinearLayout.class);
        llAccountSafeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cache size text gets a field but no listener.
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llClearCache, "field 'llClearCache' and method 'onViewClicked'");
        target.llClearCache = Utils.castView(view, R.id.llClearCache, "field 'llClearCache'", LinearLayout.class);
        llClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The service row gets a field but no listener.
        target.llServiceCon = Utils.findRequiredViewAsType(source, R.id.llServiceCon, "field 'llServiceCon'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivRecommend, "field 'ivRecommend' and method 'onViewClicked'");
        target.ivRecommend = Utils.castView(view, R.id.ivRecommend, "field 'ivRecommend'", ImageView.class);
        ivRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The exit and battery rows have no activity field; they are found only to attach a
        // listener.
        view = Utils.findRequiredView(source, R.id.tvExit, "method 'onViewClicked'");
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBatterySet, "method 'onViewClicked'");
        llBatterySetView = view;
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
        SettingActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.llAccountSafe = null;
        target.tvCacheSize = null;
        target.llClearCache = null;
        target.llServiceCon = null;
        target.ivRecommend = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // back into the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        llAccountSafeView.setOnClickListener(null);
        llAccountSafeView = null;
        llClearCacheView.setOnClickListener(null);
        llClearCacheView = null;
        ivRecommendView.setOnClickListener(null);
        ivRecommendView = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
        llBatterySetView.setOnClickListener(null);
        llBatterySetView = null;
    }
}
