/*
 * Connects ReserveDetailActivity's fields to views in its layout and routes taps on top_back to
 * onViewClicked. The one-argument constructor searches the window's decor view, so it must run
 * after setContentView. unbind reverses the binding: it nulls every field, removes the click
 * listener and clears target, so a second call throws IllegalStateException.
 */
package com.torvomex.driver.ui.mine.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ReserveDetailActivity_ViewBinding implements Unbinder {
  private ReserveDetailActivity target;

  private View topBackView;

  @UiThread
  public ReserveDetailActivity_ViewBinding(ReserveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveDetailActivity_ViewBinding(final ReserveDetailActivity target, View source) {
    this.target = target;

    View view;
    // top_back is looked up once and serves both the field and the click listener, and it is kept
    // in topBackView so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, and names the field in its message.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tvConnectName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvNo = null;
    target.tvStatus = null;
    target.tvLoadTime = null;
    target.tvLoadAddress = null;
    target.tvUnloadAddress = null;
    target.tvConnectName = null;
    target.tvPhone = null;
    target.tvMark = null;

    // Removing the listener stops a late tap from calling onViewClicked on the released activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
