/*
 * Fills MallFragment's title, action grid and used-car row fields from the given root view and
 * forwards taps on that row to onViewClicked. unbind clears the fields and the listener, once.
 */
package com.torvomex.driver.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  private View llUsedCarView;

  /**
   * Only this two-argument form exists, because a fragment has no window. The root view to search
   * must be passed in.
   */
  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.easyrecycleviewAction = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_action, "field 'easyrecycleviewAction'", RecyclerView.class);
    // llUsedCar is both a field and a click target. The view is found once and then cast, and one
    // description covers both uses in any error.
    view = Utils.findRequiredView(source, R.id.llUsedCar, "field 'llUsedCar' and method 'onViewClicked'");
    target.llUsedCar = Utils.castView(view, R.id.llUsedCar, "field 'llUsedCar'", LinearLayout.class);
    llUsedCarView = view;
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
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.easyrecycleviewAction = null;
    target.llUsedCar = null;

    // The listener captured target, so it is removed to stop the row from keeping the fragment
    // reachable.
    llUsedCarView.setOnClickListener(null);
    llUsedCarView = null;
  }
}
