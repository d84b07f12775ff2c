/*
 * Finds the coupon list inside the given root view and assigns it to the fragment; unbind clears
 * that field and forgets the fragment.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class MyDiscountCardFragment_ViewBinding implements Unbinder {
  private MyDiscountCardFragment target;

  @UiThread
  public MyDiscountCardFragment_ViewBinding(MyDiscountCardFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an EasyRecyclerView.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscountCardFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
