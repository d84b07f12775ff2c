/*
 * Binds ConsignorMessageFragment's EasyRecyclerView field from a root view and clears it again.
 * The constructor looks up the easyrecyclerview id and casts the view, and unbind nulls both the
 * field and the stored target.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ConsignorMessageFragment_ViewBinding implements Unbinder{
  private ConsignorMessageFragment target;

  @UiThread
  public ConsignorMessageFragment_ViewBinding(ConsignorMessageFragment target,
      View source) {
    this.target = target;
    target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorMessageFragment target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.easyrecyclerview = null;
  }
}
