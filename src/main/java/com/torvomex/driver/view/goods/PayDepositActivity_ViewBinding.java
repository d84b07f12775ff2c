/*
 * Wires PayDepositActivity's eleven view fields and its two click targets to a view tree, and
 * undoes this in unbind. The one-argument constructor uses the activity window's decor view as the
 * root. The two-argument one looks up each id, sends clicks on rl_back and tvConfirmPay to
 * onViewClicked, and keeps those two views in fields so unbind can remove their listeners after
 * the target's fields are nulled.
 */
package com.torvomex.driver.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class PayDepositActivity_ViewBinding implements Unbinder {
  private PayDepositActivity target;

  /**
   * Holds the rl_back view so unbind can remove its listener after target.rlBack is cleared.
   */
  private View view2131296943;

  /**
   * Holds the tvConfirmPay view for the same reason.
   */
  private View view2131297114;

  @UiThread
  public PayDepositActivity_ViewBinding(PayDepositActivity target) {
    // Binding from the decor view only finds views once the content view is set, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDepositActivity_ViewBinding(final PayDepositActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps because it also gets a click listener; the
    // description string appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296943 = view;
    // A debouncing listener ignores further clicks until the main thread re-enables them, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvSourceAddress = Utils.findRequiredViewAsType(source, R.id.tvSourceAddress, "field 'tvSourceAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvDestinationAddress = Utils.findRequiredViewAsType(source, R.id.tvDestinationAddress, "field 'tvDestinationAddress'", TextView.class);
    target.tvTruckCate = Utils.findRequiredViewAsType(source, R.id.tvTruckCate, "field 'tvTruckCate'", TextView.class);
    target.tvGoodsCate = Utils.findRequiredViewAsType(source, R.id.tvGoodsCate, "field 'tvGoodsCate'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tvFright = Utils.findRequiredViewAsType(source, R.id.tvFright, "field 'tvFright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirmPay, "field 'tvConfirmPay' and method 'onViewClicked'");
    target.tvConfirmPay = Utils.castView(view, R.id.tvConfirmPay, "field 'tvConfirmPay'", TextView.class);
    view2131297114 = view;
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
    PayDepositActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvSourceAddress = null;
    target.tvDistance = null;
    target.tvDestinationAddress = null;
    target.tvTruckCate = null;
    target.tvGoodsCate = null;
    target.timeTv = null;
    target.tvFright = null;
    target.tvConfirmPay = null;

    // Removing the listeners means the views no longer reference the activity through them; the
    // view fields are then dropped.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
