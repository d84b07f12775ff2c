/*
 * Binds MyOfferRecordFragment's three view fields from a root view and clears them again; the
 * constructor looks up each id and checks its type, and unbind nulls the fields and drops the
 * target.
 */
package com.torvomex.driver.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOfferRecordFragment_ViewBinding implements Unbinder {
  private MyOfferRecordFragment target;

  @UiThread
  public MyOfferRecordFragment_ViewBinding(MyOfferRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfferRecordFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshlayout = null;
    target.llEmpty = null;
  }
}
