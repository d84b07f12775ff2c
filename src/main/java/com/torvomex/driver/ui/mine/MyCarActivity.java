/*
 * Shows the activity_my_car layout and nothing else; initData is empty and no views are bound.
 */
package com.torvomex.driver.ui.mine;

import android.os.Bundle;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

public class MyCarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        initData();
    }

    @Override
    protected void initData() {

    }
}
