/*
 * Looks up easyRecycleView by id inside the fragment's view and assigns it to HelpIndexFragment's
 * field; unbind clears that field again.
 */
package com.torvomex.driver.view.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class HelpIndexFragment_ViewBinding implements Unbinder {
  private HelpIndexFragment target;

  @UiThread
  public HelpIndexFragment_ViewBinding(HelpIndexFragment target, View source) {
    this.target = target;

    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpIndexFragment target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecycleView = null;
  }
}
