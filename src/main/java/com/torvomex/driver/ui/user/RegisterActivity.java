/*
 * Drives one phone-number screen in three modes chosen by the "type" intent extra: "register",
 * "forget" (reset a password) and "bind" (attach a phone to a third-party login identified by
 * unionid/openid). onCreate sets the title, visible rows and button text for the mode, then
 * initData builds the 60-second resend countdown and the phone-field watcher. onViewClicked
 * handles every bound tap. It requests SMS codes through sendCode, validates the form and hands
 * off to changePwd or requestRegisiter, and a success in either finishes the screen. The type
 * field is read by onViewClicked, requestRegisiter, sendCode and onDestroy, so it must be set in
 * onCreate before any of them runs.
 */
package com.torvomex.driver.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.retrofit.model.event.LoginTypeEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.SystemUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.register_et_phone)
    EditText registerEtPhone;
    @BindView(R.id.register_et_verifycode)
    EditText registerEtVerifycode;
    @BindView(R.id.register_btn_getcode)
    TextView registerBtnGetcode;
    @BindView(R.id.register_et_pwd)
    EditText registerEtPwd;
    @BindView(R.id.register_et_verifypwd)
    EditText registerEtVerifypwd;
    @BindView(R.id.register_btn_register)
    TextView registerBtnRegister;
    @BindView(R.id.checkbox_protocol)
    CheckBox checkboxProtocol;
    @BindView(R.id.register_protocol)
    LinearLayout registerProtocol;
    /**
     * One countdown shared by every code request and created once in initTimer. While it runs, the
     * get-code button is disabled, so start() is only reached again after onFinish re-enables it.
     * onDestroy cancels it and sets it to null.
     */
    private CountDownTimer timer;
    private String timeStr = "";
    /**
     * Mode string from the intent. A value other than "register", "forget" or "bind" leaves the
     * layout as inflated, and the submit button then does nothing once the three fields are
     * filled.
     */
    private String type = "";
    private long aLong = 0;
    /**
     * Number captured when a code is requested and passed to sendCode. The submit methods read the
     * phone field again instead of using this.
     */
    private String phone;
    @BindView(R.id.register_ll_protocol)
    LinearLayout register_ll_protocol;
    @BindView(R.id.register_pwd)
    LinearLayout register_pwd;
    /**
     * Assigned in requestRegisiter to either the register or the bind_phone call, then subscribed
     * right away.
     */
    private Observable ob;
    /**
     * The three values from here on are copied from the intent only in bind mode and are sent only
     * by the bind request.
     */
    private String unionid;
    private String openid;
    private String login_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setStatusBar();
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Submit starts disabled. Only changeBtnStatus(1), called from the phone watcher or the
        // protocol row, enables it.
        registerBtnRegister.setEnabled(false);
        // Pre-checked, so register mode passes the protocol check without an extra tap.
        checkboxProtocol.setChecked(true);
        if (type.equals("register")) {
            titleContent.setText("注册");
            register_ll_protocol.setVisibility(View.VISIBLE);
            registerBtnRegister.setText("注册");
        } else if (type.equals("forget")) {
            titleContent.setText("重置密码");
            register_ll_protocol.setVisibility(View.GONE);
            registerBtnRegister.setText("确认");
        } else if (type.equals("bind")) {
            // Bind mode keeps the third-party identifiers that requestRegisiter forwards with the
            // phone number.
            unionid = getIntent().getStringExtra("unionid");
            openid = getIntent().getStringExtra("openid");
            login_type = getIntent().getStringExtra("login_type");
            titleContent.setText("绑定手机号");
            register_ll_protocol.setVisibility(View.GONE);
            // The password row is hidden because bind submits no password and its submit check
            // needs only the code.
            register_pwd.setVisibility(View.GONE);
            registerBtnRegister.setText("确认");
        }
        // Must follow ButterKnife.bind, because initTimer attaches a watcher to registerEtPhone.
        initData();
    }

    @Override
    protected void initData() {
        initTimer();
    }

    Map<String, String> map = new HashMap<>();

    private void initTimer() {
        // 60000 ms in total, ticking every 1000 ms. The seconds come from integer division, so
        // 45300 ms left gives 45 and the label "45s后重试". onFinish restores the idle button.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                aLong = millisUntilFinished / 1000;
                timeStr = millisUntilFinished / 1000 + "s后重试";
                changegetcodestatus(1, timeStr);
            }

            @Override
            public void onFinish() {
                changegetcodestatus(0, "");
            }
        };
        // Re-evaluates the submit button after every phone edit through judgeBtn. Only the phone
        // format is checked at this point; the other fields are checked when submitting.
        registerEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeBtn();
            }
        });
    }

    @OnClick({R.id.title_left_back,R.id.register_iv_clear, R.id.register_btn_getcode, R.id.register_btn_register, R.id.register_protocol, R.id.checkbox_protocol,R.id.tv_protocol, R.id.tv_privacy_url})
    public void onViewClicked(View view) {
        // Every view ID listed in @OnClick arrives here through the binding's debouncing
        // listeners.
        switch (view.getId()) {
            case R.id.tv_privacy_url:
                Intent intent_privacy = new Intent(this, ProtocolActivity.class);
                intent_privacy.putExtra("type","privacy");
                startActivity(intent_privacy);
                break;
            case R.id.tv_protocol:
                Intent intent_protocol = new Intent(this, ProtocolActivity.class);
                intent_protocol.putExtra("type","service");
                startActivity(intent_protocol);
                break;
            case R.id.register_iv_clear:
                // Clearing the text fires the watcher, so judgeBtn runs again for the empty field.
                registerEtPhone.getText().clear();
                break;
            case R.id.title_left_back:
                finish();
                break;
            // The row toggles the checkbox itself. Unchecking always disables submit. Checking
            // enables it only when the phone passes isPhoneNumber and the code, password and
            // confirmation are non-blank after trimming.
            case R.id.register_protocol:
                if (checkboxProtocol.isChecked()) {
                    checkboxProtocol.setChecked(false);
                    changeBtnStatus(0);
                } else {
                    checkboxProtocol.setChecked(true);
                    if (CommonUtils.getInstance().isPhoneNumber(registerEtPhone.getText().toString()) && registerEtVerifycode.getText().toString().trim().length() > 0 && registerEtPwd.getText().toString().trim().length() > 0 && registerEtVerifypwd.getText().toString().trim().length() > 0 && checkboxProtocol.isChecked()) {
                        changeBtnStatus(1);
                    } else {
                        changeBtnStatus(0);
                    }
                }
                break;
            // The CheckBox toggles its own state, so a tap here changes no other view and the
            // submit button is not re-evaluated.
            case R.id.checkbox_protocol:
                break;
            case R.id.register_btn_getcode:
                // Local format check: non-empty, starting with "1" and exactly 11 characters. A
                // "1" followed by ten more characters passes; a 10-character value, or one
                // starting with "0", shows the toast instead.
                if (!TextUtils.isEmpty(registerEtPhone.getText()) && registerEtPhone.getText().toString().startsWith("1") && registerEtPhone.getText().toString().length() == 11) {
                    // The countdown starts before the request is sent, so the button stays locked
                    // for 60 s whatever the server answers.
                    timer.start();
                    phone = registerEtPhone.getText().toString();
                    sendCode(phone);
                } else {
                    ToastUtils.getInstance().toastShow("请检查手机号");
                }

                break;
            case R.id.register_btn_register:
                // Bind needs only a code. The other modes need the code, password and confirmation
                // to be non-empty, then compare the trimmed passwords, so "abc " and "abc" match.
                // Register mode also requires the protocol box.
                if (type.equals("bind")) {
                    if (!TextUtils.isEmpty(registerEtVerifycode.getText().toString())) {
                        requestRegisiter();
                    } else {
                        ToastUtils.getInstance().toastShow("请输入验证码");
                    }
                } else {
                    if (!TextUtils.isEmpty(registerEtVerifycode.getText().toString())) {
                        if (!TextUtils.isEmpty(registerEtPwd.getText().toString())) {
                            if (!TextUtils.isEmpty(registerEtVerifypwd.getText().toString())) {
                                if (type.equals("forget")) {
                                    if (registerEtPwd.getText().toString().trim().equals(registerEtVerifypwd.getText().toString().trim())) {
                                        changePwd();
                                    } else {
                                        ToastUtils.getInstance().toastShow("密码不一致");
                                    }
                                } else if (type.equals("register")) {
                                    if (checkboxProtocol.isChecked()) {
                                        if (registerEtPwd.getText().toString().trim().equals(registerEtVerifypwd.getText().toString().trim())) {
                                            requestRegisiter();
                                        } else {
                                            ToastUtils.getInstance().toastShow("密码不一致");
                                        }
                                    } else {
                                        ToastUtils.getInstance().toastShow("请选中服务条款");

                                    }
                                }
                            } else {

                                ToastUtils.getInstance().toastShow("请再次输入密码");
                            }
                        } else {
                            ToastUtils.getInstance().toastShow("请输入密码");

                        }
                    } else {
                        ToastUtils.getInstance().toastShow("请输入验证码");
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the trimmed phone, new password and code to forgetPwd. On success it shows a toast and
     * closes the screen. The request is tagged "changepwd" and tied to lifecycleSubject with
     * DESTROY.
     */
    private void changePwd() {
        Map<String, String> params;
        Observable<HttpResult<List<Object>>> observable;
        params = MapUtils.createMap();
        params.put("phone", registerEtPhone.getText().toString().trim());
        params.put("password", registerEtPwd.getText().toString().trim());
        params.put("verify_code", registerEtVerifycode.getText().toString().trim());
        observable = Api.getDefault().forgetPwd(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> models) {
                ToastUtils.getInstance().toastShow("密码修改成功");
                finish();
            }
        }, "changepwd", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Reached only from register and bind mode. Phone and code are always sent, plus the password
     * for register or the third-party identifiers for bind. On success the returned LoginModel
     * list is saved through UserInfoUtils, SelectIdentityActivity is opened and this screen
     * closes.
     */
    private void requestRegisiter() {
        Map<String, String> params;
        params = MapUtils.createMap();
        params.put("phone", registerEtPhone.getText().toString().trim());
        if (type.equals("register")) {
            params.put("password", registerEtPwd.getText().toString().trim());
        } else if (type.equals("bind")) {
            params.put("unionid", unionid);
            params.put("openid", openid);
            params.put("login_type", login_type);
        }
        params.put("verify_code", registerEtVerifycode.getText().toString().trim());
        // Device and app fields are added only when their value is non-empty, so a blank value
        // leaves its key out of the map entirely.
        if (!TextUtils.isEmpty(SystemUtils.getSystemVersion())) {
            params.put("system_version", SystemUtils.getSystemVersion());
        }
        if (!TextUtils.isEmpty(SystemUtils.getSystemModel())) {
            params.put("system_model", SystemUtils.getSystemModel());
        }
        if (!TextUtils.isEmpty(SystemUtils.getDeviceBrand())) {
            params.put("device_brand", SystemUtils.getDeviceBrand());
        }
        if (!TextUtils.isEmpty(SystemUtils.getVersionName(this))) {
            params.put("version_name", SystemUtils.getVersionName(this));
        }
        if (!TextUtils.isEmpty(SystemUtils.getVersionCode(this) + "")) {
            params.put("version_code", SystemUtils.getVersionCode(this) + "");
        }
        if (!TextUtils.isEmpty(SystemUtils.getIMEI(this))) {
            params.put("identifier_number", SystemUtils.getIMEI(this));
        }
        // Location fields are put without a check, whatever MyApplication currently holds.
        params.put("location", MyApplication.getInstances().getCurrentCity());
        params.put("longitude", MyApplication.getInstances().getCurrentlongitude());
        params.put("latitude", MyApplication.getInstances().getCurrentlatitude());
        // Forget mode never calls this method, so the else branch always means bind.
        if (type.equals("register")) {
            ob = Api.getDefault().register(params);
        } else {
            ob = Api.getDefault().bind_phone(params);
        }
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<LoginModel>>(this) {
            @Override
            protected void _onNext(List<LoginModel> models) {
                UserInfoUtils.saveInfo(RegisterActivity.this, models);
                openActivity(SelectIdentityActivity.class);
                finish();
            }
        }, "register", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Forget mode sends code_type "2"; register and bind send "1". The mode string itself is the
     * request tag.
     */
    private void sendCode(String phone) {
        Map<String, String> params;
        Observable<HttpResult<List<Object>>> observable;
        params = MapUtils.createMap();
        params.put("phone", phone);
        if (type.equals("forget")) {
            params.put("code_type", "2");
        } else {
            params.put("code_type", "1");
        }
        observable = Api.getDefault().sendCode(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> models) {
                ToastUtils.getInstance().toastShow("验证码已发送");
            }
        }, type, ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    /**
     * 更改获取验证码状态
     */
    public void changegetcodestatus(int type, String str) {
        // 1 disables the button and shows the countdown label. 0 and 2 both re-enable it and
        // restore "获取验证码", differing only in call order. The timer uses only 0 and 1, and any
        // other value changes nothing.
        if (type == 1) {//倒计时
            registerBtnGetcode.setEnabled(false);
            registerBtnGetcode.setText(str);
            registerBtnGetcode.setBackgroundResource(R.drawable.orange_raduis_orange);
            registerBtnGetcode.setTextColor(getResources().getColor(R.color.orange_ff9600));
        } else if (type == 0) {
            registerBtnGetcode.setEnabled(true);
            registerBtnGetcode.setText("获取验证码");
            registerBtnGetcode.setBackgroundResource(R.drawable.orange_raduis_orange);
            registerBtnGetcode.setTextColor(getResources().getColor(R.color.orange_ff9600));
        } else if (type == 2) {
            registerBtnGetcode.setEnabled(true);
            registerBtnGetcode.setBackgroundResource(R.drawable.orange_raduis_orange);
            registerBtnGetcode.setTextColor(getResources().getColor(R.color.orange_ff9600));
            registerBtnGetcode.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from touching views after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Posted whenever a bind screen closes, whether or not the bind succeeded.
        if (type.equals("bind")) {
            EventBus.getDefault().post(new LoginTypeEvent());
        }
    }

    /**
     * The submit button follows only the phone field here. A valid number enables it even if the
     * other fields are still empty.
     */
    private void judgeBtn() {
        if (CommonUtils.getInstance().isPhoneNumber(registerEtPhone.getText().toString())) {
            changeBtnStatus(1);
        } else {
            changeBtnStatus(0);
        }
    }

    /**
     * 0 disables the button with the pale background. Any other value enables it with the solid
     * background.
     */
    public void changeBtnStatus(int type) {
        if (type == 0) {
            registerBtnRegister.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
            registerBtnRegister.setTextColor(getResources().getColor(R.color.white));
            registerBtnRegister.setEnabled(false);
        } else {
            registerBtnRegister.setEnabled(true);
            registerBtnRegister.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
            registerBtnRegister.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
