/*
 * Connects ConsignorEnterpriseAuthActivity's fields to the views in its layout and routes all six
 * clickable views to the activity's single onViewClicked(View). Each clickable view gets a
 * debouncing listener and is also kept in one of this object's fields. unbind clears the
 * activity's fields first, then uses these stored references to remove the listeners. Views that
 * are only read or written, such as the text fields, are looked up and cast but get no listener.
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

public class ConsignorEnterpriseAuthActivity_ViewBinding implements Unbinder {
  private ConsignorEnterpriseAuthActivity target;

  /**
   * Each of the six view fields below holds one clickable view, so unbind can remove its listener
   * after the activity's fields are nulled.
   */
  private View view2131297457;

  private View view2131297549;

  private View view2131296679;

  private View view2131296708;

  private View view2131296721;

  private View view2131297837;

  @UiThread
  public ConsignorEnterpriseAuthActivity_ViewBinding(ConsignorEnterpriseAuthActivity target) {
    // Looks up views under the window's decor view, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorEnterpriseAuthActivity_ViewBinding(final ConsignorEnterpriseAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception whose message includes the
    // quoted field description.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // All listeners forward the tapped view itself, so onViewClicked can choose its action by
    // comparing the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_ep_id_bg, "field 'viewEpIdBg' and method 'onViewClicked'");
    // This field is declared as a plain View, so the found view is stored without a cast.
    target.viewEpIdBg = view;
    view2131297837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot 0 has two clickable views, this image and the background view above, and the activity's
    // switch treats them alike.
    view = Utils.findRequiredView(source, R.id.iv_ep_id, "field 'ivEpId' and method 'onViewClicked'");
    target.ivEpId = Utils.castView(view, R.id.iv_ep_id, "field 'ivEpId'", ImageView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id, "field 'ivId' and method 'onViewClicked'");
    target.ivId = Utils.castView(view, R.id.iv_id, "field 'ivId'", ImageView.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The confirm view is bound and debounced like the others, and its tap reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297549 = view;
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
    ConsignorEnterpriseAuthActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.etIdentity = null;
    target.viewEpIdBg = null;
    target.ivEpId = null;
    target.ivId = null;
    target.ivBack = null;
    target.etOwner = null;
    target.etPhone = null;
    target.tvConfirm = null;

    // Listeners are removed in the same order the views were bound, each through the reference
    // saved at bind time.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297837.setOnClickListener(null);
    view2131297837 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
