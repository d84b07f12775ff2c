/*
 * Binds the eight fields of RecruitPersonCertifyActivity by view id, starting from the window's
 * decor view when only the activity is given. Five views (the back view, the three image views and
 * the submit button) get a DebouncingOnClickListener that forwards the clicked view to
 * onViewClicked, and each of them is also kept in a private field. The title and the two text
 * fields are bound without listeners. unbind clears all eight fields, detaches the five listeners,
 * and throws if it is called a second time.
 */
package com.torvomex.driver.ui.message.recruitment;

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

import mehdi.sakout.fancybuttons.FancyButton;

public class RecruitPersonCertifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private RecruitPersonCertifyActivity target;

  /**
   * This field and the four view fields below are kept only so that unbind can detach their click
   * listeners.
   */
  private View topBackView;

  private View ivIdView;

  private View ivBackView;

  private View ivHoldView;

  private View fbSubmitView;

  @UiThread
  public RecruitPersonCertifyActivity_ViewBinding(RecruitPersonCertifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitPersonCertifyActivity_ViewBinding(final RecruitPersonCertifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once with findRequiredView and then cast, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Debouncing drops extra clicks that arrive before the main thread finishes its current pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_hold, "field 'ivHold' and method 'onViewClicked'");
    target.ivHold = Utils.castView(view, R.id.iv_hold, "field 'ivHold'", ImageView.class);
    ivHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which looks up and casts in one call and throws
    // when the id is missing or the type differs.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fb_submit, "field 'fbSubmit' and method 'onViewClicked'");
    target.fbSubmit = Utils.castView(view, R.id.fb_submit, "field 'fbSubmit'", FancyButton.class);
    fbSubmitView = view;
    // Submit clicks reach the same onViewClicked as the other four views, where the view id
    // decides the action.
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
    RecruitPersonCertifyActivity target = this.target;
    // Reading target into a local first lets its fields be cleared after this.target has been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.ivId = null;
    target.ivBack = null;
    target.ivHold = null;
    target.etName = null;
    target.etIdentity = null;
    target.fbSubmit = null;

    // Listeners are removed after the activity's fields are cleared, using the view references
    // saved during binding.
    topBackView.setOnClickListener(null);
    topBackView = null;
    ivIdView.setOnClickListener(null);
    ivIdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHoldView.setOnClickListener(null);
    ivHoldView = null;
    fbSubmitView.setOnClickListener(null);
    fbSubmitView = null;
  }
}
