/*
 * Runs the home screen: four fragments in a pager that is switched only through a tab bar with
 * custom tab views, plus a status bar whose style changes for the fourth tab. onCreate binds
 * views, registers with EventBus, then calls initData, which builds the tabs and pager, tries ALCT
 * identity registration and starts Baidu location updates. Each location fix is written to SPUtils
 * and, when a login token exists, triggers a location upload and possibly a user-info request.
 * onDestroy undoes the EventBus registration and stops the location client, so those steps must
 * stay paired with the setup in onCreate and initData.
 */
package com.torvomex.driver.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Identity;
import com.alct.mdp.response.GetInvoicesResponse;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jaeger.library.StatusBarUtil;
import com.torvomex.driver.R;
import com.torvomex.driver.base.ActivityManager;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.receiver.PodService;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.retrofit.model.event.OpenMsgActivityEvent;
import com.torvomex.driver.retrofit.model.event.ShowServiceDialogEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.home.newui.NewGoogsFragment;
import com.torvomex.driver.ui.home.newui.NewMineFragment;
import com.torvomex.driver.ui.home.newui.NewOrderFragment;
import com.torvomex.driver.ui.home.oldui.GoodsFragment;
import com.torvomex.driver.ui.home.oldui.MineFragment;
import com.torvomex.driver.ui.mine.SuggestionActivity;
import com.torvomex.driver.ui.order.ReportActivity;
import com.torvomex.driver.utils.ALCTMapApi;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.utils.SystemUtils;
import com.torvomex.driver.utils.UserInfoUtils;
import com.torvomex.driver.utils.WLHYApiUtil;
import com.torvomex.driver.widget.NoScrollViewPager;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MainActivity extends BaseActivity {
    @BindView(R.id.home_viewpager)
    NoScrollViewPager homeViewpager;
    @BindView(R.id.home_tabLayout)
    TabLayout homeTabLayout;

    private MyFrageStatePagerAdapter pagerAdapter;
    private NewGoogsFragment goodsFragment;
    private NewOrderFragment orderFragment;
    private MessageFragment messageFragment;
    private NewMineFragment newMineFragment;
    private MineFragment mineFragment;
    /**
     * Index in this list is the tab position (0 goods, 1 order, 2 message, 3 mine); the pager
     * adapter reads it directly, so list order and tab order must match.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Keyed by tab position 0 to 3; onTabSelected loops i from 0 to size - 1 and calls get(i), so
     * keys must stay contiguous from 0 or get returns null and the loop throws.
     */
    private Map<Integer, ViewHolder> map_view;
    /**
     * getStringExtra returns null when the launching intent has no "type" extra, replacing the
     * empty default.
     */
    private String type = "";

    /**
     * The client and listener are created and registered only on the first call, but the options
     * are rebuilt and start() is called every time; fixes arrive in
     * MyLocationListener.onReceiveLocation.
     */
    public void initBaiDuMap() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(MyApplication.getContext());
            mLocationClient.registerLocationListener(myListener);    //注册监听函数
        }
        option = new LocationClientOption();
        option.setCoorType("bd09ll");//可选，默认gci，坐标系
        option.setIsNeedAddress(true);//可选，上传地址，默地址
        // 180000 ms is one request every 3 minutes, and each fix also drives the uploads in
        // onReceiveLocation.
        option.setScanSpan(180000);//可选，设置发起定位请求的间隔，位为ms
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Must be registered before events can reach showServiceDialog; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        initData();
        //设置推送别名
        setAlisa();
        startInitWLHY();
    }

    private void startInitWLHY() {
        // The flag is set to the failure value before init starts, and both callbacks below are
        // empty, so nothing in this class changes it afterwards.
        Hawk.put("wlhy","wlhy_fail");
        WLHYApiUtil.getWlhyApiUtil().initWLHY(this, new WLHYApiUtil.InitSuccessResult() {
            @Override
            public void fail(String info) {

            }

            @Override
            public void success() {
            }
        });
    }

    /**
     * The alias is the user's phone number and is set only when a login token exists, so a
     * logged-out user gets no alias; 1 is the sequence number passed to JPush.
     */
    private void setAlisa() {
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            //别名
            JPushInterface.setAlias(this, 1, MyApplication.getInstances().getPhoneNumber());
        }
    }

    /**
     * Fragments and tab views must exist before the adapter and listener are attached, since both
     * read fragmentList and map_view by position.
     */
    @Override
    protected void initData() {
        goodsFragment = new NewGoogsFragment();
        orderFragment = new NewOrderFragment();
        messageFragment = new MessageFragment();
        newMineFragment = new NewMineFragment();
        fragmentList.add(goodsFragment);
        fragmentList.add(orderFragment);
        fragmentList.add(messageFragment);
        fragmentList.add(newMineFragment);


        View view1, view2, view3, view4;
        view1 = LayoutInflater.from(this).inflate(R.layout.home_action_1, null);
        view2 = LayoutInflater.from(this).inflate(R.layout.home_action_2, null);
        view3 = LayoutInflater.from(this).inflate(R.layout.home_action_3, null);
        view4 = LayoutInflater.from(this).inflate(R.layout.home_action_4, null);

        map_view = new ArrayMap<>();

        map_view.put(0, new ViewHolder(view1));
        map_view.put(1, new ViewHolder(view2));
        map_view.put(2, new ViewHolder(view3));
        map_view.put(3, new ViewHolder(view4));

        // The first tab is selected while being added, before the listener below is attached, so
        // onTabSelected does not run for it; initStatusBar(0) is called explicitly later for that
        // reason.
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view1), true);
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view2));
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view3));
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view4));
        homeTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without the scroll animation.
                homeViewpager.setCurrentItem(tab.getPosition(), false);
                // Marks only the chosen tab's text as selected; e.g. picking position 2 sets
                // selected on index 2 and clears 0, 1 and 3.
                for (int i = 0; i < map_view.keySet().size(); i++) {
                    map_view.get(i).tv.setSelected(i == tab.getPosition());
                }
                initStatusBar(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        homeViewpager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));

        initStatusBar(0);

        // A limit of 4 keeps every other page of the four alive, so fragments are not torn down
        // when the user switches tabs.
        homeViewpager.setOffscreenPageLimit(4);
        // Only exceptions thrown synchronously by identity lookup or register are caught here;
        // initData still goes on to start location. Asynchronous failures arrive in onFailure
        // instead.
        try {
            driverRegster();
        } catch (Exception e) {
            LogUtils.d("flag", "onSuccess: 身份验证未通过");
        }

        initBaiDuMap();
    }

    /**
     * The identity is built from the user's ID number; invoice checking runs only after
     * registration succeeds.
     */
    private void driverRegster() {
        Identity identity = ALCTMapApi.getInstance().getIdentity(MyApplication.getInstances().getIdNumber());

        ALCTMapApi.getInstance().register(identity, new OnResultListener() {
            @Override
            public void onSuccess() {
                checkPod();
                LogUtils.d("flag", "onSuccess: 身份验证通过");
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                LogUtils.d("flag", "安联司机身份验证注册" + errorCode + errorMessage);
            }
        });
    }

    /**
     * Other result types are ignored; if the response holds at least one driver invoice,
     * PodService is started, and an empty list only logs.
     */
    private void checkPod() {

        ALCTMapApi.getInvoices(20, 1, new OnDownloadResultListener() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof GetInvoicesResponse) {
                    GetInvoicesResponse getInvoicesResponse = (GetInvoicesResponse) result;
                    if (getInvoicesResponse.getDriverInvoices().size() > 0) {
                        Intent intent = new Intent(MainActivity.this, PodService.class);
                        startService(intent);
                    } else {
                        LogUtils.d("flag", "暂无待同意发票");
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                LogUtils.d("flag", errorCode + errorMessage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Holds one tab's custom view and its text view so selection state can be toggled by position.
     */
    class ViewHolder {
        TextView tv;
        View parent;

        public ViewHolder(View itemView) {
            tv = itemView.findViewById(R.id.home_action_item_tv);
            this.parent = itemView;
        }
    }

    /**
     * Position 3 lays the content out full screen under a transparent status bar with a 48 dp
     * bottom margin; other positions keep content below the status bar. SDK_INT > 21 means API 22
     * and up, so an API 21 device takes the gray branch and gets no margins on tabs 0 to 2.
     */
    private void initStatusBar(int item_position) {
        //设置沉浸式
        if (item_position == 3) {
            if (Build.VERSION.SDK_INT > 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, PxDp.dip2px(this, 48));
            homeViewpager.setLayoutParams(params);
        } else {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            homeViewpager.setLayoutParams(params);

            if (Build.VERSION.SDK_INT > 21) {
                // The top margin equals the status bar height, so with the fullscreen layout flag
                // the pager starts just below an orange status bar.
                params.setMargins(0, getStatusBarHeight(), 0, PxDp.dip2px(this, 48));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                StatusBarUtil.setColor(this, getResources().getColor(R.color.orange_ff9600), 0);
            } else {
                StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_999999), 0);
            }
        }
    }

    /**
     * getItem returns the prebuilt instances from fragmentList instead of creating new ones, and
     * getCount follows that list's size.
     */
    class MyFrageStatePagerAdapter extends FragmentPagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Null until initBaiDuMap runs; onDestroy checks for null before stopping it.
     */
    private LocationClient mLocationClient;
    private MyLocationListener myListener = new MyLocationListener();
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    private LocationClientOption option;
    public static List<Activity> activityList = new LinkedList<Activity>();


    /**
     * 定位结果回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Values are stored as strings under fixed keys; the address key joins street and street
         * number with no separator.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            SPUtils.put(MainActivity.this, "currentProvince", location.getProvince());
            SPUtils.put(MainActivity.this, "currentCity", location.getCity());
            SPUtils.put(MainActivity.this, "currentDistrict", location.getDistrict());
            SPUtils.put(MainActivity.this, "currentAddress", location.getStreet() + location.getStreetNumber());
            SPUtils.put(MainActivity.this, "currentlongitude", location.getLongitude() + "");
            SPUtils.put(MainActivity.this, "currentlatitude", location.getLatitude() + "");
            SPUtils.put(MainActivity.this, "currentDrc", location.getDirection() + "");
            SPUtils.put(MainActivity.this, "location", location.getAddrStr());

            // The user-info request needs both a token and MyApplication.isopen being false, while
            // the upload below needs only a token; both repeat on every fix.
            if (!MyApplication.isopen && !TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
                getUserInfo();
            }

            if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
                getUpLoadLocation();
            }

        }

    }

    /**
     * Sends the token, current city, coordinates and app version; on success the list is saved and
     * tracking starts from its first entry, so the response must hold at least one element or
     * get(0) throws.
     */
    private void getUserInfo() {
        Map<String, String> map = MapUtils.createMap();
        map.put("token", MyApplication.getInstances().getToken());
        map.put("location", MyApplication.getInstances().getCurrentCity());
        map.put("longitude", MyApplication.getInstances().getCurrentlongitude());
        map.put("latitude", MyApplication.getInstances().getCurrentlatitude());
        map.put("version_name", SystemUtils.getVersionName(this));
        Observable<HttpResult<List<LoginModel>>> observable = Api.getDefault().userInfo(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LoginModel>>(this) {

            @Override
            protected void _onNext(List<LoginModel> data) {
                UserInfoUtils.saveInfo(MainActivity.this, data);
                LoginModel model = data.get(0);
                MyApplication.getInstances().initTrack(model.getPhone(), model.getBtk_yy_service_id());
            }
        }, "userinfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Sends the last stored position, direction and address fields; success only logs.
     */
    private void getUpLoadLocation() {
        Map<String, String> map = MapUtils.createMap();
        map.put("lon", MyApplication.getInstances().getCurrentlongitude());
        map.put("lat", MyApplication.getInstances().getCurrentlatitude());
        map.put("drc", MyApplication.getInstances().getCurrentDrc());
        map.put("province", MyApplication.getInstances().getCurrentProvince());
        map.put("city", MyApplication.getInstances().getCurrentCity());
        map.put("district", MyApplication.getInstances().getCurrentDistrict());
        map.put("address", MyApplication.getInstances().getCurrentAddress());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().upLoadLocation(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> data) {
                LogUtils.d("flag", "_onNext: up location success");
            }
        }, "location", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * A new dialog is built on each call. The window's gravity, size, animation and transparent
     * background are set after show(). Report and suggestion open their screens and then dismiss;
     * call dismisses first, then dials the service phone number.
     */
    private void serviceDialogShow() {
        final AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        //绑定布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_service_tip, null);
        TextView tv_report = (TextView) view.findViewById(R.id.tv_report);
        TextView tv_suggest = (TextView) view.findViewById(R.id.tv_suggest);
        TextView tv_call = (TextView) view.findViewById(R.id.tv_call);

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ReportActivity.class);
                dialog.dismiss();
            }
        });
        tv_suggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SuggestionActivity.class);
                dialog.dismiss();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommonUtils.getInstance().call(MainActivity.this, MyApplication.getInstances().getServicePhone());
            }
        });
    }

    /**
     * Runs whenever a ShowServiceDialogEvent is posted, which is possible only while registered
     * between onCreate and onDestroy.
     */
    @Subscribe
    public void showServiceDialog(ShowServiceDialogEvent event) {
        serviceDialogShow();
    }

    @Subscribe
    public void showServiceDialog(OpenMsgActivityEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity; the listener is removed
        // before stop so no later fix reaches it.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    /**
     * super.onBackPressed is never called, so back never just finishes this activity. With
     * forceUpDate set, every activity is closed at once. Otherwise, if backpress on a new
     * GoodsFragment returns true, a second press within 2000 ms closes all activities and a slower
     * one shows a toast.
     */
    @Override
    public void onBackPressed() {
        if (forceUpDate) {
            ActivityManager.getInstance().removeAllActivity();
        } else if (new GoodsFragment().backpress()) {
            if (GetTime.getInstance().isFastDoubleClick(2000)) {
                ActivityManager.getInstance().removeAllActivity();
            } else {
                showToast("再按一次退出程序");
            }
        }
    }
}
