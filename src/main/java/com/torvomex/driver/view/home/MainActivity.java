/*
 * Runs the home screen, where a tab bar of four tabs drives a pager over four fragments and the
 * status bar style follows the selected tab. In initData, startup registers the activity on the
 * event bus, builds the views, and loads the city table if it is empty. It also starts the version
 * check and the upload credential request, and wakes the screen after a delay. Each resume
 * refreshes active orders and user info. Event-bus messages show or hide a contract-signing dialog
 * or open a pickup-success dialog. Back exits at once during a forced update, otherwise only on a
 * quick second press.
 */
package com.torvomex.driver.view.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.esign.esignsdk.EsignSdk;
import com.torvomex.driver.R;
import com.torvomex.driver.base.ActivityManager;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.greendao.City;
import com.torvomex.driver.model.common.VersionModel;
import com.torvomex.driver.model.event.HideContractEvent;
import com.torvomex.driver.model.event.ShowMainContractEvent;
import com.torvomex.driver.model.order.OrderListModel;
import com.torvomex.driver.model.order.SubmitSuccessModel;
import com.torvomex.driver.model.user.UserModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.home.oldui.MineFragment;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.CountDownUtils;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.utils.OcrUtils;
import com.torvomex.driver.utils.PermissionUtils;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.UserInfoUtils;
import com.torvomex.driver.utils.VersionUtils;
import com.torvomex.driver.utils.cos.CosUploadInstance;
import com.torvomex.driver.weight.NoScrollViewPager;
import com.torvomex.driver.weight.RichTextView;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

import update.UpdateAppUtils;

public class MainActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so neither view may be used before that call.
     */
    @BindView(R.id.homeViewPager)
    NoScrollViewPager homeViewPager;
    @BindView(R.id.homeTabLayout)
    TabLayout homeTabLayout;

    /**
     * List order is pager order, so tab position 0 to 3 maps to WorkFragment, ServiceFragment,
     * MallFragment and MineFragment in that order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Maps each tab position to the holder of its custom view. Keys must stay 0 to 3 with no gaps,
     * because the selection loop looks them up by counting from 0 to size minus 1.
     */
    private Map<Integer, ViewHolder> mapView;
    WorkFragment workFragment;
    ServiceFragment serviceFragment;
    MallFragment mallFragment;
    MineFragment mineFragment;
    /**
     * Makes MyApplication.initInMain run at most once per activity instance, the first time an
     * order lookup returns at least one order.
     */
    private boolean isInItAlctWlhy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // Must follow ButterKnife.bind, because initData reaches initView, which uses
        // homeTabLayout and homeViewPager.
        initData();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers receive
        // events only between these two points.
        EventBus.getDefault().register(this);
        UpdateAppUtils.init(this);
        //启动倒计时任务
        CountDownUtils.getInstance().start(this);

        // Tabs and pager are built before initStatusBar, so the margin that the status bar setup
        // sets on the pager applies to a pager that already has its adapter.
        initView();

        // Position 0 is below 2, so the app starts in the white status bar branch.
        initStatusBar(0);
        //设置百度地图和定位SDK同意隐私政策
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        LocationClient.setAgreePrivacy(true);
        // The worker thread posts straight back with runOnUiThread, so database setup and the city
        // check run on the main thread in a later message. The order puts setDataBase ahead of the
        // DAO read in isGetCity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.getInstances().setDataBase();
                        isGetCity();
                    }
                });
            }
        }).start();

        // 初始化电子签名SDK
        EsignSdk.getInstance().init("YOUR_ESIGN_APP_ID","YOUR_ESIGN_LICENSE");

        // Posting through the tab layout delays the wake-up by 3000 ms on the main thread's queue.
        homeTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //屏幕唤醒
                wakeUpScreen();
            }
        }, 3000);

        // The version check and the upload credential request both start during creation,
        // independent of onResume.
        checkVersionInfo();

        getCosTst();

    }

    /**
     * Asks for the upload service credentials. Success needs no action here, and failure is only
     * reported to the server log under the "app/common/sts" path.
     */
    private void getCosTst() {
        CosUploadInstance.getInstance().getCosIntInfo(this, new CosUploadInstance.ICosResult() {
            @Override
            public void initCosSuccess() {

            }

            @Override
            public void initCosFail() {
                //获取sts失败
                CommonApi.getInstance().submitServiceLog(MainActivity.this,"app/common/sts","","getCosIntInfo 首页初始化失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, including the first one right after onCreate, so
        // order and user data refresh whenever the screen comes back to the front.
        getOrderList();
        getuserinfo();
    }

    /**
     * 是否获取过城市列表
     */
    private void isGetCity() {
        //读取数据库，判断是否存在城市列表
        List<City> cities = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        // Only a null or empty city table triggers a download. Once any row exists, this method
        // never refreshes the list.
        if (cities == null || cities.size() <= 0){
            getCity();
        } else {
            return;
        }
    }

    /**
     * 获取城市数据
     */
    public void getCity() {
        //获取请求参数
        Map<String, String> params = MapUtils.createMap();
        //请求
        Observable<HttpResult<List<City>>> call = Api.getDefault().cityList(params);

        //toSubscribe -  订阅
        HttpUtil.getInstance().toSubscribe(call, new ProgressSubscriber<List<City>>(MainActivity.this) {

            // insertInTx writes the whole downloaded list in one transaction.
            @Override
            protected void _onNext(List<City> cityModels) {
                //保存到数据库
                MyApplication.getInstances().getDaoSession().getCityDao().insertInTx(cityModels);

            }
        }, "citylists", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);

    }

    /**
     * 检查并申请定位及存储权限
     */
    private void checkLocationPermission() {
        // The permission library gets local request code 300, but neither callback checks it.
        int REQUEST_LOCATION_PERMISSIONS = 300;
        //检查定位权限
        if (PermissionUtils.getInstance().lacksPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // A request is made only when lacksPermissions reports a gap. The listener is stored
            // in the inherited permissionListener field, and both outcomes only log, so a denial
            // blocks nothing here.
            AndPermission.with(this)
                    .requestCode(REQUEST_LOCATION_PERMISSIONS)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener = new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            //已同意权限
                            Log.d("flag", "onSucceed:位置权限 ");

                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            //拒绝了权限
                            Log.d("flag", "onFailed:位置权限 ");


                        }
                    }).start();
        }
    }

    /**
     * 检查版本信息
     */
    private void checkVersionInfo(){
        //获取请求参数
        Map<String, String> params = MapUtils.createMap();
        //请求
        Observable<HttpResult<List<VersionModel>>> call = Api.getDefault().version_info(params);
        //订阅
        HttpUtil.getInstance().toSubscribe(call, new ProgressSubscriber<List<VersionModel>>(MainActivity.this) {
            // Only the first element of the list is compared. An empty list skips the check.
            @Override
            protected void _onNext(List<VersionModel> newVersionModels) {
                //检查app版本信息
                if (newVersionModels.size() > 0){
                    // Dots are stripped before the numbers are compared. Server "2.1.0" becomes
                    // 210 and installed "2.0.9" becomes 209, and 210 > 209 offers the update.
                    // Equal or lower numbers do nothing. A version with other non-digit characters
                    // throws NumberFormatException inside this callback.
                    if (Integer.parseInt(newVersionModels.get(0).getVersion().replace(".","")) > Integer.parseInt(VersionUtils.getInstance().getVersionName(MainActivity.this).replace(".",""))){
                        //执行版本更新
                        if (newVersionModels.get(0).getForce().equals("1")){
                            //强制更新
                            updateApp(true,newVersionModels.get(0).getApk_path(),newVersionModels.get(0).getVersion_note());
                        }else {
                            //推荐更新
                            updateApp(false,newVersionModels.get(0).getApk_path(),newVersionModels.get(0).getVersion_note());
                        }
                    }
                }
            }
        }, "newVersionInfo", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    /**
     * 查询运单列表，存在运单时初始化并检查定位权限
     */
    private void getOrderList() {
        //获取请求参数
        Map<String, String> params = MapUtils.createMap();
        // Asks for the first page of up to 10 orders with transport_status 2. Below, only whether
        // the page is empty matters.
        params.put("transport_status", "2");
        params.put("pageIndex", "1");
        params.put("pageSize", "10");
        //请求
        Observable<HttpResult<List<OrderListModel>>> call = Api.getDefault().transportIndex(params);
        //订阅
        HttpUtil.getInstance().toSubscribe(call, new ProgressSubscriber<List<OrderListModel>>(MainActivity.this) {
            @Override
            protected void _onNext(List<OrderListModel> orderListModels) {
                // An empty page does nothing. A non-empty page runs the one-time initialization
                // and then checks permissions again on every resume that finds orders.
                if (orderListModels.size() > 0){
                    if (!isInItAlctWlhy){
                        MyApplication.getInstances().initInMain();
                        isInItAlctWlhy = true;
                    }
                    checkLocationPermission();
                }
            }

            // This override skips super, so the subscriber's own error handling does not run and a
            // failed lookup changes nothing.
            @Override
            public void onError(Throwable e) {
            }
        }, "transportIndex", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    /**
     * 更新app
     * @param isForce 是否强制更新
     * @param url apk下载地址
     * @param versionNote 更新说明
     */
    private void updateApp(boolean isForce,String url,String versionNote){
        UpdateConfig updateConfig = new UpdateConfig();
        //是否强制更新
        forceUpDate = isForce;
        updateConfig.setForce(isForce);
        //是否需要检查wifi
        updateConfig.setCheckWifi(false);
        //是否需要校验apk的md5
        updateConfig.setNeedCheckMd5(true);
        //是否总是显示更新弹窗
        updateConfig.setAlwaysShowDownLoadDialog(true);

        //是否在通知栏显示下载进度
        updateConfig.setShowNotification(false);
        //是否提示用户开始下载
        updateConfig.setShowDownloadingToast(false);

        UiConfig uiConfig = new UiConfig();
        uiConfig.setUpdateBtnBgColor(getColor(R.color.colorAccent));
        uiConfig.setUiType("PLENTIFUL");
        // The builder takes the download url, the dialog title, the server's release notes and
        // both configs. update() then shows the dialog.
        UpdateAppUtils
                .getInstance()
                .apkUrl(url)
                .updateTitle("新版本提醒")
                .updateContent(versionNote)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .update();
    }

    /**
     * 屏幕唤醒
     */
    private void wakeUpScreen() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP is combined with PARTIAL_WAKE_LOCK, and the inherited TAG serves
        // as the lock tag. The lock is acquired with no timeout.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.PARTIAL_WAKE_LOCK, TAG);
        wakeLock.acquire();
    }

    //按包名和类名启动指定Activity
    private void showActivity(@NonNull String packageName, @NonNull String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 获取用户信息
     */
    private void getuserinfo(){
        //获取请求参数
        Map<String, String> params = MapUtils.createMap();
        //请求
        Observable<HttpResult<List<UserModel>>> call = Api.getDefault().user_info(params);
        //订阅
        HttpUtil.getInstance().toSubscribe(call, new ProgressSubscriber<List<UserModel>>(MainActivity.this) {
            @Override
            protected void _onNext(List<UserModel> userModels) {
                //保存用户信息
                UserInfoUtils.saveInfo(MainActivity.this,userModels);
            }
        }, "user_info", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, true, false);
    }

    /**
     * 初始化View
     */
    private void initView(){
        // Each creation of the activity makes fresh fragment instances. The adapter hands out
        // these same objects and does not build new ones.
        workFragment = new WorkFragment();
        serviceFragment = new ServiceFragment();
        mallFragment = new MallFragment();
        mineFragment = new MineFragment();
        fragmentList.add(workFragment);
        fragmentList.add(serviceFragment);
        fragmentList.add(mallFragment);
        fragmentList.add(mineFragment);

        // Inflated with no parent, then attached by setCustomView. The holders below keep each
        // one's text view for selection styling.
        View tab1 = LayoutInflater.from(this).inflate(R.layout.home_action_1, null);
        View tab2 = LayoutInflater.from(this).inflate(R.layout.home_action_2, null);
        View tab3 = LayoutInflater.from(this).inflate(R.layout.home_action_3, null);
        View tab4 = LayoutInflater.from(this).inflate(R.layout.home_action_4, null);


        mapView = new ArrayMap<>();
        mapView.put(0, new ViewHolder(tab1));
        mapView.put(1, new ViewHolder(tab2));
        mapView.put(2, new ViewHolder(tab3));
        mapView.put(3, new ViewHolder(tab4));


        // Only the first tab is added as selected. The listener is attached after this, so the
        // initial selection does not run onTabSelected, and the pager is set to item 0 directly
        // below.
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tab1), true);
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tab2), false);
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tab3), false);
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tab4), false);


        homeTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //切换页面
                homeViewPager.setCurrentItem(tab.getPosition(), false);

                //更新Tab选中状态
                for (int i = 0; i < mapView.keySet().size(); i++) {
                    mapView.get(i).tv.setSelected(i == tab.getPosition());
                }
                //切换状态栏样式
                initStatusBar(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The adapter reads fragmentList, which must already hold all four fragments.
        homeViewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));

        homeViewPager.setCurrentItem(0);
        // A limit of 4 is at least the page count minus one, so all three off-screen pages stay
        // alive and tab switches do not destroy fragment state.
        homeViewPager.setOffscreenPageLimit(4);

        //初始化OCR
        OcrUtils.getInstance().init(getApplicationContext());

        //初始化签署合同pop
        initSignPopDialog();
    }

    /**
     * 状态栏颜色动态设置
     *
     * @param position 当前Tab位置
     */
    private void initStatusBar(int position) {
        // Positions 2 and 3 draw content under a transparent status bar. Positions 0 and 1 get a
        // white bar with dark icons and a 48 dp bottom margin on the pager. Only the second branch
        // sets layout params, so switching to tab 2 or 3 leaves the last margin in place.
        if (position >= 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //让内容全屏展示，并把状态栏改成透明色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // New WRAP_CONTENT params replace whatever the pager had. PxDp converts 48 dp to
                // pixels for the bottom margin.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, PxDp.dip2px(this, 48));
                homeViewPager.setLayoutParams(params);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.WHITE);
            }

        }
    }

    /**
     * Serves pages from the prebuilt list instead of creating them, so getItem returns the same
     * instance for a position each time.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {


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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK. Only successful results for request codes 3333 and 4444 go
        // to serviceFragment, and every other result stops at super.
        if (resultCode == -1 &&(requestCode ==3333 || requestCode == 4444)){
            serviceFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Keeps a tab's custom view and its text view. The text view's selected state marks the active
     * tab.
     */
    class ViewHolder {

        TextView tv;
        View parent;

        public ViewHolder(View view) {
            tv = view.findViewById(R.id.home_action_item_tv);
            this.parent = view;
        }

    }

    @Override
    public void onBackPressed() {
        // During a forced update, one press closes all activities. Otherwise, the first press only
        // shows a toast, and activities close when isFastDoubleClick(2000) returns true.
        if (forceUpDate){
            ActivityManager.getInstance().removeAllActivity();
        }else {
            if (GetTime.getInstance().isFastDoubleClick(2000)){
                ActivityManager.getInstance().removeAllActivity();
            }else {
                showToast("再按一次退出程序");
            }
        }
    }


    @Subscribe
    public void event(ShowMainContractEvent event) {
        Log.d("flag", "ShowContractEvent: ");
        showSignPop(event.getContractUrl());
    }

    @Subscribe
    public void event(HideContractEvent event) {
        hideSignPop();
    }

    @Subscribe
    public void event(SubmitSuccessModel model) {
        // A null show_tip, or any exception while building the dialog, is caught here and reported
        // to the server log, and no dialog is shown.
        try {
            if (model.getShow_tip().equals("1")) {
                //提示电话弹窗
                showPickUpSuccessDialog(model);
            }
        }catch (Exception e){
            CommonApi.getInstance().submitServiceLog(this,"MainActivity.SubmitSuccessModel.event","","发送装货完成显示弹窗异常");
        }
    }

    /**
     * 初始化签署合同弹窗
     */
    private AlertDialog.Builder dialogSignTip;
    /**
     * Shared with showPickUpSuccessDialog, which overwrites it. The sign dialog's clickable views
     * are kept separately in tvConfirm and placeView.
     */
    private View view;
    private TextView tvConfirm;
    private View placeView;
    private AlertDialog alertDialogSign;
    public void initSignPopDialog(){
        dialogSignTip = AlertDialog.newBuilder(this);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_tip_layout, null, false);
        //初始化View
        tvConfirm = view.findViewById(R.id.tvConfirm);
        placeView = view.findViewById(R.id.placeView);

        dialogSignTip.setView(view);//自定义的布局文件
        dialogSignTip.setCancelable(true);//是否可以取消 false不可以取消

        // Created once and reused for every contract event. Only the click listeners are rebound
        // later.
        alertDialogSign = dialogSignTip.create();
        //弹窗全屏并设置透明背景
        Window window = alertDialogSign.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    /**
     * 显示签合同弹窗
     * @param url 合同地址
     */
    @Override
    public void showSignPop(String url) {
        // Toggles: a call while the dialog is already showing dismisses it instead. Listeners are
        // rebound on each call, so confirm always opens the url from the latest event.
        if (!alertDialogSign.isShowing()){
            alertDialogSign.show();
        }else {
            alertDialogSign.dismiss();
        }
        Log.d("flag","showSignPop: ");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the signing page for the given url, then closes the prompt.
                EsignSdk.getInstance().startH5Activity(MainActivity.this, url);
                alertDialogSign.dismiss();
            }
        });
        // Tapping placeView dismisses the dialog without opening the signing page.
        placeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogSign.dismiss();
            }
        });
    }

    /**
     * 隐藏签合同弹窗
     */
    @Override
    public void hideSignPop() {
        alertDialogSign.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 销毁事件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery, so no handler can touch dialogs after the activity is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**-----------------------------------显示装货完成提示框-----------------------------------------*/
    private AlertDialog alertDialogPickupSuccess;
    private AlertDialog.Builder dialogPickupSuccessTip;
    TextView tvDialogTipPhone;
    RelativeLayout rlDialogTipPhone;
    RichTextView tvDialogTipText;
    RelativeLayout rlDialogTipClose;
    /**
     * Builds a new dialog for each event instead of reusing one, and overwrites the shared view
     * field. Because it cannot be cancelled, only the close area dismisses it.
     */
    private void showPickUpSuccessDialog(SubmitSuccessModel successModel){
        dialogPickupSuccessTip = AlertDialog.newBuilder(this);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_pickup_success_tip_layout, null, false);
        //初始化View
        tvDialogTipPhone = view.findViewById(R.id.tvDialogTipPhone);
        rlDialogTipPhone = view.findViewById(R.id.rlDialogTipPhone);
        tvDialogTipText = view.findViewById(R.id.tvDialogTipText);
        rlDialogTipClose = view.findViewById(R.id.rlDialogTipClose);

        tvDialogTipPhone.setText(successModel.getMobile());
        tvDialogTipText.setRichText(successModel.getTip());
        dialogPickupSuccessTip.setView(view);//自定义的布局文件
        dialogPickupSuccessTip.setCancelable(false);//是否可以取消 false不可以取消
        alertDialogPickupSuccess = dialogPickupSuccessTip.create();
        // The inherited setDialogWH sizes the window before show.
        setDialogWH(alertDialogPickupSuccess);
        alertDialogPickupSuccess.show();
        // The phone text and its surrounding row both dial the same mobile number from the event.
        tvDialogTipPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getInstance().call(MainActivity.this,successModel.getMobile());
            }
        });
        rlDialogTipPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getInstance().call(MainActivity.this,successModel.getMobile());
            }
        });
        rlDialogTipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogPickupSuccess.dismiss();
            }
        });

    }

}
