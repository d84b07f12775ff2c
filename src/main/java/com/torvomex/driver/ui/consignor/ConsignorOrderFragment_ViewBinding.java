/*
 * Binds the fragment's single list view by resource id and clears it on unbind. There is no
 * one-argument constructor, so the caller passes the inflated root view, as onCreateView does.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ConsignorOrderFragment_ViewBinding implements Unbinder {
  private ConsignorOrderFragment target;

  @UiThread
  public ConsignorOrderFragment_ViewBinding(ConsignorOrderFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorOrderFragment target = this.target;
    // A second unbind throws. The reference is cleared before the field, so the fragment is
    // released even though only one view is bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
