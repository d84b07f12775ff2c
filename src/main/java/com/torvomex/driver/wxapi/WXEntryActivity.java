/*
 * WeChat callback activity that leaves handling to the JiGuang share base class and only logs the
 * WeChat command-type extra.
 */
package com.torvomex.driver.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.share.wechat.WeChatHandleActivity;

import com.tencent.mm.opensdk.utils.Log;

public class WXEntryActivity extends WeChatHandleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra defaults to 0 when absent. onNewIntent repeats this read for launches that
        // reach an existing instance.
        int type =getIntent().getIntExtra("_wxapi_command_type",0);
        Log.e("","type:"+type);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int type =intent.getIntExtra("_wxapi_command_type",0);
        Log.e("","type:"+type);
    }
}
