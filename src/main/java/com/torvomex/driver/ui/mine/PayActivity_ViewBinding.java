/*
 * Binds PayActivity's annotated fields to views in its layout and routes clicks on five views to
 * onViewClicked. The constructor looks up each view by id and casts it to the field's type.
 * Clickable views are also kept in fields so unbind can detach their listeners and clear every
 * reference to the activity.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. unbind uses the null value to refuse a second
   * call.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131296440;

  private View view2131297457;

  private View view2131297172;

  private View view2131297168;

  private View view2131297285;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Binds against the whole window, so any view id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing or the view has a different
    // type, so layout changes fail at bind time.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.ivAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'ivAlipayCheck'", ImageView.class);
    target.ivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    target.etPayMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'etPayMoney'", EditText.class);
    // confirm_pay fills both the field and the click handler, so the view is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.confirm_pay, "field 'confirmPay' and method 'onViewClicked'");
    target.confirmPay = Utils.castView(view, R.id.confirm_pay, "field 'confirmPay'", TextView.class);
    view2131296440 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, which limits duplicate
    // payment requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ll_et_money = Utils.findRequiredViewAsType(source, R.id.ll_et_money, "field 'll_et_money'", LinearLayout.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tvTime4'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBalanceCheck = Utils.findRequiredViewAsType(source, R.id.iv_balance_check, "field 'ivBalanceCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_balance_pay, "field 'rlBalancePay' and method 'onViewClicked'");
    target.rlBalancePay = Utils.castView(view, R.id.rl_balance_pay, "field 'rlBalancePay'", RelativeLayout.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tvRechargeNumber = Utils.findRequiredViewAsType(source, R.id.tv_recharge_number, "field 'tvRechargeNumber'", TextView.class);
    target.tvRechargePrice = Utils.findRequiredViewAsType(source, R.id.tv_recharge_price, "field 'tvRechargePrice'", TextView.class);
    target.llRechargeTop = Utils.findRequiredViewAsType(source, R.id.ll_recharge_top, "field 'llRechargeTop'", LinearLayout.class);
    // The Alipay and WeChat rows have no field in the activity, only a click binding, so they are
    // found but not cast or stored.
    view = Utils.findRequiredView(source, R.id.rl_alipay_pay, "method 'onViewClicked'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onViewClicked'");
    view2131297285 = view;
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
    PayActivity target = this.target;
    // Every field is cleared at most once. Calling unbind again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;
    target.ivAlipayCheck = null;
    target.ivWxCheck = null;
    target.etPayMoney = null;
    target.confirmPay = null;
    target.topBack = null;
    target.tvTime = null;
    target.ll_et_money = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvTotalPrice = null;
    target.ivBalanceCheck = null;
    target.rlBalancePay = null;
    target.ll_time = null;
    target.tvRechargeNumber = null;
    target.tvRechargePrice = null;
    target.llRechargeTop = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity after the views
    // themselves are released.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
  }
}
