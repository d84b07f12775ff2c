/*
 * Shows the activity_gaode_test layout and nothing else, since initData loads no data.
 */
package com.torvomex.driver.ui.map;

import android.os.Bundle;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

public class GaodeTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode_test);
    }

    @Override
    protected void initData() {

    }
}
