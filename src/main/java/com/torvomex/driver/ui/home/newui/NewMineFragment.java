/*
 * Shows the driver's profile screen: avatar, name, balance, coupon and points counts,
 * certification rows, and a three-column grid of shortcut actions. initFragmentData registers on
 * EventBus, requests user info with an avatar load, and fills the grid. onResume refreshes user
 * info and the account balance and updates the certification rows. Both network calls write their
 * results to shared storage and then update views from the MyApplication instance or the response.
 * Most actions first pass a login check and then open the matching activity. EventBus events for
 * withdrawal, profile update and payment start the same refreshes, and onDestroy unregisters what
 * initFragmentData registered.
 */
package com.torvomex.driver.ui.home.newui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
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
import com.torvomex.driver.retrofit.model.mine.NewMineActionModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.message.communite.CommunitePersonInfoActivity;
import com.torvomex.driver.ui.mine.CarManageActivity;
import com.torvomex.driver.ui.mine.DriverCertificationActivity;
import com.torvomex.driver.ui.mine.InviteDriverActivity;
import com.torvomex.driver.ui.mine.MyBankCardActivity;
import com.torvomex.driver.ui.mine.MyDiscountCardActivity;
import com.torvomex.driver.ui.mine.MyWalletActivity;
import com.torvomex.driver.ui.mine.ReCertificationActivity;
import com.torvomex.driver.ui.mine.UserInfoActivity;
import com.torvomex.driver.view.mine.SettingActivity;
import com.torvomex.driver.view.mine.MyBillActivity;
import com.torvomex.driver.ui.mine.integral.MyIntegralActivity;
import com.torvomex.driver.ui.mine.reserve.MyReserveActivity;
import com.torvomex.driver.view.msg.MySerivceActivity;
import com.torvomex.driver.ui.mine.sign.SignActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.utils.UserInfoUtils;
import com.torvomex.driver.viewholder.mine.NewMineActionViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class NewMineFragment extends MyBaseFragment {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_driver_cer)
    LinearLayout llDriverCer;
    @BindView(R.id.ll_car_cer)
    LinearLayout llCarCer;
    @BindView(R.id.easyrecycleview_action)
    EasyRecyclerView easyrecycleviewAction;
    @BindView(R.id.tv_balance_num)
    TextView tvBalanceNum;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    Unbinder unbinder;
    RecyclerArrayAdapter<NewMineActionModel> adapter;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    MyApplication instance;

    @Override
    protected int setLayout() {
        return R.layout.fragment_new_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that setLayout returns and binds the annotated fields, so the
        // views exist before initFragmentData uses easyrecycleviewAction.
        View view = inflater.inflate(R.layout.fragment_new_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        // Registers for the withdraw, user info and payment events handled below; onDestroy pairs
        // this with unregister.
        EventBus.getDefault().register(this);
        // instance must be set before initData, because getUserinfo reads the token and location
        // from it.
        instance = MyApplication.getInstances();
        initData();



        // Three columns with vertical scrolling turned off, so the grid sizes to its content
        // inside the outer layout instead of scrolling on its own.
        easyrecycleviewAction.setLayoutManager(new GridLayoutManager(getContext(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecycleviewAction.setAdapter(adapter = new RecyclerArrayAdapter<NewMineActionModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewMineActionViewHolder(parent);
            }
        });
        adapter.clear();
        // Images and titles are paired by index, so new_mine_img needs at least as many entries as
        // new_mine_title. For example, with six titles, position 3 shows new_mine_img[3] with
        // new_mine_title[3].
        for (int i=0;i<Constant.new_mine_title.length;i++){
            adapter.add(new NewMineActionModel(Constant.new_mine_img[i],Constant.new_mine_title[i]));
        }
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions are the grid order from the constant arrays; position 0 to 5 each open
                // one screen, and any higher position does nothing.
                switch (position){
                    case 0:
                        if (CommonUtils.getInstance().isLogin(getContext())) {
                            // A driver status of "0" leads to re-certification and any other value
                            // to first certification. getDriverStatus must not return null here,
                            // or equals throws.
                            if (instance.getDriverStatus().equals("0")) {
                                openActivity(getContext(), ReCertificationActivity.class);
                            } else {
                                openActivity(getContext(), DriverCertificationActivity.class);
                            }
                        }
                        break;
                    case 1:
                        if (CommonUtils.getInstance().isLogin(getContext())) {
                            openActivity(getContext(), CarManageActivity.class);
                        }
                        break;
                    case 2:
                        if (CommonUtils.getInstance().isLogin(getContext())) {
                            openActivity(getContext(), MyBankCardActivity.class);
                        }
                        break;
                    case 3:
                        if (CommonUtils.getInstance().isLogin(getContext())) {
                            openActivity(getContext(), MyReserveActivity.class);
                        }
                        break;
                    case 4:
                        if (CommonUtils.getInstance().isLogin(getContext())) {
                            openActivity(getContext(), MyBillActivity.class);
                        }
                        break;
                    case 5:
                        if (CommonUtils.getInstance().isLogin(getContext())) {
                            Intent intent = new Intent(getContext(), CommunitePersonInfoActivity.class);
                            // The "type" extra with value "mine" tells the person info screen it
                            // was opened from this page.
                            intent.putExtra("type", "mine");
                            getContext().startActivity(intent);
                        }
                        break;
                }

            }
        });

    }

    /**
     * Left empty, so data loading happens in initFragmentData and onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    private void initData() {

        // true makes the success callback also load the avatar, which is only needed on first
        // display and after a profile update.
        getUserinfo(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; later callbacks that touch views must find them null after this
        // point.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_icon, R.id.tv_name, R.id.ll_car_cer, R.id.ll_wallet, R.id.ll_driver_cer, R.id.ll_card, R.id.ll_integral, R.id.tv_sign,
    R.id.ll_invite,R.id.ll_setting,R.id.ll_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
            case R.id.tv_name:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    openActivity(getContext(), UserInfoActivity.class);
                }
                break;
            case R.id.ll_driver_cer:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    if (instance.getDriverStatus().equals("0")) {
                        openActivity(getContext(), ReCertificationActivity.class);
                    } else {
                        openActivity(getContext(), DriverCertificationActivity.class);
                    }
                }
                break;
            case R.id.ll_car_cer:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    openActivity(getContext(), CarManageActivity.class);
                }
                break;
            case R.id.ll_card:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    openActivity(getContext(), MyDiscountCardActivity.class);
                }
                break;
            case R.id.ll_wallet:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    openActivity(getContext(), MyWalletActivity.class);
                }
                break;
            case R.id.ll_integral:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    openActivity(getContext(), MyIntegralActivity.class);
                }
                break;
            case R.id.ll_invite:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    openActivity(getContext(), InviteDriverActivity.class);
                }
                break;
            case R.id.ll_setting:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    openActivity(getContext(), SettingActivity.class);
                }
                break;
            case R.id.ll_service:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    openActivity(getContext(), MySerivceActivity.class);
                }
                break;
            case R.id.tv_sign:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    openActivity(getContext(), SignActivity.class);
                }
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // false skips the avatar reload on every return to the screen. The two requests run
        // separately, so tvBalanceNum shows whichever response arrives last.
        getUserinfo(false);
        getMyAccount();
        // Runs right away with the cached values; getUserinfo's success callback runs it again
        // after fresh data is saved.
        setCerState();
    }

    private void setCerState() {
        // A row is shown only when a phone number is stored and the matching status is "1". For
        // example, a driver status of "1" with an empty vehicle status shows llDriverCer and hides
        // llCarCer.
        if (!TextUtils.isEmpty(instance.getPhoneNumber())){
            if (instance.getDriverStatus().equals("1")){
                llDriverCer.setVisibility(View.VISIBLE);
            }else {
                llDriverCer.setVisibility(View.GONE);
            }
        }else {
            llDriverCer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(instance.getPhoneNumber())){
            if (instance.getVehicleStatus().equals("1")){
                llCarCer.setVisibility(View.VISIBLE);
            }else {
                llCarCer.setVisibility(View.GONE);
            }
        }else {
            llCarCer.setVisibility(View.GONE);
        }

        // Falls back to the phone number when no user name is stored, so the name line is empty
        // only when both are empty.
        if (!TextUtils.isEmpty(instance.getUserName())) {
            tvName.setText(instance.getUserName());
        } else {
            tvName.setText(instance.getPhoneNumber());
        }
    }

    private void getUserinfo(boolean b) {
        // With no token the request is skipped entirely, so logged-out users keep the values
        // already shown.
        if (!TextUtils.isEmpty(instance.getToken())) {
            Map<String, String> map = MapUtils.createMap();
            map.put("location", instance.getCurrentCity());
            map.put("longitude", instance.getCurrentlongitude());
            map.put("latitude", instance.getCurrentlatitude());
            Observable<HttpResult<List<LoginModel>>> observable = Api.getDefault().userInfo(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LoginModel>>(getContext()) {
                @Override
                protected void _onNext(List<LoginModel> loginModels) {
                    // The response is saved first and then read back through instance, so the
                    // views show the values the save has just stored.
                    UserInfoUtils.saveInfo(getContext(), loginModels);
                    if (b){
                        Glide.with(getActivity()).load(instance.getProfile()).apply(GlideUtils.getInstance().applyCircle()).into(ivIcon);
                    }

                    // An empty balance is shown as "0" instead of leaving the field blank.
                    if (TextUtils.isEmpty(instance.getBalance())) {
                        tvBalanceNum.setText("0");
                    } else {
                        tvBalanceNum.setText(instance.getBalance());
                    }

                    tvIntegralNum.setText(instance.getScore());
                    tvCardNum.setText(instance.getCouponCount());
                    setCerState();
                }
            }, "userinfo", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
        }

    }

    private void getMyAccount() {
        // No token check is made here, unlike getUserinfo, so the request is sent even when logged
        // out.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<MyAccountModel>>> observable = Api.getDefault().getMyAccount(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyAccountModel>>(getContext()) {
            @Override
            protected void _onNext(List<MyAccountModel> myAccountModels) {
                // Only the first element is read, so the response must hold at least one item or
                // get(0) throws. Balance and withdrawn amount are stored under "balance" and
                // "haswithdrow".
                SPUtils.put(getContext(), "balance", myAccountModels.get(0).getBlance());
                SPUtils.put(getContext(), "haswithdrow", myAccountModels.get(0).getWithdraw_money());
                // The null check covers a response that arrives after onDestroyView has unbound
                // the view.
                if (tvBalanceNum != null) {
                    tvBalanceNum.setText(myAccountModels.get(0).getBlance());
                }
            }
        }, "account", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    /**
     * 提现成功事件
     *
     * @param withDrawEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(WithDrawEvent withDrawEvent) {
        // A finished withdrawal changes the balance, so only the account request is repeated.
        getMyAccount();
    }

    /**
     * 用户信息更新事件
     *
     * @param upDateUserInfoEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(UpDateUserInfoEvent upDateUserInfoEvent){
        // A profile change may include a new avatar, so the avatar is reloaded as well.
        getUserinfo(true);
    }

    /**
     * 支付成功事件
     *
     * @param paySuccessTypeEvent
     */
    @Subscribe
    public void event(PaySuccessTypeEvent paySuccessTypeEvent) {
        final String type = paySuccessTypeEvent.getType();
        // "enough_success" refreshes the account, "oil_success" refreshes user info without the
        // avatar, and any other type is ignored. The type must not be null, or equals throws.
        if (type.equals("enough_success")) {
            getMyAccount();
        }

        if (type.equals("oil_success")) {
            getUserinfo(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView means events can still arrive while
        // the view is unbound; getMyAccount's null check covers that case.
        EventBus.getDefault().unregister(this);
    }
}
