/*
 * Shows the transport order detail layout; onCreate calls initData, which is empty, so nothing is
 * loaded or bound.
 */
package com.torvomex.driver.ui.order;

import android.os.Bundle;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

public class TransportOrderDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_order_detail);
        initData();
    }

    @Override
    protected void initData() {
        
    }
}
