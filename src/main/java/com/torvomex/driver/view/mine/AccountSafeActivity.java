/*
 * Shows the logged-in phone number under an account-and-security title. The password row opens
 * ChangePwdActivity. The cancel-account row answers with a confirm dialog that can dial the
 * service line. ButterKnife.bind must run after setContentView so the bound views exist before
 * initData reads them.
 */
package com.torvomex.driver.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.CustomDialogManager;

/**
 * Account safety (from Settings): shows the account, leads to the password change, and account
 * cancellation goes through the service line (the app has no call for it).
 */
public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.llChangePwd)
    LinearLayout llChangePwd;
    @BindView(R.id.llClean)
    LinearLayout llClean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("账号与安全");
        // The phone number is read from the MyApplication singleton each time initData runs, not
        // passed in by the caller.
        tvAccount.setText(MyApplication.getInstances().getPhone());
    }

    @OnClick({R.id.rlBack, R.id.llChangePwd, R.id.llClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llChangePwd:
                openActivity(ChangePwdActivity.class);
                break;
            case R.id.llClean:
                // Nothing is sent from here: callService runs only when the user confirms the
                // dialog. The listener passes AccountSafeActivity.this because a plain this would
                // be the anonymous listener.
                CustomDialogManager.getInstance().showWormConformDialog(this, "注销账号请联系客服，是否拨打客服电话？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.getInstance().callService(AccountSafeActivity.this);
                    }
                });
                break;
        }
    }
}
