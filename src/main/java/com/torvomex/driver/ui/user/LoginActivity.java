/*
 * Drives the login screen, which offers password login, SMS-code login, and QQ or WeChat login
 * through the Umeng share SDK. The loginType field is the shared state that ties these together.
 * Tab clicks, third-party callbacks and text edits set it, and requestLogin reads it to choose
 * both the request parameters and which of login, fastlogin or third_login to call. Text watchers
 * keep the submit button disabled until the phone number is valid, and a 60-second CountDownTimer
 * locks the get-code button after a code request. On success the user data is saved, a push alias
 * is set and the screen routes by the returned role. On failure it may start an update check or
 * open a phone-binding screen.
 */
package com.torvomex.driver.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.driver.R;
import com.torvomex.driver.base.ActivityManager;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.common.VersionModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.ApiException;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.retrofit.model.event.LoginTypeEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.SystemUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.UserInfoUtils;
import com.torvomex.driver.utils.UserRolerManager;
import com.torvomex.driver.utils.VersionUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import model.UiConfig;
import model.UpdateConfig;
import rx.Observable;
import update.UpdateAppUtils;

/**
 * Uses lifecycleSubject, openActivity, dismissProgressDialog and forceUpDate, which are not
 * declared here and so come through BaseActivity.
 */
public class LoginActivity extends BaseActivity {


    @BindView(R.id.login_iv_clear)
    ImageView loginIvClear;
    @BindView(R.id.tv_enter_accountlogin)
    TextView accountlogin;
    @BindView(R.id.tv_enter_fastlogin)
    TextView fastlogin;
    @BindView(R.id.iv_enter_bg)
    ImageView topbg;
    @BindView(R.id.iv_pwdicon)
    ImageView pwdIcon;
    /**
     * One input serves as both the password field and the SMS-code field; the tab clicks swap its
     * input type and hint.
     */
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    /**
     * The visibility of this get-code button also records which tab is active, and changeLoginFlag
     * reads it back.
     */
    @BindView(R.id.fastlogin_btn_getcode)
    TextView fastgetcode;
    @BindView(R.id.top_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Despite the name, this is the submit button for every login mode.
     */
    @BindView(R.id.login_btn_login)
    TextView loginBtnRegister;


    /**
     * Countdown label, rebuilt on each timer tick.
     */
    private String timeStr;
    private CountDownTimer timer;
    /**
     * Also takes the value 3 after WeChat authorization and 4 after QQ authorization; requestLogin
     * sends it as login_type in those two cases.
     */
    private int loginType = 0; //0表示系统密码登录 1表示快速登录  那就隐藏/显示快速登录的发送验证码

    private UMShareAPI umShareAPI;

    /**
     * Filled from the third-party profile map when authorization succeeds, then sent with
     * third_login and passed on to the bind screen if that login fails.
     */
    private String unionid;
    private String openid;
    private NormalDialog dialog_version;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // On Lollipop and later the layout extends under a transparent status bar, so the top
        // background image shows behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initData();

    }

    @Override
    protected void initData() {
        // Shows the support phone number held by the application object.
        tvPhone.setText(MyApplication.getInstances().getServicePhone());

        //初始化友盟
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);   //每次QQ登录获取用户信息，不使用缓存
        UMShareAPI.get(LoginActivity.this).setShareConfig(config);
        // Kept for the QQ and WeChat getPlatformInfo calls in onViewClicked.
        umShareAPI = UMShareAPI.get(this);


        // Starts disabled; only judgebtn can enable it, once the phone field holds a valid number.
        loginBtnRegister.setEnabled(false);
        // Registering lets onDataSynEvent receive LoginTypeEvent posts on the main thread.
        EventBus.getDefault().register(this);


        loginEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, so deleting one digit of a valid number disables the button
            // again.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                judgebtn();
            }
        });
        loginEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the password or code field, including the clearing done by the tab
                // clicks, resets a pending third-party type (3 or 4) to 0 or 1 according to the
                // current tab.
                changeLoginFlag();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sixty-second countdown that ticks once per second; each tick shows the whole seconds
        // left, so 42300 ms remaining gives "42s后重试".
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                timeStr = millisUntilFinished / 1000 + "s后重试";
                changegetcodestatus(1, timeStr);
            }

            @Override
            public void onFinish() {
                // When the minute is up, the button is enabled again with its default label.
                changegetcodestatus(0, "");

            }
        };
    }


    /**
     * A single handler dispatches every bound click by view id.
     */
    @OnClick({R.id.login_bottom_service, R.id.login_bottom_privacy, R.id.linear_wx_login, R.id.linear_qq_login, R.id.login_btn_login, R.id.tv_enter_accountlogin, R.id.tv_enter_fastlogin, R.id.tv_goregister, R.id.tv_forgetpwd, R.id.top_back, R.id.fastlogin_btn_getcode, R.id.login_iv_clear, 2131296984, 2131296983})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fastlogin_btn_getcode:
                //点击获取验证码的时候

                if (!TextUtils.isEmpty(loginEtPhone.getText())) {
                    //输入了手机号码以后，没有判断手机号码是否符合规范

                    timer.start();
                    // The countdown has already started before this request, so it runs the full
                    // minute whether or not the code is actually sent.
                    sendCode(loginEtPhone.getText().toString());
                } else {
                    ToastUtils.getInstance().toastShow("请输入手机号");

                }

                break;


            case R.id.login_iv_clear:  //清除电话号码
                loginEtPhone.getText().clear();  ///清除电话号码输入框的内容
                break;
            case R.id.top_back:  //退出当前界面
                // Routes through the overridden onBackPressed below rather than the default
                // finish.
                this.onBackPressed();
                break;
            case R.id.tv_enter_accountlogin:  //切换为密码登录  tab1
                // Password tab. It hides the get-code button, and changeLoginFlag later reads that
                // hidden state as mode 0.
                loginType = 0;
                loginEtPwd.setText("");  // 转换输入框之前必须要先把内容清空
                topbg.setBackgroundResource(R.mipmap.enter_bg_one);
                pwdIcon.setImageResource(R.mipmap.lock);
                fastgetcode.setVisibility(View.GONE);
                // Masks the text as a password; the code tab replaces this with digits only.
                loginEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                loginEtPwd.setHint("请输入密码");
                break;
            case R.id.tv_enter_fastlogin:  //切换为快速登录 使用手机验证码登录
                loginType = 1;  //表示快速登录
                loginEtPwd.setText("");
                topbg.setBackgroundResource(R.mipmap.enter_bg_two);
                pwdIcon.setImageResource(R.mipmap.key);
                // Making the get-code button visible is what marks this tab as mode 1 for
                // changeLoginFlag.
                fastgetcode.setVisibility(View.VISIBLE);
                loginEtPwd.setHint("请输入验证码");
                loginEtPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.login_btn_login:  //快速登录和密码登录的提交按钮
                // A filled field submits in every mode. With the field empty, password mode still
                // submits, code mode only shows a warning, and modes 3 and 4 do nothing.
                if (!TextUtils.isEmpty(loginEtPwd.getText().toString())) {
                    requestLogin();
                } else {
                    if (loginType == 0) {
                        requestLogin();
                    } else if (loginType == 1) {
                        ToastUtils.getInstance().toastShow("请输入验证码");
                    }
                }

                break;
            case R.id.tv_goregister:   //注册

                // RegisterActivity handles registration, password reset and phone binding, and
                // tells them apart by the type extra.
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type", "register");
                startActivity(intent);
                break;
            case R.id.tv_forgetpwd:  //找回密码
                Intent intent1 = new Intent(this, RegisterActivity.class);
                intent1.putExtra("type", "forget");
                startActivity(intent1);
                break;
            case R.id.linear_qq_login:   //QQ登录   点击以后调用QQ的登录接口  获取unionid用于登录
                // The profile map arrives asynchronously through this listener; the SDK receives
                // the authorization result through onActivityResult below.
                umShareAPI.getPlatformInfo(LoginActivity.this,SHARE_MEDIA.QQ,new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // QQ success marks the login as type 4 and passes the ids straight to
                        // requestLogin.
                        loginType = 4;
                        unionid = map.get("unionid");
                        openid = map.get("openid");
                        // Only the key names are logged, not their values.
                        for (String key : map.keySet()) {
                            LogUtils.d("flag",key);
                        }
                        requestLogin();

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        LogUtils.d("flag","qq错误");
                        // On failure or cancel, loginType is restored from the visible tab so that
                        // a later submit uses phone login.
                        changeLoginFlag();


                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        LogUtils.d("flag","qq取消");
                        changeLoginFlag();


                    }
                });

                break;
            case R.id.linear_wx_login:  //微信登录  点击以后调起微信的登录界面  获取unionid用于登录
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // WeChat success uses type 3; otherwise the flow matches the QQ case.
                        loginType = 3;
                        unionid = map.get("unionid");
                        openid = map.get("openid");
                        for (String key : map.keySet()) {
                            LogUtils.d("flag",key);
                        }
                        requestLogin();


                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        LogUtils.d("flag","wx错误");
                        changeLoginFlag();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        LogUtils.d("flag","wx取消");
                        changeLoginFlag();


                    }
                });
                break;
            case R.id.login_bottom_service:   //服务协议
                // ProtocolActivity picks which document to show from the type extra: service here,
                // privacy in the next case.
                Intent service = new Intent(this, ProtocolActivity.class);
                service.putExtra("type", "service");
                startActivity(service);
                break;
            case R.id.login_bottom_privacy:  //隐私协议
                Intent privacy = new Intent(this, ProtocolActivity.class);
                privacy.putExtra("type", "privacy");
                startActivity(privacy);
                break;

        }
    }


    /**
     * Raw-typed field that requestLogin assigns for the current login mode just before
     * subscribing.
     */
    private Observable observable;

    /**
     * Requests an SMS code for the given phone with code_type "3". Success only shows a toast;
     * errors go to ProgressSubscriber's own handling, since onError is not overridden here.
     */
    private void sendCode(String phone) {


        Map<String, String> map = MapUtils.createMap();
        map.put("phone", phone);
        map.put("code_type", "3");
        // This local variable shadows the field of the same name, so sendCode never touches the
        // shared one.
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().sendCode(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> loginModels) {
                ToastUtils.getInstance().toastShow("验证码已发送");
            }
        }, "fastlogin", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Builds one parameter map and sends it to the endpoint that matches loginType. Mode 0 sends
     * username and password, mode 1 sends phone and code, and modes 3 and 4 send login_type,
     * openid and, when present, unionid.
     */
    private void requestLogin() {
        Map map = MapUtils.createMap();
        // When the stored role is "1", the request also carries dj=1.
        if (UserRolerManager.getUserRolerManagerInstance().getRoler().equals("1")) {
            map.put("dj", "1");
        }
        if (loginType == 0) {
            map.put("pwd", loginEtPwd.getText().toString().trim());
            map.put("username", loginEtPhone.getText().toString().trim());
        } else if (loginType == 1) {
            map.put("verify_code", loginEtPwd.getText().toString().trim());
            map.put("phone", loginEtPhone.getText().toString().trim());
        } else if (loginType == 3 || loginType  == 4) {  //qq或微信的登录
            map.put("login_type", loginType + "");
            if (!TextUtils.isEmpty(unionid)) {
                map.put("unionid", unionid);
            }
            map.put("openid",openid);
        }

        // Each device field is sent only when it is non-empty.
        if (!TextUtils.isEmpty(SystemUtils.getSystemVersion())) {
            map.put("system_version", SystemUtils.getSystemVersion());
        }
        if (!TextUtils.isEmpty(SystemUtils.getSystemModel())) {
            map.put("system_model", SystemUtils.getSystemModel());
        }

        if (!TextUtils.isEmpty(SystemUtils.getDeviceBrand())) {
            map.put("device_brand", SystemUtils.getDeviceBrand());
        }

        if (!TextUtils.isEmpty(SystemUtils.getVersionName(this))) {
            map.put("version_name", SystemUtils.getVersionName(this));
        }

        // An int concatenated with "" is never empty, so version_code is always sent.
        if (!TextUtils.isEmpty(SystemUtils.getVersionCode(this) + "")) {
            map.put("version_code", SystemUtils.getVersionCode(this) + "");
        }

        if (!TextUtils.isEmpty(SystemUtils.getIMEI(this))) {
            map.put("identifier_number", SystemUtils.getIMEI(this));
        }

        // The location values are sent as the application object holds them, with no emptiness
        // check.
        map.put("location", MyApplication.getInstances().getCurrentCity());//--定位城市
        map.put("longitude", MyApplication.getInstances().getCurrentlongitude());//--定位城市的经度
        map.put("latitude", MyApplication.getInstances().getCurrentlatitude());//--定位城市的纬度


        if (loginType == 0) {
            observable = Api.getDefault().login(map);
        } else if (loginType == 1) {
            observable = Api.getDefault().fastlogin(map);
        } else if (loginType == 3 || loginType  == 4) {//注意观察登录类型
            observable = Api.getDefault().third_login(map);
        }
        // Tagged "login" and bound through lifecycleSubject to the DESTROY lifecycle event.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LoginModel>>(this) {
            @Override
            protected void _onNext(List<LoginModel> loginModels) {
                String res = loginModels.size() + "";
                LogUtils.d("flag", "**" + res);
                UserInfoUtils.saveInfo(LoginActivity.this, loginModels);


                // Calls get(0), so the list must hold at least one model. The first model's phone
                // becomes the push alias, with sequence 1.
                JPushInterface.setAlias(LoginActivity.this, 1, loginModels.get(0).getPhone());
                //根据使用角色跳转,0表示未选择身份则进入到选择身份界面
                String roler = loginModels.get(0).getUse_role();
                // Role "0" means no identity has been chosen yet. A role other than "0", "1" or
                // "2" opens nothing, but the screen still finishes below.
                switch (roler) {
                    case "0":
                        //用户没有选择过身份

                        openActivity(SelectIdentityActivity.class);

                        break;
                    case "1":


                        openActivity(MainActivity.class);
                        break;
                    case "2":

                        openActivity(ConsignorMainActivity.class);
                        break;
                }
                finish();

            }


            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // Connectivity is checked before the error type. When offline, the network toast
                // is shown. When online, only ApiException is handled, so other errors show
                // nothing beyond the dismissed dialog.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    if (e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        // Error code 801 starts checkVersion instead of showing a message.
                        if (exception.getCode() == 801) {
                            //登录没成功进入app还是会检查更新
                            checkVersion();
                        } else {


                            // A failed third-party login hands unionid, openid and the type to the
                            // bind screen instead of showing the message.
                            if (loginType == 3 || loginType  == 4) {
                                //第三方登录失败时跳转到绑定手机号界面
                                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                                intent.putExtra("type", "bind");
                                intent.putExtra("unionid", unionid);
                                intent.putExtra("openid", openid);
                                intent.putExtra("login_type", loginType + "");
                                startActivity(intent);
                            } else {
                                ToastUtils.getInstance().toastShow(e.getMessage());
                            }
                        }


                    }
                }
            }
        }, "login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Login answered 801 (app too old): asks version_info and, when the server's version is newer
     * than this app's, offers the update as view MainActivity does; force "1" makes it forced.
     */
    private void checkVersion() {
        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<VersionModel>>> call = Api.getDefault().version_info(params);
        HttpUtil.getInstance().toSubscribe(call, new ProgressSubscriber<List<VersionModel>>(this) {
            @Override
            protected void _onNext(List<VersionModel> list) {
                // Versions are compared as integers with the dots removed. A server version of
                // "1.3.0" becomes 130 and a local "1.2.9" becomes 129, so the update is offered.
                // An empty list offers nothing.
                if (list.size() > 0 && Integer.parseInt(list.get(0).getVersion().replace(".", ""))
                        > Integer.parseInt(VersionUtils.getInstance().getVersionName(LoginActivity.this).replace(".", ""))) {
                    VersionModel model = list.get(0);
                    // Only a force value of exactly "1" makes the update mandatory; the result is
                    // stored in the inherited forceUpDate field.
                    forceUpDate = "1".equals(model.getForce());
                    UpdateConfig updateConfig = new UpdateConfig();
                    updateConfig.setForce(forceUpDate);
                    // Allows downloading off Wi-Fi, verifies the file by MD5, and shows progress
                    // in a dialog rather than a notification.
                    updateConfig.setCheckWifi(false);
                    updateConfig.setNeedCheckMd5(true);
                    updateConfig.setAlwaysShowDownLoadDialog(true);
                    updateConfig.setShowNotification(false);
                    updateConfig.setShowDownloadingToast(false);
                    UiConfig uiConfig = new UiConfig();
                    uiConfig.setUpdateBtnBgColor(getResources().getColor(R.color.colorAccent));
                    uiConfig.setUiType("PLENTIFUL");
                    // The update library is initialised with this activity before its builder is
                    // used.
                    UpdateAppUtils.init(LoginActivity.this);
                    UpdateAppUtils.getInstance()
                            .apkUrl(model.getApk_path())
                            .updateTitle("新版本提醒")
                            .updateContent(model.getVersion_note())
                            .uiConfig(uiConfig)
                            .updateConfig(updateConfig)
                            .update();
                }
            }
        }, "version_info", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Enables the submit button exactly when CommonUtils accepts the phone text; the password
     * field plays no part in this check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void judgebtn() {
        if (CommonUtils.getInstance().isPhoneNumber(loginEtPhone.getText().toString())) {
            changeBtnStatus(1);
        } else {
            changeBtnStatus(0);
        }

    }


    /**
     * A value of 0 disables the button and shows the faded background; any other value enables it
     * with the solid background. The text stays white in both cases.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void changeBtnStatus(int i) {
        if (i == 0) {
            loginBtnRegister.setTextColor(getResources().getColor(R.color.white));
            loginBtnRegister.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));

            loginBtnRegister.setEnabled(false);
        } else {
            loginBtnRegister.setEnabled(true);
            loginBtnRegister.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
            loginBtnRegister.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * A value of 1 disables the button and shows the countdown text; 0 enables it and restores the
     * default label; other values change nothing. The colour and background are the same in both
     * states.
     */
    @SuppressLint("NewApi")
    public void changegetcodestatus(int i, String time) {
        if (i == 1) {
            fastgetcode.setEnabled(false);
            fastgetcode.setText(time);
            fastgetcode.setTextColor(getResources().getColor(R.color.orange_ff9600));
            fastgetcode.setBackgroundResource(R.drawable.orange_raduis_orange);

        } else if (i == 0) {
            fastgetcode.setEnabled(true);
            fastgetcode.setText("获取验证码");
            fastgetcode.setTextColor(getResources().getColor(R.color.orange_ff9600));
            fastgetcode.setBackgroundResource(R.drawable.orange_raduis_orange);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's ticks from updating views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        finish();

    }

    /**
     * Any LoginTypeEvent posted on the bus resyncs loginType with the visible tab.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(LoginTypeEvent event) {
        Log.d("flag", "onDataSynEvent: ");
        changeLoginFlag();
    }

    /**
     * Derives the mode from the get-code button: visible means code login (1), otherwise password
     * login (0). This also clears a third-party type of 3 or 4.
     */
    private void changeLoginFlag() {
        if (fastgetcode.getVisibility() == View.VISIBLE) {
            loginType = 1;
        } else {
            loginType = 0;
        }
    }

    /**
     * super is not called, so back does not just finish this screen; it leaves everything to
     * ActivityManager.removeAllActivity.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().removeAllActivity();
    }


    /**
     * Forwarding the result to UMShareAPI lets the QQ and WeChat authorization reach their
     * UMAuthListener callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
