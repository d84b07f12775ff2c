/*
 * Connects OrderCommentActivity's annotated view fields to views in its layout and routes clicks
 * on six of them to onViewClicked. The constructor does every lookup and listener hookup in one
 * pass, and unbind undoes it. Each lookup is a required one from ButterKnife's Utils, so a view
 * absent from the layout makes binding fail instead of leaving a field null. The six clicked views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderCommentActivity target;

  /**
   * This field and the five below each keep one clickable view: top_back, ll_bad, ll_common,
   * ll_best, ll_anonymous and tv_submit, in that order, as assigned in the constructor.
   */
  private View view2131297457;

  private View view2131296844;

  private View view2131296870;

  private View view2131296846;

  private View view2131296838;

  private View view2131297727;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // Uses the window's decor view as the root for every lookup, so ids are searched across the
    // whole activity view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which must be stored in a field and given a listener after
    // being found.
    View view;
    // Clickable views are found with findRequiredView and cast separately because the same View
    // object also receives a listener; plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // still pending, and doClick hands the clicked view to onViewClicked, whose switch reads its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.ckBad = Utils.findRequiredViewAsType(source, R.id.ck_bad, "field 'ckBad'", CheckBox.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    // The bad-rating row; its click leads to setSelectState(true, false, false).
    view = Utils.findRequiredView(source, R.id.ll_bad, "field 'llBad' and method 'onViewClicked'");
    target.llBad = Utils.castView(view, R.id.ll_bad, "field 'llBad'", LinearLayout.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckCommon = Utils.findRequiredViewAsType(source, R.id.ck_common, "field 'ckCommon'", CheckBox.class);
    target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
    // The common-rating row, wired the same way as the bad row.
    view = Utils.findRequiredView(source, R.id.ll_common, "field 'llCommon' and method 'onViewClicked'");
    target.llCommon = Utils.castView(view, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckBest = Utils.findRequiredViewAsType(source, R.id.ck_best, "field 'ckBest'", CheckBox.class);
    target.tvBest = Utils.findRequiredViewAsType(source, R.id.tv_best, "field 'tvBest'", TextView.class);
    // The best-rating row, wired the same way as the other two level rows.
    view = Utils.findRequiredView(source, R.id.ll_best, "field 'llBest' and method 'onViewClicked'");
    target.llBest = Utils.castView(view, R.id.ll_best, "field 'llBest'", LinearLayout.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound here before initData runs in onCreate, which needs recyclerView and etSuggest to be
    // non-null in initRv and initListener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
    target.llEditTip = Utils.findRequiredViewAsType(source, R.id.ll_edit_tip, "field 'llEditTip'", LinearLayout.class);
    target.tvNumTip = Utils.findRequiredViewAsType(source, R.id.tv_num_tip, "field 'tvNumTip'", TextView.class);
    target.ckAnonymous = Utils.findRequiredViewAsType(source, R.id.ck_anonymous, "field 'ckAnonymous'", CheckBox.class);
    // The anonymity row, not the checkbox, receives the click; onViewClicked flips ckAnonymous
    // itself.
    view = Utils.findRequiredView(source, R.id.ll_anonymous, "field 'llAnonymous' and method 'onViewClicked'");
    target.llAnonymous = Utils.castView(view, R.id.ll_anonymous, "field 'llAnonymous'", LinearLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button, whose click leads to submit().
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a repeat call, clears target first, nulls every bound field, and then detaches the
   * six click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding ends.
    target.topBack = null;
    target.tvTitleContent = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.ivHead = null;
    target.tvDelivery = null;
    target.tvDestination = null;
    target.ckBad = null;
    target.tvBad = null;
    target.llBad = null;
    target.ckCommon = null;
    target.tvCommon = null;
    target.llCommon = null;
    target.ckBest = null;
    target.tvBest = null;
    target.llBest = null;
    target.recyclerView = null;
    target.etSuggest = null;
    target.llEditTip = null;
    target.tvNumTip = null;
    target.ckAnonymous = null;
    target.llAnonymous = null;
    target.tvSubmit = null;

    // Removing each listener cuts the link from the view back to the activity held by the
    // anonymous listener, and nulling the field drops this object's own reference.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
  }
}
