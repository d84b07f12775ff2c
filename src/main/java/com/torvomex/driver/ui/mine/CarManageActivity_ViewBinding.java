/*
 * Binds CarManageActivity's title, recycler and add icon by id, and wires the add icon, the add
 * text and the back button to its onViewClicked through debouncing listeners. unbind clears the
 * fields and listeners, and it throws if called twice.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class CarManageActivity_ViewBinding implements Unbinder {
  private CarManageActivity target;

  private View ivAddView;

  private View topBackView;

  private View tvAddCarView;

  @UiThread
  public CarManageActivity_ViewBinding(CarManageActivity target) {
    // The decor view is used as the default source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManageActivity_ViewBinding(final CarManageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_car, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add_car, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the add text have no fields; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onViewClicked'");
    tvAddCarView = view;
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
    CarManageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.easyrecycleview = null;
    target.ivAdd = null;

    // Detaching the listeners drops the references that the anonymous listeners hold to the
    // activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
  }
}
