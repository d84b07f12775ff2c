/*
 * Finds the order list screen's title bar, report text, indicator and pager by id and stores them
 * in ConsignorOrderListFragment. A debounced click on the report text calls onViewClicked() with
 * no argument. unbind clears these fields and removes the listener. It can run only once; a second
 * call throws.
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

import com.torvomex.driver.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ConsignorOrderListFragment_ViewBinding implements Unbinder {
  private ConsignorOrderListFragment target;

  /**
   * Kept so the listener can still be removed after target.tvReport has been nulled.
   */
  private View tvReportClick;

  @UiThread
  public ConsignorOrderListFragment_ViewBinding(final ConsignorOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorOrderListFragment target = this.target;
    // A non-null target marks live bindings, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleContent = null;
    target.tvReport = null;
    target.magicIndicator = null;
    target.viewpager = null;

    // Detaching the listener means the view no longer holds a path back to the fragment.
    tvReportClick.setOnClickListener(null);
    tvReportClick = null;
  }
}
