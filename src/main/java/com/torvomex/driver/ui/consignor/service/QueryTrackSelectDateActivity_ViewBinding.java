/*
 * Binds the views of a date-selection screen to fields of QueryTrackSelectDateActivity and sends
 * clicks on four of them to its single onViewClicked handler. The constructor finds each required
 * view under the given source view and casts it to the field's declared type. For each clickable
 * view it also keeps the view in a private field of its own, so unbind can detach that view's
 * listener. unbind clears the activity's fields and detaches the listeners, and it may run only
 * once.
 */
package com.torvomex.driver.ui.consignor.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class QueryTrackSelectDateActivity_ViewBinding implements Unbinder {
  private QueryTrackSelectDateActivity target;

  /**
   * Each clickable view is held here as well as in the target, because unbind nulls the target's
   * fields before it detaches the listeners.
   */
  private View view2131296751;

  private View view2131297197;

  private View view2131297198;

  private View view2131297549;

  @UiThread
  public QueryTrackSelectDateActivity_ViewBinding(QueryTrackSelectDateActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window; a missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTrackSelectDateActivity_ViewBinding(final QueryTrackSelectDateActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_pop_close, "field 'ivPopClose' and method 'onViewClicked'");
    target.ivPopClose = Utils.castView(view, R.id.iv_pop_close, "field 'ivPopClose'", ImageView.class);
    view2131296751 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without a listener and are not kept in this class.
    target.tvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tvPopTitle'", TextView.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.tvCarCate1 = Utils.findRequiredViewAsType(source, R.id.tv_car_cate1, "field 'tvCarCate1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date1, "field 'rlChooseDate1' and method 'onViewClicked'");
    target.rlChooseDate1 = Utils.castView(view, R.id.rl_choose_date1, "field 'rlChooseDate1'", RelativeLayout.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext2 = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext2'", ImageView.class);
    target.tvCarDate2 = Utils.findRequiredViewAsType(source, R.id.tv_car_date2, "field 'tvCarDate2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date2, "field 'rlChooseDate2' and method 'onViewClicked'");
    target.rlChooseDate2 = Utils.castView(view, R.id.rl_choose_date2, "field 'rlChooseDate2'", RelativeLayout.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    QueryTrackSelectDateActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it can reach the listener
    // fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPopClose = null;
    target.tvPopTitle = null;
    target.ivNext1 = null;
    target.tvCarCate1 = null;
    target.rlChooseDate1 = null;
    target.ivNext2 = null;
    target.tvCarDate2 = null;
    target.rlChooseDate2 = null;
    target.tvConfirm = null;

    // Removing the listeners lets go of the anonymous listeners, which capture the activity.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
