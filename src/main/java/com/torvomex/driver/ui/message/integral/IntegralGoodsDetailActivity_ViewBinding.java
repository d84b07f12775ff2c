/*
 * Wires IntegralGoodsDetailActivity to its layout. Five display fields are looked up under a root
 * view, and the back and exchange views get click listeners that call onViewClicked with the
 * tapped view. unbind undoes both, clearing the fields and detaching the listeners.
 */
package com.torvomex.driver.ui.message.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class IntegralGoodsDetailActivity_ViewBinding implements Unbinder {
  private IntegralGoodsDetailActivity target;

  /**
   * The two clickable views have no field in the activity, so they are kept here only so that
   * unbind can detach their listeners.
   */
  private View topBackView;
  private View tvExchangeView;

  /**
   * Uses the window's decor view as the root, so it only finds views once the activity has set its
   * content view.
   */
  @UiThread
  public IntegralGoodsDetailActivity_ViewBinding(IntegralGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralGoodsDetailActivity_ViewBinding(final IntegralGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeView = view;
    // The debouncing listener drops a repeat click that lands before the previous one has been
    // handled, so a quick double tap on exchange starts ConfirmExchangeActivity once.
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
    IntegralGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvDetail = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
