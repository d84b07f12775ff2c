/*
 * Attaches the bill screen's eleven views to MyBillActivity fields. It wires five of them, the
 * back control, the three filter buttons and the date area, to the activity's onViewClicked(View).
 * Each clickable view is also kept in its own field here so that unbind can clear its listener;
 * the other views are only looked up and cast. unbind nulls every field it set and may be called
 * only once.
 */
package com.torvomex.driver.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyBillActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the binding as already released.
   */
  private MyBillActivity target;

  /**
   * Kept only so that unbind can remove the listener set on the back view.
   */
  private View rlBackView;

  private View fbAllView;

  private View fbFrightView;

  private View fbInsureMoneyView;

  private View llDateClickView;

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // The window decor view is the lookup root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time instead of leaving a null field that would fail later.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeat taps before it forwards a click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fbAll, "field 'fbAll' and method 'onViewClicked'");
    // castView checks that the found view is a FancyButton and throws otherwise, so a layout
    // change to the view's type is caught here.
    target.fbAll = Utils.castView(view, R.id.fbAll, "field 'fbAll'", FancyButton.class);
    fbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbFright, "field 'fbFright' and method 'onViewClicked'");
    target.fbFright = Utils.castView(view, R.id.fbFright, "field 'fbFright'", FancyButton.class);
    fbFrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbInsureMoney, "field 'fbInsureMoney' and method 'onViewClicked'");
    target.fbInsureMoney = Utils.castView(view, R.id.fbInsureMoney, "field 'fbInsureMoney'", FancyButton.class);
    fbInsureMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so unbind only needs to null their fields.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDateUnit = Utils.findRequiredViewAsType(source, R.id.tvDateUnit, "field 'tvDateUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDateClick, "field 'llDateClick' and method 'onViewClicked'");
    target.llDateClick = Utils.castView(view, R.id.llDateClick, "field 'llDateClick'", LinearLayout.class);
    llDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tvPayText, "field 'tvPayText'", TextView.class);
    target.tvInComeText = Utils.findRequiredViewAsType(source, R.id.tvInComeText, "field 'tvInComeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.easyRecycleView = null;
    target.fbAll = null;
    target.fbFright = null;
    target.fbInsureMoney = null;
    target.tvDate = null;
    target.tvDateUnit = null;
    target.llDateClick = null;
    target.tvPayText = null;
    target.tvInComeText = null;

    // Detaching the listeners drops the anonymous handlers, which hold the activity, so the views
    // no longer keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    fbAllView.setOnClickListener(null);
    fbAllView = null;
    fbFrightView.setOnClickListener(null);
    fbFrightView = null;
    fbInsureMoneyView.setOnClickListener(null);
    fbInsureMoneyView = null;
    llDateClickView.setOnClickListener(null);
    llDateClickView = null;
  }
}
