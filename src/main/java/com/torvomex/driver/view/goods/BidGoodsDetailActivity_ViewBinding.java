/*
 * Binds every annotated view field of BidGoodsDetailActivity from a view tree. Clicks on the back
 * row, the submit-price text and the share row all go to the activity's single onViewClicked(View)
 * handler, which tells them apart by view id. Each clickable view is also kept in its own field so
 * unbind can detach its listener; the other views are only assigned. unbind clears them all and
 * may be called only once.
 */
package com.torvomex.driver.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class BidGoodsDetailActivity_ViewBinding implements Unbinder {
  private BidGoodsDetailActivity target;

  private View rlBackView;

  private View tvSubmitPriceView;

  private View rlShareView;

  @UiThread
  public BidGoodsDetailActivity_ViewBinding(BidGoodsDetailActivity target) {
    // Uses the window decor view as the search root, so setContentView must have run first; in
    // onCreate, ButterKnife.bind(this) comes after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidGoodsDetailActivity_ViewBinding(final BidGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id. A renamed id therefore breaks the activity at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id; all three listeners
        // call that same method.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLoadTip = Utils.findRequiredViewAsType(source, R.id.tvLoadTip, "field 'tvLoadTip'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
    target.tvLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvLoadCompany, "field 'tvLoadCompany'", TextView.class);
    target.tvUnLoadTip = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTip, "field 'tvUnLoadTip'", TextView.class);
    target.tvUnLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvUnLoadAddress, "field 'tvUnLoadAddress'", TextView.class);
    target.tvUnLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvUnLoadCompany, "field 'tvUnLoadCompany'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsWright = Utils.findRequiredViewAsType(source, R.id.tvGoodsWright, "field 'tvGoodsWright'", TextView.class);
    target.tvTruckCate = Utils.findRequiredViewAsType(source, R.id.tvTruckCate, "field 'tvTruckCate'", TextView.class);
    target.tvTruckLength = Utils.findRequiredViewAsType(source, R.id.tvTruckLength, "field 'tvTruckLength'", TextView.class);
    target.tvFrightType = Utils.findRequiredViewAsType(source, R.id.tvFrightType, "field 'tvFrightType'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    target.tvMarkTip = Utils.findRequiredViewAsType(source, R.id.tvMarkTip, "field 'tvMarkTip'", TextView.class);
    target.tvMarkValue = Utils.findRequiredViewAsType(source, R.id.tvMarkValue, "field 'tvMarkValue'", TextView.class);
    // tvSubmitPrice is both a field and a click source; its text is later replaced by the contact
    // button text from the loaded model.
    view = Utils.findRequiredView(source, R.id.tvSubmitPrice, "field 'tvSubmitPrice' and method 'onViewClicked'");
    target.tvSubmitPrice = Utils.castView(view, R.id.tvSubmitPrice, "field 'tvSubmitPrice'", TextView.class);
    tvSubmitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tvGoodsTag, "field 'tvGoodsTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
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
    BidGoodsDetailActivity target = this.target;
    // Reading target into a local first lets this check catch a second call, because the first
    // call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvLoadTip = null;
    target.tvLoadAddress = null;
    target.tvLoadCompany = null;
    target.tvUnLoadTip = null;
    target.tvUnLoadAddress = null;
    target.tvUnLoadCompany = null;
    target.tvGoodsName = null;
    target.tvGoodsWright = null;
    target.tvTruckCate = null;
    target.tvTruckLength = null;
    target.tvFrightType = null;
    target.tvCountDown = null;
    target.tvMarkTip = null;
    target.tvMarkValue = null;
    target.tvSubmitPrice = null;
    target.tvGoodsTag = null;
    target.rlShare = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable through this binding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSubmitPriceView.setOnClickListener(null);
    tvSubmitPriceView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
