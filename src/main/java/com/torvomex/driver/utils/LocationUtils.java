/*
 * Gets one-shot device positions from the Baidu location SDK, caches them as strings in SPUtils
 * preferences, posts the address on EventBus and uploads the position to the server. A caller
 * passes a Context to startBaiDuMap, which blanks the cached keys, builds a single LocationClient
 * with its listener on first use and starts a foreground service, then requests one fix. The SDK
 * later calls MyLocationListener, which stores the result and calls getUpLoadLocation. All of
 * these steps share the context field, so the most recent caller's context is the one the
 * callbacks, upload and notification use.
 */
package com.torvomex.driver.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.share.android.api.AbsPlatform;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.event.LocationEvent;
import com.torvomex.driver.receiver.KeepForegroundService;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.sdk.base.framework.utils.app.AppUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class LocationUtils {
    private Context context;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile LocationUtils instance;
    /**
     * Created once per instance and registered only when the client is first built, so repeated
     * starts never add a second listener.
     */
    private MyLocationListener myListener = new MyLocationListener();

    private LocationClient mLocationClient;

    private LocationClientOption option;

    private Intent intent;


    public static LocationUtils getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils();

                }
            }
        }
        return instance;
    }

    /** ui callers (PickUpGoodsActivity): same as startBaiDuMap. */
    public void initBaiDuMap(Context con) {
        startBaiDuMap(con);
    }

    /**
     * 百度定位
     */
    public void startBaiDuMap(Context con) {
        context = con;

        try {
            // Blanks the six cached keys before each request, so readers see empty strings rather
            // than the previous fix until the listener writes new values; a failure here is
            // ignored and the request still runs.
            SPUtils.put(context, "currentProvince", "");
            SPUtils.put(context, "currentCity", "");
            SPUtils.put(context, "currentDistrict", "");
            SPUtils.put(context, "currentAddress", "");
            SPUtils.put(context, "currentlongitude", "");
            SPUtils.put(context, "currentlatitude", "");
        } catch (Exception e) {
        }
        // The client is built once, against the application context, and registration and the
        // foreground service happen only on this first pass; if construction throws, the method
        // returns with the field still null, so the next call tries again.
        if (mLocationClient == null) {
            try {
                mLocationClient = new LocationClient(MyApplication.getInstances());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            //声明LocationClient类
            mLocationClient.registerLocationListener(myListener);
            //注册监听函数
            Log.d("flag", "startService: ");
            enableBackgroundLocation();
        }

        // A fresh option set is applied on every call, so these settings always replace any from
        // an earlier call.
        option = new LocationClientOption();

        option.setCoorType("bd09ll");
        //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        option.setOpenGps(true);
        //可选，默认false,设置是否使用gps

        option.setScanSpan(0);
        //可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的

        mLocationClient.setLocOption(option);

        // With a scan span of 0 each restart yields a single fix, so keeping the position current
        // means calling startBaiDuMap again.
        mLocationClient.restart();
    }

    /**
     * 百度定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.d("flag", "定位完成");
            // Read before the try so the catch block can log it when there is no address.
            int errorCode = location.getLocType();

            try {
                SPUtils.put(context, "currentProvince", location.getProvince());
                SPUtils.put(context, "currentCity", location.getCity());
                SPUtils.put(context, "currentDistrict", location.getDistrict());
                // Street and number are joined with no separator, e.g. "Main Rd" and "8" give
                // "Main Rd8"; a null part becomes the text "null" under Java string concatenation.
                SPUtils.put(context, "currentAddress", location.getStreet() + location.getStreetNumber());
                SPUtils.put(context, "currentlongitude", location.getLongitude() + "");
                SPUtils.put(context, "currentlatitude", location.getLatitude() + "");

                EventBus.getDefault().post(new LocationEvent(location.getAddrStr()));
                // Runs only if every write and the post above succeeded; an exception anywhere in
                // this block, including one from the upload, lands in the catch, which logs the
                // address or else the error code.
                getUpLoadLocation();
            } catch (Exception e) {

                if (!TextUtils.isEmpty(location.getAddrStr())) {
                    LogUtils.d("flag", "位置信息:" + location.getAddrStr());
                } else {
                    LogUtils.d("flag", "无位置信息:" + errorCode);
                }

                LogUtils.d("flag", "保存位置信息异常");
            }
        }

    }

    /**
     * 发送位置信息到服务器
     */
    private void getUpLoadLocation() {
        LogUtils.d("flag", "请求提交位置信息");
        Map<String, String> map = MapUtils.createMap();

        // Values come from the application object rather than the keys just written, and each
        // field is sent only when non-empty, so the server may receive a partial map.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getBaiDuLon())) {
            map.put("lon", MyApplication.getInstances().getBaiDuLon());
        }

        if (!TextUtils.isEmpty(MyApplication.getInstances().getBaiDuLat())) {
            map.put("lat", MyApplication.getInstances().getBaiDuLat());
        }

        if (!TextUtils.isEmpty(MyApplication.getInstances().getBaiDuProvince())) {
            map.put("province", MyApplication.getInstances().getBaiDuProvince());
        }

        if (!TextUtils.isEmpty(MyApplication.getInstances().getBaiDuCity())) {
            map.put("city", MyApplication.getInstances().getBaiDuCity());
        }

        if (!TextUtils.isEmpty(MyApplication.getInstances().getBaiDuDistract())) {
            map.put("district", MyApplication.getInstances().getBaiDuDistract());
        }


        if (!TextUtils.isEmpty(MyApplication.getInstances().getBaiDuAddress())) {
            map.put("address", MyApplication.getInstances().getBaiDuAddress());
        }

        if (!TextUtils.isEmpty(SystemUtils.getVersionName(context))) {
            map.put("version_name", SystemUtils.getVersionName(context));
        }


        Observable<HttpResult<List<Object>>> observable = Api.getDefault().upLoadLocation(map);
        // The cast requires the stored context to be a BaseActivity, whose lifecycleSubject bounds
        // the subscription until DESTROY; with any other Context type the cast throws, and the
        // exception reaches the listener's catch.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(context) {
            @Override
            protected void _onNext(List<Object> mList) {
                LogUtils.d("flag", "_onNext: up location success" + MyApplication.getInstances().getBaiDuAddress());
            }

            // Upload errors are consumed here with no log or message.
            @Override
            public void onError(Throwable e) {

            }
        }, "location", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);


    }

    /**
     * 高德定位
     */
    public void startGaoDeMapLocation(Context con) {
        context = con;

    }

    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Set once the channel exists, so later calls on this instance skip creating it again.
     */
    boolean isCreateChannel = false;

    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        // Notification channels exist from API 26, and a builder there must name one; the channel
        // ID is the package name.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = AppUtils.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//是否开启指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //是否显示桌面角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(AbsPlatform.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(AbsPlatform.getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("正在运行")
                .setWhen(System.currentTimeMillis());
        // build() exists from API 16; older releases use getNotification().
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }


    /**
     * 开启后台定位
     * <p>
     * 开启一个Notification的前台Service，使App始终运行在前台
     */
    public void enableBackgroundLocation() {
        // Kept in a field because disableBackgroundLocation stops the service with this same
        // Intent.
        intent = new Intent(context, KeepForegroundService.class);
        //action自定义即可
        intent.setAction("android.intent.action.RESPOND_VIA_MESSAGE");
        // From API 26 the service must be started with startForegroundService, and the started
        // service is expected to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 移除后台定位服务
     */
    public void disableBackgroundLocation() {
        // Requires enableBackgroundLocation to have run first, since the intent field is set only
        // there.
        context.stopService(intent);
    }


    /**
     * 坐标变换
     * <p>
     * 高德经纬度转百度经纬度
     */

    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // Treats the input as a point (x = longitude, y = latitude), turns it into radius z and
        // angle theta, nudges each by a small sine or cosine term, then converts back and adds
        // 0.0065 and 0.006. For example, (0, 0) gives z = 0 and theta = 0.000003, so the result is
        // [0.0065, 0.006].
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }
}
