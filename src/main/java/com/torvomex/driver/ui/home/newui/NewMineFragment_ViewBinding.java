/*
 * ButterKnife view binding for NewMineFragment. The constructor looks up each required view under
 * source, assigns it to the fragment's field and, for clickable views, attaches a debounced
 * listener that forwards to the fragment's single onViewClicked. unbind reverses this: it nulls
 * the fragment's fields, removes every listener and drops the stored views. unbind is valid only
 * once per binding.
 */
package com.torvomex.driver.ui.home.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class NewMineFragment_ViewBinding implements Unbinder {
  private NewMineFragment target;

  /**
   * Each stored view exists only so unbind can remove its click listener. This includes wallet,
   * card and integral, which have no field on the fragment.
   */
  private View ivIconView;
  private View tvNameView;
  private View llDriverCerView;
  private View llCarCerView;
  private View tvSignView;
  private View llInviteView;
  private View llSettingView;
  private View llServiceView;
  private View llWalletView;
  private View llCardView;
  private View llIntegralView;

  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, because this view is assigned to a field
    // and also wired to a click.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the fragment's
    // field.
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler; the passed view is the only thing that tells the
        // fragment which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver_cer, "field 'llDriverCer' and method 'onViewClicked'");
    target.llDriverCer = Utils.castView(view, R.id.ll_driver_cer, "field 'llDriverCer'", LinearLayout.class);
    llDriverCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_cer, "field 'llCarCer' and method 'onViewClicked'");
    target.llCarCer = Utils.castView(view, R.id.ll_car_cer, "field 'llCarCer'", LinearLayout.class);
    llCarCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are display-only: they get a field but no listener and no stored view.
    target.easyrecycleviewAction = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_action, "field 'easyrecycleviewAction'", EasyRecyclerView.class);
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wallet, card and integral have no field on the fragment. Only the listener is attached, and
    // the stored view lets unbind reach it later.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    llIntegralView = view;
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
    // The target is copied and then nulled first, so a second unbind call hits the null check and
    // throws.
    NewMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment let go of its views once the bindings are released.
    target.ivIcon = null;
    target.tvName = null;
    target.llDriverCer = null;
    target.llCarCer = null;
    target.easyrecycleviewAction = null;
    target.tvBalanceNum = null;
    target.tvCardNum = null;
    target.tvIntegralNum = null;
    target.tvSign = null;
    target.llInvite = null;
    target.llSetting = null;
    target.llService = null;

    // Removing each listener breaks the view-to-fragment reference that the anonymous listener
    // held.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llDriverCerView.setOnClickListener(null);
    llDriverCerView = null;
    llCarCerView.setOnClickListener(null);
    llCarCerView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
  }
}
