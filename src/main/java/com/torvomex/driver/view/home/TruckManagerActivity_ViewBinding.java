/*
 * Binds TruckManagerActivity's back button, title, list and add-truck row into the activity's
 * fields, and sends clicks on rlBack and llAddTruckClick to its onViewClicked. Those two views are
 * kept so unbind can detach their listeners. unbind also nulls the four view fields and throws
 * IllegalStateException if called twice.
 */
package com.torvomex.driver.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class TruckManagerActivity_ViewBinding implements Unbinder {
  private TruckManagerActivity target;

  private View view2131296943;

  private View view2131296703;

  @UiThread
  public TruckManagerActivity_ViewBinding(TruckManagerActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    // TruckManagerActivity calls ButterKnife.bind only after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckManagerActivity_ViewBinding(final TruckManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // castView fails if the layout declares a different view type under this id.
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llAddTruckClick, "field 'llAddTruckClick' and method 'onViewClicked'");
    target.llAddTruckClick = Utils.castView(view, R.id.llAddTruckClick, "field 'llAddTruckClick'", LinearLayout.class);
    view2131296703 = view;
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
    TruckManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.easyRecycleView = null;
    target.llAddTruckClick = null;

    // Detaching the listeners drops their reference to the activity.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
  }
}
