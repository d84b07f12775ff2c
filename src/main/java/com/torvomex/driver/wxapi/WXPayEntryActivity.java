/*
 * WeChat Pay result screen: WXAPI.handleIntent parses the launching intent and calls back onReq or
 * onResp. onResp turns a pay response into a PayEvent posted on the EventBus 2 default bus and
 * then closes the screen.
 */
package com.torvomex.driver.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.model.event.PayEvent;
import com.torvomex.driver.utils.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// PayActivity listens on EventBus 2, so the result is posted there.
import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    TextView title;
    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);

        setStatusBarWhite();
        ButterKnife.bind(this);
        // The API is created with the app's WeChat id before handleIntent, which needs it to
        // decode the intent.
        wxapi = WXAPIFactory.createWXAPI(this, Constant.WX_ID);
        wxapi.handleIntent(getIntent(),this);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("flag", "onResp: " + baseResp.errCode);
        if(baseResp.getType()== 5){//支付回调
            if(baseResp.errCode == 0){//成功
                // The PayEvent code mapping is: errCode 0 gives 1, -2 gives 3, and -1 or any other
                // value gives 2. The error string is passed along as is.
                EventBus.getDefault().post(new PayEvent(1,baseResp.errStr));
            }else if(baseResp.errCode == -1){//失败
                EventBus.getDefault().post(new PayEvent(2,baseResp.errStr));
            }else if(baseResp.errCode == -2){//用户中途取消
                EventBus.getDefault().post(new PayEvent(3,baseResp.errStr));
            }else{//不区分类型,认为是失败
                EventBus.getDefault().post(new PayEvent(2,baseResp.errStr));
            }
            // finish runs only for pay responses; any other response type leaves the screen open
            // until onViewClicked closes it.
            finish();
        }
    }
}
