/*
 * Shows the detail of one message. onCreate sets the layout, binds the views, reads the message id
 * from the launching intent and calls initData. initData sends the session token and that id to
 * the message-detail endpoint. When the result arrives, it fills the title, icon and status line
 * from the first record. The title and icon depend on the message type, and the status text and
 * colour depend on the status code. Tapping back, cancel or confirm closes the screen.
 */
package com.torvomex.driver.ui.message.communite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.MessageModel;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 *  消息运单详情
 */


public class MessageOrderDetailActivity extends BaseActivity {


    @BindView(R.id.order_detail_withdrawTip)
    TextView orderDetailWithdrawTip;
    @BindView(R.id.order_detail_withdrawSun)
    TextView orderDetailWithdrawSun;
    @BindView(R.id.order_detail_status)
    TextView orderDetailStatus;
    @BindView(R.id.order_detail_withdraw)
    TextView orderDetailWithdraw;
    @BindView(R.id.order_detail_applyTime)
    TextView orderDetailApplyTime;
    @BindView(R.id.order_detail_arriveTime)
    TextView orderDetailArriveTime;
    @BindView(R.id.order_detail_orderNum)
    TextView orderDetailOrderNum;
    @BindView(R.id.message_detail_tip2)
    TextView messageDetailTip2;
    @BindView(R.id.message_detail_topimg)
    ImageView messageDetailTopimg;
    @BindView(R.id.message_detail_tip1)
    TextView messageDetailTip1;
    @BindView(R.id.message_detail_tip3)
    TextView messageDetailTip3;
    @BindView(R.id.message_detail_tip4)
    TextView messageDetailTip4;
    @BindView(R.id.message_detail_tip5)
    TextView messageDetailTip5;
    @BindView(R.id.message_detail_rl5)
    LinearLayout messageDetailRl5;
    @BindView(R.id.tv_title_content)
    TextView tvTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Null if the launching intent has no "id" extra.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks up every bound
        // id in the window and throws if one is missing.
        setContentView(R.layout.activity_message_order_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // The id is read before initData runs because the request uses it.
        id = getIntent().getStringExtra("id");
        initData();
    }


    @Override
    protected void initData() {
        Map<String, String> map = MapUtils.createMap();
        // The request carries only the session token and the message id.
        map.put("token", MyApplication.getInstances().getToken());
        map.put("id", id);
        Observable<HttpResult<List<MessageModel>>> msgDetail = Api.getDefault().getMsgDetail(map);
        HttpUtil.getInstance().toSubscribe(msgDetail, new ProgressSubscriber<List<MessageModel>>(this) {
            @Override
            protected void _onNext(List<MessageModel> messageModels) {
                // Only the first record is used. The list must not be empty, and the record's type
                // and status must not be null, because equals is called on both.
                MessageModel messageModel = messageModels.get(0);
                // Type "1" (waybill details) sets the tip text from the record's title, hides the
                // withdraw amount with GONE so it takes no space, and relabels tip 2 as the
                // waybill number. Types "2" to "4" change only the title (freight, account or
                // invoice details) and the icon. Any other type keeps the layout's defaults.
                if (messageModel.getMessage_type().equals("1")) {
                    tvTitle.setText("运单详情");
                    messageDetailTopimg.setImageResource(R.mipmap.message_waybill);
                    orderDetailWithdrawTip.setText(messageModel.getTitle());
                    orderDetailWithdrawSun.setVisibility(View.GONE);
                    messageDetailTip2.setText("运单号");
                } else if (messageModel.getMessage_type().equals("2")) {
                    tvTitle.setText("运费详情");
                    messageDetailTopimg.setImageResource(R.mipmap.message_freight);
                } else if (messageModel.getMessage_type().equals("3")) {
                    tvTitle.setText("账户详情");
                    messageDetailTopimg.setImageResource(R.mipmap.message_balance);
                } else if (messageModel.getMessage_type().equals("4")) {
                    tvTitle.setText("发票详情");
                    messageDetailTopimg.setImageResource(R.mipmap.message_invoice);
                }

                // Status "0" shows an orange "pending", "1" a black "completed" and "2" a grey
                // "rejected"; any other code keeps the layout's text and colour. For example, type
                // "1" with status "2" gives the waybill title and icon, a hidden amount and a grey
                // "rejected".
                if (messageModel.getStatus().equals("0")) {
                    orderDetailStatus.setTextColor(getResources().getColor(R.color.orange_ff9600));
                    orderDetailStatus.setText("待处理");
                } else if (messageModel.getStatus().equals("1")) {
                    orderDetailStatus.setTextColor(getResources().getColor(R.color.black_212121));
                    orderDetailStatus.setText("已完成");
                } else if (messageModel.getStatus().equals("2")) {
                    orderDetailStatus.setTextColor(getResources().getColor(R.color.gray_999999));
                    orderDetailStatus.setText("拒绝");
                }
            }
        }, "megdetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.top_back, R.id.message_detail_cancel,R.id.message_detail_confirm})
    public void onViewClicked(View view) {
        // All three ids fall through to finish, so back, cancel and confirm behave the same way.
        switch (view.getId()) {
            case R.id.top_back:
            case R.id.message_detail_confirm:
            case R.id.message_detail_cancel:
                finish();
                break;
        }
    }
}
