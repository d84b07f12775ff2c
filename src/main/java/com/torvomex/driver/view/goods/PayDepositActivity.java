/*
 * Screen for paying a deposit. onCreate sets the layout, binds the view fields, makes the status
 * bar white and then calls initData, which sets the title. Clicks on the back and confirm views
 * both go to onViewClicked.
 */
package com.torvomex.driver.view.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

public class PayDepositActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvSourceAddress)
    TextView tvSourceAddress;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvDestinationAddress)
    TextView tvDestinationAddress;
    @BindView(R.id.tvTruckCate)
    TextView tvTruckCate;
    @BindView(R.id.tvGoodsCate)
    TextView tvGoodsCate;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.tvFright)
    TextView tvFright;
    @BindView(R.id.tvConfirmPay)
    TextView tvConfirmPay;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deposite_layout);
        // Must follow setContentView, since binding searches the window's views, and come before
        // initData, which writes to tvTitle.
        ButterKnife.bind(this);
        setStatusBarWhite(); //设置状态栏为白色
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("支付订金");
    }

    @OnClick({R.id.rl_back, R.id.tvConfirmPay})
    public void onViewClicked(View view) {
        // Chooses the action by the clicked view's id; rl_back closes the screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

}
