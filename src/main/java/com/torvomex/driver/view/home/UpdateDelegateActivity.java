/*
 * Lets the user renew the bank-card authorization for the BankManagerModel passed in the "model"
 * extra. initData shows an adjusted card number and initializes EsignSdk. Tapping rlSignDelegate
 * asks the proxy endpoint for a signing flow, keeps its flow_id and opens the returned contract
 * URL in the e-sign page. tvConfirm then checks that flow with check_proxy; only on success does
 * it call update_trust with the card id and expiry date and post UpdateBankManagerEvent. Signing
 * must come before confirming, because flow_id is set only by the proxy response.
 */
package com.torvomex.driver.view.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esign.esignsdk.EsignSdk;
import com.esign.esignsdk.data.AuthEvent;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.UpdateBankManagerEvent;
import com.torvomex.driver.model.user.BankManagerModel;
import com.torvomex.driver.model.user.BankProxyMdoel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.OcrUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * @Description 更新委托书
 */
public class UpdateDelegateActivity extends BaseActivity {
    private static final String ESIGN_APP_ID = "YOUR_ESIGN_APP_ID";
    private static final String ESIGN_APP_SECRETS = "YOUR_ESIGN_APP_SECRET";

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rlHolderScanClick)
    RelativeLayout rlHolderScanClick;
    @BindView(R.id.etHolderBankNumber)
    EditText etHolderBankNumber;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.llDateClick)
    LinearLayout llDateClick;
    @BindView(R.id.rlSignDelegate)
    RelativeLayout rlSignDelegate;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * The last response from the proxy endpoint. Only its flow id and contract URL are used.
     */
    BankProxyMdoel proxyMdoel;
    /**
     * Set by requestProxy and read by requestCheckProxy and requestUpdateBank. It stays null until
     * a signing request has succeeded in this activity.
     */
    private String flow_id;
    /**
     * Set true when check_proxy succeeds and false when it errors.
     */
    boolean isSignDelegate;
    private BankManagerModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_delegate_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }


    @Override
    protected void initData() {
        tvTitle.setText("更新委托书");
        // The extra must be present, because model is dereferenced just below.
        model = (BankManagerModel) getIntent().getSerializableExtra("model");
        EventBus.getDefault().register(this);
        //=========数据初始化=========
        String card_no_value = model.getCard_no_value();
        // card_no_value must have at least 7 characters with a digit at index 6, otherwise
        // substring or parseInt throws. For example, "6222021234567890" splits into "622202", "1"
        // and "234567890". The 1 becomes 0, so the field shows "6222020234567890".
        String start = card_no_value.substring(0, 6);
        String end = card_no_value.substring(6, 7);
        String su = card_no_value.substring(7);

        // 第7位数字减一，0 变为 9
        int s = Integer.parseInt(end);
        if (s == 0) {
            s = 9;
        } else {
            s -= 1;
        }

        end = s + "";

        end = start + end + su;

        etHolderBankNumber.setText(end);


        //=========初始化EsignSdk=========
        EsignSdk.getInstance().init(ESIGN_APP_ID, ESIGN_APP_SECRETS);
    }

    @OnClick({R.id.rlBack, R.id.llDateClick, R.id.rlHolderScanClick, R.id.rlSignDelegate, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llDateClick:
                CommonUtils.getPickTime(this, tvDate);
                break;
            case R.id.rlHolderScanClick://银行卡
                OcrUtils.getInstance().startOthersScanBankCardFront(this);
                break;
            case R.id.rlSignDelegate://签署委托书
                // All switch cases share one block, so the tvConfirm case reassigns this bank_card
                // variable rather than declaring its own.
                String bank_card = etHolderBankNumber.getText().toString();
                if (isEmpty(bank_card)) {
                    showToast("请输入银行卡号");
                    return;
                }
                // Only checks that the input is non-empty. requestProxy sends the trimmed text as
                // card_no.
                requestProxy();
                break;
            case R.id.tvConfirm://更新
                bank_card = etHolderBankNumber.getText().toString();
                if (isEmpty(bank_card)) {
                    showToast("请输入银行卡号");
                    return;
                }

                String date = tvDate.getText().toString();
                if (isEmpty(date)) {
                    showToast("请选择到期时间");
                    return;
                }
                // The update itself runs only from requestCheckProxy's success callback.
                requestCheckProxy();
                break;
        }
    }

    /**
     * @Description 处理接收Event业务逻辑
     */
    @Subscribe
    public void processResult(AuthEvent event) {
        // Only logs the result the e-sign SDK reports; no state changes here.
        Log.d("flag", "processResult: " + event.result);
    }

    /**
     * 获取委托书
     */
    private void requestProxy() {
        Map<String, String> map = MapUtils.createMap();
        map.put("card_no", etHolderBankNumber.getText().toString().trim());
        map.put("realname", model.getRealname());
        map.put("id_number", model.getId_number());

        Observable<HttpResult<List<BankProxyMdoel>>> callback = Api.getDefault().proxy(map);
        HttpUtil.getInstance().toSubscribe(callback, new ProgressSubscriber<List<BankProxyMdoel>>(this) {
            @Override
            protected void _onNext(List<BankProxyMdoel> result) {
                // Takes the first entry, so the response must contain at least one.
                proxyMdoel = result.get(0);
                flow_id = proxyMdoel.getFlow_id();
                // Opens the signing page. This relies on the EsignSdk init done in initData.
                EsignSdk.getInstance().startH5Activity(UpdateDelegateActivity.this, proxyMdoel.getContract_short_url());//签署委托书
            }
        }, "proxy", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    /**
     * 检测委托书签署状态
     */
    private void requestCheckProxy() {
        Map<String, String> map = MapUtils.createMap();
        // Sends whatever flow_id holds, which is null if no signing request has succeeded.
        map.put("flow_id", flow_id);

        Observable<HttpResult<List<Object>>> callback = Api.getDefault().check_proxy(map);
        HttpUtil.getInstance().toSubscribe(callback, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> result) {
                isSignDelegate = true;
                requestUpdateBank();
            }

            // Replaces the base error handling without calling super. It hides the progress dialog
            // itself and shows the sign prompt for any failure, network errors included.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                isSignDelegate = false;
                showToast("请签署委托书");
            }
        }, "proxy", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * 更新信息
     */
    private void requestUpdateBank() {
        Map<String, String> map = MapUtils.createMap();
        // esign_flow_id is sent only when a flow exists. bankcard_id comes from the passed model,
        // not from the edited card number.
        if (!isEmpty(flow_id)) {
            map.put("esign_flow_id", flow_id);
        }
        map.put("bankcard_id", model.getBankcard_id());
        map.put("expire_time", tvDate.getText().toString().trim());

        Observable<HttpResult<List<Object>>> callback = Api.getDefault().update_trust(map);
        HttpUtil.getInstance().toSubscribe(callback, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> result) {
                CommonUtils.showSuccess(UpdateDelegateActivity.this, "更新成功");
                // Other screens subscribed to UpdateBankManagerEvent receive this after a
                // successful update.
                EventBus.getDefault().post(new UpdateBankManagerEvent());
            }
        }, "update_trust", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
