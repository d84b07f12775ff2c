/*
 * Connects OrderConfirmActivity's annotated fields to views in its layout and routes clicks on
 * four of them to onViewClicked. The constructor looks up each id under a root view, casts it to
 * the field's type and assigns it. For the back, confirm and two address views it also keeps the
 * view and installs a debouncing click listener. unbind reverses all of this once, nulling the
 * fields and detaching the listeners, and a second call throws.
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

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null and throws if it is already null.
   */
  private OrderConfirmActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View rlBackClickView;
  private View tvConfirmClickView;
  private View llHasAddressConClickView;
  private View llNoAddressConClickView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with this description in the message, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap on confirm does not send two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHasAddressCon, "field 'llHasAddressCon' and method 'onViewClicked'");
    target.llHasAddressCon = Utils.castView(view, R.id.llHasAddressCon, "field 'llHasAddressCon'", LinearLayout.class);
    llHasAddressConClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNoAddressCon, "field 'llNoAddressCon' and method 'onViewClicked'");
    target.llNoAddressCon = Utils.castView(view, R.id.llNoAddressCon, "field 'llNoAddressCon'", LinearLayout.class);
    llNoAddressConClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llHasAddressCon = null;
    target.llNoAddressCon = null;
    target.ivImg = null;
    target.tvGoodsTitle = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;

    // Detaching the listeners removes the views' references back to the target activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    llHasAddressConClickView.setOnClickListener(null);
    llHasAddressConClickView = null;
    llNoAddressConClickView.setOnClickListener(null);
    llNoAddressConClickView = null;
  }
}
