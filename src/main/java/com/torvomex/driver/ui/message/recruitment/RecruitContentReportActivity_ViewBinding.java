/*
 * Connects RecruitContentReportActivity to its layout. Each field is looked up by view id and cast
 * to its widget type, and clicks on the back view and the report button are sent to onViewClicked
 * along with the clicked view. unbind reverses this by clearing the activity's fields and both
 * click listeners, and it may run only once.
 */
package com.torvomex.driver.ui.message.recruitment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class RecruitContentReportActivity_ViewBinding implements Unbinder {
  private RecruitContentReportActivity target;

  private View topBackView;

  private View fbReportView;

  @UiThread
  public RecruitContentReportActivity_ViewBinding(RecruitContentReportActivity target) {
    // In this form of the constructor, the views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitContentReportActivity_ViewBinding(final RecruitContentReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // Kept so that unbind can detach the listener later.
    topBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current main-thread pass ends, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_report, "field 'fbReport' and method 'onViewClicked'");
    target.fbReport = Utils.castView(view, R.id.fb_report, "field 'fbReport'", FancyButton.class);
    fbReportView = view;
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
    RecruitContentReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.recyclerView = null;
    target.etContent = null;
    target.tvTextNumber = null;
    target.fbReport = null;

    // Removing the listeners stops these views from keeping the activity reachable after
    // unbinding.
    topBackView.setOnClickListener(null);
    topBackView = null;
    fbReportView.setOnClickListener(null);
    fbReportView = null;
  }
}
