package com.torvomex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

/**
 * Binds the holder's three views by id. Each lookup throws if the id is missing or the view has
 * another type.
 */
public class OilCardTypeAdapter$MyLoadHolder_ViewBinding implements Unbinder {
  private OilCardTypeAdapter.MyLoadHolder target;

  @UiThread
  public OilCardTypeAdapter$MyLoadHolder_ViewBinding(OilCardTypeAdapter.MyLoadHolder target,
      View source) {
    this.target = target;

    target.ckType = Utils.findRequiredViewAsType(source, R.id.ck_type, "field 'ckType'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCardTypeAdapter.MyLoadHolder target = this.target;
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckType = null;
    target.tvName = null;
    target.llContainer = null;
  }
}
