/*
 * Connects OrderDetailActivity's view fields to views found by id under a root view and routes
 * clicks on eight views to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. Each clickable view is also kept in a field of its own so unbind can
 * detach its listener. unbind clears every bound field on the activity and every listener, and it
 * may run only once.
 */
package com.torvomex.driver.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each view field holds one clickable view only so unbind can remove its listener. For top_back,
   * this field is the only reference kept.
   */
  private View view2131297511;

  private View view2131297457;

  private View view2131297861;

  private View view2131297862;

  private View view2131297856;

  private View view2131297867;

  private View view2131297230;

  private View view2131297870;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window's view tree, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails with an exception whose message includes the
    // quoted description.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
    target.waybillDetailOriginaddress = Utils.findRequiredViewAsType(source, R.id.waybill_detail_originaddress, "field 'waybillDetailOriginaddress'", TextView.class);
    // Clickable views are found first, then cast and stored, so the same view object gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.waybill_detail_originphone, "field 'waybillDetailOriginphone' and method 'onViewClicked'");
    target.waybillDetailOriginphone = Utils.castView(view, R.id.waybill_detail_originphone, "field 'waybillDetailOriginphone'", TextView.class);
    view2131297867 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waybillDetailOriginPerson = Utils.findRequiredViewAsType(source, R.id.waybill_detail_originPerson, "field 'waybillDetailOriginPerson'", TextView.class);
    target.waybillDetailTargetAddress = Utils.findRequiredViewAsType(source, R.id.waybill_detail_targetAddress, "field 'waybillDetailTargetAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.waybill_detail_targetphone, "field 'waybillDetailTargetphone' and method 'onViewClicked'");
    target.waybillDetailTargetphone = Utils.castView(view, R.id.waybill_detail_targetphone, "field 'waybillDetailTargetphone'", TextView.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waybillDetailTargetPerson = Utils.findRequiredViewAsType(source, R.id.waybill_detail_targetPerson, "field 'waybillDetailTargetPerson'", TextView.class);
    target.waybillDetailOrdernum = Utils.findRequiredViewAsType(source, R.id.waybill_detail_ordernum, "field 'waybillDetailOrdernum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.waybill_detail_logistics, "field 'waybillDetailLogistics' and method 'onViewClicked'");
    target.waybillDetailLogistics = Utils.castView(view, R.id.waybill_detail_logistics, "field 'waybillDetailLogistics'", TextView.class);
    view2131297861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waybillDetailOrdetime = Utils.findRequiredViewAsType(source, R.id.waybill_detail_ordetime, "field 'waybillDetailOrdetime'", TextView.class);
    target.waybillDetailGoodscate = Utils.findRequiredViewAsType(source, R.id.waybill_detail_goodscate, "field 'waybillDetailGoodscate'", TextView.class);
    target.waybillDetailGoodsweight = Utils.findRequiredViewAsType(source, R.id.waybill_detail_goodsweight, "field 'waybillDetailGoodsweight'", TextView.class);
    target.waybillDetailUnloadsweight = Utils.findRequiredViewAsType(source, R.id.waybill_detail_unloadweight, "field 'waybillDetailUnloadsweight'", TextView.class);
    // viewUnload is typed as a plain View, so it needs no cast.
    target.viewUnload = Utils.findRequiredView(source, R.id.view_unload, "field 'viewUnload'");
    target.waybillDetailTransprice = Utils.findRequiredViewAsType(source, R.id.waybill_detail_transprice, "field 'waybillDetailTransprice'", TextView.class);
    target.waybillDetailTranTotalsprice = Utils.findRequiredViewAsType(source, R.id.waybill_detail_totaltransprice, "field 'waybillDetailTranTotalsprice'", TextView.class);
    target.waybillDetailInfosprice = Utils.findRequiredViewAsType(source, R.id.waybill_detail_infoprice, "field 'waybillDetailInfosprice'", TextView.class);
    target.waybillDetailArrivetime = Utils.findRequiredViewAsType(source, R.id.waybill_detail_arrivetime, "field 'waybillDetailArrivetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.waybill_detail_netpro, "field 'waybillDetailNetPro' and method 'onViewClicked'");
    target.waybillDetailNetPro = Utils.castView(view, R.id.waybill_detail_netpro, "field 'waybillDetailNetPro'", TextView.class);
    view2131297862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navigate, "field 'rlNavigate' and method 'onViewClicked'");
    target.rlNavigate = Utils.castView(view, R.id.rl_navigate, "field 'rlNavigate'", RelativeLayout.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_detail_alct, "field 'waybillDetailAlct' and method 'onViewClicked'");
    target.waybillDetailAlct = Utils.castView(view, R.id.waybill_detail_alct, "field 'waybillDetailAlct'", TextView.class);
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_back gets a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    view2131297457 = view;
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
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call hits the check above.
    this.target = null;

    target.title = null;
    target.waybillDetailOriginaddress = null;
    target.waybillDetailOriginphone = null;
    target.waybillDetailOriginPerson = null;
    target.waybillDetailTargetAddress = null;
    target.waybillDetailTargetphone = null;
    target.waybillDetailTargetPerson = null;
    target.waybillDetailOrdernum = null;
    target.waybillDetailLogistics = null;
    target.waybillDetailOrdetime = null;
    target.waybillDetailGoodscate = null;
    target.waybillDetailGoodsweight = null;
    target.waybillDetailUnloadsweight = null;
    target.viewUnload = null;
    target.waybillDetailTransprice = null;
    target.waybillDetailTranTotalsprice = null;
    target.waybillDetailInfosprice = null;
    target.waybillDetailArrivetime = null;
    target.waybillDetailNetPro = null;
    target.rlNavigate = null;
    target.tvBottom = null;
    target.waybillDetailAlct = null;

    // Removing each listener drops the listener's reference to the activity held by a view that
    // may outlive it.
    view2131297867.setOnClickListener(null);
    view2131297867 = null;
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297861.setOnClickListener(null);
    view2131297861 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
