/*
 * Lets the user pick between personal and enterprise verification. The title is set on create, the
 * back bar closes the screen, and each choice image opens its verification activity through
 * openActivity without finishing this screen here.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

public class ConsignorSelectAuthActivity extends BaseActivity{
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.iv_enterprise)
    ImageView ivEnterprise;

    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.top_back)
    LinearLayout topBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_auth);
        // Must come before initData, which uses the bound title view.
        ButterKnife.bind(this);

        setStatusBarWhite();

        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("实名认证");
    }

    @OnClick({R.id.top_back, R.id.iv_personal, R.id.iv_enterprise})
    public void onViewClicked(View view) {
        // Each listed id maps to one action; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_personal:
                openActivity(ConsignorPersonalAuthActivity.class);
                break;
            case R.id.iv_enterprise:
                openActivity(ConsignorEnterpriseAuthActivity.class);
                break;
        }
    }
}
