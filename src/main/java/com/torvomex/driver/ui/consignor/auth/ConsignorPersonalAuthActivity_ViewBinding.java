/*
 * Wires ConsignorPersonalAuthActivity's views and click handling. The constructor finds each
 * required view in the source root, casts it into the activity's fields, and routes clicks on the
 * back bar, both ID photo views and the submit button to onViewClicked. unbind reverses all of
 * this, nulling the activity fields and detaching the listeners it attached.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ConsignorPersonalAuthActivity_ViewBinding implements Unbinder{
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private ConsignorPersonalAuthActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View topBackView;
  private View ivIdView;
  private View ivBackView;
  private View tvSubmitView;

  @UiThread
  public ConsignorPersonalAuthActivity_ViewBinding(ConsignorPersonalAuthActivity target) {
    // With only an activity given, the window's decor view is the lookup root, so every id must be
    // found within the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorPersonalAuthActivity_ViewBinding(final ConsignorPersonalAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // LinearLayout, so layout mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, then forwards the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handling, so they are bound without keeping a separate View
    // reference.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id, "field 'ivId' and method 'onViewClicked'");
    target.ivId = Utils.castView(view, R.id.iv_id, "field 'ivId'", ImageView.class);
    ivIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    ConsignorPersonalAuthActivity target = this.target;
    // A second unbind throws rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.etName = null;
    target.etIdentity = null;
    target.ivId = null;
    target.ivBack = null;
    target.tvSubmit = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // handlers.
    topBackView.setOnClickListener(null);
    topBackView = null;
    ivIdView.setOnClickListener(null);
    ivIdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
