/*
 * Looks up the views of an UpdateDelegateActivity by id, stores them in the activity's fields, and
 * sends clicks on five of them to the activity's onViewClicked. The constructor finds each view in
 * the source view and casts it to its expected type. For each clickable view it also keeps its own
 * reference and attaches a debouncing listener. unbind reverses this: it nulls the activity's
 * fields, detaches the listeners and drops the references, and it may run only once per binding.
 */
package com.torvomex.driver.view.home;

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

public class UpdateDelegateActivity_ViewBinding implements Unbinder {
  private UpdateDelegateActivity target;

  /**
   * Kept here, apart from the activity's field, so unbind can still remove the listener after that
   * field has been nulled; the four fields below serve the same role.
   */
  private View view2131296943;

  private View view2131296926;

  private View view2131296732;

  private View view2131296938;

  private View view2131297112;

  @UiThread
  public UpdateDelegateActivity_ViewBinding(UpdateDelegateActivity target) {
    // The window's decor view is used as the root, so every id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDelegateActivity_ViewBinding(final UpdateDelegateActivity target, View source) {
    this.target = target;

    View view;
    // 返回
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    // findRequiredView fails, using the quoted description in its message, if the id is not in the
    // layout, so a renamed id breaks binding at startup.
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131296943 = view;
    // Debouncing drops further clicks until the current one has been handled, so a double tap
    // calls onViewClicked once; the handler tells the five views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click listener are only looked up and cast, so no extra reference is kept
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // 持卡人银行卡
    target.etHolderBankNumber = Utils.findRequiredViewAsType(source, R.id.etHolderBankNumber, "field 'etHolderBankNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlHolderScanClick, "field 'rlHolderScanClick' and method 'onViewClicked'");
    target.rlHolderScanClick = Utils.castView(view, R.id.rlHolderScanClick, "field 'rlHolderScanClick'", RelativeLayout.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // 日期
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDateClick, "field 'llDateClick' and method 'onViewClicked'");
    target.llDateClick = Utils.castView(view, R.id.llDateClick, "field 'llDateClick'", LinearLayout.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // 委托人签名
    view = Utils.findRequiredView(source, R.id.rlSignDelegate, "field 'rlSignDelegate' and method 'onViewClicked'");
    target.rlSignDelegate = Utils.castView(view, R.id.rlSignDelegate, "field 'rlSignDelegate'", RelativeLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // 确定
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDelegateActivity target = this.target;
    // A second unbind call ends here rather than calling setOnClickListener on references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.etHolderBankNumber = null;
    target.rlHolderScanClick = null;
    target.tvDate = null;
    target.llDateClick = null;
    target.rlSignDelegate = null;
    target.tvConfirm = null;

    // Listeners are cleared after the activity's fields are nulled, so this step relies on the
    // binding's own view references.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
  }
}
