/*
 * Binds BuyInsureActivity's back layout and three insurance rows in the ButterKnife style. Each of
 * the four views is required, cast into the activity's field, and given a debouncing click
 * listener that forwards to onViewClicked. unbind nulls the fields, detaches the four listeners
 * and throws if it runs twice.
 */
package com.torvomex.driver.view.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class BuyInsureActivity_ViewBinding implements Unbinder {
  private BuyInsureActivity target;

  /**
   * The four saved views let unbind remove their listeners after the activity's fields have been
   * cleared.
   */
  private View view2131296907;

  private View view2131296717;

  private View view2131296741;

  private View view2131296713;

  @UiThread
  public BuyInsureActivity_ViewBinding(BuyInsureActivity target) {
    // Searches from the window's decor view, which holds the views only after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyInsureActivity_ViewBinding(final BuyInsureActivity target, View source) {
    this.target = target;

    View view;
    // Here every view is clickable, so each takes the two-step find-then-cast path that keeps the
    // raw View for its listener.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131296907 = view;
    // The debouncing listener drops a click that arrives too quickly after the previous one before
    // handing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCarInsureCon, "field 'llCarInsureCon' and method 'onViewClicked'");
    target.llCarInsureCon = Utils.castView(view, R.id.llCarInsureCon, "field 'llCarInsureCon'", LinearLayout.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoodsInsureCon, "field 'llGoodsInsureCon' and method 'onViewClicked'");
    target.llGoodsInsureCon = Utils.castView(view, R.id.llGoodsInsureCon, "field 'llGoodsInsureCon'", LinearLayout.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBoxInsureCon, "field 'llBoxInsureCon' and method 'onViewClicked'");
    target.llBoxInsureCon = Utils.castView(view, R.id.llBoxInsureCon, "field 'llBoxInsureCon'", LinearLayout.class);
    view2131296713 = view;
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
    BuyInsureActivity target = this.target;
    // Clearing target first means a repeated unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.llCarInsureCon = null;
    target.llGoodsInsureCon = null;
    target.llBoxInsureCon = null;

    // The listeners are detached through the saved views because the activity's fields were
    // already set to null.
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
