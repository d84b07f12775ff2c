/*
 * Displays one reservation's details, fetched by the vehicle_source_id from the launching intent,
 * and closes when the back bar is tapped. onCreate binds the views before calling initData, so the
 * text views exist when initData sets the title, reads the id and starts the request. The response
 * then fills each text view with a labelled value.
 */
package com.torvomex.driver.ui.mine.reserve;

import android.graphics.Color;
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
import com.torvomex.driver.retrofit.model.goods.MyReserveDetailModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ReserveDetailActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(R.id.tv_unload_address)
    TextView tvUnloadAddress;
    @BindView(R.id.tv_connect_name)
    TextView tvConnectName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    private MyReserveDetailModel myReserveDetailModel;
    private String vehicle_source_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        tvTitleContent.setText("预约详情");
        // This is null if the launching intent has no such extra, and it is sent as is.
        vehicle_source_id = getIntent().getStringExtra("vehicle_source_id");
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("vehicle_source_id",vehicle_source_id);

        Observable<HttpResult<List<MyReserveDetailModel>>> observable = Api.getDefault().reserve_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyReserveDetailModel>>(this) {
            @Override
            protected void _onNext(List<MyReserveDetailModel> list) {
                // Only the first element is used, so the response is expected to hold at least one
                // item.
                myReserveDetailModel = list.get(0);
                tvNo.setText("编号："+myReserveDetailModel.getOrder_number());
                tvStatus.setText(myReserveDetailModel.getReply_status_text());
                // The server sends the colour as hex without a leading #, so FF6600 becomes
                // #FF6600. Color.parseColor throws IllegalArgumentException for text it cannot
                // parse, and an empty value leaves the current colour.
                if (!isEmpty(myReserveDetailModel.getReply_status_color())) {
                    tvStatus.setTextColor(Color.parseColor("#" + myReserveDetailModel.getReply_status_color()));
                }
                tvLoadTime.setText("预约装货时间："+myReserveDetailModel.getExpect_time());
                tvLoadAddress.setText("预约装货地址："+myReserveDetailModel.getSource_text());
                tvUnloadAddress.setText("预约卸货地址："+myReserveDetailModel.getDestination_text());
                tvConnectName.setText("联系人："+myReserveDetailModel.getContact_realname());
                tvPhone.setText("联系电话："+myReserveDetailModel.getContact_phone());
                tvMark.setText("备注："+myReserveDetailModel.getNote());


            }

        }, "reserve_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, true);


    }
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        // Closes the screen without setting a result.
        finish();
    }
}
