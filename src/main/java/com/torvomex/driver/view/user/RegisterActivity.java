/*
 * Runs new-user registration with a phone number, SMS code, password and a terms checkbox.
 * initData sets the title, builds the agreement text with two tappable titles that open
 * WebviewActivity with URLs stored in Hawk, and creates the countdown timer. The code button
 * checks the phone format and asks the server to send a code; only on success does the timer
 * start, which disables the button for 60 seconds. The register button checks each field in turn,
 * and then the checkbox, before requestRegister runs. A successful registration saves the user,
 * sets the push alias and opens MainActivity, and onDestroy cancels the timer.
 */
package com.torvomex.driver.view.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.UserInfoUtils;
import com.torvomex.driver.view.WebviewActivity;
import com.torvomex.driver.view.home.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class RegisterActivity extends BaseActivity {
    private CountDownTimer timer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerify)
    EditText etVerify;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.ckProtocol)
    CheckBox ckProtocol;
    @BindView(R.id.tvProtocolText)
    TextView tvProtocolText;
    @BindView(R.id.tvRegisterNow)
    TextView tvRegisterNow;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;

    /**
     * Whole seconds left in the countdown, refreshed on every tick.
     */
    private long secondsLeft;
    String timeStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("新用户注册");
        setPtotocolView();
        initTimer();
    }

    private void initTimer() {
        // Created once in initData but started only after a code is sent; it runs for 60 * 1000 ms
        // in total and ticks every 1000 ms.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left gives 59, which is shown followed
                // by the retry suffix.
                secondsLeft = millisUntilFinished / 1000;
                timeStr = secondsLeft + "s后重试";
                tvGetCode.setText(timeStr);
                // Disabled on every tick so that no further code can be requested until onFinish
                // runs.
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the default label from resources and allows requests again.
                tvGetCode.setText(getResources().getString(R.string.get_verify_tip));
                tvGetCode.setEnabled(true);
            }
        };
    }

    private void setPtotocolView() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("注册账号即表示您同意并遵循示例应用《用户协议》和《隐私政策》");
        // The offsets count characters of the sentence above. 18 to 23 cover the first bracketed
        // title and its closing bracket, and 25 to 30 cover the second, so any change to the
        // sentence means recomputing all four spans.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read from Hawk at tap time; when it is null or empty, a toast is
                // shown instead of opening the page.
                String url  = Hawk.get("user_agreement_url");
                if (!isEmpty(url)) {
                    Intent intent = new Intent(RegisterActivity.this, WebviewActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    showToast("协议地址无效");
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        }, 18, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2DCD73")), 18, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Read from Hawk at tap time and passed on as the url extra.
                String privacy_url = (String) Hawk.get("privacy_url");
                Intent intent = new Intent(RegisterActivity.this, WebviewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", privacy_url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        }, 25, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2DCD73")), 25, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocolText.setText(builder);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the text cannot
        // be clicked. The transparent highlight colour hides the tap background.
        tvProtocolText.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocolText.setHighlightColor(getResources().getColor(R.color.transparents));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise update tvGetCode after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick({R.id.rlBack, R.id.tvGetCode, R.id.tvRegisterNow, R.id.llProtocol, R.id.ckProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            // Tapping the row around the checkbox toggles it. ckProtocol is listed in @OnClick but
            // has no case, so a tap on it only does its normal toggle.
            case R.id.llProtocol:
                ckProtocol.setChecked(!ckProtocol.isChecked());
                break;
            case R.id.tvGetCode:
                // The format is checked with CommonUtils.isPhoneNumber here, whereas registration
                // only checks that the phone is non-empty.
                if (!CommonUtils.isPhoneNumber(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                } else {
                    requestGetVerifyCode();
                }
                break;
            case R.id.tvRegisterNow:
                // Checks run in order, so only the first missing item is reported.
                if (isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                } else if (isEmpty(etVerify.getText().toString())) {
                    showToast("请输入验证码");
                } else if (isEmpty(etPwd.getText().toString())) {
                    showToast("请输入密码");
                } else if (!ckProtocol.isChecked()) {
                    showToast("请同意并勾选协议");
                } else {
                    requestRegister();
                }
                break;
        }
    }

    private void requestRegister() {
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etPhone.getText().toString());
        // The password key here is "password", while login sends "pwd".
        map.put("password", etPwd.getText().toString());
        map.put("verify_code", etVerify.getText().toString());
        Observable<HttpResult<List<LoginModel>>> login = Api.getDefault().register(map);
        HttpUtil.getInstance().toSubscribe(login, new ProgressSubscriber<List<LoginModel>>(this) {
            @Override
            protected void _onNext(List<LoginModel> list) {
                UserInfoUtils.saveInfo(RegisterActivity.this, list);
                // As in login, get(0) needs a non-empty list; an empty one throws before
                // MainActivity opens.
                JPushInterface.setAlias(RegisterActivity.this,0,list.get(0).getPhone());
                openActivity(MainActivity.class);
                finish();
            }
        }, "register", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, true);
    }

    private void requestGetVerifyCode() {
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etPhone.getText().toString());
        // Sent as the code_type value together with the phone number.
        map.put("code_type", "402");
        Observable<HttpResult<List<Object>>> login = Api.getDefault().send_code(map);
        HttpUtil.getInstance().toSubscribe(login, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button enabled.
                timer.start();
                showToast("验证码已发送");
            }
        }, "send_code", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, true);
    }
}
