/*
 * Connects ChangePwdActivity's four view fields to views found in its layout and sends clicks on
 * the confirm and back views to its onViewClicked. The one-argument constructor uses the window's
 * decor view as the lookup root. The two clicked views are kept in fields so unbind can detach
 * their listeners and clear every reference.
 */
package com.torvomex.driver.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View view2131297446;

  private View view2131296419;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.changeOldPwd = Utils.findRequiredViewAsType(source, R.id.change_old_pwd, "field 'changeOldPwd'", EditText.class);
    target.changeNewPwd = Utils.findRequiredViewAsType(source, R.id.change_new_pwd, "field 'changeNewPwd'", EditText.class);
    // The confirm view is looked up once and serves both as the changePwdConfirm field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.change_pwd_confirm, "field 'changePwdConfirm' and method 'onViewClicked'");
    target.changePwdConfirm = Utils.castView(view, R.id.change_pwd_confirm, "field 'changePwdConfirm'", TextView.class);
    view2131296419 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onViewClicked'");
    view2131297446 = view;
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
    ChangePwdActivity target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.changeOldPwd = null;
    target.changeNewPwd = null;
    target.changePwdConfirm = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
  }
}
