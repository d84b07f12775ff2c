/*
 * Lets the signed-in user change their password. The screen shows the stored phone number as the
 * account and validates three password fields when confirm is tapped. It then sends the old and
 * new passwords to the server. The back row only finishes the activity.
 */
package com.torvomex.driver.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChangePwdActivity extends BaseActivity{

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwdAgain)
    EditText etPwdAgain;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Phone number read from MyApplication in initData; it is only displayed and is not part of
     * the change request.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd_layout);
        // Must follow setContentView so the ids exist, and must come before initData, which writes
        // to the bound fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("修改密码");
        account = MyApplication.getInstances().getPhone();
        tvAccount.setText(account);
    }

    @OnClick({R.id.rlBack, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            // The checks run in order and return at the first failing one, so each tap shows
            // at most one toast.
            case R.id.tvConfirm:
                if (isEmpty(etMsg.getText().toString())) {
                    showToast("请输入原密码");
                    return;
                }
                if (isEmpty(etPwd.getText().toString())) {
                    showToast("请输入新密码");
                    return;
                }
                if (isEmpty(etPwdAgain.getText().toString())) {
                    showToast("请再次输入新密码");
                    return;
                }
                // Reached only when all three fields are non-empty; for example, "abc123" and
                // "abc124" stop here and no request is sent.
                if (!etPwd.getText().toString().equals(etPwdAgain.getText().toString())) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                requestChangePwd();
                break;
        }
    }

    /**
     * Sends the old password (etMsg) and the new one. On success it only shows a message and leaves
     * the screen open.
     */
    private void requestChangePwd(){
        Map<String, String> map = MapUtils.createMap();
        map.put("old_password",  etMsg.getText().toString());
        // Reads the confirmation field; the equality check in onViewClicked has already made it
        // match etPwd, so either field gives the same value.
        map.put("new_password",  etPwdAgain.getText().toString());

        Observable<HttpResult<List<Object>>> observable = Api.getDefault().update_pwd(map);
        // Only _onNext is overridden, so progress and failure handling come from
        // ProgressSubscriber; the input fields keep their text after success.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this){
            @Override
            protected void _onNext(List<Object> rows) {
                CommonUtils.showSuccess(ChangePwdActivity.this, "修改成功");
            }
        }, "update_pwd", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
