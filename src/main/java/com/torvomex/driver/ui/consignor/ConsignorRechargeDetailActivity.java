/*
 * Shows the details of one recharge order. The caller passes the order id as the intent extra
 * "id", and it is sent to the server as "recharge_order_id". The text views are filled from the
 * first element of the returned list. onCreate must inflate the layout and bind the views before
 * initData runs, because initData and the response callback write straight into the bound views.
 * The request is given the DESTROY event and this activity's lifecycle subject, and the back
 * control closes the screen.
 */
package com.torvomex.driver.ui.consignor;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.CinsignorRechangeRecordDetailMdoel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

//充值详情
public class ConsignorRechargeDetailActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_pay_status_text)
    TextView tvPayStatusText;
    @BindView(R.id.tv_pay_amount_big)
    TextView tvPayAmountBig;
    @BindView(R.id.tv_number_text)
    TextView tvNumberText;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_type_text)
    TextView tvPayTypeText;

    /**
     * Order id taken from the launching intent; getStringExtra gives null when no "id" extra was
     * put.
     */
    private String id;
    /**
     * Last detail record received; it is only written in the response callback.
     */
    private CinsignorRechangeRecordDetailMdoel mdoel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_recharge_detail);
        // Binding has to follow setContentView: the binding looks views up in the window's decor
        // view and throws if a required id is not there yet.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // ConsignorRechargeRecordActivity puts the tapped row's recharge_order_id under this same
        // key.
        id = getIntent().getStringExtra("id");
        tvTitleContent.setText("充值详情");
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("recharge_order_id", id);
        Observable<HttpResult<List<CinsignorRechangeRecordDetailMdoel>>> observable = Api.getDefault().recharge_log_detail(map);
        // ProgressSubscriber gets this activity as its context; _onNext receives the unwrapped
        // list from the HttpResult.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CinsignorRechangeRecordDetailMdoel>>(this) {
            @Override
            protected void _onNext(List<CinsignorRechangeRecordDetailMdoel> o) {
                // The order is read as element 0 of the list. An empty list makes get(0) throw
                // IndexOutOfBoundsException, and any further elements are ignored.
                mdoel = o.get(0);
                tvPayStatusText.setText(mdoel.getPay_status_text());
                // The same pay amount fills two views, the large header figure and the amount row
                // below it.
                tvPayAmountBig.setText(mdoel.getPay_amount());
                tvPayAmount.setText(mdoel.getPay_amount());
                tvNumberText.setText(mdoel.getNumber_text());
                tvCreateTime.setText(mdoel.getCreate_time());
                tvPayTypeText.setText(mdoel.getPay_type_text());
            }
        }, "recharge_log_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
