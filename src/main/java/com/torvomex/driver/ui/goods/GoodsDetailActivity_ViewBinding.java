/*
 * Connects GoodsDetailActivity to its layout. The constructor casts twelve display views into the
 * activity's fields. It also attaches a debouncing click listener to three more views, back,
 * contact and share, and all three forward to onViewClicked. Those three are held only in this
 * binding's own fields, never in the activity, so unbind can detach their listeners after nulling
 * the activity's fields. unbind succeeds only once.
 */
package com.torvomex.driver.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private GoodsDetailActivity target;

  private View topBackView;

  private View connectView;

  private View shareView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches the window's whole decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // is not a TextView.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.goodsDetailChufadi = Utils.findRequiredViewAsType(source, R.id.goods_detail_chufadi, "field 'goodsDetailChufadi'", TextView.class);
    target.goodsDetailMudidi = Utils.findRequiredViewAsType(source, R.id.goods_detail_mudidi, "field 'goodsDetailMudidi'", TextView.class);
    target.goodsDetailPubtime = Utils.findRequiredViewAsType(source, R.id.goods_detail_pubtime, "field 'goodsDetailPubtime'", TextView.class);
    target.goodsDetailCate = Utils.findRequiredViewAsType(source, R.id.goods_detail_cate, "field 'goodsDetailCate'", TextView.class);
    target.goodsDetailWeight = Utils.findRequiredViewAsType(source, R.id.goods_detail_weight, "field 'goodsDetailWeight'", TextView.class);
    target.goodsDetailFreight = Utils.findRequiredViewAsType(source, R.id.goods_detail_freight, "field 'goodsDetailFreight'", TextView.class);
    target.goodsDetailCartype = Utils.findRequiredViewAsType(source, R.id.goods_detail_cartype, "field 'goodsDetailCartype'", TextView.class);
    target.goodsDetailCarlength = Utils.findRequiredViewAsType(source, R.id.goods_detail_carlength, "field 'goodsDetailCarlength'", TextView.class);
    target.goodsDetailAddmsg = Utils.findRequiredViewAsType(source, R.id.goods_detail_addmsg, "field 'goodsDetailAddmsg'", TextView.class);
    target.ivSelf = Utils.findRequiredViewAsType(source, R.id.iv_self, "field 'ivSelf'", ImageView.class);
    target.tvBottomConnent = Utils.findRequiredViewAsType(source, R.id.tv_bottom_connent, "field 'tvBottomConnent'", TextView.class);
    // The description names only the method because the activity has no field for this view. A
    // missing id still throws here.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    // Debouncing drops a second tap until the main thread re-enables clicks, so a double tap does
    // not run finish(), the call or the share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_connect, "method 'onViewClicked'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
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
    GoodsDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;
    target.goodsDetailChufadi = null;
    target.goodsDetailMudidi = null;
    target.goodsDetailPubtime = null;
    target.goodsDetailCate = null;
    target.goodsDetailWeight = null;
    target.goodsDetailFreight = null;
    target.goodsDetailCartype = null;
    target.goodsDetailCarlength = null;
    target.goodsDetailAddmsg = null;
    target.ivSelf = null;
    target.tvBottomConnent = null;

    // Each anonymous listener captures the activity, so removing it stops retained views from
    // keeping the activity reachable.
    topBackView.setOnClickListener(null);
    topBackView = null;
    connectView.setOnClickListener(null);
    connectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
