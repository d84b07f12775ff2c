/*
 * Runs the account-and-password login screen and prepares one-tap carrier verification. onCreate
 * binds the views and calls initData. initData skips everything when a denial was stored earlier
 * under the Hawk key "allow"; otherwise it asks for READ_PHONE_STATE through AndPermission on API
 * 23 and above, or goes straight to fastLoginInit. A granted request also ends in fastLoginInit,
 * while a denied one stores true under "allow", so later launches skip both the request and the
 * pre-login. The login button checks both fields before requestLogin sends them with device
 * details and, on success, saves the user and moves to MainActivity.
 */
package com.torvomex.driver.view.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.torvomex.driver.R;
import com.torvomex.driver.base.ActivityManager;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.utils.SystemUtils;
import com.torvomex.driver.utils.UserInfoUtils;
import com.torvomex.driver.view.home.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvFindPwd)
    TextView tvFindPwd;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivToRegister)
    ImageView ivToRegister;
    /**
     * Loaded from the Hawk "allow" value or set after a denial; true means both the phone-state
     * request and the pre-login are skipped.
     */
    private boolean isNotAllowPermission;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();

    }

    @Override
    protected void initData() {
        // Hawk returns null when the key was never written, so a first launch falls through to the
        // permission check, and the cast only runs once a value exists.
        if(Hawk.get("allow")!=null){
            isNotAllowPermission = (boolean) Hawk.get("allow");
            if(isNotAllowPermission){
                return;
            }
        }
        // Runtime permissions start at API 23; below that the permission is granted at install, so
        // the code goes straight to fastLoginInit.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                AndPermission.with(this)
                        .requestCode(300)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .rationale(mRationaleListener)
                        .callback(permissionListener)
                        .start();
                // Returning here leaves fastLoginInit to permissionListener.onSucceed, so
                // pre-login runs only after the grant.
                return;
            }
        }
        fastLoginInit();



    }

    /**
     * Shown when the request needs a rationale. The positive button resumes the request; the
     * negative button and any other dismissal cancel it.
     */
    protected RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // A one-element array because the anonymous listeners can only capture effectively
            // final locals; it lets the dismiss listener tell a close after agreeing from any
            // other close.
            final boolean[] agreed = {false};
            AlertDialog.newBuilder(LoginActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用访问权限,便于快速登录")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            agreed[0] = true;
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Without this flag the dismiss listener would cancel a request that
                            // the positive button has just resumed.
                            if (!agreed[0]) {
                                rationale.cancel();
                            }
                        }
                    }).show();
        }
    };
    /**
     * Receives the outcome of the request with code 300 started in initData.
     */
    protected PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            fastLoginInit();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Persisted so that every later initData returns before asking again; nothing in this
            // class sets it back to false.
            isNotAllowPermission =true;
            Hawk.put("allow",isNotAllowPermission);
        }
    };
    /**
     * Pre-login is tried only when the SDK reports that verification is possible, with 5000 passed
     * as its timeout. The common dialog stays up until onResult, whose code and message are only
     * logged.
     */
    private void fastLoginInit() {
        //判断是否支持认证
        if (JVerificationInterface.checkVerifyEnable(this)){
            Log.d("flag", "preLogin");
            showCommonDialog();
            JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                @Override
                public void onResult(int code, String message) {
                    Log.d("flag", "[" + code + "]message=" + message);
                    dismissCommonDialog();
                }
            });
        }else {
            showToast("[2016],msg = 当前网络环境不支持认证");
            return;
        }

    }


    /**
     * Sends the token as login_token under the "config" key; the empty _onNext discards whatever
     * comes back.
     */
    private void requestJverify(String token) {
        Map<String, String> map = MapUtils.createMap();
        map.put("login_token", token);
        Observable<HttpResult<List<LoginModel>>> audit = Api.getDefault().jverify(map);
        HttpUtil.getInstance().toSubscribe(audit, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> object) {
            }
        }, "config", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.tvFindPwd, R.id.tvLogin, R.id.ivToRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFindPwd:
                openActivity(FindPwdActivity.class);
                break;
            case R.id.tvLogin:
                // Only emptiness is checked, account first, so an empty account is reported before
                // the password is looked at.
                if (isEmpty(etAccount.getText().toString())) {
                    showToast("请输入账号");
                } else if (isEmpty(etPwd.getText().toString())) {
                    showToast("请输入密码");
                } else {
                    requestLogin();
                }
                break;
            case R.id.ivToRegister:
                openActivity(RegisterActivity.class);
                break;

        }
    }

    /**
     * Builds the form from the two fields plus whichever device details SystemUtils can supply,
     * leaving out any that come back empty.
     */
    private void requestLogin() {
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etAccount.getText().toString());
        map.put("pwd", etPwd.getText().toString());
        if (!TextUtils.isEmpty(SystemUtils.getSystemVersion()))
            map.put("system_version", SystemUtils.getSystemVersion());
        if (!TextUtils.isEmpty(SystemUtils.getSystemModel()))
            map.put("system_model", SystemUtils.getSystemModel());
        if (!TextUtils.isEmpty(SystemUtils.getDeviceBrand()))
            map.put("device_brand", SystemUtils.getDeviceBrand());
        if (!TextUtils.isEmpty(SystemUtils.getVersionName(LoginActivity.this)))
            map.put("version_name", SystemUtils.getVersionName(LoginActivity.this));
        // Appending "" turns the version code into a string that is never empty, so this check
        // always passes and version_code is always sent.
        if (!TextUtils.isEmpty(SystemUtils.getVersionCode(LoginActivity.this) + ""))
            map.put("version_code", SystemUtils.getVersionCode(LoginActivity.this) + "");
        Observable<HttpResult<List<LoginModel>>> login = Api.getDefault().login(map);
        HttpUtil.getInstance().toSubscribe(login, new ProgressSubscriber<List<LoginModel>>(this) {
            @Override
            protected void _onNext(List<LoginModel> list) {
                // Expects at least one LoginModel, because get(0) on an empty list would throw
                // before MainActivity opens. The first entry's phone becomes the push alias, with
                // 0 passed as the sequence argument.
                UserInfoUtils.saveInfo(LoginActivity.this, list);
                JPushInterface.setAlias(LoginActivity.this,0,list.get(0).getPhone());
                openActivity(MainActivity.class);
                // Finishing takes the login screen off the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        }, "login", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, true);
    }
    @Override
    public void onBackPressed() {
        // With forceUpDate set, one back press closes every activity. Otherwise each press passes
        // 2000 to GetTime's double-click check; only when that returns true are all activities
        // removed, and otherwise a toast asks for another press.
        if (forceUpDate) {
            ActivityManager.getInstance().removeAllActivity();
        } else {
            if(GetTime.getInstance().isFastDoubleClick(2000)){
                ActivityManager.getInstance().removeAllActivity();
            }else {
                showToast("再按一次退出程序");
            }
        }
    }



}
