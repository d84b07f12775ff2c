/*
 * Connects BankCardManagerActivity's annotated fields to views found under a root view and routes
 * clicks on rlBack and llAddBankClick to its onViewClicked. The constructor fills the fields and
 * keeps both clickable views, so unbind can detach their listeners later. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.torvomex.driver.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class BankCardManagerActivity_ViewBinding implements Unbinder {
    private BankCardManagerActivity target;

    private View view2131296702;
    private View view2131296943;

    @UiThread
    public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardManagerActivity_ViewBinding(final BankCardManagerActivity target, View source) {
        // findRequiredView throws if an id is missing under source, so the layout must contain
        // every bound view. Both clickable views call the same onViewClicked, which tells them
        // apart by id. DebouncingOnClickListener drops repeated taps that come in quick
        // succession.
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        view2131296943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.llAddBankClick, "field 'llAddBankClick' and method 'onViewClicked'");
        target.llAddBankClick = Utils.castView(view, R.id.llAddBankClick, "field 'llAddBankClick'", LinearLayout.class);
        view2131296702 = view;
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
        // Clearing target first makes a repeat call fail fast. The fields are then nulled and both
        // listeners removed, so these views no longer point back at the activity.
        BankCardManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.easyRecycleView = null;
        target.llAddBankClick = null;

        view2131296943.setOnClickListener(null);
        view2131296943 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
    }
}
