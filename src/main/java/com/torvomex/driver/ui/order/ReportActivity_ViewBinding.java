/*
 * Binds ReportActivity's layout. Eight fields are found by id and cast to their declared types.
 * Four views (top_back, tv_record, tv_other_report and rl_time_choose) pass their clicks to
 * onViewClicked through a debouncing listener. The four clickable views are also stored here so
 * unbind can remove their listeners. unbind clears the activity's fields and these references, and
 * throws if it has already run.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw instead of clearing the fields again.
   */
  private ReportActivity target;

  /**
   * The view* fields hold only the clickable views. Display-only views need no reference here
   * because nothing has to be detached from them.
   */
  private View viewTopBack;

  private View viewTvRecord;

  private View viewRlTimeChoose;

  private View viewTvOtherReport;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Starts lookups at the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // tv_record both fills a field and takes clicks, so it is found with findRequiredView and then
    // cast, rather than with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_report, "field 'tvOtherReport' and method 'onViewClicked'");
    target.tvOtherReport = Utils.castView(view, R.id.tv_other_report, "field 'tvOtherReport'", TextView.class);
    viewTvOtherReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ivNext and tvTime are bound for display only, and no listener is set on either.
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_time_choose, "field 'rlTimeChoose' and method 'onViewClicked'");
    target.rlTimeChoose = Utils.castView(view, R.id.rl_time_choose, "field 'rlTimeChoose'", RelativeLayout.class);
    viewRlTimeChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view must be an EasyRecyclerView in the layout. Any other type fails the cast with
    // an error naming easyrecycleview.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvRecord = null;
    target.tvOtherReport = null;
    target.tvTime = null;
    target.ivNext = null;
    target.rlTimeChoose = null;
    target.easyrecycleview = null;

    // Each removed listener had captured target, so clearing them releases the activity from these
    // views. The order of removal does not matter, since each view is independent.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
    viewRlTimeChoose.setOnClickListener(null);
    viewRlTimeChoose = null;
    viewTvOtherReport.setOnClickListener(null);
    viewTvOtherReport = null;
  }
}
