/*
 * Connects the remove button container and the text view of one LoadAddressAdpter.MyLoadHolder row
 * to the holder's fields. The constructor finds both by id under the row view, and unbind clears
 * the target and nulls both fields, so unbinding works once.
 */
package com.torvomex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class LoadAddressAdpter$MyLoadHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose two fields are set; it is null after unbind.
   */
  private LoadAddressAdpter.MyLoadHolder target;

  @UiThread
  public LoadAddressAdpter$MyLoadHolder_ViewBinding(LoadAddressAdpter.MyLoadHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, and the quoted field name
    // identifies which one failed.
    target.rlReduce = Utils.findRequiredViewAsType(source, R.id.rl_reduce, "field 'rlReduce'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadAddressAdpter.MyLoadHolder target = this.target;
    // If bindings were already cleared, this throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlReduce = null;
    target.tvText = null;
  }
}
