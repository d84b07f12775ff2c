/*
 * Splash screen that loads the server configuration, caches its non-empty values and then routes
 * the user onward. initData reads the saved token and the first-run flag before starting the
 * request, because the response callback relies on both. When the config arrives, every non-empty
 * field is stored: the service phone in SPUtils and the rest in Hawk. Then either a consent dialog
 * is shown (first run) or openLoginActivity runs. openLoginActivity sets the flag to "1", so later
 * launches skip the dialog.
 */
package com.torvomex.driver.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.model.common.ConfigModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class WelcomeActivity extends BaseActivity {

    /**
     * First-run flag from SPUtils; "0", also the default when the key is absent, means the consent
     * dialog has not been accepted yet.
     */
    private String isfirst;
    private TextView cancel, sure;
    private LinearLayout llLimitCon;
    private AlertDialog.Builder dialog;
    private AlertDialog alertDialog;
    /**
     * Token captured at startup; a non-empty value sends the user to MainActivity instead of the
     * login screen.
     */
    private String mToken;
    private CountDownTimer timer;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setStatusBarTrans();
        // initData is called explicitly here, and it is what starts the config request.
        initData();
    }

    @Override
    protected void initData() {
        mToken = MyApplication.getInstances().getToken();
        isfirst = (String) SPUtils.get(this, "isfirst", "0");
        // Issued last so that isfirst and mToken are already set when _onNext reads them.
        requestGetConfig();
    }

    private void requestGetConfig() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<ConfigModel>>> observable = Api.getDefault().common_config(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConfigModel>>(this) {
            @Override
            protected void _onNext(List<ConfigModel> configModel) {
                // Only the first entry of the response list is read; the list is expected to hold
                // at least one.
                ConfigModel config = configModel.get(0);
                // Each value is written only when non-empty, so a blank field in the response
                // leaves any value cached on an earlier launch untouched.
                if (!TextUtils.isEmpty(config.getServer_mobile())) {
                    SPUtils.put(WelcomeActivity.this, "server_mobile", config.getServer_mobile());
                }
                if (!TextUtils.isEmpty(config.getWlhy_app_id())) {
                    Hawk.put("wlhy_app_id",config.getWlhy_app_id());
                }
                if (!TextUtils.isEmpty(config.getWlhy_app_security())) {
                    Hawk.put("wlhy_app_security",config.getWlhy_app_security());
                }
                if (!TextUtils.isEmpty(config.getWlhy_enterprise_sender_code())) {
                    Hawk.put("wlhy_enterprise_sender_code",config.getWlhy_enterprise_sender_code());
                }
                if (!TextUtils.isEmpty(config.getWlhy_environment())) {
                    Hawk.put("wlhy_environment",config.getWlhy_environment());
                }
                if (!TextUtils.isEmpty(config.getAlct_key())) {
                    Hawk.put("alct_key",config.getAlct_key());
                }
                if (!TextUtils.isEmpty(config.getAlct_secret())) {
                    Hawk.put("alct_secret",config.getAlct_secret());
                }
                if (!TextUtils.isEmpty(config.getAlct_enterprise_code())) {
                    Hawk.put("alct_enterprise_code",config.getAlct_enterprise_code());
                }

                // These URLs are read later; privacy_url feeds the link in the consent dialog.
                if (!TextUtils.isEmpty(config.getPrivacy_url())) {
                    Hawk.put("privacy_url", config.getPrivacy_url());
                }
                if (!TextUtils.isEmpty(config.getUser_agreement_url())) {
                    Hawk.put("user_agreement_url", config.getUser_agreement_url());
                }
                if (!TextUtils.isEmpty(config.getTrust_temp_url())) {
                    Hawk.put("trust_temp_url", config.getTrust_temp_url());
                }

                // Any flag value other than "0" skips the dialog and routes straight to the next
                // screen.
                if (isfirst.equals("0")) {
                    //第一次安装
                    showWormTip();
                } else {
                    openLoginActivity();
                }
            }
        }, "config", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Builds the first-run consent dialog; leaving it is possible only through its two buttons.
     */
    private void showWormTip() {
        dialog = AlertDialog.newBuilder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.worm_tip_dialog, null, false);
        cancel = (TextView) dialogView.findViewById(R.id.tv_dialog_cancel);
        sure = (TextView) dialogView.findViewById(R.id.tv_dialog_submit);
        llLimitCon = (LinearLayout) dialogView.findViewById(R.id.llLimitCon);
        dialog.setView(dialogView);
        // Not cancelable, so back or an outside touch cannot dismiss it without a choice.
        dialog.setCancelable(false);
        alertDialog = dialog.create();
        // Transparent window background, so only the inflated layout's own drawing is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        //链接
        llLimitCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the Hawk cache filled by the config response; it is null if the
                // response had no privacy URL.
                String privacy_url = (String) Hawk.get("privacy_url");
                Intent intent_privacage = new Intent(WelcomeActivity.this, WebviewActivity.class);
                intent_privacage.putExtra("title", "隐私政策");
                intent_privacage.putExtra("url", privacy_url);
                startActivity(intent_privacage);
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the app screen without writing the flag, so the dialog appears
                // again on the next launch.
                alertDialog.dismiss();
                finish();
            }
        });
        //确定
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is passed to JCollectionAuth before navigating; within this activity,
                // this is the only place it is enabled.
                JCollectionAuth.setAuth(WelcomeActivity.this, true);
                openLoginActivity();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shared by both startup paths: it picks the destination from mToken, marks first run as done
     * and finishes the splash, so back does not return to it.
     */
    private void openLoginActivity() {
        if (!isEmpty(mToken)) {
            openActivity(MainActivity.class);
        } else {
            Intent intent = new Intent(this, AccountOrPhoneLoginActivity.class);
            // The login screen is opened in its phone-login mode.
            intent.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE);
            startActivity(intent);
        }
        // Written on every route, so once the dialog is accepted it is never shown again.
        SPUtils.put(this, "isfirst", "1");
        finish();
    }

}
