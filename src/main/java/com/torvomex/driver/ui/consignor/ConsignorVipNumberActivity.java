/*
 * Shows a static VIP count-package screen with the old price struck through and the buy image
 * hidden. The back bar is the only interaction, and it closes the activity. ButterKnife binds the
 * views before initData runs, so initData can use them.
 */
package com.torvomex.driver.ui.consignor;

import android.graphics.Paint;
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

/**
 * VIP次数包
 */
public class ConsignorVipNumberActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_vip_number);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("VIP会员次数包");
        // setFlags replaces the text paint's whole flag set with the strike-through flag alone,
        // which crosses out the old price.
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ivBuy.setVisibility(View.GONE);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
