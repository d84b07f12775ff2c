/*
 * Binds OldTruckShopDetailActivity's fields to views in its layout, wires its eight clickable
 * views to onViewClicked, and undoes all of this in unbind. The constructor looks up each id in
 * the source view, casts the view to the field's type and stores it on the activity. Each
 * clickable view is also kept in a private field so unbind can remove its listener. unbind may run
 * only once; it nulls every bound field on the activity and every kept view.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class OldTruckShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private OldTruckShopDetailActivity target;

  /**
   * These views are kept only so unbind can detach their listeners; there is one for each view
   * that calls onViewClicked.
   */
  private View topBackView;
  private View rlShareView;
  private View rlFollowView;
  private View llSortView;
  private View llAreaView;
  private View llMoreView;
  private View llBackView;
  private View llPubBuyTruckView;

  @UiThread
  public OldTruckShopDetailActivity_ViewBinding(OldTruckShopDetailActivity target) {
    // Uses the window's decor view as the search root so any view in the activity content can be
    // found. Content must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldTruckShopDetailActivity_ViewBinding(final OldTruckShopDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView checks the view's type and throws on a mismatch rather than storing a view of the
    // wrong type.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // next main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // For views that take no clicks, lookup and cast happen in one call, and no view is kept for
    // unbind.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollow' and method 'onViewClicked'");
    target.rlFollow = Utils.castView(view, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    rlFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    // llSort gets both a field and a click listener; the same view later anchors the sort popup.
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAreaArrow = Utils.findRequiredViewAsType(source, R.id.iv_area_arrow, "field 'ivAreaArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is bound here and receives its layout manager and adapter in initData.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.rlShopDetailTitle = Utils.findRequiredViewAsType(source, R.id.rl_shop_detail_title, "field 'rlShopDetailTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pub_buy_truck, "field 'llPubBuyTruck' and method 'onViewClicked'");
    target.llPubBuyTruck = Utils.castView(view, R.id.ll_pub_buy_truck, "field 'llPubBuyTruck'", LinearLayout.class);
    llPubBuyTruckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuyTruckTitle = Utils.findRequiredViewAsType(source, R.id.ll_buy_truck_title, "field 'llBuyTruckTitle'", LinearLayout.class);
    // The drawer and its llFilter panel are both bound so a click on ll_more can open that panel.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldTruckShopDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of working on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above.
    this.target = null;

    // Drops the activity's references to every bound view.
    target.topBack = null;
    target.tvTitleContent = null;
    target.rlShare = null;
    target.rlFollow = null;
    target.banner = null;
    target.ivSortArrow = null;
    target.llSort = null;
    target.ivAreaArrow = null;
    target.llArea = null;
    target.llMore = null;
    target.easyrecycleview = null;
    target.rlShopDetailTitle = null;
    target.llBack = null;
    target.etContent = null;
    target.rlSearch = null;
    target.llPubBuyTruck = null;
    target.llBuyTruckTitle = null;
    target.drawerlayout = null;
    target.recyclerView = null;
    target.llFilter = null;

    // Each anonymous listener holds the activity. Detaching it breaks the link from the view back
    // to the activity before the kept view is released.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlFollowView.setOnClickListener(null);
    rlFollowView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llPubBuyTruckView.setOnClickListener(null);
    llPubBuyTruckView = null;
  }
}
