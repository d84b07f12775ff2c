/*
 * Wires the two role views of SelectIdentityActivity to its onViewClicked handler. Each view is
 * kept so that unbind can detach its listener, and a second unbind throws. Taps go through
 * DebouncingOnClickListener, which ignores further taps until the current one has been handled.
 */
package com.torvomex.driver.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  private SelectIdentityActivity target;

  private View tvDriverView;
  private View tvConsignorView;

  @UiThread
  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIdentityActivity_ViewBinding(final SelectIdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time
    // instead of at the first tap.
    view = Utils.findRequiredView(source, R.id.tv_driver, "method 'onViewClicked'");
    tvDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consignor, "method 'onViewClicked'");
    tvConsignorView = view;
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
    SelectIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners drops their references to the activity. The view fields are then
    // nulled.
    tvDriverView.setOnClickListener(null);
    tvDriverView = null;
    tvConsignorView.setOnClickListener(null);
    tvConsignorView = null;
  }
}
