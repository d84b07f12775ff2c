/*
 * Fills the easyrecycleview field of a TicketRightFragment from a view tree and clears it again on
 * unbind.
 */
package com.torvomex.driver.ui.mine.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class TicketRightFragment_ViewBinding implements Unbinder {
  private TicketRightFragment target;

  @UiThread
  public TicketRightFragment_ViewBinding(TicketRightFragment target, View source) {
    this.target = target;

    // Throws if no view with this id and this type exists under source.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketRightFragment target = this.target;
    // A second unbind throws, because the first one has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
