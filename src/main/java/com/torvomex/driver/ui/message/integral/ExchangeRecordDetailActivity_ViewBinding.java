/*
 * Connects ExchangeRecordDetailActivity's annotated fields to views found under a root view and
 * sends taps on top_back, tv_delete and tv_again to the activity's single onViewClicked(View). The
 * three clickable views are also kept in fields here so unbind can clear their listeners. unbind
 * then nulls every bound field and may be called only once.
 */
package com.torvomex.driver.ui.message.integral;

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

public class ExchangeRecordDetailActivity_ViewBinding implements Unbinder {
  private ExchangeRecordDetailActivity target;

  /**
   * The clickable views are kept apart from the target's fields because unbind must still reach
   * them after those fields are nulled.
   */
  private View topBackView;

  private View tvDeleteView;

  private View tvAgainView;

  @UiThread
  public ExchangeRecordDetailActivity_ViewBinding(ExchangeRecordDetailActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordDetailActivity_ViewBinding(final ExchangeRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id fails here with this description, which names both the field and the method.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // The display-only views are bound by type with no listener; a view of the wrong class fails
    // the cast check here.
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // tv_delete and tv_again follow the same pattern as top_back, and each shares onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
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
    ExchangeRecordDetailActivity target = this.target;
    // Throws on a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvIntegral = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderType = null;
    target.tvDelete = null;
    target.tvAgain = null;

    // Listeners are removed through the kept references, since the target's fields are already
    // null.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
