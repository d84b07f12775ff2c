/*
 * Provides the change-password screen: the user types an old and a new password and submits them
 * to the server. Text watchers on both fields call changeBtnState, which enables and restyles the
 * confirm view only while both fields hold text. A confirm click compares the trimmed values and
 * calls submitConfirm. That method sends the session token and both trimmed passwords through
 * Api.getDefault().changePwd and subscribes via HttpUtil, passing the activity's lifecycleSubject.
 * The back view simply finishes the activity.
 */
package com.torvomex.driver.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.torvomex.driver.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChangePwdActivity extends BaseActivity {


    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.change_old_pwd)
    EditText changeOldPwd;
    @BindView(R.id.change_new_pwd)
    EditText changeNewPwd;
    @BindView(R.id.change_pwd_confirm)
    TextView changePwdConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Must run after setContentView, because the binding looks the annotated views up in the
        // inflated layout; the fields stay null until then.
        ButterKnife.bind(this);
        setStatusBar();
        titleContent.setText("修改密码");
        initData();
        initlistener();
        // Views start enabled, and the watchers only react to later edits, so this keeps the
        // button off while both fields are still empty.
        changePwdConfirm.setEnabled(false);
    }

    /**
     * Both watchers only use afterTextChanged, so the button state is re-evaluated after every
     * edit to either field.
     */
    private void initlistener() {
        changeOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBtnState();
            }
        });
        changeNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBtnState();
            }
        });
    }

    private void changeBtnState() {
        // Uses untrimmed length, so a field holding only spaces still enables the button; for
        // example, old "a" with new "" disables it, while old "a" with new " " enables it.
        if (changeOldPwd.getText().toString().length() > 0 && changeNewPwd.getText().toString().length() > 0) {
            changePwdConfirm.setEnabled(true);
            changePwdConfirm.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
            changePwdConfirm.setTextColor(getResources().getColor(R.color.white));
        } else {
            changePwdConfirm.setEnabled(false);
            changePwdConfirm.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
            // Text stays white in both states; only the drawable marks the enabled or disabled
            // look.
            changePwdConfirm.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.change_pwd_confirm, R.id.title_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_pwd_confirm:
                // Trimmed values are compared, so "abc " and "abc" count as equal. Submits only
                // when they differ and the trimmed new value is non-empty; otherwise it shows the
                // same-password toast.
                if (!changeOldPwd.getText().toString().trim().equals(changeNewPwd.getText().toString().trim()) && changeNewPwd.getText().toString().trim().length() > 0) {
                    submitConfirm();

                } else {

                    ToastUtils.getInstance().toastShow("新密码不能与原密码相同");
                }
                break;
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    private void submitConfirm() {
        // Values are trimmed here exactly as in the click check, so the server gets the same
        // strings that were compared.
        Map<String, String> map = MapUtils.createMap();
        map.put("token", MyApplication.getInstances().getToken());
        map.put("old_password", changeOldPwd.getText().toString().trim());
        map.put("new_password", changeNewPwd.getText().toString().trim());
        Observable<HttpResult<List<Object>>> changePwd = Api.getDefault().changePwd(map);
        // ProgressSubscriber gets this activity as its context, and only _onNext is overridden, so
        // failures are handled entirely by ProgressSubscriber and HttpUtil.
        HttpUtil.getInstance().toSubscribe(changePwd, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                // The activity is not finished here; what happens after the success message is
                // left to CommonUtils.showSuccess.
                CommonUtils.showSuccess(ChangePwdActivity.this, "修改成功");
            }
        }, "updatepwd", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
