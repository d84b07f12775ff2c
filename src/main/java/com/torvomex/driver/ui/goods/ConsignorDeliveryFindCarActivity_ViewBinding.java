/*
 * Connects the consignor delivery form's views to ConsignorDeliveryFindCarActivity. The
 * constructor looks up each view by id, casts it to its widget type and stores it in the matching
 * activity field. It gives the twelve tappable views a click listener that forwards to the
 * activity's single onViewClicked. This binding keeps its own reference to each of those twelve
 * views, so unbind can later null every activity field and detach every listener. The constructor
 * must run on the UI thread after the layout exists, and unbind succeeds only once per binding.
 */
package com.torvomex.driver.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class ConsignorDeliveryFindCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ConsignorDeliveryFindCarActivity target;

  /**
   * This and the following View fields each hold one clickable view. They are kept only so that
   * unbind can remove its listener, and the activity never sees them.
   */
  private View topBackView;

  private View rlServiceView;

  private View rlChooseLoadAddressView;

  private View rlChooseUnloadAddressView;

  private View llChoosePackageView;

  private View llChooseGoodsCateView;

  private View llChooseCarTypeView;

  private View llChooseLoadTimeView;

  private View llChooseUnloadTimeView;

  private View llChooseProtocolView;

  private View tvProtocolView;

  private View tvPublishView;

  @UiThread
  public ConsignorDeliveryFindCarActivity_ViewBinding(ConsignorDeliveryFindCarActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. setContentView must already have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignorDeliveryFindCarActivity_ViewBinding(final ConsignorDeliveryFindCarActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable entry: the view is found untyped, cast into the activity field,
    // remembered in a binding field, then given a listener.
    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent. A layout that lacks any of these ids therefore fails at bind time instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, naming the field in the message.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its posted re-enable. A fast double tap therefore calls onViewClicked once, and every
    // listener of this kind shares that one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through. All twelve listeners call the same method, so the
        // activity can only tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound with findRequiredViewAsType, which finds and casts
    // in one step and attaches nothing.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_load_address, "field 'rlChooseLoadAddress' and method 'onViewClicked'");
    target.rlChooseLoadAddress = Utils.castView(view, R.id.rl_choose_load_address, "field 'rlChooseLoadAddress'", RelativeLayout.class);
    rlChooseLoadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Loading-side text inputs get no listener here, so nothing in this binding reacts to typing
    // in them.
    target.etLoadDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_load_detail_address, "field 'etLoadDetailAddress'", EditText.class);
    target.etLoadName = Utils.findRequiredViewAsType(source, R.id.et_load_name, "field 'etLoadName'", EditText.class);
    target.etLoadPhone = Utils.findRequiredViewAsType(source, R.id.et_load_phone, "field 'etLoadPhone'", EditText.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_unload_address, "field 'rlChooseUnloadAddress' and method 'onViewClicked'");
    target.rlChooseUnloadAddress = Utils.castView(view, R.id.rl_choose_unload_address, "field 'rlChooseUnloadAddress'", RelativeLayout.class);
    rlChooseUnloadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUnloadDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_unload_detail_address, "field 'etUnloadDetailAddress'", EditText.class);
    target.etUnloadName = Utils.findRequiredViewAsType(source, R.id.et_unload_name, "field 'etUnloadName'", EditText.class);
    target.etUnloadPhone = Utils.findRequiredViewAsType(source, R.id.et_unload_phone, "field 'etUnloadPhone'", EditText.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_package, "field 'llChoosePackage' and method 'onViewClicked'");
    target.llChoosePackage = Utils.castView(view, R.id.ll_choose_package, "field 'llChoosePackage'", LinearLayout.class);
    llChoosePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsCate = Utils.findRequiredViewAsType(source, R.id.tv_goods_cate, "field 'tvGoodsCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_goods_cate, "field 'llChooseGoodsCate' and method 'onViewClicked'");
    target.llChooseGoodsCate = Utils.castView(view, R.id.ll_choose_goods_cate, "field 'llChooseGoodsCate'", LinearLayout.class);
    llChooseGoodsCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_car_type, "field 'llChooseCarType' and method 'onViewClicked'");
    target.llChooseCarType = Utils.castView(view, R.id.ll_choose_car_type, "field 'llChooseCarType'", LinearLayout.class);
    llChooseCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etFright = Utils.findRequiredViewAsType(source, R.id.et_fright, "field 'etFright'", EditText.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_load_time, "field 'llChooseLoadTime' and method 'onViewClicked'");
    target.llChooseLoadTime = Utils.castView(view, R.id.ll_choose_load_time, "field 'llChooseLoadTime'", LinearLayout.class);
    llChooseLoadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_unload_time, "field 'llChooseUnloadTime' and method 'onViewClicked'");
    target.llChooseUnloadTime = Utils.castView(view, R.id.ll_choose_unload_time, "field 'llChooseUnloadTime'", LinearLayout.class);
    llChooseUnloadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    // The CheckBox itself receives no listener from this binding. Taps on the surrounding
    // llChooseProtocol row or on tvProtocol are what reach onViewClicked.
    target.ckProtocol = Utils.findRequiredViewAsType(source, R.id.ck_protocol, "field 'ckProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_protocol, "field 'llChooseProtocol' and method 'onViewClicked'");
    target.llChooseProtocol = Utils.castView(view, R.id.ll_choose_protocol, "field 'llChooseProtocol'", LinearLayout.class);
    llChooseProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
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
    ConsignorDeliveryFindCarActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields so that the guard above trips on any later
    // call.
    this.target = null;

    // Nulling every bound activity field drops the activity's references into the view tree.
    // Activity code that touches these fields after unbind gets null.
    target.topBack = null;
    target.tvTitleContent = null;
    target.rlService = null;
    target.tvLoadAddress = null;
    target.rlChooseLoadAddress = null;
    target.etLoadDetailAddress = null;
    target.etLoadName = null;
    target.etLoadPhone = null;
    target.tvUnloadAddress = null;
    target.rlChooseUnloadAddress = null;
    target.etUnloadDetailAddress = null;
    target.etUnloadName = null;
    target.etUnloadPhone = null;
    target.etGoodsName = null;
    target.tvPackage = null;
    target.llChoosePackage = null;
    target.tvGoodsCate = null;
    target.llChooseGoodsCate = null;
    target.tvCarType = null;
    target.llChooseCarType = null;
    target.etNumber = null;
    target.etFright = null;
    target.tvLoadTime = null;
    target.llChooseLoadTime = null;
    target.tvUnloadTime = null;
    target.llChooseUnloadTime = null;
    target.etMark = null;
    target.ckProtocol = null;
    target.llChooseProtocol = null;
    target.tvProtocol = null;
    target.tvPublish = null;

    // Each anonymous listener captures target, so it is removed here. Otherwise a view that
    // outlives this binding would keep the activity reachable through its listener.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlChooseLoadAddressView.setOnClickListener(null);
    rlChooseLoadAddressView = null;
    rlChooseUnloadAddressView.setOnClickListener(null);
    rlChooseUnloadAddressView = null;
    llChoosePackageView.setOnClickListener(null);
    llChoosePackageView = null;
    llChooseGoodsCateView.setOnClickListener(null);
    llChooseGoodsCateView = null;
    llChooseCarTypeView.setOnClickListener(null);
    llChooseCarTypeView = null;
    llChooseLoadTimeView.setOnClickListener(null);
    llChooseLoadTimeView = null;
    llChooseUnloadTimeView.setOnClickListener(null);
    llChooseUnloadTimeView = null;
    llChooseProtocolView.setOnClickListener(null);
    llChooseProtocolView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
