/*
 * Connects ConsignorBuyVipActivity's @BindView fields and its @OnClick method to the views of its
 * layout. The two-argument constructor looks up each id under the source view, casts it and
 * assigns it to the activity field. The three clickable views also get a listener that forwards to
 * onViewClicked, and they are kept in private fields so unbind can detach them. unbind clears
 * every field and listener so the views are no longer held, and it may run only once.
 */
package com.torvomex.driver.ui.consignor;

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

public class ConsignorBuyVipActivity_ViewBinding implements Unbinder {
  private ConsignorBuyVipActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's own field has been set
   * to null.
   */
  private View rlBackView;
  private View tvBottomPriceView;
  private View tvBottomPayView;

  @UiThread
  public ConsignorBuyVipActivity_ViewBinding(ConsignorBuyVipActivity target) {
    // Searches the whole decor view, so it works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorBuyVipActivity_ViewBinding(final ConsignorBuyVipActivity target,
                                             View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and the text names both
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the list take no clicks, so no extra view reference is kept for them.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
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
    ConsignorBuyVipActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that a repeated call fails at the check above
    // instead of clearing things twice.
    this.target = null;

    target.rlBack = null;
    target.rlTitle = null;
    target.easyrecycleview = null;
    target.tvBottomPrice = null;
    target.tvBottomPay = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvBottomPriceView.setOnClickListener(null);
    tvBottomPriceView = null;
    tvBottomPayView.setOnClickListener(null);
    tvBottomPayView = null;
  }
}
