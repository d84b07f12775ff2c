/*
 * Assigns ConsignorMainActivity's three @BindView fields from its layout and clears them in
 * unbind. The one-argument constructor searches the window's decor view, and each lookup throws if
 * the id is missing or the view has the wrong type. No click listeners are set, so unbind only
 * sets the fields and the target to null, and a second call throws IllegalStateException.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.torvomex.driver.widget.NoScrollViewPager;

public class ConsignorMainActivity_ViewBinding implements Unbinder {
  private ConsignorMainActivity target;

  @UiThread
  public ConsignorMainActivity_ViewBinding(ConsignorMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorMainActivity_ViewBinding(ConsignorMainActivity target, View source) {
    this.target = target;

    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", NoScrollViewPager.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'homeTabLayout'", TabLayout.class);
    // The field is a plain View, so it is looked up without a type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewpager = null;
    target.homeTabLayout = null;
    target.line = null;
  }
}
