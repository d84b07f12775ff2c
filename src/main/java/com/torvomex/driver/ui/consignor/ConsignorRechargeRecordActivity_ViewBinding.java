/*
 * Connects ConsignorRechargeRecordActivity's title, list view and back-click handler to views
 * under a root view, and clears them on unbind. Every lookup is required and throws, naming the
 * field, if the id is missing or has the wrong class. The single-argument constructor roots the
 * search at the window's decor view, so the layout must already be set.
 */
package com.torvomex.driver.ui.consignor;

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

public class ConsignorRechargeRecordActivity_ViewBinding implements Unbinder {
  private ConsignorRechargeRecordActivity target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View topBackView;

  @UiThread
  public ConsignorRechargeRecordActivity_ViewBinding(ConsignorRechargeRecordActivity target) {
    // Delegates with the decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorRechargeRecordActivity_ViewBinding(final ConsignorRechargeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // The list must be an EasyRecyclerView, or the cast check throws.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorRechargeRecordActivity target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.easyrecycleview = null;

    // Detaching the listener releases the captured activity reference held by the back view.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
