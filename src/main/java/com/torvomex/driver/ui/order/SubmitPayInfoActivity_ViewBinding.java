/*
 * Wires the payment-info screen's views into the activity, routes clicks on five views to
 * onViewClicked, and undoes all of it in unbind. Views that have both a field and a click handler
 * are found, cast to the field type, kept in a private reference and given a debouncing listener.
 * rl_choose_discount only gets a listener and a reference, since the activity has no field for it.
 * Plain fields are looked up by id and type. unbind must run once: it clears every field, then
 * removes each listener through the kept references.
 */
package com.torvomex.driver.ui.order;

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

import mehdi.sakout.fancybuttons.FancyButton;

public class SubmitPayInfoActivity_ViewBinding implements Unbinder {
  private SubmitPayInfoActivity target;

  private View topBackView;
  private View llProtocolView;
  private View btLeftView;
  private View btRightView;
  private View chooseDiscountView;

  @UiThread
  public SubmitPayInfoActivity_ViewBinding(SubmitPayInfoActivity target) {
    // Uses the window's decor view as the root, so any id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitPayInfoActivity_ViewBinding(final SubmitPayInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast for its field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a wrong view type throws at bind time, naming the field in the message.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvTotalDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_price, "field 'tvTotalDiscountPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivSelection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'ivSelection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_protocol, "field 'llProtocol' and method 'onViewClicked'");
    target.llProtocol = Utils.castView(view, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onViewClicked'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", FancyButton.class);
    btLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", FancyButton.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is bound for this row; chooseDiscountView exists only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_choose_discount, "method 'onViewClicked'");
    chooseDiscountView = view;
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
    SubmitPayInfoActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvDelivery = null;
    target.tvDestination = null;
    target.tvFee = null;
    target.ivNext = null;
    target.tvDiscountPrice = null;
    target.tvTotalDiscountPrice = null;
    target.tvTotalPrice = null;
    target.ivSelection = null;
    target.llProtocol = null;
    target.btLeft = null;
    target.btRight = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    chooseDiscountView.setOnClickListener(null);
    chooseDiscountView = null;
  }
}
