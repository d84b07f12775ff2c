/*
 * Lets a driver ask for a base price. Tapping the location row launches ChooseAddressActivity for
 * a result under CHOOSE_CITY, and onActivityResult shows the returned city in tvLocation. The back
 * layout closes the screen. FastClickUtils screens the location and submit taps so rapid repeats
 * are dropped.
 */
package com.torvomex.driver.view.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.utils.FastClickUtils;
import com.torvomex.driver.view.common.ChooseAddressActivity;

/**
 * 询问底价
 */

public class AskBasePriceActivity extends BaseActivity {
    /**
     * Request code for the city picker. onActivityResult does not compare against it, so any
     * result that carries a cityName extra updates tvLocation.
     */
    public static final int CHOOSE_CITY = 1110;
    @BindView(2131296943)
    RelativeLayout rlBack;
    @BindView(2131297310)
    TextView tvTitle;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.llChooseLocation)
    LinearLayout llChooseLocation;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvBottomBtn)
    TextView tvBottomBtn;
    @BindView(R.id.llSubmit)
    LinearLayout llSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_base_price);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @OnClick({2131296943, R.id.llChooseLocation, R.id.llSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296943:
                finish();
                break;
            case R.id.llChooseLocation:
                // Drops a quick second tap so two pickers are not stacked.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                Intent chooseCity = new Intent(this, ChooseAddressActivity.class);
                chooseCity.putExtra("type", "choose");
                startActivityForResult(chooseCity, CHOOSE_CITY);
                break;
            case R.id.llSubmit:
                // Same repeat-tap guard as the location row, applied before anything else in the
                // submit branch.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                break;
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("咨询底价");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Runs for any request code and any result code, including a cancelled one.
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is returned when the city picker is left without a choice
        String cityName = data == null ? null : data.getStringExtra("cityName");
        if (cityName == null) {
            return;
        }
        // A hyphenated name shows only its second piece. "Guangdong-Shenzhen" splits into two
        // parts and "Shenzhen" is displayed. For "a-b-c", only "b" is shown.
        if (cityName.contains("-")) {
            String[] split = cityName.split("-");
            tvLocation.setText(split[1]);
        } else {
            // A name without a hyphen is shown unchanged.
            tvLocation.setText(cityName);
        }
    }
}
