/*
 * Connects OrderReportActivity's annotated fields to views in its layout and routes clicks on the
 * back bar, submit button and default image to onViewClicked. The constructor looks up each id
 * under the source view, and ButterKnife's Utils throws if a view is missing or of the wrong type.
 * It also keeps the three clickable views so that unbind can detach their listeners. unbind nulls
 * every bound field and may run only once.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class OrderReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private OrderReportActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View topBackView;
  private View fbSubmitView;
  private View ivDefaultView;

  @UiThread
  public OrderReportActivity_ViewBinding(OrderReportActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReportActivity_ViewBinding(final OrderReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores taps that come too close to a previous one, so a quick
    // double press runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.fbReport = Utils.findRequiredViewAsType(source, R.id.fb_report, "field 'fbReport'", FancyButton.class);
    target.tvLineWay = Utils.findRequiredViewAsType(source, R.id.tv_line_way, "field 'tvLineWay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fb_submit, "field 'fbSubmit' and method 'onViewClicked'");
    target.fbSubmit = Utils.castView(view, R.id.fb_submit, "field 'fbSubmit'", FancyButton.class);
    fbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    ivDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecyclerviewPhoto = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_photo, "field 'easyrecyclerviewPhoto'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReportActivity target = this.target;
    // A second call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvRecord = null;
    target.tvPhoneNumber = null;
    target.fbReport = null;
    target.tvLineWay = null;
    target.tvName = null;
    target.tvState = null;
    target.tvDate = null;
    target.etContent = null;
    target.fbSubmit = null;
    target.ivDefault = null;
    target.easyrecyclerviewPhoto = null;

    // Listeners are removed so these views no longer reach the activity through this binding.
    topBackView.setOnClickListener(null);
    topBackView = null;
    fbSubmitView.setOnClickListener(null);
    fbSubmitView = null;
    ivDefaultView.setOnClickListener(null);
    ivDefaultView = null;
  }
}
