/*
 * Connects ConsignorMineFragment to its inflated layout. The constructor finds each view by id
 * under source, casts it to the field's type and stores it on the fragment; for clickable views it
 * also adds a debouncing listener that forwards every click to the fragment's single
 * onViewClicked. Each clicked view is kept in this object as well, so unbind can later remove its
 * listener. unbind nulls the fragment's view fields and listeners and may run only once per
 * binding; a second call throws.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.driver.R;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Implements Unbinder, so the owner keeps this object after binding and calls unbind when its view
 * goes away, releasing the view references held by the fragment and by this object.
 */
public class ConsignorMineFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private ConsignorMineFragment target;

  /**
   * Each of these fields keeps a view that got a click listener, because unbind nulls the
   * fragment's fields before it removes listeners and needs these references to do so.
   */
  private View ivHeadView;
  private View llInfoTwoView;
  private View ivMsgView;
  private View ivSettingsView;
  private View btnSignView;
  private View llBalanceView;
  private View llIntegralView;
  private View llDiscountView;
  private View llRechargeClickView;
  private View llDriverClickView;
  private View llServiceClickView;
  private View rlOpenView;
  private View llAuthClickView;
  private View llAddressClickView;
  private View llEvaluateClickView;
  private View llAssetsClickView;
  /**
   * Holds the one clicked view that has no matching field on the fragment; it is looked up only so
   * it can get a listener.
   */
  private View view2131297665;

  /**
   * Must run on the main thread once the layout under source exists, since each lookup throws
   * instead of returning null when an id is missing.
   */
  @UiThread
  public ConsignorMineFragment_ViewBinding(final ConsignorMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not of the stated class; the quoted text only names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener uses a shared flag that is reset by a message posted to the main
    // thread, so a second tap on any debounced view before that message runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, so the fragment must tell the views
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not kept here, since
    // unbind only has to null the fragment's field.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCer = Utils.findRequiredViewAsType(source, R.id.iv_cer, "field 'ivCer'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // llInfoTwo and the other clickable views repeat the same steps: find, cast and store on the
    // fragment, remember the view here, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_info_two, "field 'llInfoTwo' and method 'onViewClicked'");
    target.llInfoTwo = Utils.castView(view, R.id.ll_info_two, "field 'llInfoTwo'", LinearLayout.class);
    llInfoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", FancyButton.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopImg = Utils.findRequiredViewAsType(source, R.id.ll_top_img, "field 'llTopImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_click, "field 'llRechargeClick' and method 'onViewClicked'");
    target.llRechargeClick = Utils.castView(view, R.id.ll_recharge_click, "field 'llRechargeClick'", LinearLayout.class);
    llRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver_click, "field 'llDriverClick' and method 'onViewClicked'");
    target.llDriverClick = Utils.castView(view, R.id.ll_driver_click, "field 'llDriverClick'", LinearLayout.class);
    llDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_click, "field 'llServiceClick' and method 'onViewClicked'");
    target.llServiceClick = Utils.castView(view, R.id.ll_service_click, "field 'llServiceClick'", LinearLayout.class);
    llServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'onViewClicked'");
    target.rlOpen = Utils.castView(view, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    rlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only views follow the same rule: a missing id or a wrong type throws and stops
    // binding before any later view is bound.
    target.tvVipYear = Utils.findRequiredViewAsType(source, R.id.tv_vip_year, "field 'tvVipYear'", TextView.class);
    target.tvVipDays = Utils.findRequiredViewAsType(source, R.id.tv_vip_days, "field 'tvVipDays'", TextView.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tvSaveMoney'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.llNoVip = Utils.findRequiredViewAsType(source, R.id.ll_no_vip, "field 'llNoVip'", LinearLayout.class);
    target.llHasVip = Utils.findRequiredViewAsType(source, R.id.ll_has_vip, "field 'llHasVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_auth_click, "field 'llAuthClick' and method 'onViewClicked'");
    target.llAuthClick = Utils.castView(view, R.id.ll_auth_click, "field 'llAuthClick'", LinearLayout.class);
    llAuthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCer = Utils.findRequiredViewAsType(source, R.id.tv_cer, "field 'tvCer'", TextView.class);
    target.llIsCer = Utils.findRequiredViewAsType(source, R.id.ll_is_cer, "field 'llIsCer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address_click, "field 'llAddressClick' and method 'onViewClicked'");
    target.llAddressClick = Utils.castView(view, R.id.ll_address_click, "field 'llAddressClick'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate_click, "field 'llEvaluateClick' and method 'onViewClicked'");
    target.llEvaluateClick = Utils.castView(view, R.id.ll_evaluate_click, "field 'llEvaluateClick'", LinearLayout.class);
    llEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assets_click, "field 'llAssetsClick' and method 'onViewClicked'");
    target.llAssetsClick = Utils.castView(view, R.id.ll_assets_click, "field 'llAssetsClick'", LinearLayout.class);
    llAssetsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up by a raw numeric id, with only the method named in the error text; no
    // fragment field receives it, and only its listener is bound.
    view = Utils.findRequiredView(source, 2131297665, "method 'onViewClicked'");
    view2131297665 = view;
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
    // Copies target to a local so the field can be cleared first, while the local still gives
    // access to the fragment's fields.
    ConsignorMineFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException, so each binding may be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, fragment code that touches these views later gets a
    // NullPointerException rather than a stale view.
    target.ivHead = null;
    target.tvPhone = null;
    target.ivCer = null;
    target.llInfo = null;
    target.llInfoTwo = null;
    target.ivMsg = null;
    target.ivSettings = null;
    target.llNum = null;
    target.btnSign = null;
    target.llTopImg = null;
    target.llBalance = null;
    target.tvBalance = null;
    target.llIntegral = null;
    target.tvIntegral = null;
    target.llDiscount = null;
    target.tvDiscount = null;
    target.llRechargeClick = null;
    target.llDriverClick = null;
    target.llServiceClick = null;
    target.rlOpen = null;
    target.tvVipYear = null;
    target.tvVipDays = null;
    target.tvSaveMoney = null;
    target.tvPhoneNumber = null;
    target.llNoVip = null;
    target.llHasVip = null;
    target.llAuthClick = null;
    target.tvCer = null;
    target.llIsCer = null;
    target.llAddressClick = null;
    target.llEvaluateClick = null;
    target.llAssetsClick = null;

    // Removing each listener drops the anonymous listener that captured the fragment as target;
    // then the kept view reference is cleared.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llInfoTwoView.setOnClickListener(null);
    llInfoTwoView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    llRechargeClickView.setOnClickListener(null);
    llRechargeClickView = null;
    llDriverClickView.setOnClickListener(null);
    llDriverClickView = null;
    llServiceClickView.setOnClickListener(null);
    llServiceClickView = null;
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;
    llAuthClickView.setOnClickListener(null);
    llAuthClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    llEvaluateClickView.setOnClickListener(null);
    llEvaluateClickView = null;
    llAssetsClickView.setOnClickListener(null);
    llAssetsClickView = null;
    // The view found by numeric id is released the same way, last, so every listener set in the
    // constructor is removed.
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
  }
}
