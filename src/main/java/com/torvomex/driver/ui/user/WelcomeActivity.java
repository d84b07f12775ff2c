/*
 * Launch screen that makes sure location, storage and phone-state permissions have been asked for,
 * then seeds the local city table, saves server configuration locally, and after half a second
 * routes the user onward. Control runs onCreate, then initData, then checkPermissions. Every
 * permission outcome ends in startProject: permissions already held, granted or denied.
 * startProject fires the city and config requests and starts the timer one after another, so
 * routing does not wait for either request to finish. The destination depends on getFirst(), the
 * stored phone number and the role kept on MyApplication.
 */
package com.torvomex.driver.ui.user;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.greendao.City;
import com.torvomex.driver.greendao.DataBaseUtils;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.common.ConfigModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.PermissionUtils;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class WelcomeActivity extends BaseActivity {

    /**
     * Set in initDataBase and read later by the insert thread in getCity, so it must be assigned
     * before any city response is handled.
     */
    private DataBaseUtils dataBaseUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.orange_ff9600), 0);

        initData();
    }

    @Override
    protected void initData() {
        checkPermissions();
    }

    //开启项目
    private void startProject() {
        // Only initDataBase does its work before returning; the two requests and the timer finish
        // asynchronously and in no fixed order.
        initDataBase();

        getConfig();

        openActivitys();
    }


    private void initDataBase() {
        dataBaseUtils = DataBaseUtils.getDataBaseUtils();
        dataBaseUtils.setDataBase();

        List<City> list = dataBaseUtils.getDaoSession().getCityDao().loadAll();

        // A download happens only when the table is null or empty, so once rows are stored, later
        // launches skip the city request.
        if (list == null || list.size() <= 0) {
            getCity();
        }

    }

    public void getCity() {
        Map<String, String> map = MapUtils.createMap();

        Observable<HttpResult<List<City>>> observable = Api.getDefault().cityList(map);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<City>>(this) {

            @Override
            protected void _onNext(final List<City> cities) {
                // The insert runs on a new thread to keep database work off the callback thread;
                // insertInTx writes the whole list in one transaction.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        dataBaseUtils.getDaoSession().getCityDao().insertInTx(cities);
                    }
                }).start();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the progress dialog is closed. The "check network" toast appears only
                // when no connection is available; other errors are only logged, and startup still
                // continues to routing.
                dismissProgressDialog();

                e.printStackTrace();

                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                }
            }
        }, "citylist", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Kept as a field so onDestroy can cancel a delay that is still pending.
     */
    CountDownTimer timer;

    private void openActivitys() {
        // Total time and tick interval are both 500 ms, so onTick does nothing and onFinish fires
        // once, after half a second, to call intentActivity.
        timer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                intentActivity();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from opening another screen after this one is gone, for
        // example when the user leaves within the 500 ms.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Checks run in order: getFirst() equal to "0" opens NavigateActivity. Otherwise, an empty
     * phone number opens login, and an empty or "0" role opens identity selection. Role "2" opens
     * the consignor home and role "1" opens MainActivity. Each branch finishes this activity so
     * Back does not return here. Any other role value opens nothing and leaves this screen
     * showing. Example: getFirst() "1", phone set, role "2" gives ConsignorMainActivity.
     */
    private void intentActivity() {
        if (MyApplication.getInstances().getFirst().equals("0")) {
            openActivity(NavigateActivity.class);
            finish();
        } else {
            if (isEmpty(MyApplication.getInstances().getPhoneNumber())) {
                openActivity(LoginActivity.class);
                finish();
            } else {
                if (isEmpty(MyApplication.getInstances().getRole()) || MyApplication.getInstances().getRole().equals("0")) {
                    openActivity(SelectIdentityActivity.class);
                    finish();
                } else {
                    if (MyApplication.getInstances().getRole().equals("2")) {
                        openActivity(ConsignorMainActivity.class);
                        finish();
                    } else if (MyApplication.getInstances().getRole().equals("1")) {
                        openActivity(MainActivity.class);
                        finish();
                    }
                }

            }
        }
    }

    public void getConfig() {
        Map<String, String> map = MapUtils.createMap();

        Observable<HttpResult<List<ConfigModel>>> observable = Api.getDefault().config(map);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConfigModel>>(this) {

            @Override
            protected void _onNext(List<ConfigModel> list) {
                // Only the first entry is read, so the response list must hold at least one
                // element.
                ConfigModel model = list.get(0);
                // Each value is written only when non-empty, so a blank field leaves any earlier
                // stored value untouched. server_mobile goes to SPUtils while every other key goes
                // to Hawk, so readers must look in the matching store.
                if (!TextUtils.isEmpty(model.getServer_mobile())) {
                    SPUtils.put(WelcomeActivity.this, "server_mobile", model.getServer_mobile());
                }

                if (!TextUtils.isEmpty(model.getWlhy_app_id())) {
                    Hawk.put("wlhy_app_id", model.getWlhy_app_id());
                }

                if (!TextUtils.isEmpty(model.getWlhy_app_security())) {
                    Hawk.put("wlhy_app_security", model.getWlhy_app_security());
                }

                if (!TextUtils.isEmpty(model.getWlhy_enterprise_sender_code())) {
                    Hawk.put("wlhy_enterprise_sender_code", model.getWlhy_enterprise_sender_code());
                }

                if (!TextUtils.isEmpty(model.getWlhy_environment())) {
                    Hawk.put("wlhy_environment", model.getWlhy_environment());
                }

                if (!TextUtils.isEmpty(model.getAlct_key())) {
                    Hawk.put("alct_key", model.getAlct_key());
                }

                if (!TextUtils.isEmpty(model.getAlct_secret())) {
                    Hawk.put("alct_secret", model.getAlct_secret());
                }

                if (!TextUtils.isEmpty(model.getAlct_enterprise_code())) {
                    Hawk.put("alct_enterprise_code", model.getAlct_enterprise_code());
                }

                if (!TextUtils.isEmpty(model.getPrivacy_url())) {
                    Hawk.put("privacy_url", model.getPrivacy_url());
                }
                // read by the guide's login screen (view generation)
                if (!TextUtils.isEmpty(model.getUser_agreement_url())) {
                    Hawk.put("user_agreement_url", model.getUser_agreement_url());
                }

                if (!TextUtils.isEmpty(model.getTrust_temp_url())) {
                    Hawk.put("trust_temp_url", model.getTrust_temp_url());
                }


            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();

                e.printStackTrace();

                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                }
            }
        }, "config", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // If lacksPermissions reports a gap, AndPermission asks for all three under request code
        // 300 and answers through permissionListener; otherwise startup begins at once.
        if (PermissionUtils.getInstance().lacksPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)) {
            AndPermission.with(this)
                    .requestCode(300)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            startProject();
        }
    }

    /**
     * 再次申请
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            // "同意" resumes the pending permission request and "拒绝" cancels it; each button closes
            // the dialog first.
            AlertDialog.newBuilder(WelcomeActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    rationale.cancel();
                }
            }).show();
        }
    };

    /**
     * 回调监听
     * 权限申请两个属性，int类型请求码，PermissionListener 监听器
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            startProject();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // A denial still continues startup after the toast, so the app runs without the
            // missing permissions and later code must cope with that.
            ToastUtils.getInstance().toastShow("请授予应用权限");
            startProject();
        }
    };
}
