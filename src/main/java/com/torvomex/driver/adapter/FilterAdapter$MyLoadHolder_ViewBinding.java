/*
 * Connects the single TagFlowLayout of a FilterAdapter.MyLoadHolder row to the holder's field, and
 * nulls it on unbind. The binding keeps its holder until then, and a second unbind throws.
 */
package com.torvomex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterAdapter$MyLoadHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null once unbind has run.
   */
  private FilterAdapter.MyLoadHolder target;

  @UiThread
  public FilterAdapter$MyLoadHolder_ViewBinding(FilterAdapter.MyLoadHolder target, View source) {
    this.target = target;

    // Throws, naming tagflowlayout, if the id is missing under source or its view is not a
    // TagFlowLayout.
    target.tagflowlayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'tagflowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.MyLoadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which is what makes any later unbind hit the exception above.
    this.target = null;

    target.tagflowlayout = null;
  }
}
