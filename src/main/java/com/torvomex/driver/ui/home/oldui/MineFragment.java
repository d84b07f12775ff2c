/*
 * Shows the signed-in driver's profile header and routes taps on profile menu entries to other
 * screens. Each onResume fetches user info and account data from the server through HttpUtil, then
 * refreshes the verified badge and display name from MyApplication. A WithDrawEvent from EventBus
 * triggers another account fetch. Server results are written to storage by UserInfoUtils and
 * SPUtils, and the header shows values read back from MyApplication. Both requests cast
 * getContext() to BaseActivity, so the fragment must be hosted in one, and their subscriptions are
 * tied to that activity's DESTROY event.
 */
package com.torvomex.driver.ui.home.oldui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.torvomex.driver.retrofit.model.event.WithDrawEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.CarManageActivity;
import com.torvomex.driver.ui.mine.DriverCertificationActivity;
import com.torvomex.driver.ui.mine.MyBankCardActivity;
import com.torvomex.driver.ui.mine.MyTicketActivity;
import com.torvomex.driver.ui.mine.MyWalletActivity;
import com.torvomex.driver.ui.mine.ReCertificationActivity;
import com.torvomex.driver.view.mine.SettingActivity;
import com.torvomex.driver.ui.mine.SuggestionActivity;
import com.torvomex.driver.ui.mine.UserInfoActivity;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.ui.user.ShareActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MineFragment extends MyBaseFragment {
  @BindView(R.id.head_icon)
  ImageView headIcon;
  @BindView(R.id.head_verified)
  ImageView headVerified;
  @BindView(R.id.head_name)
  TextView headName;
  @BindView(R.id.head_company)
  TextView headCompany;
  @BindView(R.id.tv_my_wallet)
  TextView mywallet;
  @BindView(R.id.person_drivercar_endtime)
  TextView cardEndTime;

  @Override
  protected int setLayout() {
    return R.layout.fragment_mine;
  }

  @Override
  protected void initFragmentData() {
    // Registering here lets onDataSynEvent receive WithDrawEvent posts for as long as this
    // fragment stays registered.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void lazyLoad() {

  }

  @Override
  public void onResume() {
    // Data is refetched on every resume, so coming back from the wallet, certification or info
    // screens shows current values.
    super.onResume();
    getUserinfo();
    getMyAccount();
    // A non-empty phone number counts as signed in. A driver status of exactly "1" shows the
    // authenticated badge; any other status, or a signed-out user, gets the unverified one.
    if (MyApplication.getInstances().getPhoneNumber().length() > 0) {
      //已登录
      if (MyApplication.getInstances().getDriverStatus().equals("1")) {
        //已认证
        headVerified.setImageResource(R.mipmap.authenticated);
      } else {
        headVerified.setImageResource(R.mipmap.unverified);
      }
    } else {
      headVerified.setImageResource(R.mipmap.unverified);
    }
    // Falls back to the phone number when no user name is stored, so a user without a name still
    // sees an identifier.
    if (!TextUtils.isEmpty(MyApplication.getInstances().getUserName())) {
      headName.setText(MyApplication.getInstances().getUserName());
    } else {
      headName.setText(MyApplication.getInstances().getPhoneNumber());
    }
  }

  //获取个人信息
  private void getUserinfo() {
    // With an empty token no request is sent, and the header image and balance keep their previous
    // content.
    if (MyApplication.getInstances().getToken().length() > 0) {
      Map<String, String> map = MapUtils.createMap();
      map.put("token", MyApplication.getInstances().getToken());
      // Besides the token, the request carries the current city and coordinates taken from
      // MyApplication.
      map.put("location",MyApplication.getInstances().getCurrentCity());
      map.put("longitude",MyApplication.getInstances().getCurrentlongitude());
      map.put("latitude",MyApplication.getInstances().getCurrentlatitude());
      Observable<HttpResult<List<LoginModel>>> observable = Api.getDefault().userInfo(map);
      HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LoginModel>>(getContext()) {
        @Override
        protected void _onNext(List<LoginModel> loginModels) {

          // saveInfo runs before the image and balance are read from MyApplication, so the header
          // shows whatever values are in place after the save.
          UserInfoUtils.saveInfo(getContext(),loginModels);
          // Glide is bound to the host activity and applies the circular transform from GlideUtils
          // before drawing into headIcon.
          Glide.with(getActivity()).load(MyApplication.getInstances().getProfile()).apply(GlideUtils.getInstance().applyCircle()).into(headIcon);
          // The balance is shown with a yuan sign prefix; for example, a balance of 12.50 becomes
          // "￥12.50".
          mywallet.setText("￥"+MyApplication.getInstances().getBalance());
        }
      }, "userinfo", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)getContext()).lifecycleSubject, false, false, false);
    }
  }
  //获取账户信息
  private void getMyAccount() {
    // Unlike getUserinfo, this request is sent even when the token is empty.
    Map<String, String> map = MapUtils.createMap();
    map.put("token", MyApplication.getInstances().getToken());
    Observable<HttpResult<List<MyAccountModel>>> observable = Api.getDefault().getMyAccount(map);
    HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyAccountModel>>(getContext()) {
      @Override
      protected void _onNext(List<MyAccountModel> myAccountModels) {

        // Only the first account record is read. Its balance and withdrawn amount are stored under
        // the keys "balance" and "haswithdrow".
        SPUtils.put(getContext(), "balance", myAccountModels.get(0).getBlance());
        SPUtils.put(getContext(), "haswithdrow", myAccountModels.get(0).getWithdraw_money());
      }
    }, "account", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)getContext()).lifecycleSubject, false, false, false);
  }

  /**
   * Runs on the main thread, so the follow-up request starts from the UI thread, as the ones made
   * in onResume do.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onDataSynEvent(WithDrawEvent event) {
    getMyAccount();
  }

  @OnClick({R.id.head_icon, R.id.iv_qrcode, R.id.head_name, R.id.person_auth, R.id.person_bankcard, R.id.person_service, R.id.person_collect, R.id.person_info, R.id.person_mycar, R.id.person_history, R.id.person_mypackage, R.id.person_setting, R.id.person_suggest, R.id.person_invoice})
  public void onViewClicked(View view) {
    // Each case picks a destination by view id; ids with no case or an empty case do nothing.
    switch (view.getId()) {
      case R.id.head_icon:

        // The header icon opens the profile when a phone number is stored and the login screen
        // otherwise, without the isLogin check that the menu entries use.
        if (MyApplication.getInstances().getPhoneNumber().length() > 0) {
          openActivity(getContext(), UserInfoActivity.class);
        } else {
          openActivity(getContext(), LoginActivity.class);
        }
        break;
      case R.id.iv_qrcode:

        openActivity(getContext(), ShareActivity.class);
        break;
      case R.id.person_auth:
        // 个人认证
        if (CommonUtils.getInstance().isLogin(getContext())) {
          if(MyApplication.getInstances().getDriverStatus().equals("0")){
            openActivity(getContext(), ReCertificationActivity.class);
          }else
            openActivity(getContext(), DriverCertificationActivity.class);
        }

        break;
      case R.id.person_bankcard:
        // 我的银行卡
        if (CommonUtils.getInstance().isLogin(getContext())) {
          openActivity(getContext(), MyBankCardActivity.class);
        }

        break;
      case R.id.person_collect:
        // 车源收藏
        break;
      case R.id.person_history:
        // 浏览历史
        break;
      case R.id.person_info:
        // 个人信息
        if (CommonUtils.getInstance().isLogin(getContext())) {
          openActivity(getContext(), UserInfoActivity.class);
        }

        break;
      case R.id.person_mycar:
        // 车辆管理
        if (CommonUtils.getInstance().isLogin(getContext())) {
          openActivity(getContext(), CarManageActivity.class);
        }

        break;
      case R.id.person_mypackage:
         //我的钱包
        if (CommonUtils.getInstance().isLogin(getContext())) {
          openActivity(getContext(), MyWalletActivity.class);
        }

        break;
      case R.id.person_setting:
        // 设置
        if (CommonUtils.getInstance().isLogin(getContext())) {
          openActivity(getContext(), SettingActivity.class);
        }

        break;
      case R.id.person_suggest:
        // 意见反馈
        if (CommonUtils.getInstance().isLogin(getContext())) {
          openActivity(getContext(), SuggestionActivity.class);
        }

        break;
      case R.id.person_service:
        // 拨打客服电话
        if (CommonUtils.getInstance().isLogin(getContext())) {
          // The number dialed is the service phone held by MyApplication.
          CommonUtils.getInstance().call(getContext(), MyApplication.getInstances().getServicePhone());
        }

        break;
      case R.id.person_invoice:
        //我的发票
        if (CommonUtils.getInstance().isLogin(getContext())) {
          openActivity(getContext(), MyTicketActivity.class);
        }
        break;
    }
  }
}
