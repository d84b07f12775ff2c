/*
 * Connects the four views of one ConsignorRechargeItemAdapter.MyHolder row, two labels, the amount
 * text and the clickable container, to the holder's fields. The constructor resolves each view by
 * id under the row view. unbind clears target and then nulls the fields, and a second call throws.
 */
package com.torvomex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ConsignorRechargeItemAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written; it is null after unbind.
   */
  private ConsignorRechargeItemAdapter.MyHolder target;

  @UiThread
  public ConsignorRechargeItemAdapter$MyHolder_ViewBinding(ConsignorRechargeItemAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or its view is not of the given
    // class, and the quoted field name appears in that error.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignorRechargeItemAdapter.MyHolder target = this.target;
    // Guards against a repeated unbind: once target has been cleared, any further call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvMoneyTip = null;
    target.tvMoney = null;
    target.llContainer = null;
  }
}
