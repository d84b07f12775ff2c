/*
 * Shows the details of one booked vehicle-source order and lets the user act on it. onCreate binds
 * the views and calls initData, which reads vehicle_source_order_id from the launching intent and
 * requests the order detail. The first returned record is kept in model and decides both the
 * displayed text and what the bottom buttons do. Clicks on the bottom buttons are ignored until
 * model is set. Cancelling goes through a confirmation dialog, then a cancel request whose success
 * is broadcast as CancelSuccessModel on EventBus.
 */
package com.torvomex.driver.ui.consignor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.torvomex.driver.retrofit.model.consignor.ConsignorVehicleSourceOrderDetailModel;
import com.torvomex.driver.retrofit.model.event.CancelSuccessModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.order.OrderCommentActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConsignorOrderBookedActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_order_status_text)
    TextView tvOrderStatusText;
    @BindView(R.id.tv_source_text)
    TextView tvSourceText;
    @BindView(R.id.tv_destination_text)
    TextView tvDestinationText;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_contact_realname)
    TextView tvContactRealname;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * Read once in initData and reused as the key for the detail, cancel and review requests.
     */
    private String vehicle_source_order_id;
    /**
     * Stays null until the detail request succeeds; onViewClicked checks it so early taps on the
     * bottom buttons do nothing.
     */
    private ConsignorVehicleSourceOrderDetailModel model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_booked);
        // Binding must happen before initData, which writes to tvTitleContent and starts the
        // request whose callback fills the other bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("订车详情");
        vehicle_source_order_id = getIntent().getStringExtra("vehicle_source_order_id");
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("vehicle_source_order_id", vehicle_source_order_id);
        Observable<HttpResult<List<ConsignorVehicleSourceOrderDetailModel>>> observable = Api.getDefault().vehicle_source_order_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConsignorVehicleSourceOrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<ConsignorVehicleSourceOrderDetailModel> models) {
                // Only the first element is used; an empty list would throw
                // IndexOutOfBoundsException here.
                model = models.get(0);
                tvCreateTime.setText(model.getCreate_time());
                tvOrderStatusText.setText(model.getOrder_status_text());
                // The color is expected without the leading hash, e.g. "FF6600" becomes "#FF6600";
                // when it is empty the label keeps its layout color.
                if (!isEmpty(model.getOrder_status_color()))
                    tvOrderStatusText.setTextColor(Color.parseColor("#" + model.getOrder_status_color()));
                tvSourceText.setText(model.getSource_text());
                tvDestinationText.setText(model.getDestination_text());
                tvCarType.setText(model.getVehicle_length_name() + "  " + model.getVehicle_category_name());
                tvContactRealname.setText(model.getContact_realname());
                tvContactPhone.setText(model.getContact_phone());
                // An empty note leaves whatever text the layout gives tvNote.
                if (!isEmpty(model.getNote())) tvNote.setText(model.getNote());
                // Status "2" hides the whole bottom bar and "3" keeps only the right button,
                // relabeled to lead to a review; any other status keeps both buttons as inflated,
                // and onViewClicked acts on them only for "1".
                switch (model.getOrder_status()) {
                    case "2":
                        rl_bottom.setVisibility(View.GONE);
                        break;
                    case "3":
                        tvBottomLeft.setVisibility(View.GONE);
                        tvBottomRight.setText("去评价");
                        break;
                }
            }
        }, "vehicle_source_order_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick({R.id.top_back, R.id.tv_bottom_left, R.id.tv_bottom_right})
    public void onViewClicked(View view) {
        // Bottom buttons act by order status: for "1" left closes the screen and right asks to
        // cancel; for "3" right opens OrderCommentActivity with this order id and review_type "3";
        // every other combination does nothing.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_bottom_left:
                if (model == null) break;
                switch (model.getOrder_status()) {
                    case "1":
                        finish();
                        break;
                }
                break;
            case R.id.tv_bottom_right:
                if (model == null) break;
                switch (model.getOrder_status()) {
                    case "1":
                        cancelOrder();
                        break;
                    case "3":
                        Intent intent = new Intent(this, OrderCommentActivity.class);
                        intent.putExtra("id", vehicle_source_order_id);
                        intent.putExtra("review_type", "3");
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    private void cancelOrder() {
        // The cancel callback is empty, so only confirm leads to the network request.
        DialogUtils.getInstance().showTipDialog(this, "是否取消该订单?", new DialogUtils.CancelClick() {
            @Override
            public void cancel() {

            }
        }, new DialogUtils.ConfirmClick() {
            @Override
            public void confirm() {
                requestCancel();
            }
        });
    }

    private void requestCancel() {
        Map<String, String> map = MapUtils.createMap();
        map.put("vehicle_source_order_id", vehicle_source_order_id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().vehicle_source_order_clean(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                // Posted to the default EventBus, reaching any registered CancelSuccessModel
                // subscriber, before the success text is shown through CommonUtils.
                EventBus.getDefault().post(new CancelSuccessModel());
                CommonUtils.setSuccessNoFinish(ConsignorOrderBookedActivity.this, "取消成功");
            }
        }, "goodslist", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, true);
    }
}
