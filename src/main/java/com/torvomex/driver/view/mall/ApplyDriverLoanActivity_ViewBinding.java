/*
 * Wires ApplyDriverLoanActivity to its views in the ButterKnife style. The constructor looks up
 * each required view under the given root, casts it into the activity's field, and hooks the three
 * clickable views to onViewClicked through debouncing listeners. unbind reverses this by nulling
 * the fields and detaching the listeners, and it succeeds only once per instance.
 */
package com.torvomex.driver.view.mall;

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

public class ApplyDriverLoanActivity_ViewBinding implements Unbinder {
  private ApplyDriverLoanActivity target;

  /**
   * This field and the two below keep the clickable views, so unbind can still detach their
   * listeners after it has nulled the activity's fields.
   */
  private View view2131296943;

  private View view2131296721;

  private View view2131297085;

  @UiThread
  public ApplyDriverLoanActivity_ViewBinding(ApplyDriverLoanActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDriverLoanActivity_ViewBinding(final ApplyDriverLoanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing, so a layout that
    // drops this view fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, 2131296943, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, 2131296943, "field 'rlBack'", RelativeLayout.class);
    view2131296943 = view;
    // The debouncing listener ignores a click that comes too soon after another one, then passes
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, because the raw View is not
    // needed again.
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297310, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseArea, "field 'llChooseArea' and method 'onViewClicked'");
    target.llChooseArea = Utils.castView(view, R.id.llChooseArea, "field 'llChooseArea'", LinearLayout.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", TextView.class);
    view2131297085 = view;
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
    ApplyDriverLoanActivity target = this.target;
    // A second unbind throws rather than repeating the teardown on a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.tvArea = null;
    target.llChooseArea = null;
    target.etName = null;
    target.tvApply = null;

    // Listeners are removed through the saved references because the target's fields were nulled
    // above.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
  }
}
