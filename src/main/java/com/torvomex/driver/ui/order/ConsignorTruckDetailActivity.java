/*
 * Loads one vehicle-source record by id and lets the consignor call its contact or book it.
 * onCreate sets the layout, binds the views through ButterKnife and calls initData, which reads
 * the id from the intent and starts getData. The first item of the detail response fills the text
 * views and is kept in model. Both bottom buttons check model first, so neither does anything
 * until the detail request has returned at least one item. A successful booking posts an EventBus
 * event and then shows a success message.
 */
package com.torvomex.driver.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.torvomex.driver.retrofit.model.consignor.ConsignorGoodsDetailModel;
import com.torvomex.driver.retrofit.model.event.CancelSuccessModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 车源详情: one vehicle source, by the "vehicle_source_id" extra. The consignor can call the
 * contact or book the truck (the booking shows in the booked-truck orders, ConsignorOrderFragment).
 */
public class ConsignorTruckDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_source_text)
    TextView tvSourceText;
    @BindView(R.id.tv_destination_text)
    TextView tvDestinationText;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_expect_time)
    TextView tvExpectTime;
    @BindView(R.id.tv_contact_realname)
    TextView tvContactRealname;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    /**
     * Read once in initData from the intent extra and sent under the same key by both getData and
     * requestBook.
     */
    private String vehicle_source_id;
    /**
     * First record of the detail response. It stays null until a non-empty list arrives, and
     * onViewClicked treats null as "not loaded yet" for both calling and booking.
     */
    private ConsignorGoodsDetailModel model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_truck_detail);
        // Binding has to come before initData, because initData and the response callback both
        // write to the bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("车源详情");
        vehicle_source_id = getIntent().getStringExtra("vehicle_source_id");
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("vehicle_source_id", vehicle_source_id);
        // The response body is a list even for a single source, and only its first element is read
        // below.
        Observable<HttpResult<List<ConsignorGoodsDetailModel>>> observable = Api.getDefault().vehicle_source_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConsignorGoodsDetailModel>>(this) {
            @Override
            protected void _onNext(List<ConsignorGoodsDetailModel> models) {
                // A null or empty list leaves every view with its layout text and model null, so
                // the bottom buttons stay inert.
                if (models == null || models.isEmpty()) return;
                model = models.get(0);
                tvSourceText.setText(model.getSource_text());
                tvDestinationText.setText(model.getDestination_text());
                // Length and category are joined by two spaces. For example, length name 4.2米 and
                // category 厢式 display as "4.2米  厢式".
                tvCarType.setText(model.getVehicle_length_name() + "  " + model.getVehicle_category_name());
                tvExpectTime.setText("装货时间：" + model.getExpect_time());
                tvContactRealname.setText(model.getContact_realname());
                tvContactPhone.setText(model.getContact_phone_text());
                // When isEmpty reports the note as empty, the note view keeps whatever text the
                // layout gave it.
                if (!isEmpty(model.getNote())) tvNote.setText(model.getNote());
                tvCreateTime.setText(model.getCreate_time());
            }
        }, "vehicle_source_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Books the loaded source by its id. It is reached only from the right bottom button after
     * model is set. On success the event is posted before the message is shown.
     */
    private void requestBook() {
        Map<String, String> map = MapUtils.createMap();
        map.put("vehicle_source_id", vehicle_source_id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().vehicle_source_book(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                // ConsignorOrderFragment reloads its list on this event.
                EventBus.getDefault().post(new CancelSuccessModel());
                CommonUtils.showSuccess(ConsignorTruckDetailActivity.this, "订车成功");
            }
        }, "vehicle_source_book", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * One handler serves three views. The binder passes in the clicked view, and the switch picks
     * the action by its id.
     */
    @OnClick({R.id.top_back, R.id.tv_bottom_left, R.id.tv_bottom_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // Dials the phone text shown on screen. Nothing happens before the detail has loaded
            // or when that text is empty.
            case R.id.tv_bottom_left:
                // 拨打电话
                if (model != null && !isEmpty(model.getContact_phone_text()))
                    CommonUtils.getInstance().call(this, model.getContact_phone_text());
                break;
            // Booking also waits for the detail response, because requestBook is called only once
            // model is non-null.
            case R.id.tv_bottom_right:
                // 立即订车
                if (model != null) requestBook();
                break;
        }
    }
}
