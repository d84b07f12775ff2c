/*
 * Connects the views of ConfirmBuyOilCardActivity's layout to that activity's fields and sends
 * their clicks to it. The constructor finds twenty-three views by resource id inside a source view
 * and stores each one in a field of the target. For nine of them it also keeps the view in a
 * private field here and adds a debounced listener that calls the target's onViewClicked with the
 * clicked view. unbind undoes this once: it nulls the target's fields, removes the nine listeners
 * and drops every reference held here. The binding must be built after the activity's layout
 * exists, because every lookup searches the current view tree.
 */
package com.torvomex.driver.ui.message.oil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;
import com.torvomex.driver.widget.LastInputEditText;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Holds the target activity and the clickable views between binding and unbind; a non-null target
 * means the binding is still live.
 */
public class ConfirmBuyOilCardActivity_ViewBinding implements Unbinder {
  private ConfirmBuyOilCardActivity target;

  /**
   * Each of these nine fields keeps one view that has a click listener, so unbind can remove that
   * listener even after the target's own fields are nulled.
   */
  private View view2131297457;

  private View view2131296905;

  private View view2131297705;

  private View view2131297670;

  private View view2131296854;

  private View view2131297515;

  private View view2131297517;

  private View view2131296859;

  private View view2131297167;

  /**
   * Uses the activity's window decor view as the search root, so it only works after
   * setContentView has inflated the layout; called earlier, the first required lookup fails.
   */
  @UiThread
  public ConfirmBuyOilCardActivity_ViewBinding(ConfirmBuyOilCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls back into it.
   */
  @UiThread
  public ConfirmBuyOilCardActivity_ViewBinding(final ConfirmBuyOilCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string names
    // the field and method in that error, so a layout mismatch points to the binding that broke.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and fails with the same kind of
    // message if the layout declares another class.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances, so a second tap on
    // any bound view before the main thread posts the re-enable is ignored and onViewClicked runs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener, so unbind
    // only has to null their fields.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_modify, "field 'llModify' and method 'onViewClicked'");
    target.llModify = Utils.castView(view, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", FancyButton.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.easyrecycleviewType = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_type, "field 'easyrecycleviewType'", RecyclerView.class);
    target.easyrecycleviewQuota = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_quota, "field 'easyrecycleviewQuota'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onViewClicked'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etNum must be a LastInputEditText; a plain EditText in the layout fails the type check here.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onViewClicked'");
    target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    view2131297670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", RelativeLayout.class);
    target.tvDiscountCard = Utils.findRequiredViewAsType(source, R.id.tv_discount_card, "field 'tvDiscountCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_discount, "field 'llChooseDiscount' and method 'onViewClicked'");
    target.llChooseDiscount = Utils.castView(view, R.id.ll_choose_discount, "field 'llChooseDiscount'", LinearLayout.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // tvBottomMoney and tvBottomPay each get their own listener, but both reach the same
    // onViewClicked, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_bottom_money, "field 'tvBottomMoney' and method 'onViewClicked'");
    target.tvBottomMoney = Utils.castView(view, R.id.tv_bottom_money, "field 'tvBottomMoney'", TextView.class);
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
    target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTruckInfo = Utils.findRequiredViewAsType(source, R.id.tv_truck_info, "field 'tvTruckInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_truck_info, "field 'llChooseTruckInfo' and method 'onViewClicked'");
    target.llChooseTruckInfo = Utils.castView(view, R.id.ll_choose_truck_info, "field 'llChooseTruckInfo'", LinearLayout.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressName = Utils.findRequiredViewAsType(source, R.id.ll_address_name, "field 'llAddressName'", LinearLayout.class);
    target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
    // The last clickable view is wired like the others; the lookup order only decides which
    // missing view is reported first.
    view = Utils.findRequiredView(source, R.id.rl_address_none, "field 'rlAddressNone' and method 'onViewClicked'");
    target.rlAddressNone = Utils.castView(view, R.id.rl_address_none, "field 'rlAddressNone'", RelativeLayout.class);
    view2131297167 = view;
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
    ConfirmBuyOilCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they are not kept alive
    // through it after unbind.
    target.topBack = null;
    target.tvTitleContent = null;
    target.tvNamePhone = null;
    target.llModify = null;
    target.btnDefault = null;
    target.tvAddress = null;
    target.easyrecycleviewType = null;
    target.easyrecycleviewQuota = null;
    target.tvReduce = null;
    target.etNum = null;
    target.tvPlus = null;
    target.llOperate = null;
    target.tvDiscountCard = null;
    target.llChooseDiscount = null;
    target.tvDiscountPrice = null;
    target.tvTotalPrice = null;
    target.tvBottomMoney = null;
    target.tvBottomPay = null;
    target.tvTruckInfo = null;
    target.llChooseTruckInfo = null;
    target.llAddressName = null;
    target.llAddressDetail = null;
    target.rlAddressNone = null;

    // Removing each listener breaks the link from the view through the listener to the captured
    // target; clearing the field then drops this binding's own reference to the view.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
