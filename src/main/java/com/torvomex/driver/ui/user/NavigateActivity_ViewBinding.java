/*
 * Connects NavigateActivity's viewpager field to the R.id.viewpager view and clears it again in
 * unbind. unbind works only once; a second call throws.
 */
package com.torvomex.driver.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class NavigateActivity_ViewBinding implements Unbinder {
  private NavigateActivity target;

  @UiThread
  public NavigateActivity_ViewBinding(NavigateActivity target) {
    // Looks the view up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigateActivity_ViewBinding(final NavigateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a ViewPager, so
    // a bad layout fails at bind time.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
