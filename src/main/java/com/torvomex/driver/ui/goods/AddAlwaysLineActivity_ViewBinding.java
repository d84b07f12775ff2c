/*
 * Connects the annotated fields of AddAlwaysLineActivity to the views in its layout. Clicks on the
 * back bar, the two choose labels, the type row and the confirm button all go to onViewClicked,
 * which then switches on the view id. Each view that has a listener is also kept in this object,
 * so unbind can detach it after it clears the activity's fields. Calling unbind a second time
 * throws.
 */
package com.torvomex.driver.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class AddAlwaysLineActivity_ViewBinding implements Unbinder {
  private AddAlwaysLineActivity target;

  /**
   * One field per clickable view, in binding order: back bar, departure chooser, destination
   * chooser, type row, confirm button.
   */
  private View view2131297457;

  private View view2131297539;

  private View view2131297540;

  private View view2131296971;

  private View view2131296568;

  @UiThread
  public AddAlwaysLineActivity_ViewBinding(AddAlwaysLineActivity target) {
    // Looks up views under the window's decor view, so every id must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlwaysLineActivity_ViewBinding(final AddAlwaysLineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // Each listener passes on the clicked view so that the activity's switch on getId can tell the
    // five click sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_delivery, "field 'tvChooseDelivery' and method 'onViewClicked'");
    target.tvChooseDelivery = Utils.castView(view, R.id.tv_choose_delivery, "field 'tvChooseDelivery'", TextView.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_destination, "field 'tvChooseDestination' and method 'onViewClicked'");
    target.tvChooseDestination = Utils.castView(view, R.id.tv_choose_destination, "field 'tvChooseDestination'", TextView.class);
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTruckTypeLength = Utils.findRequiredViewAsType(source, R.id.tv_truck_type_length, "field 'tvTruckTypeLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_confirm, "field 'fbConfirm' and method 'onViewClicked'");
    // The cast fails with an exception naming fbConfirm if the layout holds a view of another
    // class at that id.
    target.fbConfirm = Utils.castView(view, R.id.fb_confirm, "field 'fbConfirm'", FancyButton.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDelivery and tvDestination are bound last and get no listener; the city picker writes into
    // them and the confirm check reads them.
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlwaysLineActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvChooseDelivery = null;
    target.tvChooseDestination = null;
    target.tvTruckTypeLength = null;
    target.llType = null;
    target.fbConfirm = null;
    target.tvDelivery = null;
    target.tvDestination = null;

    // Detaches each listener and then drops the view reference, so the view no longer reaches the
    // activity through its listener.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
