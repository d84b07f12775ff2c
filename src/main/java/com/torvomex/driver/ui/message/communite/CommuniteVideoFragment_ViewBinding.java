/*
 * Looks up the required EasyRecyclerView under the given root and stores it in the fragment's
 * field. A missing view, or one of another type, makes the constructor throw an
 * IllegalStateException. unbind sets the field to null and throws if it is called a second time.
 */
package com.torvomex.driver.ui.message.communite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class CommuniteVideoFragment_ViewBinding implements Unbinder {
  private CommuniteVideoFragment target;

  @UiThread
  public CommuniteVideoFragment_ViewBinding(CommuniteVideoFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuniteVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
