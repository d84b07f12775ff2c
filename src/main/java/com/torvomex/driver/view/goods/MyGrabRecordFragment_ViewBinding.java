/*
 * Finds the three views that MyGrabRecordFragment uses inside the given root view, assigns them to
 * its fields, and clears them again on unbind. findRequiredViewAsType fails if an id is missing or
 * its view has another type, so the layout must contain all three.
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

public class MyGrabRecordFragment_ViewBinding implements Unbinder {
  private MyGrabRecordFragment target;

  @UiThread
  public MyGrabRecordFragment_ViewBinding(MyGrabRecordFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGrabRecordFragment target = this.target;
    // A second call throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshlayout = null;
    target.llEmpty = null;
  }
}
