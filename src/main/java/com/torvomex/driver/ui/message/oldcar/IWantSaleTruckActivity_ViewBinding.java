/*
 * Connects IWantSaleTruckActivity's six view fields to its layout and sends clicks from three of
 * them to its onViewClicked. The constructor finds each view by id under a source view and checks
 * its type. For topBack, llPubBuyTruck and rlFilter it also keeps the view here and adds a
 * debounced listener. unbind, allowed only once, nulls the activity's fields and removes those
 * three listeners.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class IWantSaleTruckActivity_ViewBinding implements Unbinder {
  private IWantSaleTruckActivity target;

  /**
   * These three fields keep the views that have listeners, so unbind can remove the listeners
   * after the target's fields are cleared.
   */
  private View view2131297457;

  private View view2131296928;

  private View view2131297213;

  /**
   * Searches the window decor view, so the activity's layout must already be set.
   */
  @UiThread
  public IWantSaleTruckActivity_ViewBinding(IWantSaleTruckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IWantSaleTruckActivity_ViewBinding(final IWantSaleTruckActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field and method named in the message if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pub_buy_truck, "field 'llPubBuyTruck' and method 'onViewClicked'");
    target.llPubBuyTruck = Utils.castView(view, R.id.ll_pub_buy_truck, "field 'llPubBuyTruck'", LinearLayout.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Type-checked as EasyRecyclerView with no listener, so unbind only nulls this field.
    target.easyrecycleviewAction = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_action, "field 'easyrecycleviewAction'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", LinearLayout.class);
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before any other step makes a repeated unbind throw "Bindings already
    // cleared." rather than touching released views.
    IWantSaleTruckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.llPubBuyTruck = null;
    target.easyrecycleviewAction = null;
    target.rlFilter = null;
    target.easyrecycleview = null;

    // Each listener captures the target, so removing it lets the activity be collected even while
    // the view lives on.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
  }
}
