/*
 * Binds LoginActivity's layout. Eleven fields are found by id and cast, and fourteen views send
 * their clicks to onViewClicked with the clicked view. Six of the clickable views are bound for
 * clicks alone and have no field in the activity: the bottom service and privacy links, the
 * linear_wx_login and linear_qq_login rows, register and forgot-password. Two more are named only
 * by literal numeric ids. Every clickable view is kept here so unbind can remove all fourteen
 * listeners after nulling the eleven fields. unbind throws once the bindings are cleared.
 */
package com.torvomex.driver.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * References to all fourteen clickable views, read only by unbind to detach their listeners.
   */
  private View loginIvClearView;
  private View accountloginView;
  private View fastloginView;
  private View fastgetcodeView;
  private View rlBackView;
  private View loginBtnRegisterView;
  private View loginBottomServiceView;
  private View loginBottomPrivacyView;
  private View linearWxLoginView;
  private View linearQqLoginView;
  private View tvGoregisterView;
  private View tvForgetpwdView;
  /**
   * These two fields are named after the literal ids passed to findRequiredView below, because no
   * R.id constant is used for those views.
   */
  private View view2131296984;
  private View view2131296983;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups start at the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // login_iv_clear both fills loginIvClear and takes clicks, so it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.login_iv_clear, "field 'loginIvClear' and method 'onViewClicked'");
    target.loginIvClear = Utils.castView(view, R.id.login_iv_clear, "field 'loginIvClear'", ImageView.class);
    loginIvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here (accountlogin versus tv_enter_accountlogin). The error
    // text uses the field name, so a missing view is reported as 'accountlogin'.
    view = Utils.findRequiredView(source, R.id.tv_enter_accountlogin, "field 'accountlogin' and method 'onViewClicked'");
    target.accountlogin = Utils.castView(view, R.id.tv_enter_accountlogin, "field 'accountlogin'", TextView.class);
    accountloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_fastlogin, "field 'fastlogin' and method 'onViewClicked'");
    target.fastlogin = Utils.castView(view, R.id.tv_enter_fastlogin, "field 'fastlogin'", TextView.class);
    fastloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topbg, pwdIcon and the two EditTexts are bound only to be read or updated, and no click
    // listener is set on them.
    target.topbg = Utils.findRequiredViewAsType(source, R.id.iv_enter_bg, "field 'topbg'", ImageView.class);
    target.pwdIcon = Utils.findRequiredViewAsType(source, R.id.iv_pwdicon, "field 'pwdIcon'", ImageView.class);
    target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fastlogin_btn_getcode, "field 'fastgetcode' and method 'onViewClicked'");
    target.fastgetcode = Utils.castView(view, R.id.fastlogin_btn_getcode, "field 'fastgetcode'", TextView.class);
    fastgetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_back is cast to RelativeLayout here, while the order screens bind the same id as
    // LinearLayout. The cast follows this layout, so changing the view's type there means changing
    // the field's type too.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.top_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // login_btn_login is stored in the field loginBtnRegister. onViewClicked receives the view
    // itself, whose id is login_btn_login.
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnRegister' and method 'onViewClicked'");
    target.loginBtnRegister = Utils.castView(view, R.id.login_btn_login, "field 'loginBtnRegister'", TextView.class);
    loginBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are found only for their clicks, which is why their description strings
    // name just the method.
    view = Utils.findRequiredView(source, R.id.login_bottom_service, "method 'onViewClicked'");
    loginBottomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bottom_privacy, "method 'onViewClicked'");
    loginBottomPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wx_login, "method 'onViewClicked'");
    linearWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_qq_login, "method 'onViewClicked'");
    linearQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goregister, "method 'onViewClicked'");
    tvGoregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'onViewClicked'");
    tvForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by literal numeric id. findRequiredView throws at bind time if the layout has no
    // view with that id.
    view = Utils.findRequiredView(source, 2131296984, "method 'onViewClicked'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296983, "method 'onViewClicked'");
    view2131296983 = view;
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
    LoginActivity target = this.target;
    // A null target means the bindings were already cleared, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginIvClear = null;
    target.accountlogin = null;
    target.fastlogin = null;
    target.topbg = null;
    target.pwdIcon = null;
    target.loginEtPwd = null;
    target.loginEtPhone = null;
    target.fastgetcode = null;
    target.rlBack = null;
    target.tvPhone = null;
    target.loginBtnRegister = null;

    // The listeners are removed after the activity's fields are nulled. This still works because
    // the references come from this binder's own fields, not from the activity.
    loginIvClearView.setOnClickListener(null);
    loginIvClearView = null;
    accountloginView.setOnClickListener(null);
    accountloginView = null;
    fastloginView.setOnClickListener(null);
    fastloginView = null;
    fastgetcodeView.setOnClickListener(null);
    fastgetcodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    loginBtnRegisterView.setOnClickListener(null);
    loginBtnRegisterView = null;
    loginBottomServiceView.setOnClickListener(null);
    loginBottomServiceView = null;
    loginBottomPrivacyView.setOnClickListener(null);
    loginBottomPrivacyView = null;
    linearWxLoginView.setOnClickListener(null);
    linearWxLoginView = null;
    linearQqLoginView.setOnClickListener(null);
    linearQqLoginView = null;
    tvGoregisterView.setOnClickListener(null);
    tvGoregisterView = null;
    tvForgetpwdView.setOnClickListener(null);
    tvForgetpwdView = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
