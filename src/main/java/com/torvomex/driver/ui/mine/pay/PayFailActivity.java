package com.torvomex.driver.ui.mine.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

/**
 * Shown when a payment failed, was cancelled or the server does not report it paid. PayActivity stays open under it, so closing this screen goes back to retry.
 */
public class PayFailActivity extends BaseActivity {
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("支付失败");
    }

    @OnClick({R.id.top_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        finish();
    }
}
