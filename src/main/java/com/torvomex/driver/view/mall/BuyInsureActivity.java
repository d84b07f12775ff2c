/*
 * Shows the insurance purchase screen with car, goods and box insurance rows. Tapping any of the
 * three rows calls CommonUtils.getInstance().callService with this activity, and the back layout
 * finishes the screen.
 */
package com.torvomex.driver.view.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.utils.CommonUtils;

/**
 * 购买保险
 */

public class BuyInsureActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.llCarInsureCon)
    LinearLayout llCarInsureCon;
    @BindView(R.id.llGoodsInsureCon)
    LinearLayout llGoodsInsureCon;
    @BindView(R.id.llBoxInsureCon)
    LinearLayout llBoxInsureCon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_insure);
        ButterKnife.bind(this);
        // Uses setStatusBarTransWhite rather than the setStatusBarWhite used by the other two
        // screens.
        setStatusBarTransWhite();
        initData();
    }

    @Override
    protected void initData() {

    }

    /**
     * Each id listed here needs a case below, or its tap reaches onViewClicked and does nothing.
     */
    @OnClick({R.id.rlBack, R.id.llCarInsureCon, R.id.llGoodsInsureCon, R.id.llBoxInsureCon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llCarInsureCon:
                // All three insurance rows lead to the same call, so they differ only in which row
                // the driver taps.
                CommonUtils.getInstance().callService(this);
                break;
            case R.id.llGoodsInsureCon:
                CommonUtils.getInstance().callService(this);
                break;
            case R.id.llBoxInsureCon:
                CommonUtils.getInstance().callService(this);
                break;
        }
    }

}
