/*
 * ButterKnife binding for RegisterActivity. The constructor looks up each view by ID under a root
 * view, writes the activity's annotated fields, and gives eight clickable views debouncing
 * listeners that all forward to onViewClicked. Those clickable views are also kept in private
 * fields, so unbind can detach their listeners and then null both them and the activity's view
 * fields. unbind may run once per binding.
 */
package com.torvomex.driver.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private RegisterActivity target;

  /**
   * The fields from here on hold click targets only so that unbind can remove their listeners,
   * including views the activity has no field for.
   */
  private View tvProtocolView;
  private View registerBtnGetcodeView;
  private View registerBtnRegisterView;
  private View checkboxProtocolView;
  private View registerProtocolView;
  private View titleLeftBackView;
  private View registerIvClearView;
  private View tvPrivacyUrlView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the given
    // description, when the ID is missing from the layout or the view has a different type.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field and also
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current click has been
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEtPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'registerEtPhone'", EditText.class);
    target.registerEtVerifycode = Utils.findRequiredViewAsType(source, R.id.register_et_verifycode, "field 'registerEtVerifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_getcode, "field 'registerBtnGetcode' and method 'onViewClicked'");
    target.registerBtnGetcode = Utils.castView(view, R.id.register_btn_getcode, "field 'registerBtnGetcode'", TextView.class);
    registerBtnGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEtPwd = Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'registerEtPwd'", EditText.class);
    target.registerEtVerifypwd = Utils.findRequiredViewAsType(source, R.id.register_et_verifypwd, "field 'registerEtVerifypwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_register, "field 'registerBtnRegister' and method 'onViewClicked'");
    target.registerBtnRegister = Utils.castView(view, R.id.register_btn_register, "field 'registerBtnRegister'", TextView.class);
    registerBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_protocol, "field 'checkboxProtocol' and method 'onViewClicked'");
    target.checkboxProtocol = Utils.castView(view, R.id.checkbox_protocol, "field 'checkboxProtocol'", CheckBox.class);
    checkboxProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol, "field 'registerProtocol' and method 'onViewClicked'");
    target.registerProtocol = Utils.castView(view, R.id.register_protocol, "field 'registerProtocol'", LinearLayout.class);
    registerProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register_ll_protocol = Utils.findRequiredViewAsType(source, R.id.register_ll_protocol, "field 'register_ll_protocol'", LinearLayout.class);
    target.register_pwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'register_pwd'", LinearLayout.class);
    // The back arrow, clear icon and privacy link have no activity field, so only the view holder
    // and listener are kept.
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onViewClicked'");
    titleLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_iv_clear, "method 'onViewClicked'");
    registerIvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_url, "method 'onViewClicked'");
    tvPrivacyUrlView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields leaves it no references to views of the torn-down layout.
    target.titleContent = null;
    target.tvProtocol = null;
    target.registerEtPhone = null;
    target.registerEtVerifycode = null;
    target.registerBtnGetcode = null;
    target.registerEtPwd = null;
    target.registerEtVerifypwd = null;
    target.registerBtnRegister = null;
    target.checkboxProtocol = null;
    target.registerProtocol = null;
    target.register_ll_protocol = null;
    target.register_pwd = null;

    // Removing each listener drops the view's reference to the anonymous class that holds target.
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    registerBtnGetcodeView.setOnClickListener(null);
    registerBtnGetcodeView = null;
    registerBtnRegisterView.setOnClickListener(null);
    registerBtnRegisterView = null;
    checkboxProtocolView.setOnClickListener(null);
    checkboxProtocolView = null;
    registerProtocolView.setOnClickListener(null);
    registerProtocolView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    registerIvClearView.setOnClickListener(null);
    registerIvClearView = null;
    tvPrivacyUrlView.setOnClickListener(null);
    tvPrivacyUrlView = null;
  }
}
