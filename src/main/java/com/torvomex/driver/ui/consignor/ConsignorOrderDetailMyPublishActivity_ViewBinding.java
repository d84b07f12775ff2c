/*
 * Binds the views of the published-order detail layout onto the activity's fields and sends clicks
 * on the back bar and both bottom buttons to its one onViewClicked handler. The one-argument
 * constructor passes the window's decor view to the two-argument one, which does all the lookups
 * by resource id through ButterKnife's Utils. Those lookups throw when a required view is missing
 * or has the wrong type. The three clickable views are also kept in fields of this class so that
 * unbind can detach their listeners. unbind must run at most once: it clears the target's fields
 * and the listeners, and a second call throws.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ConsignorOrderDetailMyPublishActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ConsignorOrderDetailMyPublishActivity target;

  /**
   * The clickable views are held apart from the target's typed fields so unbind can still reach
   * them after it has nulled those fields.
   */
  private View topBackView;

  private View tvBottomLeftView;

  private View tvBottomRightView;

  @UiThread
  public ConsignorOrderDetailMyPublishActivity_ViewBinding(
      ConsignorOrderDetailMyPublishActivity activity) {
    // The decor view is the root for every id lookup, so any view in the activity's window can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorOrderDetailMyPublishActivity_ViewBinding(
      final ConsignorOrderDetailMyPublishActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOriginalAddress = Utils.findRequiredViewAsType(source, R.id.tv_original_address, "field 'tvOriginalAddress'", TextView.class);
    target.tvOriginalPhone = Utils.findRequiredViewAsType(source, R.id.tv_original_phone, "field 'tvOriginalPhone'", TextView.class);
    target.tvOriginalName = Utils.findRequiredViewAsType(source, R.id.tv_original_name, "field 'tvOriginalName'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCate = Utils.findRequiredViewAsType(source, R.id.tv_goods_cate, "field 'tvGoodsCate'", TextView.class);
    target.tvTruckCate = Utils.findRequiredViewAsType(source, R.id.tv_truck_cate, "field 'tvTruckCate'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_fright, "field 'tvFright'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    // The only field bound as a list widget rather than a TextView. The cast fails if the layout
    // holds another type under this id.
    target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onViewClicked'");
    target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    tvBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onViewClicked'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    tvBottomRightView = view;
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
    ConsignorOrderDetailMyPublishActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer keeps the activity alive.
    this.target = null;

    target.topBack = null;
    target.tvTitleContent = null;
    target.tvOrderNo = null;
    target.tvState = null;
    target.tvCreateTime = null;
    target.tvOriginalAddress = null;
    target.tvOriginalPhone = null;
    target.tvOriginalName = null;
    target.tvReceiveAddress = null;
    target.tvReceivePhone = null;
    target.tvReceiveName = null;
    target.tvGoodsName = null;
    target.tvGoodsCate = null;
    target.tvTruckCate = null;
    target.tvLoadTime = null;
    target.tvFright = null;
    target.tvMark = null;
    target.easyrecyclerview = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;

    // The anonymous listeners capture the activity, so they are removed from each view as well as
    // dropping the view references.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvBottomLeftView.setOnClickListener(null);
    tvBottomLeftView = null;
    tvBottomRightView.setOnClickListener(null);
    tvBottomRightView = null;
  }
}
