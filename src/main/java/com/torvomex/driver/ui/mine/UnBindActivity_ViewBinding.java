/*
 * Connects UnBindActivity's fields to views in its layout and sends clicks on the get-verify-code
 * view, the confirm-unbind button and the back control to the activity's one onViewClicked
 * handler, which tells them apart by the clicked view. Every lookup is a required one, so the
 * constructor throws if the source lacks an id or finds the wrong view type. unbind undoes the
 * work once: it nulls the activity's fields, removes the three listeners and drops its own
 * references.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.torvomex.driver.widget.MyTextView;

public class UnBindActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, so a second unbind call finds null and
   * throws.
   */
  private UnBindActivity target;

  /**
   * Each click-bound view is kept in its own holder so unbind can remove its listener later.
   */
  private View view2131297792;

  private View view2131296343;

  /**
   * Holder for the back control; the activity has no field for it, so this holder is the only
   * reference used to detach its listener.
   */
  private View view2131297457;

  @UiThread
  public UnBindActivity_ViewBinding(UnBindActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindActivity_ViewBinding(final UnBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.unbindBankLogo = Utils.findRequiredViewAsType(source, R.id.unbind_bank_logo, "field 'unbindBankLogo'", ImageView.class);
    target.tvUnbindBankname = Utils.findRequiredViewAsType(source, R.id.tv_unbind_bankname, "field 'tvUnbindBankname'", TextView.class);
    target.tvUnbindCardinfo = Utils.findRequiredViewAsType(source, R.id.tv_unbind_cardinfo, "field 'tvUnbindCardinfo'", TextView.class);
    target.tvUnbindCardername = Utils.findRequiredViewAsType(source, R.id.tv_unbind_cardername, "field 'tvUnbindCardername'", TextView.class);
    // Looked up as a plain View first, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_unbind_getverifycode, "field 'tvUnbindGetverifycode' and method 'onViewClicked'");
    target.tvUnbindGetverifycode = Utils.castView(view, R.id.tv_unbind_getverifycode, "field 'tvUnbindGetverifycode'", TextView.class);
    view2131297792 = view;
    // A debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUnbindVerifycode = Utils.findRequiredViewAsType(source, R.id.et_unbind_verifycode, "field 'etUnbindVerifycode'", EditText.class);
    target.tvUnbindTip = Utils.findRequiredViewAsType(source, R.id.tv_unbind_tip, "field 'tvUnbindTip'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_unbind, "field 'btnConfirmUnbind' and method 'onViewClicked'");
    target.btnConfirmUnbind = Utils.castView(view, R.id.btn_confirm_unbind, "field 'btnConfirmUnbind'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control is bound only for its click, so no activity field is assigned here.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindActivity target = this.target;
    // After the first call target is null, so a repeat call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;
    target.unbindBankLogo = null;
    target.tvUnbindBankname = null;
    target.tvUnbindCardinfo = null;
    target.tvUnbindCardername = null;
    target.tvUnbindGetverifycode = null;
    target.etUnbindVerifycode = null;
    target.tvUnbindTip = null;
    target.btnConfirmUnbind = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity before the
    // holders are nulled.
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
