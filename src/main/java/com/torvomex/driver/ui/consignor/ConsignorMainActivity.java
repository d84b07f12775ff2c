/*
 * Main screen with four tabs (goods, orders, service, mine) backed by a ViewPager and custom tab
 * views, plus two location clients started from initData. Selecting a tab switches the pager
 * without animation, marks only that tab's TextView as selected and restyles the status bar. The
 * Baidu listener writes each fix into SPUtils. When a token exists it also calls getUserInfo, only
 * while MyApplication.isopen is false, and getUpLoadLocation, both of which send values taken from
 * MyApplication getters. The AMap client only logs its fixes. Back exits at once when forceUpDate
 * is set and otherwise needs a second press.
 */
package com.torvomex.driver.ui.consignor;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jaeger.library.StatusBarUtil;
import com.torvomex.driver.R;
import com.torvomex.driver.base.ActivityManager;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.home.oldui.GoodsFragment;
import com.torvomex.driver.ui.order.ConsignorGoodsFragment;
import com.torvomex.driver.ui.order.ConsignorOrderListFragment;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.utils.SystemUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.UserInfoUtils;
import com.torvomex.driver.widget.NoScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConsignorMainActivity extends BaseActivity {

    @BindView(R.id.home_viewpager)
    NoScrollViewPager homeViewpager;
    @BindView(R.id.home_tabLayout)
    TabLayout homeTabLayout;
    @BindView(R.id.line)
    View line;
    ConsignorGoodsFragment goodsFragment;
    ConsignorOrderListFragment orderListFragment;
    ConsignorServiceFragment serviceFragment;
    ConsignorMineFragment mineFragment;
    /**
     * The order in this list is the tab order, so pager position i shows fragment i under tab i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created when the field is initialised, so it already exists when initBaiDuMap registers it.
     */
    private MyLocationListener myListener = new MyLocationListener();//创建百度监听器
    private LocationClient mLocationClient; //声明百度
    private LocationClientOption option;
    public AMapLocationClientOption mLocationOption = null;

    public void initBaiDuMap() {
        // The client is created and the listener registered only once, so repeated calls just
        // replace the options and restart the client.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(MyApplication.getContext());
            mLocationClient.registerLocationListener(myListener);    //注册监听函数
        }
        option = new LocationClientOption();
        option.setCoorType("bd09ll");//定位结果为百度返回的经纬度
        option.setIsNeedAddress(true);//反地理编码
        // 3 * 60 * 1000 = 180000 ms, so the client reports a fix about every three minutes, and
        // each fix can trigger an upload.
        option.setScanSpan(3 * 60 * 1000);//轮询定位频率
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Caches the tab's TextView so that tab selection can toggle its selected state without
     * looking it up again.
     */
    class ViewHolder {
        public ViewHolder(View parent) {
            tv = (TextView) parent.findViewById(R.id.home_action_item_tv);
            this.parent = parent;
        }

        TextView tv;
        View parent;
    }

    /**
     * Keys 0 to 3 match the tab positions, and the selection loop relies on the keys running
     * without gaps from 0, since get(i) would return null otherwise.
     */
    private Map<Integer, ViewHolder> map_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // initData runs before setAlisa, so the tabs, pager and location clients are set up first.
        initData();
        setAlisa();
    }

    @Override
    protected void initData() {
        goodsFragment = new ConsignorGoodsFragment();
        orderListFragment = new ConsignorOrderListFragment();
        serviceFragment = new ConsignorServiceFragment();
        mineFragment = new ConsignorMineFragment();

        fragmentList.add(goodsFragment);
        fragmentList.add(orderListFragment);
        fragmentList.add(serviceFragment);
        fragmentList.add(mineFragment);
        // Inflating with a null parent drops the root layout params, so the tab decides the size
        // of the custom view.
        View helper1 = LayoutInflater.from(this).inflate(R.layout.home_action_11, null);
        View helper2 = LayoutInflater.from(this).inflate(R.layout.home_action_22, null);
        View helper3 = LayoutInflater.from(this).inflate(R.layout.home_action_3, null);
        View helper4 = LayoutInflater.from(this).inflate(R.layout.home_action_4, null);
        map_view = new ArrayMap<>();
        map_view.put(0, new ViewHolder(helper1));
        map_view.put(1, new ViewHolder(helper2));
        map_view.put(2, new ViewHolder(helper3));
        map_view.put(3, new ViewHolder(helper4));
        // The listener is attached only further down, so selecting this first tab does not run it.
        // That is why initStatusBar(0) is called explicitly, and why tab 0's TextView is not
        // marked selected by the loop.
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(helper1), true);
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(helper2));
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(helper3));
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(helper4));

        homeTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false switches pages without a scroll animation.
                homeViewpager.setCurrentItem(tab.getPosition(), false);
                // For example, selecting position 2 sets tv.setSelected(true) only on entry 2 and
                // false on entries 0, 1 and 3.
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
        // FragmentPagerAdapter hands back the same instances that are kept in fragmentList.
        homeViewpager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        initStatusBar(0);
        // A limit of 4 on four pages keeps every fragment alive as neighbours of the current page.
        homeViewpager.setOffscreenPageLimit(4);
        initBaiDuMap();
        initGaode();
    }

    // 高德地图
    public AMapLocationClient mlocationClient = null;

    private void initGaode() {
        // This client gets the activity as its context, while the Baidu client uses the
        // application context.
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // An error code of 0 means a usable fix; any other code is logged together
                    // with its error info.
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(aMapLocation.getTime());
                        df.format(date);//定位时间
                        aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        aMapLocation.getCountry();//国家信息
                        aMapLocation.getProvince();//省信息
                        aMapLocation.getCity();//城市信息
                        aMapLocation.getDistrict();//城区信息
                        aMapLocation.getStreet();//街道信息
                        aMapLocation.getStreetNum();//街道门牌号信息
                        aMapLocation.getCityCode();//城市编码
                        aMapLocation.getAdCode();//地区编码
                        Log.d("flag", "onLocationChanged: " + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet());
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The AMap client asks for a fix every 2000 ms in high-accuracy mode.
        mLocationOption.setInterval(2000);//设置定位间隔 。单位毫秒。默认为2000ms
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//开始定位
    }

    /**
     * Registers the stored phone number as the JPush alias, with sequence 1, only when a token is
     * stored.
     */
    private void setAlisa() {
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            JPushInterface.setAlias(this, 1, MyApplication.getInstances().getPhoneNumber());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Position 2 gets dark status bar icons on a white bar; every other position gets a
     * transparent bar without the light-bar flag. Below API 21, positions other than 2 leave the
     * bar unchanged.
     */
    private void initStatusBar(int pos) {

        if (pos == 2) {
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
            } else {
                StatusBarUtil.setColor(this, getResources().getColor(R.color.text_black), 0);
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
    }

    /**
     * Serves the pages directly from fragmentList, so the page count always equals the list size.
     */
    class MyFrageStatePagerAdapter extends FragmentPagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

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
     * Posts the token, the current location and longitude/latitude, and the app version. On
     * success it saves the whole list and starts tracking with the first LoginModel's phone and
     * service id, so the response must hold at least one entry, because get(0) throws on an empty
     * list. The DESTROY event and lifecycleSubject tie the request to this activity's lifecycle.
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
            protected void _onNext(List<LoginModel> infos) {
                UserInfoUtils.saveInfo(ConsignorMainActivity.this, infos);
                LoginModel loginModel = infos.get(0);
                MyApplication.getInstances().initTrack(loginModel.getPhone(), loginModel.getBtk_yy_service_id());
            }
        }, "userinfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Sends the current coordinates, direction and address parts held by MyApplication. On success
     * it only logs.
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
            protected void _onNext(List<Object> infos) {
                LogUtils.d("flag", "_onNext: up location success");
            }
        }, "location", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 百度定位
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every value is stored as a string under a fixed key.
            SPUtils.put(ConsignorMainActivity.this, "currentProvince", location.getProvince());
            SPUtils.put(ConsignorMainActivity.this, "currentCity", location.getCity());
            SPUtils.put(ConsignorMainActivity.this, "currentDistrict", location.getDistrict());
            // String concatenation turns a null street or number into the text "null".
            String strAddress = location.getStreet() + location.getStreetNumber();
            SPUtils.put(ConsignorMainActivity.this, "currentAddress", strAddress);
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // The doubles are stored through string concatenation, so for example 116.40 is stored
            // as "116.4".
            SPUtils.put(ConsignorMainActivity.this, "currentlongitude", longitude + "");//经度
            SPUtils.put(ConsignorMainActivity.this, "currentlatitude", latitude + "");//纬度
            SPUtils.put(ConsignorMainActivity.this, "currentDrc", location.getDirection() + "");//方向

            SPUtils.put(ConsignorMainActivity.this, "location", location.getAddrStr());
            LogUtils.d("flag", "location==" + location.getAddrStr());
            // As long as isopen stays false, getUserInfo runs again on every fix, which is about
            // every three minutes.
            if (!MyApplication.isopen && !TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
                getUserInfo();
            }
            if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
                getUpLoadLocation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When forceUpDate is set, every activity is removed at once without the double-press
        // check.
        if (forceUpDate) {
            ActivityManager.getInstance().removeAllActivity();
        } else {
            // The exit path runs only when backpress returns true; otherwise the press does
            // nothing, because super.onBackPressed is never called.
            if (new GoodsFragment().backpress()) {
                // The first press shows the toast, and a second press within the 2000 ms window
                // removes all activities.
                if (GetTime.getInstance().isFastDoubleClick(2000)) {
                    ActivityManager.getInstance().removeAllActivity();
                } else {
                    ToastUtils.getInstance().toastShow("再按一次退出程序");
                }
            }
        }
    }
}
