/*
 * Lets a user reset a password by phone. A tap on tvGetCode checks the phone number's format and
 * asks the server to send a code; on success it starts a 60-second countdown that keeps that
 * button disabled. A tap on tvConfirm checks that the phone, code and new password are non-empty,
 * then sends all three to forget_password and closes the screen on success. The timer is created
 * once in initData, started only from the send_code success callback and cancelled in onDestroy.
 */
package com.torvomex.driver.view.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 找回密码
 */
public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerify)
    EditText etVerify;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etPwdNew)
    EditText etPwdNew;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(2131296943)
    RelativeLayout rlBack;
    @BindView(2131297310)
    TextView tvTitle;

    private CountDownTimer timer;
    /**
     * Seconds remaining, written on each tick and used only to build timeStr.
     */
    private long secondsLeft;
    String timeStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which finds the annotated views in it,
        // and initData runs after bind because it writes to tvTitle.
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("找回密码");
        initTimer();
    }

    private void initTimer() {
        // 60000 ms in total with a 1000 ms interval gives about one tick per second; the button
        // stays disabled from the first tick until onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42900 ms left shows as 42s.
                secondsLeft = millisUntilFinished / 1000;
                timeStr = secondsLeft + "s后重试";
                tvGetCode.setText(timeStr);
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the prompt text and re-enables the button so that another code can be
                // requested.
                tvGetCode.setText(getResources().getString(R.string.get_verify_tip));
                tvGetCode.setEnabled(true);
            }
        };
    }

    @OnClick({2131296943, R.id.tvGetCode, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same literal id as the rlBack binding above; this tap closes the screen without any
            // request.
            case 2131296943:
                finish();
                break;
            case R.id.tvGetCode:
                // The format check runs before any request, so an invalid number never reaches
                // send_code and the countdown does not start.
                if (!CommonUtils.isPhoneNumber(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                requestGetVerifyCode();
                break;
            case R.id.tvConfirm:
                // Fields are checked in order and the first empty one stops with its own toast;
                // the phone format is not checked again here.
                if (isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (isEmpty(etVerify.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (isEmpty(etPwdNew.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                requestConfirm();
                break;
        }
    }

    private void requestConfirm() {
        Map<String, String> params = MapUtils.createMap();
        params.put("phone", etPhone.getText().toString());
        params.put("verify_code", etVerify.getText().toString());
        params.put("password", etPwdNew.getText().toString());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().forget_password(params);
        // Only the success path is overridden here; the subscription is passed the DESTROY event
        // and lifecycleSubject along with the observable.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> response) {
                showToast("设置成功，请登录！");
                finish();
            }
        }, "send_code", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            // Nulled so the guard here skips it after destruction.
            timer = null;
        }
    }

    /**
     * 获取验证码
     */
    private void requestGetVerifyCode() {
        Map<String, String> params = MapUtils.createMap();
        params.put("phone", etPhone.getText().toString());
        params.put("code_type", "401");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().send_code(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> response) {
                // The countdown starts only once the server has accepted the request, so a failed
                // send leaves the button as it was.
                timer.start();
                showToast("验证码已发送");
            }
        }, "send_code", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
