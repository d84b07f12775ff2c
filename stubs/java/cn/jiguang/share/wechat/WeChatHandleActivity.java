package cn.jiguang.share.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for JShare's WeChatHandleActivity (cn.jiguang.share.wechat): the WeChat callback entry.
 * With no WeChat client there is nothing to handle, so it just finishes. Written for this project
 * from its callers.
 */
public class WeChatHandleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
