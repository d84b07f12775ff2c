/*
 * Binds the three TextViews of CommunicateMineFragment to views looked up under a given root.
 * unbind clears them again so the fragment stops holding the view tree.
 */
package com.torvomex.driver.ui.message.communite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class CommunicateMineFragment_ViewBinding implements Unbinder {
  private CommunicateMineFragment target;

  @UiThread
  public CommunicateMineFragment_ViewBinding(final CommunicateMineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view found is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateMineFragment target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvGender = null;
    target.tvArea = null;
  }
}
