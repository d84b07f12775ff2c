/*
 * Connects EditAddressActivity to its layout. The constructor finds each required view under the
 * given root and assigns it to the activity's field. For the five clickable views it also installs
 * a debouncing listener that calls onViewClicked with the clicked view. References to those five
 * views are kept so that unbind can later detach their listeners. unbind clears every field it set
 * and may run only once; a second call throws IllegalStateException.
 */
package com.torvomex.driver.view.mine;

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

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the double-unbind check tests for that null.
   */
  private EditAddressActivity target;

  private View rlBackClickView;
  private View rlDeleteClickView;
  private View llAddressClickView;
  private View ivSwitchClickView;
  private View tvSaveClickView;

  /**
   * Uses the activity window's decor view as the root, so setContentView must already have run
   * before binding.
   */
  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    // castView then checks that the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The debouncing wrapper drops a repeat click that arrives while the previous one is still
    // being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAddressClick, "field 'llAddressClick' and method 'onViewClicked'");
    target.llAddressClick = Utils.castView(view, R.id.llAddressClick, "field 'llAddressClick'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", EditText.class);
    // ivSwitch is wired to the same onViewClicked as the other buttons.
    view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    ivSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Copying target into a local lets the method clear this.target at once while still nulling
    // the activity's fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlDelete = null;
    target.etName = null;
    target.tvAddress = null;
    target.llAddressClick = null;
    target.etDetailAddress = null;
    target.ivSwitch = null;
    target.tvSave = null;
    target.etPhone = null;

    // Listeners are removed through the kept view references. These still point at the views even
    // though the activity's fields were just nulled.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlDeleteClickView.setOnClickListener(null);
    rlDeleteClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    ivSwitchClickView.setOnClickListener(null);
    ivSwitchClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
