/*
 * Finds AddTruckCardInfoActivity's views by id and stores them in its fields. Clicks on the back
 * arrow, both photo slots and the confirm button go to onViewClicked with the clicked view, where
 * a switch on its id picks the action. Each clickable view is also kept here so unbind can detach
 * its listener after clearing the activity's nine view fields. A second unbind throws
 * IllegalStateException.
 */
package com.torvomex.driver.ui.message.oil;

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

public class AddTruckCardInfoActivity_ViewBinding implements Unbinder {
  private AddTruckCardInfoActivity target;

  /**
   * The four clickable views, held only so unbind can remove their click listeners: back arrow,
   * main-page slot, secondary-page slot and confirm button, in the order they are bound.
   */
  private View view2131297457;

  private View view2131296889;

  private View view2131296843;

  private View view2131296568;

  @UiThread
  public AddTruckCardInfoActivity_ViewBinding(AddTruckCardInfoActivity target) {
    // The decor view of the activity's window serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTruckCardInfoActivity_ViewBinding(final AddTruckCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the field's type; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // Repeated clicks are ignored until the first has been handled, so a double tap on confirm or
    // a slot does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single onViewClicked handler tell the four sources
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_face, "field 'llFace' and method 'onViewClicked'");
    target.llFace = Utils.castView(view, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fb_confirm, "field 'fbConfirm' and method 'onViewClicked'");
    target.fbConfirm = Utils.castView(view, R.id.fb_confirm, "field 'fbConfirm'", FancyButton.class);
    view2131296568 = view;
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
    AddTruckCardInfoActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.ivFace = null;
    target.llFace = null;
    target.ivBack = null;
    target.llBack = null;
    target.etPlate = null;
    target.etPhone = null;
    target.fbConfirm = null;

    // Listeners are removed after the fields are nulled, using the views held here rather than the
    // activity's fields, which are now null.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
