/*
 * Binds ReportProgressActivity's four view fields and routes taps on top_back to its no-argument
 * onViewClicked. unbind nulls the fields, removes that one listener and throws if it runs twice.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.torvomex.driver.R;

public class ReportProgressActivity_ViewBinding implements Unbinder {
  private ReportProgressActivity target;

  /**
   * Kept only for unbind. The listener set on this view captures target, so it must be removed to
   * release the activity.
   */
  private View topBackView;

  @UiThread
  public ReportProgressActivity_ViewBinding(ReportProgressActivity target) {
    // Lookups start at the window's decor view, so the activity must call setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportProgressActivity_ViewBinding(final ReportProgressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The clicked view is not passed on, because the activity's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    // A plain ViewPager is enough here, since the tab layout attaches the fragments to it later in
    // initData.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportProgressActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.slidingTablayout = null;
    target.viewpager = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
