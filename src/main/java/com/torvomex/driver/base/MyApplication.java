/*
 * Application subclass that sets up process-wide services and serves as a static access point to
 * stored user and location values. attachBaseContext installs MultiDex first. onCreate then
 * publishes the instance for getInstances and getContext, initializes Hawk and the crash handler,
 * and passes false to JCollectionAuth.setAuth while isfirst still reads "0". The location services
 * (initInMain, initTrack) and the greenDAO session (setDataBase) are not started here; callers
 * must invoke them. Most getters read one key through SPUtils with an empty-string default, and a
 * few simply call another getter.
 */
package com.torvomex.driver.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.RemoteException;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;

import com.alct.mdp.MDPLocationCollectionManager;
import com.alct.mdp.MDPLocationService;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.hdgq.locationlib.LocationOpenApi;
import com.torvomex.driver.greendao.gen.DaoMaster;
import com.torvomex.driver.greendao.gen.DaoSession;
import com.torvomex.driver.retrofit.http.Url;
import com.torvomex.driver.utils.AppCrashHandler;
import com.torvomex.driver.utils.SPUtils;
import com.orhanobut.hawk.Hawk;

/**
 * 搞定一切
 */

public class MyApplication extends Application {
    /**
     * Assigned in onCreate and null until then, so static accessors called earlier return null.
     */
    public static MyApplication instances;    //定义一Application静态对象
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;//用来建立数据库，dev开发版
    private DaoSession daoSession;//管理java对象
    private DaoMaster daoMaster;//管理数据库名
    public static boolean isopen = false; //判断应用是否打开

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load on pre-Lollipop devices.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        // SPUtils.get receives "0" as the default for isfirst, the same fallback getFirst uses.
        // While that value is returned, setAuth is called with false.
        if(((String) SPUtils.get(MyApplication.this, "isfirst", "0")).equals("0")){
            JCollectionAuth.setAuth(this,false);
        }
        // Hawk requires init().build() before any Hawk get or put elsewhere in the app.
        Hawk.init(this).build();
        new AppCrashHandler().init(this);
    }

    public static boolean isApkInDebug() {
        return false;
    }

    public void startAlctService() throws RemoteException {
        // The ALCT manager is initialized with Url.getAlctBase before MDPLocationService starts.
        // From Android 8.0 a background app may not call startService, so startForegroundService
        // is used; that obliges the service to call startForeground shortly after starting.
        MDPLocationCollectionManager.initialize(getApplicationContext(), Url.getAlctBase());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(new Intent(getApplicationContext(), MDPLocationService.class));
        } else {
            startService(new Intent(getApplicationContext(), MDPLocationService.class));
        }
    }

    // 在主进程中执行一些业务逻辑
    public void initInMain() {
        try {
            // Any exception from the ALCT start is logged and dropped, so LocationOpenApi.init
            // still runs whether or not that start succeeded.
            startAlctService();
        } catch (Exception e) {
            Log.d("flag", "initInMain: 安联初始化异常");
        }
            LocationOpenApi.init(this);
    }

    /**
     * 设计数据库
     */
    public void setDataBase() {
        //通过DaoMaster的内部端DevOpenHelper，查city.db这个数据库。
        // 如果没有便会创建
        mHelper = new DaoMaster.DevOpenHelper(this, "city.db", null);
        // Opens or creates city.db on the calling thread. On a schema version change, greenDAO's
        // DevOpenHelper drops and recreates all tables, losing stored rows.
        db = mHelper.getWritableDatabase();
        //通过DaoMaster内部类端DaoMaster，操作该数据库
        daoMaster = new DaoMaster(db);
        //通过数据库daoMaster 生产DaoSession对象 一般需要全局获取
        daoSession = daoMaster.newSession();
    }

    //获取Dao
    public DaoSession getDaoSession() {
        // Null until setDataBase has been called once.
        return daoSession;
    }

    //返回关于Application上下文的实例   静态变量中存储一个应用程序的上下文instances  从而达到类似全局的效果  以后每次调用时直接从instances中获取
    public static MyApplication getInstances() {
        return instances;
    }

    public String getToken(){
        // Returns the stored value cast to String. This getter and the similar ones below throw
        // ClassCastException if a value of another type was stored under their key.
        return (String) SPUtils.get(MyApplication.this, "token", "");
    }

    public String getRealname(){
        return (String) SPUtils.get(MyApplication.this, "realname", "");
    }

    public String getProvince(){
        return (String) SPUtils.get(MyApplication.this, "province", "");
    }
    public String getCity(){
        return (String) SPUtils.get(MyApplication.this, "city", "");
    }
    public String getDistrict(){
        return (String) SPUtils.get(MyApplication.this, "district", "");
    }
    public String getAddress(){
        return (String) SPUtils.get(MyApplication.this, "address", "");
    }

    public String getStatus(){
        return (String) SPUtils.get(MyApplication.this, "status", "");
    }

    public String getScore(){
        return (String) SPUtils.get(MyApplication.this, "score", "");
    }

    public String getIdcard(){
        return (String) SPUtils.get(MyApplication.this, "idcard", "");
    }

    public String getFpStatus(){
        return (String) SPUtils.get(MyApplication.this, "fp_status", "");
    }

    public String getDriverStatus(){
        return (String) SPUtils.get(MyApplication.this, "driver_status", "");
    }

    public String getInfoRatio(){
        return (String) SPUtils.get(MyApplication.this, "info_ratio", "");
    }

    public String getBalance(){
        return (String) SPUtils.get(MyApplication.this, "balance", "");
    }
    public String getBaiDuLat(){
        // Reads the same "currentlatitude" key as getCurrentlatitude, so the two always agree.
        // getBaiDuLon, getBaiDuAddress, getBaiDuProvince, getBaiDuCity and getBaiDuDistract
        // likewise share keys with their getCurrent counterparts.
        return (String) SPUtils.get(MyApplication.this, "currentlatitude", "");
    }

    public String getBaiDuLon(){
        return (String) SPUtils.get(MyApplication.this, "currentlongitude", "");
    }
    public String getBaiDuDrc(){
        return (String) SPUtils.get(MyApplication.this, "currentdrc", "");
    }
    public String getBaiDuAddress(){
        return (String) SPUtils.get(MyApplication.this, "currentAddress", "");
    }
    public String getBaiDuProvince(){
        return (String) SPUtils.get(MyApplication.this, "currentProvince", "");
    }
    public String getBaiDuCity(){
        return (String) SPUtils.get(MyApplication.this, "currentCity", "");
    }
    public String getBaiDuDistract(){
        return (String) SPUtils.get(MyApplication.this, "currentDistrict", "");
    }

    public String getGdLat(){
        // The Gd getters use their own currentGd* keys, separate from the keys read by the BaiDu
        // getters.
        return (String) SPUtils.get(MyApplication.this, "currentGdLatitude", "");
    }

    public String getGdLon(){
        return (String) SPUtils.get(MyApplication.this, "currentGdLongitude", "");
    }
    public String getGdAddress(){
        return (String) SPUtils.get(MyApplication.this, "currentGdAddress", "");
    }
    public String getGdProvince(){
        return (String) SPUtils.get(MyApplication.this, "currentGdProvince", "");
    }
    public String getGdCity(){
        return (String) SPUtils.get(MyApplication.this, "currentGdCity", "");
    }
    public String getGdDistract(){
        return (String) SPUtils.get(MyApplication.this, "currentGdDistrict", "");
    }

    public String getServerMobile(){
        return (String) SPUtils.get(MyApplication.this, "server_mobile", "");
    }
    public String getPhone(){
        return (String) SPUtils.get(MyApplication.this, "phone", "");
    }
    public Boolean isCheckAccount(){
        // True only when the stored phone equals one fixed number. An unset phone reads as the
        // empty string and gives false.
        return getPhone().equals("13900001234");
    }


    public String getProfilePhotos() {
        return (String) SPUtils.get(MyApplication.this, "profile_photos", "");
    }

    public static Context getContext() {
        // Returns the same object as getInstances, typed as Context, and is null before onCreate.
        return instances;
    }

    /**
     * "0" (also when never set) until the first run's guide pages have been seen.
     */
    public String getFirst() {
        return (String) SPUtils.get(MyApplication.this, "isfirst", "0");
    }

    public String getPhoneNumber() {
        // Alias for getPhone. getProvice, getcity and getServicePhone likewise delegate to
        // getProvince, getCity and getServerMobile.
        return getPhone();
    }

    /**
     * "0" no identity chosen yet, "1" driver, "2" consignor.
     */
    public String getRole() {
        // The default passed is the empty string, so a user with nothing stored under use_role
        // gets "" rather than "0".
        return (String) SPUtils.get(MyApplication.this, "use_role", "");
    }

    public String getUserName() {
        return (String) SPUtils.get(MyApplication.this, "user_name", "");
    }

    public String getProfile() {
        return (String) SPUtils.get(MyApplication.this, "profile", "");
    }

    public String getUserId_2() {
        return (String) SPUtils.get(MyApplication.this, "user_id", "");
    }

    public String getIdNumber() {
        return (String) SPUtils.get(MyApplication.this, "id_number", "");
    }

    public String getGender() {
        return (String) SPUtils.get(MyApplication.this, "gender", "");
    }

    public String getProvice() {
        return getProvince();
    }

    public String getcity() {
        return getCity();
    }

    public String getDriverNumber() {
        return (String) SPUtils.get(MyApplication.this, "driver_number", "");
    }

    public String getDriverEndTime() {
        return (String) SPUtils.get(MyApplication.this, "driver_end_time", "");
    }

    public String getVehicleStatus() {
        return (String) SPUtils.get(MyApplication.this, "vehicle_status", "");
    }

    public String getCouponCount() {
        return (String) SPUtils.get(MyApplication.this, "coupon_count", "");
    }

    public String getServicePhone() {
        return getServerMobile();
    }

    /**
     * The getCurrent* group reads what the home screens' location listeners store.
     */
    public String getCurrentlatitude() {
        return (String) SPUtils.get(MyApplication.this, "currentlatitude", "");
    }

    public String getCurrentlongitude() {
        return (String) SPUtils.get(MyApplication.this, "currentlongitude", "");
    }

    public String getCurrentDrc() {
        return (String) SPUtils.get(MyApplication.this, "currentDrc", "");
    }

    public String getCurrentAddress() {
        return (String) SPUtils.get(MyApplication.this, "currentAddress", "");
    }

    public String getCurrentProvince() {
        return (String) SPUtils.get(MyApplication.this, "currentProvince", "");
    }

    public String getCurrentCity() {
        return (String) SPUtils.get(MyApplication.this, "currentCity", "");
    }

    public String getCurrentDistrict() {
        return (String) SPUtils.get(MyApplication.this, "currentDistrict", "");
    }

    public String getLocation() {
        return (String) SPUtils.get(MyApplication.this, "location", "");
    }

    /**
     * Starts Baidu trace for this user (entity = phone) in the service; its points are gathered
     * once the trace has started.
     */
    public void initTrack(String entityName, String serviceId) {
        final LBSTraceClient client = new LBSTraceClient(getApplicationContext());
        // serviceId must be a decimal long; a non-numeric value throws NumberFormatException
        // before any trace starts. Each call creates a new client.
        client.startTrace(new Trace(Long.parseLong(serviceId), entityName), new OnTraceListener() {
            @Override
            public void onStartTraceCallback(int status, String message) {
                // Gathering is requested from the start callback, after the start attempt, with a
                // null listener. The status and message are not checked here.
                client.startGather(null);
            }
        });
    }
}
