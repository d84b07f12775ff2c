/*
 * Displays activity_communicate_layout as the business-handling detail screen, with no views bound
 * and no data requested.
 */
package com.torvomex.driver.ui.message.communite;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

/**
 *   业务办理详情页
 */


public class NewBusinessDetailActivity extends BaseActivity
{


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicate_layout);
    }

    @Override
    protected void initData()
    {

    }
}
