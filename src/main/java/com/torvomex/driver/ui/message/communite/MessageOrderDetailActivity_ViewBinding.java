/*
 * Connects a MessageOrderDetailActivity to its layout. The constructor looks up sixteen required
 * views under a root view, stores them in the activity's fields, and attaches debounced click
 * listeners on three further views that forward to onViewClicked. unbind sets the fields to null
 * and removes those listeners. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run, which is the order onCreate follows.
 */
package com.torvomex.driver.ui.message.communite;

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

public class MessageOrderDetailActivity_ViewBinding implements Unbinder {
  private MessageOrderDetailActivity target;

  /**
   * These three views have no field on the activity, so they are held here for unbind to reach
   * when it detaches their listeners.
   */
  private View topBackView;
  private View messageDetailCancelView;
  private View messageDetailConfirmView;

  @UiThread
  public MessageOrderDetailActivity_ViewBinding(MessageOrderDetailActivity target) {
    // The decor view is the root because it contains everything added through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageOrderDetailActivity_ViewBinding(final MessageOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // under source or the view has the wrong type, so a renamed or removed id fails as soon as the
    // screen opens.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitle'", TextView.class);
    target.orderDetailWithdrawTip = Utils.findRequiredViewAsType(source, R.id.order_detail_withdrawTip, "field 'orderDetailWithdrawTip'", TextView.class);
    target.orderDetailWithdrawSun = Utils.findRequiredViewAsType(source, R.id.order_detail_withdrawSun, "field 'orderDetailWithdrawSun'", TextView.class);
    target.orderDetailStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_status, "field 'orderDetailStatus'", TextView.class);
    target.orderDetailWithdraw = Utils.findRequiredViewAsType(source, R.id.order_detail_withdraw, "field 'orderDetailWithdraw'", TextView.class);
    target.orderDetailApplyTime = Utils.findRequiredViewAsType(source, R.id.order_detail_applyTime, "field 'orderDetailApplyTime'", TextView.class);
    target.orderDetailArriveTime = Utils.findRequiredViewAsType(source, R.id.order_detail_arriveTime, "field 'orderDetailArriveTime'", TextView.class);
    target.orderDetailOrderNum = Utils.findRequiredViewAsType(source, R.id.order_detail_orderNum, "field 'orderDetailOrderNum'", TextView.class);
    target.messageDetailTopimg = Utils.findRequiredViewAsType(source, R.id.message_detail_topimg, "field 'messageDetailTopimg'", ImageView.class);
    target.messageDetailTip1 = Utils.findRequiredViewAsType(source, R.id.message_detail_tip1, "field 'messageDetailTip1'", TextView.class);
    target.messageDetailTip2 = Utils.findRequiredViewAsType(source, R.id.message_detail_tip2, "field 'messageDetailTip2'", TextView.class);
    target.messageDetailTip3 = Utils.findRequiredViewAsType(source, R.id.message_detail_tip3, "field 'messageDetailTip3'", TextView.class);
    target.messageDetailTip4 = Utils.findRequiredViewAsType(source, R.id.message_detail_tip4, "field 'messageDetailTip4'", TextView.class);
    target.messageDetailTip5 = Utils.findRequiredViewAsType(source, R.id.message_detail_tip5, "field 'messageDetailTip5'", TextView.class);
    target.messageDetailRl5 = Utils.findRequiredViewAsType(source, R.id.message_detail_rl5, "field 'messageDetailRl5'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    // The lookup only needs the view for its listener, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    // The debounced listener ignores a click that lands before it re-enables itself on the main
    // thread, so a double tap on back reaches finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_detail_cancel, "method 'onViewClicked'");
    messageDetailCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_detail_confirm, "method 'onViewClicked'");
    messageDetailConfirmView = view;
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
    MessageOrderDetailActivity target = this.target;
    // target is copied to a local and the field set to null first, so a second unbind fails here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this line, any code in the activity that reads these fields gets null.
    target.tvTitle = null;
    target.orderDetailWithdrawTip = null;
    target.orderDetailWithdrawSun = null;
    target.orderDetailStatus = null;
    target.orderDetailWithdraw = null;
    target.orderDetailApplyTime = null;
    target.orderDetailArriveTime = null;
    target.orderDetailOrderNum = null;
    target.messageDetailTopimg = null;
    target.messageDetailTip1 = null;
    target.messageDetailTip2 = null;
    target.messageDetailTip3 = null;
    target.messageDetailTip4 = null;
    target.messageDetailTip5 = null;
    target.messageDetailRl5 = null;
    target.llBottom = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    messageDetailCancelView.setOnClickListener(null);
    messageDetailCancelView = null;
    messageDetailConfirmView.setOnClickListener(null);
    messageDetailConfirmView = null;
  }
}
