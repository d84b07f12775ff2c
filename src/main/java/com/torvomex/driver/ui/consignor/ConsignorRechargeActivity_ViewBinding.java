/*
 * Binds the recharge screen's views and routes clicks on the back bar, the record link, the price
 * label and the pay button to onViewClicked. The one-argument constructor uses the decor view as
 * the lookup root. Each of the four clickable views is kept in its own field so unbind can detach
 * its listener; the title and the grid are only assigned to the target. unbind clears everything
 * once, and a second call throws.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ConsignorRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private ConsignorRechargeActivity target;

  private View topBackView;

  private View rlRightView;

  private View tvBottomPriceView;

  private View tvBottomPayView;

  @UiThread
  public ConsignorRechargeActivity_ViewBinding(ConsignorRechargeActivity activity) {
    // Lookups start at the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorRechargeActivity_ViewBinding(final ConsignorRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Debounced, so a rapid double tap calls onViewClicked once; the same applies to the other
    // three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound with a click listener even though the handler's case for this id is empty.
    view = Utils.findRequiredView(source, R.id.tv_bottom_price, "field 'tvBottomPrice' and method 'onViewClicked'");
    target.tvBottomPrice = Utils.castView(view, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    tvBottomPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
    target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
    tvBottomPayView = view;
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
    ConsignorRechargeActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.rlRight = null;
    target.recyclerView = null;
    target.tvBottomPrice = null;
    target.tvBottomPay = null;

    // Detaching the listeners releases the activity those anonymous listeners capture.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    tvBottomPriceView.setOnClickListener(null);
    tvBottomPriceView = null;
    tvBottomPayView.setOnClickListener(null);
    tvBottomPayView = null;
  }
}
