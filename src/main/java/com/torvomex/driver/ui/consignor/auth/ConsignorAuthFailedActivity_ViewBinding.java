/*
 * Wires ConsignorAuthFailedActivity's four view fields and sends clicks on top_back and fb_retry
 * to its single onViewClicked(View) handler. The clicked view is passed along so the handler can
 * tell the two apart. Given only the activity, lookups go through its decor view, and a missing
 * view or wrong type throws. unbind clears the fields and both listeners, and throws if called a
 * second time.
 */
package com.torvomex.driver.ui.consignor.auth;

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

public class ConsignorAuthFailedActivity_ViewBinding implements Unbinder {
  private ConsignorAuthFailedActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View topBackView;

  private View fbRetryView;

  @UiThread
  public ConsignorAuthFailedActivity_ViewBinding(ConsignorAuthFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorAuthFailedActivity_ViewBinding(final ConsignorAuthFailedActivity target,
      View source) {
    this.target = target;

    // This variable is reused for each clickable view, and its field and listener are set before
    // it is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fb_retry, "field 'fbRetry' and method 'onViewClicked'");
    target.fbRetry = Utils.castView(view, R.id.fb_retry, "field 'fbRetry'", FancyButton.class);
    fbRetryView = view;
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
    ConsignorAuthFailedActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.ivIcon = null;
    target.fbRetry = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
    fbRetryView.setOnClickListener(null);
    fbRetryView = null;
  }
}
