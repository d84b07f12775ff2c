/*
 * Binds ConsignorMessageActivity's back view, title, tab strip and pager from its layout. The back
 * view gets a debouncing click listener that calls the activity's no-argument onViewClicked.
 * unbind clears the activity's fields and then removes that listener through the reference kept
 * here.
 */
package com.torvomex.driver.ui.consignor.auth;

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

public class ConsignorMessageActivity_ViewBinding implements Unbinder {
  private ConsignorMessageActivity target;

  /**
   * Keeps the back view so unbind can remove its listener after the activity's field is nulled.
   */
  private View view2131297457;

  @UiThread
  public ConsignorMessageActivity_ViewBinding(ConsignorMessageActivity target) {
    // Resolves views under the window's decor view, so this runs only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorMessageActivity_ViewBinding(final ConsignorMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the tapped view is not forwarded.
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorMessageActivity target = this.target;
    // A second unbind call throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.slidingTablayout = null;
    target.viewpager = null;

    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
