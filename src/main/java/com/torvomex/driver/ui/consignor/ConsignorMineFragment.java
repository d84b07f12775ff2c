/*
 * A profile tab for the consignor role that shows the avatar, name or phone, balance, points and
 * coupon count, and routes taps to the related screens. ButterKnife binds the views in
 * onCreateView, and initFragmentData registers for EventBus and makes the first user-info request.
 * Each resume re-reads the account values, and withdrawal, profile-update and payment events
 * trigger more requests. Network callbacks save data first and then touch views only while the
 * bound views still exist. onDestroyView releases the bindings and the EventBus registration.
 */
package com.torvomex.driver.ui.consignor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.retrofit.model.MyAccountModel;
import com.torvomex.driver.retrofit.model.event.PaySuccessTypeEvent;
import com.torvomex.driver.retrofit.model.event.UpDateUserInfoEvent;
import com.torvomex.driver.retrofit.model.event.WithDrawEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.consignor.auth.ConsignorAssetsActivity;
import com.torvomex.driver.ui.consignor.auth.ConsignorCommentActivity;
import com.torvomex.driver.ui.consignor.auth.ConsignorDriversActivity;
import com.torvomex.driver.ui.consignor.auth.ConsignorMessageActivity;
import com.torvomex.driver.ui.consignor.auth.ConsignorSelectAuthActivity;
import com.torvomex.driver.ui.mine.UserInfoActivity;
import com.torvomex.driver.ui.mine.MyDiscountCardActivity;
import com.torvomex.driver.ui.mine.MyWalletActivity;
import com.torvomex.driver.view.mine.SettingActivity;
import com.torvomex.driver.ui.mine.address.AddressManagerActivity;
import com.torvomex.driver.ui.mine.integral.MyIntegralActivity;
import com.torvomex.driver.ui.mine.sign.SignActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class ConsignorMineFragment extends MyBaseFragment {


    /**
     * Filled by ButterKnife.bind in onCreateView; the unbind in onDestroyView clears these fields
     * to null, which the network callbacks test before writing.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_cer)
    ImageView ivCer;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_info_two)
    LinearLayout llInfoTwo;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.btn_sign)
    FancyButton btnSign;
    @BindView(R.id.ll_top_img)
    LinearLayout llTopImg;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_recharge_click)
    LinearLayout llRechargeClick;
    @BindView(R.id.ll_driver_click)
    LinearLayout llDriverClick;
    @BindView(R.id.ll_service_click)
    LinearLayout llServiceClick;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.tv_vip_year)
    TextView tvVipYear;
    @BindView(R.id.tv_vip_days)
    TextView tvVipDays;
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.ll_no_vip)
    LinearLayout llNoVip;
    @BindView(R.id.ll_has_vip)
    LinearLayout llHasVip;
    @BindView(R.id.ll_auth_click)
    LinearLayout llAuthClick;
    @BindView(R.id.tv_cer)
    TextView tvCer;
    @BindView(R.id.ll_is_cer)
    LinearLayout llIsCer;
    @BindView(R.id.ll_address_click)
    LinearLayout llAddressClick;
    @BindView(R.id.ll_evaluate_click)
    LinearLayout llEvaluateClick;
    @BindView(R.id.ll_assets_click)
    LinearLayout llAssetsClick;
    /**
     * Kept from bind so onDestroyView can release the bindings made for this view.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_consignor_mine, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setLayout() {
        // Same layout that onCreateView inflates directly.
        return R.layout.fragment_consignor_mine;
    }

    @Override
    protected void initFragmentData() {
        // Registered here and unregistered in onDestroyView; the @Subscribe methods below only
        // receive events between the two.
        EventBus.getDefault().register(this);
        // true makes the first load also fetch the avatar.
        getUserinfo(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // false refreshes balance, points and coupons without reloading the avatar on every
        // resume.
        getUserinfo(false);

        // With a stored phone number the badge follows the driver status, shown only for "1"; with
        // no phone number it stays visible.
        if (MyApplication.getInstances().getPhoneNumber().length() > 0) {
            if (MyApplication.getInstances().getDriverStatus().equals("1")) {
                //判断是否认证完成
                ivCer.setVisibility(View.VISIBLE);
            } else {
                ivCer.setVisibility(View.GONE);
            }
        } else
            ivCer.setVisibility(View.VISIBLE);

        // The user name is preferred, and the phone number is the fallback when the name is empty.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getUserName()))
            tvPhone.setText(MyApplication.getInstances().getUserName());
        else
            tvPhone.setText(MyApplication.getInstances().getPhoneNumber());

    }

    /**
     * flag decides whether the avatar is reloaded. With an empty token no request is made, so the
     * screen keeps whatever values it already shows. The request sends the current city and
     * coordinates.
     */
    private void getUserinfo(boolean flag) {

        if (MyApplication.getInstances().getToken().length() > 0) {
            Map<String, String> map = MapUtils.createMap();
            map.put("location", MyApplication.getInstances().getCurrentCity());
            map.put("longitude", MyApplication.getInstances().getCurrentlongitude());
            map.put("latitude", MyApplication.getInstances().getCurrentlatitude());
            Observable<HttpResult<List<LoginModel>>> observableLoad = Api.getDefault().userInfo(map);
            HttpUtil.getInstance().toSubscribe(observableLoad, new ProgressSubscriber<List<LoginModel>>
                    (getContext()) {
                @Override
                protected void _onNext(List<LoginModel> loginModel) {
                    // Saved before the view check, so the data is kept even when the response
                    // arrives after the view is gone. The lines below read their values back from
                    // MyApplication, so they show whatever saveInfo stored there.
                    UserInfoUtils.saveInfo(getContext(), loginModel);
                    // A null view field means onDestroyView has already unbound the views, so
                    // nothing is drawn.
                    if (tvBalance == null)
                        return;
                    if (flag)
                        Glide.with(getActivity())
                                .load(MyApplication.getInstances().getProfile())
                                .apply(GlideUtils.getInstance().applyCircle())
                                .into(ivHead);

                    // An empty balance is shown as "0" rather than a blank field.
                    if (TextUtils.isEmpty(MyApplication.getInstances().getBalance()))
                        tvBalance.setText("0");
                    else
                        tvBalance.setText(MyApplication.getInstances().getBalance());

                    tvIntegral.setText(MyApplication.getInstances().getScore());
                    tvDiscount.setText(MyApplication.getInstances().getCouponCount());
                }
            }, "userinfo", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);

        }
    }

    /**
     * Unlike getUserinfo, this request is sent without checking the token and passes the token
     * itself. Only the first element of the response is read, so a response with no elements has
     * no account to show.
     */
    private void getMyAccount() {
        Map<String, String> map = MapUtils.createMap();
        map.put("token", MyApplication.getInstances().getToken());
        Observable<HttpResult<List<MyAccountModel>>> observableLoad = Api.getDefault().getMyAccount(map);
        HttpUtil.getInstance().toSubscribe(observableLoad, new ProgressSubscriber<List<MyAccountModel>>
                (this.getContext()) {
            @Override
            protected void _onNext(List<MyAccountModel> account) {
                // Both values are written to preferences before the view check, so they are stored
                // even when the view is gone.
                SPUtils.put(getContext(), "balance", account.get(0).getBlance());            //可用余额
                SPUtils.put(getContext(), "haswithdrow", account.get(0).getWithdraw_money());   //已提现余额
                if (tvBalance == null)
                    return;

                tvBalance.setText(account.get(0).getBlance());
                // An empty balance from the server is replaced by "0".
                if (TextUtils.isEmpty(account.get(0).getBlance()))
                    tvBalance.setText("0");
                else
                    tvBalance.setText(account.get(0).getBlance());
            }
        }, "account", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) this.getContext()).lifecycleSubject, false, false, false);
    }

    /**
     * Runs on the main thread. A withdrawal changes the balance, so both the account and the user
     * info are refetched. Both callbacks write tvBalance, and whichever response arrives last sets
     * the shown value.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(WithDrawEvent event) {
        getMyAccount();
        getUserinfo(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(UpDateUserInfoEvent event) {
        getUserinfo(true);
    }

    /**
     * No thread mode is set, so this runs on the thread that posts the event.
     */
    @Subscribe
    public void event(PaySuccessTypeEvent event) {
        // Only an "enough_success" payment refreshes the account balance; any payment type
        // refreshes the user info.
        if (event.getType().equals("enough_success"))
            getMyAccount();
        getUserinfo(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is what the callbacks' tvBalance checks
        // rely on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A listed id with no matching case in the switch does nothing when tapped.
     */
    @OnClick({R.id.ll_discount, R.id.ll_integral, R.id.ll_balance, R.id.ll_info_two,
            R.id.iv_head, R.id.iv_msg, R.id.iv_settings, R.id.btn_sign, R.id.ll_recharge_click,
            R.id.ll_driver_click, R.id.ll_auth_click, R.id.ll_address_click, R.id.ll_evaluate_click,
            R.id.ll_assets_click, R.id.rl_open, R.id.ll_service_click, 2131297665})
    public void onViewClicked(View view) {
        // Each case checks isLogin first and opens its screen only when that returns true.
        switch (view.getId()) {
            case R.id.ll_balance:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), MyWalletActivity.class);
                break;
            case R.id.ll_integral:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), MyIntegralActivity.class);
                break;
            case R.id.ll_discount:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), MyDiscountCardActivity.class);
                break;
            // The info row and the avatar both open the same user info screen.
            case R.id.ll_info_two:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), UserInfoActivity.class);
                break;
            case R.id.iv_head:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), UserInfoActivity.class);
                break;
            case R.id.iv_msg:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), ConsignorMessageActivity.class);
                break;
            case R.id.iv_settings:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), SettingActivity.class);
                break;
            case R.id.btn_sign:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), SignActivity.class);
                break;
            case R.id.ll_recharge_click:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), ConsignorRechargeActivity.class);
                break;
            case R.id.ll_driver_click:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), ConsignorDriversActivity.class);
                break;
            case R.id.ll_auth_click:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), ConsignorSelectAuthActivity.class);
                break;
            case R.id.ll_address_click:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), AddressManagerActivity.class);
                break;
            case R.id.ll_evaluate_click:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), ConsignorCommentActivity.class);
                break;
            case R.id.ll_assets_click:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), ConsignorAssetsActivity.class);
                break;
            // The renewal area opens ReNewActivity.
            case R.id.rl_open:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    openActivity(getContext(), ReNewActivity.class);
                break;
            case R.id.ll_service_click:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    CommonUtils.getInstance().call(getContext(), getResources().getString(R.string.service_phone));
                break;
        }
    }
}
