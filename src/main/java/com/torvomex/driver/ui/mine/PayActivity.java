/*
 * Runs the payment screen for a top-up or for paying an order, using Alipay, WeChat Pay or account
 * balance. initData reads the intent's "type" to decide which rows show and which id or amount
 * goes into the request map. requestPay then calls the chosen backend payment endpoint. Alipay and
 * WeChat results come back as a PayEvent, handled by onDataSynEvent, which asks the server for the
 * order's real status through submitCheck before showing success. Balance payment skips that
 * check. A 15-minute countdown runs only for oil and fee payments, and the dialog it shows closes
 * the screen.
 */
package com.torvomex.driver.ui.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alipay.sdk.app.PayTask;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.ConsignorRechageListModel;
import com.torvomex.driver.retrofit.model.event.PayEvent;
import com.torvomex.driver.retrofit.model.event.PaySuccessTypeEvent;
import com.torvomex.driver.retrofit.model.mine.AlipayPayModel;
import com.torvomex.driver.retrofit.model.mine.PayResultModel;
import com.torvomex.driver.retrofit.model.mine.WeixinPayModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.pay.PayFailActivity;
import com.torvomex.driver.ui.mine.pay.PaySuccessActivity;
import com.torvomex.driver.utils.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import rx.Observable;

/**
 * Holds per-screen payment state between the tap on confirm, the async server reply and the later
 * result event, so one instance handles one payment flow at a time.
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_alipay_check)
    ImageView ivAlipayCheck;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R.id.et_pay_money)
    EditText etPayMoney;
    @BindView(R.id.confirm_pay)
    TextView confirmPay;
    /**
     * Selected method: 0 is Alipay, 1 is WeChat Pay, 2 is balance. It starts at 0, so Alipay is
     * preselected when the screen opens.
     */
    private int chooseposition = 0;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    /**
     * Intent "type" extra. Both initData and requestPay switch on it, and submitCheck uses it to
     * tag the success event.
     */
    private String type;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_et_money)
    LinearLayout ll_et_money;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_time4)
    TextView tvTime4;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_balance_check)
    ImageView ivBalanceCheck;
    @BindView(R.id.rl_balance_pay)
    RelativeLayout rlBalancePay;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;

    private CountDownTimer timer;
    /**
     * Id sent as "object_id". It comes from the "object_id" extra, the "query_id" extra, or the
     * recharge model, depending on type.
     */
    private String object_id;
    private String total_price;

    /**
     * Signed order string returned by the server. The Alipay worker thread reads it when it calls
     * payV2.
     */
    private String orderInfo = "";

    /**
     * Put in msg.what for the Alipay result, but handleMessage does not check it, so every message
     * is read as an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private final String INTENT_OIL = "oil";
    private final String INTENT_FEE = "fee";
    private final String INTENT_QUERY = "query";
    private final String INTENT_QUERY_TRACK = "pay_query";

    @BindView(R.id.ll_recharge_top)
    LinearLayout llRechargeTop;
    @BindView(R.id.tv_recharge_number)
    TextView tvRechargeNumber;
    @BindView(R.id.tv_recharge_price)
    TextView tvRechargePrice;
    /**
     * Server order number from the Alipay or WeChat response. submitCheck sends it to pay_result,
     * so it must be set before a success event arrives.
     */
    private String order_no;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) msg.obj;
            // Alipay reports its outcome as a string map. Only "9000" maps to event code 1; any
            // other status becomes code 2.
            String resultStatus = result.get("resultStatus");
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus.equals("9000")) {
                // 支付成功后再向服务端查询订单的真实支付结果
                PayEvent payEvent = new PayEvent(1, "成功");
                // Calls the subscriber method directly instead of posting to EventBus, so this
                // path does not depend on the registration in initData.
                onDataSynEvent(payEvent);

            } else {
                PayEvent payEvent = new PayEvent(2, "失败");
                onDataSynEvent(payEvent);
            }
        }

    };
    private String query_id;
    /**
     * Set only for the "query" type, where it supplies the category id, the number text and the
     * price shown at the top.
     */
    ConsignorRechageListModel rechageListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Views must be bound before initData and setpayStatus, because both write to the bound
        // fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        tvTitleContent.setText("充值");
        initData();
        initListener();
        // Shows the check mark for the default choice, Alipay (0).
        setpayStatus();
    }

    private void initListener() {
        etPayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // The switch below needs this extra. Oil and fee both read the "object_id" and
        // "total_price" extras.
        type = getIntent().getStringExtra("type");

        switch (type) {
            case INTENT_OIL:
            case INTENT_FEE:
                // Oil and fee pay a fixed server-side total, so the amount input and recharge
                // header are hidden and only the price and timer show.
                ll_et_money.setVisibility(View.GONE);
                llRechargeTop.setVisibility(View.GONE);
                object_id = getIntent().getStringExtra("object_id");
                total_price = getIntent().getStringExtra("total_price");
                tvTitleContent.setText("支付");
                tvTotalPrice.setText("￥" + total_price);
                initTimer();
                break;

            // "pay_query" hides the timer, amount and header, and takes its id from the "query_id"
            // extra.
            case INTENT_QUERY_TRACK:
                ll_time.setVisibility(View.GONE);
                ll_et_money.setVisibility(View.GONE);
                llRechargeTop.setVisibility(View.GONE);
                object_id = getIntent().getStringExtra("query_id");

                break;

            // "query" buys a recharge package passed in as the serializable "model" extra, and
            // shows its number and price.
            case INTENT_QUERY:
                ll_time.setVisibility(View.GONE);
                ll_et_money.setVisibility(View.GONE);
                llRechargeTop.setVisibility(View.VISIBLE);
                rechageListModel = (ConsignorRechageListModel) getIntent().getSerializableExtra("model");
                object_id = rechageListModel.getRecharge_category_id();
                tvRechargeNumber.setText(rechageListModel.getNumber_text());
                tvRechargePrice.setText(rechageListModel.getPrice());
                break;
            // Any other type is a free-amount top-up: the amount field stays visible, and balance
            // payment is hidden because it cannot top up itself.
            default:
                llRechargeTop.setVisibility(View.GONE);
                rlBalancePay.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                break;
        }
        // Registered after setup so PayEvent posts reach onDataSynEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }


    IWXAPI api;

    @Override
    protected void onStart() {
        super.onStart();
        /*初始化微信api，Constant.WX_ID为微信AppId*/
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_ID);
    }

    private void initTimer() {//执行结束后的处理显示付款超时

        // 15 × 60 × 1000 = 900000 ms total, with one tick per second feeding format.
        timer = new CountDownTimer(15 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                format(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                //提示付款超时
                timeFinish();
            }
        }.start();
    }

    private void timeFinish() {
        // When this dialog is confirmed or dismissed by any means, the activity finishes, so an
        // expired order can't be paid from this screen.
        final SweetAlertDialog pd = new SweetAlertDialog(PayActivity.this, 2);
        pd.setConfirmText("返回")
                .setTiming(20 * 1000)
                .setTitleText("支付订单超时，请重新提交")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                    }
                })
                .show();
        // Also finishes on dismiss, so closing the dialog without pressing confirm still leaves
        // the screen.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    private void format(long time) {

        // The remaining milliseconds are formatted as a time at the epoch. UTC keeps the minutes
        // equal to the elapsed duration instead of being shifted by the local offset.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        //时区处理,中国的时区一定要处理
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        String showTime = formatter.format(time);

        // Spreads the "mm:ss" digits over four boxes and skips the colon at index 2. For example,
        // 754000 ms gives "12:34", shown as 1, 2, 3, 4.
        tvTime1.setText(showTime.charAt(0) + "");
        tvTime2.setText(showTime.charAt(1) + "");
        tvTime3.setText(showTime.charAt(3) + "");
        tvTime4.setText(showTime.charAt(4) + "");
    }

    /**
     * The method rows only change chooseposition and refresh the check marks. No request is sent
     * until confirm is tapped.
     */
    @OnClick({R.id.top_back, R.id.rl_alipay_pay, R.id.rl_wx_pay, R.id.confirm_pay, R.id.rl_balance_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_alipay_pay:
                chooseposition = 0;
                setpayStatus();
                break;
            case R.id.rl_wx_pay:
                chooseposition = 1;
                setpayStatus();
                break;
            case R.id.rl_balance_pay:
                chooseposition = 2;
                setpayStatus();
                break;
            case R.id.confirm_pay:
                requestPay();
                break;
            default:
                break;
        }
    }

    /**
     * One PayReq is reused for every WeChat attempt, with all its fields overwritten from each
     * server response.
     */
    PayReq request = new PayReq();

    private void requestPay() {
        // Chooses the order_type code from the type. Fixed-price types send object_id, and the
        // default top-up sends the typed amount as "money".
        Map<String, String> map = MapUtils.createMap();
        switch (type) {

            case INTENT_QUERY_TRACK:
                map.put("order_type", "304");
                map.put("object_id", object_id);
                break;
            case INTENT_QUERY:
                map.put("order_type", "303");
                map.put("object_id", object_id);
                break;
            case INTENT_OIL:
                map.put("order_type", "301");
                map.put("object_id", object_id);
                break;
            case INTENT_FEE:
                map.put("order_type", "302");
                map.put("object_id", object_id);
                break;
            default:
                map.put("order_type", "1");
                // The amount is sent trimmed as typed, with no parsing here, so the server
                // receives an empty string if the field is blank.
                map.put("money", etPayMoney.getText().toString().trim());
                break;
        }
        // Each branch calls its own endpoint with the same map, and the payment method decides how
        // the response is used.
        switch (chooseposition) {
            case 0://支付宝支付
                Observable<HttpResult<List<AlipayPayModel>>> observable = Api.getDefault().alipay_pay(map);
                HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<AlipayPayModel>>(this) {
                    @Override
                    protected void _onNext(List<AlipayPayModel> alipayPayModels) {
                        // Uses only the first item of the response list for the order string and
                        // order number.
                        orderInfo = alipayPayModels.get(0).getOrderstr();
                        order_no = alipayPayModels.get(0).getOrder_no();
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the user leaves the Alipay flow, so it runs
                                // on a new thread and hands its result map to mHandler.
                                PayTask alipay = new PayTask(PayActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }, "alipay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
                break;
            case 1://微信支付
                Observable<HttpResult<List<WeixinPayModel>>> observable2 = Api.getDefault().weixin_pay(map);
                HttpUtil.getInstance().toSubscribe(observable2, new ProgressSubscriber<List<WeixinPayModel>>(this) {
                    @Override
                    protected void _onNext(List<WeixinPayModel> weinxinPayModels) {
                        // Sends nothing to WeChat if the list is empty. Each field is joined with
                        // "" so null values become the text "null".
                        if (weinxinPayModels.size() > 0) {
                            request.appId = Constant.WX_ID;
                            request.partnerId = weinxinPayModels.get(0).getPartnerid() + "";
                            request.prepayId = weinxinPayModels.get(0).getPrepayid() + "";
                            request.packageValue = weinxinPayModels.get(0).getPackageX() + "";
                            request.nonceStr = weinxinPayModels.get(0).getNoncestr() + "";
                            request.timeStamp = weinxinPayModels.get(0).getTimestamp() + "";
                            request.sign = weinxinPayModels.get(0).getSign() + "";
                            order_no = weinxinPayModels.get(0).getOrder_no();
                            // Opens WeChat with the signed request. The outcome is expected back
                            // as a PayEvent on the bus.
                            api.sendReq(request);
                        }
                    }
                }, "winxin", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
                break;
            case 2://余额支付
                Observable<HttpResult<List<Object>>> observable3 = Api.getDefault().balance_pay(map);
                HttpUtil.getInstance().toSubscribe(observable3, new ProgressSubscriber<List<Object>>(this) {
                    @Override
                    protected void _onNext(List<Object> s) {
                        // Balance payment is treated as done as soon as the server replies,
                        // without the pay_result check used for the other two methods.
                        openActivity(PaySuccessActivity.class);
                        finish();
                    }
                }, "balance_pay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(PayEvent wechatEvent) {
        switch (wechatEvent.getCode()) {
            //支付成功
            case 1:
                submitCheck();
                break;
            //支付失败
            case 2:
                // Codes 2 and 3 and any unknown code all open the failure screen and leave this
                // activity open.
                startActivity(new Intent(this, PayFailActivity.class));
                break;
            //支付取消
            case 3:
                startActivity(new Intent(this, PayFailActivity.class));
                break;
            //支付失败
            default:
                startActivity(new Intent(this, PayFailActivity.class));
                break;
        }
    }

    /**
     * Confirms payment with the server using order_no rather than trusting the client SDK result.
     * An empty result list does nothing.
     */
    private void submitCheck() {
        Map<String, String> map = MapUtils.createMap();
        map.put("order_no", order_no);
        Observable<HttpResult<List<PayResultModel>>> observable = Api.getDefault().pay_result(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PayResultModel>>(this) {
            @Override
            protected void _onNext(List<PayResultModel> s) {
                /*pay_status 为1表示支付成功*/
                if (s.size() > 0) {
                    if (s.get(0).getPay_status().equals("1")) {
                        // Posts a success tag matching the type: oil and fee get their own tags,
                        // and every other type gets "enough_success".
                        if (!isEmpty(type) && type.equals(INTENT_OIL)) {
                            EventBus.getDefault().post(new PaySuccessTypeEvent("oil_success"));

                        } else if (!isEmpty(type) && type.equals(INTENT_FEE)) {
                            EventBus.getDefault().post(new PaySuccessTypeEvent("fee_success"));
                        } else {
                            EventBus.getDefault().post(new PaySuccessTypeEvent("enough_success"));
                        }
                        openActivity(PaySuccessActivity.class);
                        finish();
                    } else {
                        // Not-paid status opens the failure screen without finishing, so the user
                        // returns here and can retry.
                        openActivity(PayFailActivity.class);
                    }
                }

            }
        }, "payresult", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Shows exactly one check mark for values 0, 1 and 2. Any other value leaves the current marks
     * unchanged.
     */
    public void setpayStatus() {
        switch (chooseposition) {
            case 0:
                ivAlipayCheck.setVisibility(View.VISIBLE);
                ivWxCheck.setVisibility(View.GONE);
                ivBalanceCheck.setVisibility(View.GONE);
                break;
            case 1:
                ivAlipayCheck.setVisibility(View.GONE);
                ivWxCheck.setVisibility(View.VISIBLE);
                ivBalanceCheck.setVisibility(View.GONE);
                break;
            case 2:
                ivAlipayCheck.setVisibility(View.GONE);
                ivWxCheck.setVisibility(View.GONE);
                ivBalanceCheck.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }


    /**
     * Enables confirm and gives it the solid background when the given text is non-empty.
     * Otherwise it disables confirm and uses the translucent background.
     */
    public void changeBtnStatus(String con) {

        if (!TextUtils.isEmpty(con)) {
            confirmPay.setClickable(true);
            confirmPay.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
        } else {
            confirmPay.setClickable(false);
            confirmPay.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and keeps onFinish from opening the timeout dialog on a
        // destroyed activity. The timer is null for types without a countdown.
        if (timer != null) {
            timer.cancel();
        }
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
