/*
 * Shows the certification-failed screen with a back control, an icon and a retry button. onCreate
 * binds the views and sets the title. Clicks on top_back and fb_retry both arrive at
 * onViewClicked, where only top_back has a case, which finishes the activity.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class ConsignorAuthFailedActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.fb_retry)
    FancyButton fbRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_auth_failed);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("企业认证");
    }

    @OnClick({R.id.top_back, R.id.fb_retry})
    public void onViewClicked(View view) {
        // Both bound controls share this handler, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;

        }
    }
}
