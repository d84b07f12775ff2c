/*
 * Signs a driver in by one of four routes: phone plus SMS code or account plus password from the
 * form, a one-tap token from JVerifyUtils, or a WeChat unionid. Each route sends its request
 * through HttpUtil with a subscriber from loginSubscriber, which stores the returned user, sets
 * the push alias and moves to MainActivity. loginType decides which form is visible and which
 * endpoint requestLogin calls, and it can be flipped at runtime. The SMS button is held in a
 * 60-second countdown after each successful send.
 */
package com.torvomex.driver.view.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.user.WxUserInfoModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.utils.JVerifyUtils;
import com.torvomex.driver.utils.SystemUtils;
import com.torvomex.driver.utils.UserInfoUtils;
import com.torvomex.driver.view.WebviewActivity;
import com.torvomex.driver.view.home.MainActivity;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Login of the view generation in two modes, chosen by the extra Constant.LOGIN_TYPE: phone + SMS
 * code (LOGIN_TYPE_PHONE, the default) or account + password (LOGIN_TYPE_ACCOUNT). Also offers
 * one-tap login, WeChat login, register and forgotten password. Success opens the driver home.
 */
public class AccountOrPhoneLoginActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhoneOrAccount)
    EditText etPhoneOrAccount;
    @BindView(R.id.etVerify)
    EditText etVerify;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.llVerifyCon)
    LinearLayout llVerifyCon;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.llPwdCon)
    LinearLayout llPwdCon;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ckProtocol)
    CheckBox ckProtocol;
    @BindView(R.id.tvProtocolText)
    TextView tvProtocolText;
    @BindView(R.id.llProtocol)
    LinearLayout llProtocol;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.ivAccountLogin)
    ImageView ivAccountLogin;
    @BindView(R.id.ivWxLogin)
    ImageView ivWxLogin;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.ivToRegister)
    ImageView ivToRegister;
    @BindView(R.id.tvOnKeyLogin)
    TextView tvOnKeyLogin;

    private String loginType;
    /**
     * Tracks whether etPwd shows plain text; each eye click flips it and rebuilds the input type
     * from it.
     */
    private boolean isPwdShow;
    /**
     * Created in initData, started only after the server accepts a send_code request, and
     * cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_or_phone_login);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        loginType = getIntent().getStringExtra(Constant.LOGIN_TYPE);
        // Any other extra, including a missing one, falls back to phone mode, so the rest of the
        // class only ever sees these two values.
        if (!Constant.LOGIN_TYPE_ACCOUNT.equals(loginType)) {
            loginType = Constant.LOGIN_TYPE_PHONE;
        }
        showLoginType();
        setProtocolView();
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 42,500 ms shows as 42s. The
                // button is disabled on every tick so it cannot be pressed mid-count.
                tvGetCode.setText(millisUntilFinished / 1000 + "s后重试");
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Once the count ends, the original label comes back and the button is enabled
                // again.
                tvGetCode.setText(getResources().getString(R.string.get_verify_tip));
                tvGetCode.setEnabled(true);
            }
        };
    }

    private boolean isPhoneMode() {
        return Constant.LOGIN_TYPE_PHONE.equals(loginType);
    }

    private void showLoginType() {
        boolean phone = isPhoneMode();
        tvTitle.setText(phone ? "验证码登录" : "账号密码登录");
        // One input field serves as both phone and account field; only its hint changes, and text
        // typed before a switch is kept.
        etPhoneOrAccount.setHint(phone ? "请输入手机号" : "请输入账号");
        llVerifyCon.setVisibility(phone ? View.VISIBLE : View.GONE);
        llPwdCon.setVisibility(phone ? View.GONE : View.VISIBLE);
    }

    private void setProtocolView() {
        String text = "我已阅读并同意《用户协议》和《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each span covers a title with its brackets, six characters long. 我已阅读并同意 is seven
        // characters, so 《用户协议》 spans 7 to 13. After 和 at 13, the privacy title spans 14 to 20,
        // the end of the text.
        int userStart = text.indexOf("《用户协议》");
        int privacyStart = text.indexOf("《隐私政策》");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Both links read their address from Hawk storage at click time, so an address
                // saved after this screen opened still works. A missing address gives a toast
                // instead of opening an empty page.
                String url = Hawk.get("user_agreement_url");
                if (!isEmpty(url)) {
                    openWeb("用户协议", url);
                } else {
                    showToast("协议地址无效");
                }
            }
        }, userStart, userStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2DCD73")), userStart, userStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = Hawk.get("privacy_url");
                if (!isEmpty(url)) {
                    openWeb("隐私政策", url);
                } else {
                    showToast("协议地址无效");
                }
            }
        }, privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2DCD73")), privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocolText.setText(builder);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod; the
        // transparent highlight keeps the tapped span from being painted in a colored box.
        tvProtocolText.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocolText.setHighlightColor(getResources().getColor(R.color.transparents));
    }

    private void openWeb(String title, String url) {
        // Opens WebviewActivity with the title and url as extras.
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The handler covers eleven ids; tvForgetPwd and rlEyeClick are handled by id only and have no
     * bound fields here.
     */
    @OnClick({R.id.tvGetCode, R.id.tvLogin, R.id.ckProtocol, R.id.llProtocol, R.id.rlBack, R.id.ivAccountLogin,
            R.id.ivWxLogin, R.id.ivToRegister, R.id.tvOnKeyLogin, R.id.tvForgetPwd, R.id.rlEyeClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.ivAccountLogin:
                // switches between the two modes
                loginType = isPhoneMode() ? Constant.LOGIN_TYPE_ACCOUNT : Constant.LOGIN_TYPE_PHONE;
                showLoginType();
                break;
            case R.id.tvGetCode:
                // The number is checked before any request, whatever the mode; a valid number goes
                // to requestGetVerifyCode.
                if (!CommonUtils.isPhoneNumber(etPhoneOrAccount.getText().toString().trim())) {
                    showToast("请输入正确的手机号码");
                } else {
                    requestGetVerifyCode();
                }
                break;
            case R.id.tvLogin:
                checkLogin();
                break;
            case R.id.llProtocol:
                ckProtocol.setChecked(!ckProtocol.isChecked());
                break;
            case R.id.ckProtocol:
                // the checkbox toggles itself
                break;
            case R.id.rlEyeClick:
                isPwdShow = !isPwdShow;
                // Password variations take effect only when combined with TYPE_CLASS_TEXT.
                // Changing the input type can reset the cursor, which the following setSelection
                // puts back at the end.
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | (isPwdShow
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                etPwd.setSelection(etPwd.getText().length());
                // ivEye's selected state follows isPwdShow so its look matches the current mode.
                ivEye.setSelected(isPwdShow);
                break;
            case R.id.ivWxLogin:
                wxLogin();
                break;
            case R.id.ivToRegister:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tvForgetPwd:
                openActivity(FindPwdActivity.class);
                break;
            case R.id.tvOnKeyLogin:
                oneKeyLogin();
                break;
        }
    }

    private void checkLogin() {
        String account = etPhoneOrAccount.getText().toString().trim();
        // Field checks come before the protocol check, so an empty field is reported first. The
        // phone and code are trimmed but the password is not, so spaces in it count.
        if (isPhoneMode()) {
            if (isEmpty(account)) {
                showToast("请输入手机号");
                return;
            }
            if (isEmpty(etVerify.getText().toString().trim())) {
                showToast("请输入验证码");
                return;
            }
        } else {
            if (isEmpty(account)) {
                showToast("请输入账号");
                return;
            }
            if (isEmpty(etPwd.getText().toString())) {
                showToast("请输入密码");
                return;
            }
        }
        if (!ckProtocol.isChecked()) {
            showToast("请同意并勾选协议");
            return;
        }
        requestLogin(account);
    }

    private void requestGetVerifyCode() {
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etPhoneOrAccount.getText().toString().trim());
        map.put("code_type", "403");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().send_code(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                // The timer starts only in _onNext, so a failed send leaves tvGetCode enabled for
                // another try.
                timer.start();
                showToast("验证码已发送");
            }
        }, "send_code", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Phone mode: sms_login with phone + verify_code; account mode: login with phone + pwd (as
     * view LoginActivity). Device fields are added when known.
     */
    private void requestLogin(String account) {
        // account is the trimmed text of etPhoneOrAccount and is sent as phone in both modes.
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", account);
        // Each device field is sent only when SystemUtils returns text for it, while version_code
        // is always sent as a number string.
        if (!TextUtils.isEmpty(SystemUtils.getSystemVersion()))
            map.put("system_version", SystemUtils.getSystemVersion());
        if (!TextUtils.isEmpty(SystemUtils.getSystemModel()))
            map.put("system_model", SystemUtils.getSystemModel());
        if (!TextUtils.isEmpty(SystemUtils.getDeviceBrand()))
            map.put("device_brand", SystemUtils.getDeviceBrand());
        if (!TextUtils.isEmpty(SystemUtils.getVersionName(this)))
            map.put("version_name", SystemUtils.getVersionName(this));
        map.put("version_code", SystemUtils.getVersionCode(this) + "");
        Observable<HttpResult<List<LoginModel>>> observable;
        // One map serves both endpoints; only the secret field and the call differ, and both share
        // loginSubscriber.
        if (isPhoneMode()) {
            map.put("verify_code", etVerify.getText().toString().trim());
            observable = Api.getDefault().sms_login(map);
        } else {
            map.put("pwd", etPwd.getText().toString());
            observable = Api.getDefault().login(map);
        }
        HttpUtil.getInstance().toSubscribe(observable, loginSubscriber(), "login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void oneKeyLogin() {
        // The screen height in pixels is handed to requestLoginUIConfig. A token it returns is
        // exchanged with the server in requestJverify, a failure only shows a toast, and closing
        // the dialog does nothing.
        JVerifyUtils.getInstance().requestLoginUIConfig(getResources().getDisplayMetrics().heightPixels, this,
                new JVerifyUtils.IGetLoginTokenSuccess() {
                    @Override
                    public void getCode(String code) {
                        requestJverify(code);
                    }

                    @Override
                    public void getLoginTokenFail() {
                        showToast("一键登录失败，请使用其他方式登录");
                    }
                }, new JVerifyUtils.IFastLoginCancel() {
                    @Override
                    public void closeDialog() {
                    }
                });
    }

    private void requestJverify(String token) {
        Map<String, String> map = MapUtils.createMap();
        map.put("login_token", token);
        // The server receives only the one-tap token and answers with the same LoginModel list as
        // the other routes.
        Observable<HttpResult<List<LoginModel>>> observable = Api.getDefault().jverify(map);
        HttpUtil.getInstance().toSubscribe(observable, loginSubscriber(), "jverify", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void wxLogin() {
        // Authorization runs through JShareInterface with the Wechat platform; only onComplete
        // leads on to a login request, and cancelling is silent.
        JShareInterface.authorize(Wechat.Name, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int type, BaseResponseInfo data) {
                // The raw WeChat response is parsed into WxUserInfoModel. Without a unionid
                // nothing happens and no message is shown.
                WxUserInfoModel model = new Gson().fromJson(data.getOriginData(), WxUserInfoModel.class);
                if (model != null && !isEmpty(model.getUnionid())) {
                    requestWxLogin(model.getUnionid());
                }
            }

            @Override
            public void onError(Platform platform, int type, int errorCode, Throwable error) {
                // Shows the error's own message when it has one, otherwise a generic WeChat
                // authorization failure text.
                showToast(error != null && !isEmpty(error.getMessage()) ? error.getMessage() : "微信授权失败");
            }

            @Override
            public void onCancel(Platform platform, int type) {
            }
        });
    }

    /** login_type 3 = WeChat, as in ui LoginActivity. */
    private void requestWxLogin(String unionid) {
        Map<String, String> map = MapUtils.createMap();
        map.put("login_type", "3");
        map.put("unionid", unionid);
        Observable<HttpResult<List<LoginModel>>> observable = Api.getDefault().third_login(map);
        HttpUtil.getInstance().toSubscribe(observable, loginSubscriber(), "third_login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private ProgressSubscriber<List<LoginModel>> loginSubscriber() {
        return new ProgressSubscriber<List<LoginModel>>(this) {
            @Override
            protected void _onNext(List<LoginModel> list) {
                // All four login routes share this subscriber. list.get(0) expects the server to
                // return at least one user, and that user's phone becomes the push alias with
                // sequence 0.
                UserInfoUtils.saveInfo(AccountOrPhoneLoginActivity.this, list);
                JPushInterface.setAlias(AccountOrPhoneLoginActivity.this, 0, list.get(0).getPhone());
                openActivity(MainActivity.class);
                // finish removes the login screen so that back from MainActivity does not return
                // here.
                finish();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tvGetCode after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
