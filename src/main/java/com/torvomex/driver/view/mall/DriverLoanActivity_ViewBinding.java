/*
 * Binds DriverLoanActivity's views from the given root. Five fields are filled by id lookup, and
 * the back row and apply button get listeners that forward clicks to the activity's onViewClicked.
 * unbind runs once, clearing those fields and removing both listeners through the stored view
 * references.
 */
package com.torvomex.driver.view.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class DriverLoanActivity_ViewBinding implements Unbinder {
  private DriverLoanActivity target;

  /**
   * Held only so unbind can remove the click listeners from the exact views that received them.
   */
  private View rlBackView;
  private View tvApplyView;

  @UiThread
  public DriverLoanActivity_ViewBinding(DriverLoanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverLoanActivity_ViewBinding(final DriverLoanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws, using the quoted description, when its id is absent from the
    // layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tvMoneyNum, "field 'tvMoneyNum'", TextView.class);
    target.ivRedPack = Utils.findRequiredViewAsType(source, R.id.ivRedPack, "field 'ivRedPack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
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
    DriverLoanActivity target = this.target;
    // Guards against a second unbind, after which the listener views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvMoneyNum = null;
    target.ivRedPack = null;
    target.tvApply = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
