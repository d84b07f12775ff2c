/*
 * Shows the activity_gaode_map_avtivity layout with a white status bar, binds its views, then
 * calls initData, which does nothing.
 */
package com.torvomex.driver.ui.goods;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

public class GaodeMapAvtivity extends BaseActivity {

    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode_map_avtivity);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {

    }
}
