/*
 * Wires WithDrawActivity's views and clicks: the constructor finds each required view by id under
 * the source view, stores it in the activity's fields, and routes taps on five views to
 * onViewClicked through debouncing listeners. It keeps its own references to those five views so
 * unbind can detach their listeners. A second call to unbind throws, since the first one clears
 * the target.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.widget.MyTextView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View tvAllView;
  private View tvGetmsgVerifycodeView;
  private View confirmWithdrawView;
  private View topBackView;
  private View tvAddNewcardView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // The window's decor view is the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    // The description names both the field and the method, for the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener filters out rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getmsg_verifycode, "field 'tvGetmsgVerifycode' and method 'onViewClicked'");
    target.tvGetmsgVerifycode = Utils.castView(view, R.id.tv_getmsg_verifycode, "field 'tvGetmsgVerifycode'", TextView.class);
    tvGetmsgVerifycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputVerifycode = Utils.findRequiredViewAsType(source, R.id.et_input_verifycode, "field 'etInputVerifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_withdraw, "field 'confirmWithdraw' and method 'onViewClicked'");
    target.confirmWithdraw = Utils.castView(view, R.id.confirm_withdraw, "field 'confirmWithdraw'", TextView.class);
    confirmWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.warmTip = Utils.findRequiredViewAsType(source, R.id.tv_warm_tip, "field 'warmTip'", MyTextView.class);
    // The back and add-card views are bound only for clicks, so the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_newcard, "method 'onViewClicked'");
    tvAddNewcardView = view;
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
    WithDrawActivity target = this.target;
    // Clearing the target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.tvTitleContent = null;
    target.easyrecycleview = null;
    target.tvAll = null;
    target.etMoney = null;
    target.tvGetmsgVerifycode = null;
    target.etInputVerifycode = null;
    target.confirmWithdraw = null;
    target.warmTip = null;

    // Removing each listener means the views stop calling into the activity after unbinding.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvGetmsgVerifycodeView.setOnClickListener(null);
    tvGetmsgVerifycodeView = null;
    confirmWithdrawView.setOnClickListener(null);
    confirmWithdrawView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvAddNewcardView.setOnClickListener(null);
    tvAddNewcardView = null;
  }
}
