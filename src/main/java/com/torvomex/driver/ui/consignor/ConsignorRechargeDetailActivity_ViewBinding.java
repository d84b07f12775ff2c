/*
 * Connects ConsignorRechargeDetailActivity's annotated fields and its back-click handler to views
 * in a root view, and undoes this in unbind. Each lookup is required: a missing id or a view of
 * the wrong class throws, and the message names the field. The single-argument constructor uses
 * the window's decor view as the root, so it works only after the layout has been set. unbind
 * clears everything once, and a second call throws.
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

import com.torvomex.driver.R;

public class ConsignorRechargeDetailActivity_ViewBinding implements Unbinder {
  private ConsignorRechargeDetailActivity target;

  /**
   * The back view is kept here so unbind can remove its click listener after the target's fields
   * are nulled.
   */
  private View topBackView;

  @UiThread
  public ConsignorRechargeDetailActivity_ViewBinding(ConsignorRechargeDetailActivity target) {
    // The decor view is the root of everything set by setContentView, so every id of the activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorRechargeDetailActivity_ViewBinding(final ConsignorRechargeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when R.id.top_back is absent.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // ButterKnife's debouncing listener drops taps that follow an accepted tap too closely, so one
    // quick double tap calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvPayStatusText = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_text, "field 'tvPayStatusText'", TextView.class);
    target.tvPayAmountBig = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_big, "field 'tvPayAmountBig'", TextView.class);
    target.tvNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number_text, "field 'tvNumberText'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTypeText = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_text, "field 'tvPayTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorRechargeDetailActivity target = this.target;
    // Guards against unbinding twice; this.target is nulled first, so a repeat call always lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvPayStatusText = null;
    target.tvPayAmountBig = null;
    target.tvNumberText = null;
    target.tvPayAmount = null;
    target.tvCreateTime = null;
    target.tvPayTypeText = null;

    // Removing the listener stops the anonymous class, which captures target, from keeping the
    // activity reachable through the view.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
