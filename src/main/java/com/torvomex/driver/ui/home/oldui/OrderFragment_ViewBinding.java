/*
 * Connects an OrderFragment to its views. The constructor finds the view pager and two radio
 * buttons in the given root view, stores them on the fragment, and sends clicks on both radio
 * buttons and the back title view to the fragment's onViewClicked. Each clicked view is also kept
 * here, so unbind can remove its listener later. unbind works once per instance and throws on a
 * second call.
 */
package com.torvomex.driver.ui.home.oldui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.torvomex.driver.widget.NoScrollViewPager;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Goods radio button, kept only so unbind can remove its click listener.
   */
  private View view2131296994;

  private View view2131296993;

  private View view2131297443;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // findRequiredView throws if the id is absent from source, naming the field and method in the
    // message, so a layout without this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.logistics_goods, "field 'rb_goods' and method 'onViewClicked'");
    target.rb_goods = Utils.castView(view, R.id.logistics_goods, "field 'rb_goods'", RadioButton.class);
    view2131296994 = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_car, "field 'rb_car' and method 'onViewClicked'");
    target.rb_car = Utils.castView(view, R.id.logistics_car, "field 'rb_car'", RadioButton.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets a click handler but no fragment field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297443 = view;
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
    OrderFragment target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.rb_goods = null;
    target.rb_car = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
  }
}
