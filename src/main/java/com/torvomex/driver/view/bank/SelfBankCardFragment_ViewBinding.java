/*
 * Binds SelfBankCardFragment's annotated fields to views in its layout, sends clicks on four of
 * them to onViewClicked, and undoes both in unbind. The constructor looks up nine required views
 * by id, stores each one in the fragment, and keeps the four clickable ones here. unbind clears
 * the fragment's fields, detaches the four listeners, and can run only once.
 */
package com.torvomex.driver.view.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class SelfBankCardFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. The check at the top of unbind relies on this.
   */
  private SelfBankCardFragment target;

  private View scanClickView;
  private View chooseBankNameView;
  private View chooseAddressView;
  private View confirmView;

  /**
   * A missing id, or a view of another type, throws while binding. The layout ids must therefore
   * match etBankNumber, rlScanClick and the others.
   */
  @UiThread
  public SelfBankCardFragment_ViewBinding(final SelfBankCardFragment target, View source) {
    this.target = target;

    View view;
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.etBankNumber, "field 'etBankNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlScanClick, "field 'rlScanClick' and method 'onViewClicked'");
    target.rlScanClick = Utils.castView(view, R.id.rlScanClick, "field 'rlScanClick'", RelativeLayout.class);
    scanClickView = view;
    // The listener is debounced, so repeated taps before the main thread moves on reach
    // onViewClicked only once. The fragment's switch tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseBankName, "field 'llChooseBankName' and method 'onViewClicked'");
    target.llChooseBankName = Utils.castView(view, R.id.llChooseBankName, "field 'llChooseBankName'", LinearLayout.class);
    chooseBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHodlerName = Utils.findRequiredViewAsType(source, R.id.etHodlerName, "field 'etHodlerName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseAddress, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.llChooseAddress, "field 'llChooseAddress'", LinearLayout.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankDetail = Utils.findRequiredViewAsType(source, R.id.etBankDetail, "field 'etBankDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException. The listeners hold
   * target, so detaching them stops the views from referencing the fragment after its view is
   * destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfBankCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankNumber = null;
    target.rlScanClick = null;
    target.tvBankName = null;
    target.llChooseBankName = null;
    target.etHodlerName = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.etBankDetail = null;
    target.tvConfirm = null;

    scanClickView.setOnClickListener(null);
    scanClickView = null;
    chooseBankNameView.setOnClickListener(null);
    chooseBankNameView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
