/*
 * Connects the views of one AlwaysLineItemAdapter.MyHolder row to the holder's fields, and later
 * detaches them. The constructor looks up each id under the row view and stores the view in the
 * matching field of target. unbind clears target first and then nulls every field, so it works
 * only once for each binding.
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

import mehdi.sakout.fancybuttons.FancyButton;

public class AlwaysLineItemAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it becomes null as soon as unbind runs.
   */
  private AlwaysLineItemAdapter.MyHolder target;

  @UiThread
  public AlwaysLineItemAdapter$MyHolder_ViewBinding(AlwaysLineItemAdapter.MyHolder target,
      View source) {
    this.target = target;

    // If an id is missing from source, or its view is not of the given class, the lookup throws,
    // and the quoted text names the field in the error.
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    target.fbDelete = Utils.findRequiredViewAsType(source, R.id.fb_delete, "field 'fbDelete'", FancyButton.class);
    target.rlRightContainer = Utils.findRequiredViewAsType(source, R.id.rl_right_container, "field 'rlRightContainer'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlwaysLineItemAdapter.MyHolder target = this.target;
    // A second call to unbind finds target already null and throws rather than silently doing
    // nothing; @CallSuper makes subclasses that override it still reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliver = null;
    target.tvDestination = null;
    target.tvMsgNumber = null;
    target.fbDelete = null;
    target.rlRightContainer = null;
    target.rlContainer = null;
    target.viewLine = null;
  }
}
