/*
 * Wires the login screen's layout into an AccountOrPhoneLoginActivity. The constructor looks up
 * each view by id under a root view and stores typed references in the activity's fields. It also
 * gives eleven views a click listener, and every listener forwards to the activity's single
 * onViewClicked(View) handler. The views with a listener are also kept in this object's own
 * fields, so that unbind can null the activity's view fields, detach each listener and drop its
 * reference to the activity. The activity's bound fields stay null until the constructor runs, and
 * unbind can succeed only once.
 */
package com.torvomex.driver.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class AccountOrPhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AccountOrPhoneLoginActivity target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can clear it, including
   * the views the activity has no field for (tvForgetPwd and rlEyeClick).
   */
  private View tvGetCodeView;
  private View tvLoginView;
  private View ckProtocolView;
  private View llProtocolView;
  private View rlBackView;
  private View ivAccountLoginView;
  private View ivWxLoginView;
  private View ivToRegisterView;
  private View tvOnKeyLoginView;
  private View tvForgetPwdView;
  private View rlEyeClickView;

  @UiThread
  public AccountOrPhoneLoginActivity_ViewBinding(AccountOrPhoneLoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountOrPhoneLoginActivity_ViewBinding(final AccountOrPhoneLoginActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up untyped, then
    // cast, so the same instance can also be stored in the matching ...View field.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has the wrong
    // type; the quoted text only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhoneOrAccount = Utils.findRequiredViewAsType(source, R.id.etPhoneOrAccount, "field 'etPhoneOrAccount'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.etVerify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind clears it; the debouncing base class ignores clicks until its posted re-enable
    // runs, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked has to tell the views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.llVerifyCon = Utils.findRequiredViewAsType(source, R.id.llVerifyCon, "field 'llVerifyCon'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.llPwdCon = Utils.findRequiredViewAsType(source, R.id.llPwdCon, "field 'llPwdCon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckProtocol, "field 'ckProtocol' and method 'onViewClicked'");
    target.ckProtocol = Utils.castView(view, R.id.ckProtocol, "field 'ckProtocol'", CheckBox.class);
    ckProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProtocolText = Utils.findRequiredViewAsType(source, R.id.tvProtocolText, "field 'tvProtocolText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llProtocol, "field 'llProtocol' and method 'onViewClicked'");
    target.llProtocol = Utils.castView(view, R.id.llProtocol, "field 'llProtocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAccountLogin, "field 'ivAccountLogin' and method 'onViewClicked'");
    target.ivAccountLogin = Utils.castView(view, R.id.ivAccountLogin, "field 'ivAccountLogin'", ImageView.class);
    ivAccountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWxLogin, "field 'ivWxLogin' and method 'onViewClicked'");
    target.ivWxLogin = Utils.castView(view, R.id.ivWxLogin, "field 'ivWxLogin'", ImageView.class);
    ivWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.ivEye, "field 'ivEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivToRegister, "field 'ivToRegister' and method 'onViewClicked'");
    target.ivToRegister = Utils.castView(view, R.id.ivToRegister, "field 'ivToRegister'", ImageView.class);
    ivToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOnKeyLogin, "field 'tvOnKeyLogin' and method 'onViewClicked'");
    target.tvOnKeyLogin = Utils.castView(view, R.id.tvOnKeyLogin, "field 'tvOnKeyLogin'", TextView.class);
    tvOnKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for this view, so it is only looked up and kept here for its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEyeClick, "method 'onViewClicked'");
    rlEyeClickView = view;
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
    AccountOrPhoneLoginActivity target = this.target;
    // A second call finds target already null and fails here, before any of the already-nulled
    // ...View fields would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops the activity and a repeat call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.etPhoneOrAccount = null;
    target.etVerify = null;
    target.tvGetCode = null;
    target.llVerifyCon = null;
    target.etPwd = null;
    target.llPwdCon = null;
    target.tvLogin = null;
    target.ckProtocol = null;
    target.tvProtocolText = null;
    target.llProtocol = null;
    target.rlBack = null;
    target.ivAccountLogin = null;
    target.ivWxLogin = null;
    target.ivEye = null;
    target.ivToRegister = null;
    target.tvOnKeyLogin = null;

    // Each listener is removed before its view reference is dropped; otherwise the view could
    // still call into the activity through the captured target.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ckProtocolView.setOnClickListener(null);
    ckProtocolView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivAccountLoginView.setOnClickListener(null);
    ivAccountLoginView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
    ivToRegisterView.setOnClickListener(null);
    ivToRegisterView = null;
    tvOnKeyLoginView.setOnClickListener(null);
    tvOnKeyLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    rlEyeClickView.setOnClickListener(null);
    rlEyeClickView = null;
  }
}
