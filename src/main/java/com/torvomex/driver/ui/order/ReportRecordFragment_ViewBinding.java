/*
 * Looks up the fragment's required recycler view by id, failing if it is missing or not an
 * EasyRecyclerView, and stores it in the field; unbind nulls the field and the target, so a second
 * unbind throws.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ReportRecordFragment_ViewBinding implements Unbinder {
  private ReportRecordFragment target;

  @UiThread
  public ReportRecordFragment_ViewBinding(ReportRecordFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
