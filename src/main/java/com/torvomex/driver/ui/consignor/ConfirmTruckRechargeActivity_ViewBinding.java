/*
 * Connects ConfirmTruckRechargeActivity's annotated fields to views in its layout. The constructor
 * finds and casts each required view, assigns it to the target, and gives the back and recharge
 * views a click listener that forwards to onViewClicked. unbind detaches those listeners and
 * clears the fields.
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

public class ConfirmTruckRechargeActivity_ViewBinding implements Unbinder {
  private ConfirmTruckRechargeActivity target;

  private View topBackView;
  private View tvRechargeView;

  @UiThread
  public ConfirmTruckRechargeActivity_ViewBinding(ConfirmTruckRechargeActivity target) {
    // Uses the window's decor view as source, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmTruckRechargeActivity_ViewBinding(final ConfirmTruckRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap on back or recharge reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmTruckRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything else, so any later unbind call fails the check above.
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvRecharge = null;
    target.easyrecycleview = null;

    // Uses the stored views because the target's fields are already null. Removing the listeners
    // drops their captured reference to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
