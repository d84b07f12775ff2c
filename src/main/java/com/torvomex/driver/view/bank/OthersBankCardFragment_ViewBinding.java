/*
 * Binds OthersBankCardFragment's fields to views in its layout, and sends clicks on eleven of
 * those views to the fragment's onViewClicked. The constructor looks up twenty required views by
 * id and stores each one in a fragment field. For each clickable view it also keeps the view in a
 * field here and attaches a debounced listener. unbind reverses both steps: it clears the
 * fragment's fields, then detaches each stored listener. unbind may be called only once per
 * binding.
 */
package com.torvomex.driver.view.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class OthersBankCardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It becomes null in unbind, which is how a second
   * unbind is detected.
   */
  private OthersBankCardFragment target;

  /**
   * Each of these fields keeps one view that was given a click listener, so that unbind can detach
   * it. The matching fields on the target are cleared separately.
   */
  private View holderScanClickView;
  private View chooseBankNameView;
  private View scanClickView;
  private View idFrontCerView;
  private View idFrontClickView;
  private View idBackCerView;
  private View idBackClickView;
  private View chooseAddressView;
  private View dateClickView;
  private View confirmView;
  private View signDelegateView;

  /**
   * Must run on the main thread, and source must already contain every id below. A missing id or a
   * view of the wrong type throws during binding, so a layout change that drops or retypes one of
   * these views fails here rather than at first use.
   */
  @UiThread
  public OthersBankCardFragment_ViewBinding(final OthersBankCardFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found once, cast into the target field,
    // remembered in a field here, and then given its listener.
    View view;
    target.etHolderBankNumber = Utils.findRequiredViewAsType(source, R.id.etHolderBankNumber, "field 'etHolderBankNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlHolderScanClick, "field 'rlHolderScanClick' and method 'onViewClicked'");
    target.rlHolderScanClick = Utils.castView(view, R.id.rlHolderScanClick, "field 'rlHolderScanClick'", RelativeLayout.class);
    holderScanClickView = view;
    // The debouncing listener ignores any debounced click, on this view or another, until a posted
    // task re-enables clicks on the main thread. A quick double tap therefore reaches
    // onViewClicked once. All eleven listeners call the same onViewClicked with the clicked view,
    // so the fragment tells them apart by id.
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
    target.etHolderName = Utils.findRequiredViewAsType(source, R.id.etHolderName, "field 'etHolderName'", EditText.class);
    target.etHolderIdNumber = Utils.findRequiredViewAsType(source, R.id.etHolderIdNumber, "field 'etHolderIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlScanClick, "field 'rlScanClick' and method 'onViewClicked'");
    target.rlScanClick = Utils.castView(view, R.id.rlScanClick, "field 'rlScanClick'", RelativeLayout.class);
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the image ivIdFrontCer and the surrounding rlIdFrontClick get listeners, while
    // ivDefIdFront is bound without one. The back-side views below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ivIdFrontCer, "field 'ivIdFrontCer' and method 'onViewClicked'");
    target.ivIdFrontCer = Utils.castView(view, R.id.ivIdFrontCer, "field 'ivIdFrontCer'", ImageView.class);
    idFrontCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefIdFront = Utils.findRequiredViewAsType(source, R.id.ivDefIdFront, "field 'ivDefIdFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlIdFrontClick, "field 'rlIdFrontClick' and method 'onViewClicked'");
    target.rlIdFrontClick = Utils.castView(view, R.id.rlIdFrontClick, "field 'rlIdFrontClick'", RelativeLayout.class);
    idFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdBackCer, "field 'ivIdBackCer' and method 'onViewClicked'");
    target.ivIdBackCer = Utils.castView(view, R.id.ivIdBackCer, "field 'ivIdBackCer'", ImageView.class);
    idBackCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefIdBack = Utils.findRequiredViewAsType(source, R.id.ivDefIdBack, "field 'ivDefIdBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlIdBackClick, "field 'rlIdBackClick' and method 'onViewClicked'");
    target.rlIdBackClick = Utils.castView(view, R.id.rlIdBackClick, "field 'rlIdBackClick'", RelativeLayout.class);
    idBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDateClick, "field 'llDateClick' and method 'onViewClicked'");
    target.llDateClick = Utils.castView(view, R.id.llDateClick, "field 'llDateClick'", LinearLayout.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSignDelegate, "field 'rlSignDelegate' and method 'onViewClicked'");
    target.rlSignDelegate = Utils.castView(view, R.id.rlSignDelegate, "field 'rlSignDelegate'", RelativeLayout.class);
    signDelegateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing this.target before anything else means a second call finds null and throws
   * IllegalStateException. Without this, a second call would dereference the listener view fields,
   * which are null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    OthersBankCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding on to its layout after the view is
    // destroyed.
    target.etHolderBankNumber = null;
    target.rlHolderScanClick = null;
    target.tvBankName = null;
    target.llChooseBankName = null;
    target.etHolderName = null;
    target.etHolderIdNumber = null;
    target.rlScanClick = null;
    target.ivIdFrontCer = null;
    target.ivDefIdFront = null;
    target.rlIdFrontClick = null;
    target.ivIdBackCer = null;
    target.ivDefIdBack = null;
    target.rlIdBackClick = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.etBankDetail = null;
    target.tvDate = null;
    target.llDateClick = null;
    target.tvConfirm = null;
    target.rlSignDelegate = null;

    // Each listener captures target, so removing it drops the view's path back to the fragment.
    // The stored view is then cleared as well.
    holderScanClickView.setOnClickListener(null);
    holderScanClickView = null;
    chooseBankNameView.setOnClickListener(null);
    chooseBankNameView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    idFrontCerView.setOnClickListener(null);
    idFrontCerView = null;
    idFrontClickView.setOnClickListener(null);
    idFrontClickView = null;
    idBackCerView.setOnClickListener(null);
    idBackCerView = null;
    idBackClickView.setOnClickListener(null);
    idBackClickView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    signDelegateView.setOnClickListener(null);
    signDelegateView = null;
  }
}
