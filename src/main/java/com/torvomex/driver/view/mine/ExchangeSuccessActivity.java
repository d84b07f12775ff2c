/*
 * Confirmation page after an exchange: it sets the title, closes on back, and on tvLook opens
 * MyExchangeActivity without finishing itself.
 */
package com.torvomex.driver.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

public class ExchangeSuccessActivity extends BaseActivity {


    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLook)
    TextView tvLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_success_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * Only the title is set; everything else on the page comes from the layout.
     */
    @Override
    protected void initData() {
        tvTitle.setText("兑换成功");
    }

    @OnClick({R.id.rlBack, R.id.tvLook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvLook:
                openActivity(MyExchangeActivity.class);
                break;
        }
    }
}
