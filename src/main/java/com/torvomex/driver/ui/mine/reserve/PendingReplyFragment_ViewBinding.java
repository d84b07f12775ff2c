/*
 * Binds PendingReplyFragment's easyrecycleview field by looking up its id in the given root view,
 * and fails if the view is missing or of another type. unbind nulls the field and clears target,
 * so a second call throws IllegalStateException.
 */
package com.torvomex.driver.ui.mine.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class PendingReplyFragment_ViewBinding implements Unbinder {
  private PendingReplyFragment target;

  @UiThread
  public PendingReplyFragment_ViewBinding(PendingReplyFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
