/*
 * Shows the driver-loan application form. onCreate inflates the layout, binds its views through
 * ButterKnife, whitens the status bar and then runs initData, which sets the title and prepares
 * the shared AddressManagerUtils instance. Taps on the back layout, the area row and the apply
 * button all arrive in onViewClicked. The area tap opens the address dialog with tvArea passed in.
 */
package com.torvomex.driver.view.mall;

import android.os.Bundle;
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
import com.torvomex.driver.utils.AddressManagerUtils;

/**
 * 申请司机贷款
 */

public class ApplyDriverLoanActivity extends BaseActivity {

    @BindView(2131296943)
    RelativeLayout rlBack;
    @BindView(2131297310)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.llChooseArea)
    LinearLayout llChooseArea;
    @BindView(R.id.tvApply)
    TextView tvApply;
    /**
     * Obtained and initialised in initData, so it stays null until onCreate has reached that call.
     */
    private AddressManagerUtils managerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_driver_loan);
        // Must follow setContentView so the bound ids can be found in the inflated layout; before
        // this call every @BindView field is null.
        ButterKnife.bind(this);
        setStatusBarWhite();
        // initData writes to tvTitle, so it has to run after the bind call.
        initData();
    }

    @OnClick({2131296943, R.id.llChooseArea, R.id.tvApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296943:
                finish();
                break;
            case R.id.llChooseArea:
                // The callback receives province, city, area and a type.
                managerUtils.showDialogAddress(this, tvArea, new AddressManagerUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String area, int type) {
                    }
                });
                break;
            case R.id.tvApply:
                break;
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("申请司机贷");
        managerUtils = AddressManagerUtils.getInstance();
        managerUtils.init();
    }
}
