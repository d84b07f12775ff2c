/*
 * Lets the user pick a role by tapping one of two text views, then sends it as use_role through
 * updateUserInfo. The local SP write, the home-screen launch and finish all happen inside _onNext,
 * so nothing changes on the device until the server has answered. The screen finishes after
 * opening the home screen, so back does not return to it.
 */
package com.torvomex.driver.ui.user;

import android.os.Bundle;
import android.view.View;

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
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.utils.SPUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Choose the identity after login/register when the account has none (use_role "0"): driver "1"
 * or consignor "2". The server keeps it (login answers use_role), the app keeps it in SP
 * "use_role" for MyApplication.getRole(), then the matching home opens.
 */
public class SelectIdentityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_identity);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
    }

    /**
     * The driver view sends "1" and the consignor view sends "2". Any other id does nothing.
     */
    @OnClick({R.id.tv_driver, R.id.tv_consignor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_driver:
                selectRole("1");
                break;
            case R.id.tv_consignor:
                selectRole("2");
                break;
        }
    }

    /**
     * role is final because the callback reads it after the request returns.
     */
    private void selectRole(final String role) {
        Map<String, String> map = MapUtils.createMap();
        map.put("use_role", role);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().updateUserInfo(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                // Stored before the next screen opens, so that screen already sees the new role
                // when it reads use_role.
                SPUtils.put(SelectIdentityActivity.this, "use_role", role);
                // Only "2" opens the consignor home. "1", or any other value, opens MainActivity.
                if (role.equals("2")) {
                    openActivity(ConsignorMainActivity.class);
                } else {
                    openActivity(MainActivity.class);
                }
                finish();
            }
        }, "updateUserInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
