/*
 * Shows a fixed status screen titled for enterprise verification, with a back bar that closes it;
 * the layout is bound on create before initData sets the title.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

public class ConsignorUnderReviewActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;


    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consignor_under_review);
        ButterKnife.bind(this);

        setStatusBarWhite();

        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("企业认证");

    }


    /**
     * Takes no View because only the back bar is bound here, so there is nothing to switch on.
     */
    @OnClick({R.id.top_back})
    public void onViewClicked() {
        finish();
    }
}
