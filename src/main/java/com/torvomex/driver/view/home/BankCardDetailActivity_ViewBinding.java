/*
 * Binds seven views of BankCardDetailActivity by id: title, logo, bank name, card number, holder,
 * status and expiry. Taps on both the back row and the unbind button go to the one onViewClicked
 * method, which tells them apart by view id. Both clickable views are kept here so that unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.torvomex.driver.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.driver.R;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  private BankCardDetailActivity target;

  private View rlBackView;
  private View tvUnbindView;

  @UiThread
  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    // Searching from the decor view means setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.ivBankLogo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tvBankNo, "field 'tvBankNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvVisibleDate = Utils.findRequiredViewAsType(source, R.id.tvVisibleDate, "field 'tvVisibleDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second clickable. Each clickable is saved in its own field
    // right after lookup, because view is reassigned for the next one.
    view = Utils.findRequiredView(source, R.id.tvUnbind, "method 'onViewClicked'");
    tvUnbindView = view;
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
    BankCardDetailActivity target = this.target;
    // Calling unbind twice throws. target is set to null first so that this check catches the
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvVisibleDate = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    // Removing the listeners drops the anonymous classes' captured target, so the views no longer
    // keep the activity reachable.
    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
  }
}
