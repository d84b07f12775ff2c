/*
 * Shows the result of a truck certification request according to the status in the
 * TruckManagerModel passed as the intent extra "model". Pending and failed requests fetch the
 * application detail, approved ones fetch the vehicle detail. The first record of the response
 * fills the labels and collects certificate image URLs in imgList. The browse button passes
 * imgList on, and the re-certify button passes the fetched record to ReAuthTruckActivity. The page
 * registers with EventBus in initData, unregisters in onDestroy, and closes itself when a
 * TruckAuthSubmitEvent arrives.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.TruckAuthSubmitEvent;
import com.torvomex.driver.model.user.TruckManagerModel;
import com.torvomex.driver.model.user.VehicleDetailModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * <pre>
 *     desc   : 车辆认证结果页（审核中，审核成功，审核失败）
 * </pre>
 */
public class TruckAuthResultActivity extends BaseActivity {
    @BindView(R.id.ivStateImg)
    ImageView ivStateImg;
    @BindView(R.id.tvStateText)
    TextView tvStateText;
    @BindView(R.id.llReason)
    LinearLayout llReason;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvOwnerInfo)
    TextView tvOwnerInfo;
    @BindView(R.id.tvCategoryLength)
    TextView tvCategoryLength;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvRemarkAudit)
    TextView tvRemarkAudit;
    @BindView(R.id.llBrowseCer)
    LinearLayout llBrowseCer;
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    /**
     * Read from the intent in initData. It must be present, or the status switch throws
     * NullPointerException.
     */
    private TruckManagerModel model;
    /**
     * Stays null until a detail request returns, so tapping tvAuth before then starts
     * ReAuthTruckActivity with a null "model" extra.
     */
    VehicleDetailModel vehicleDetailModel;
    /**
     * Filled in setUI in the order main license, front license, transport certificate, skipping
     * any empty entry. It stays empty until a response arrives.
     */
    private ArrayList<String> imgList = new ArrayList<>();//图片集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_auth_result_layout);
        // Binding must come before initData, because initData writes to tvTitle, ivStateImg and
        // the other bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Registration happens here and is undone in onDestroy, so initData must run only once per
        // instance, or EventBus rejects the duplicate registration.
        EventBus.getDefault().register(this);
        model = (TruckManagerModel) getIntent().getSerializableExtra("model");
        tvTitle.setText("车辆认证");
        // A status other than 0, 1 or 2 leaves the layout's default image and text and sends no
        // request, so setUI never runs and imgList stays empty.
        switch (model.getStatus()) {
            case 0://待审核
                ivStateImg.setImageResource(R.mipmap.icon_auth_wait);
                tvStateText.setText("审核中...");
                getVehicleApplyDetail();
                // The re-certify button is hidden only while the request is pending. For the other
                // handled statuses its visibility comes from the layout.
                tvAuth.setVisibility(View.GONE);
                break;
            case 1://审核通过
                ivStateImg.setImageResource(R.mipmap.icon_auth_success);
                tvStateText.setText("认证成功");
                getVehicleDetail();
                break;
            case 2://审核失败
                ivStateImg.setImageResource(R.mipmap.icon_auth_fail);
                // The reason row is shown only on failure. Its text comes from getRemark_audit
                // once setUI runs.
                llReason.setVisibility(View.VISIBLE);
                tvStateText.setText("认证失败");
                getVehicleApplyDetail();
                break;
        }
    }

    /**
     * 车辆审核详情
     */
    private void getVehicleApplyDetail() {
        Map<String, String> map = MapUtils.createMap();
        // The application lookup sends model.getVehicle_id() as vehicle_apply_id, the same value
        // getVehicleDetail sends as vehicle_id.
        map.put("vehicle_apply_id", model.getVehicle_id());
        Observable<HttpResult<List<VehicleDetailModel>>> observable = Api.getDefault().vehicle_apply_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<VehicleDetailModel>>(TruckAuthResultActivity.this) {
            @Override
            protected void _onNext(List<VehicleDetailModel> vehicleDetailModels) {
                // Only the first record is used. An empty list makes get(0) throw
                // IndexOutOfBoundsException inside _onNext, and setUI is not reached.
                vehicleDetailModel = vehicleDetailModels.get(0);
                setUI();
            }
        }, "vehicle_apply_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * 车辆详情
     */
    private void getVehicleDetail() {
        Map<String, String> map = MapUtils.createMap();
        map.put("vehicle_id", model.getVehicle_id());
        Observable<HttpResult<List<VehicleDetailModel>>> observable = Api.getDefault().vehicle_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<VehicleDetailModel>>(TruckAuthResultActivity.this) {
            @Override
            protected void _onNext(List<VehicleDetailModel> vehicleDetailModels) {
                vehicleDetailModel = vehicleDetailModels.get(0);
                setUI();
            }
        }, "vehicle_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void setUI() {
        // Builds each label by string concatenation. For example, length name "4.2" and category
        // name "box" give "4.2米/box", and load "10" gives "10吨". A null getter value appears as
        // the text "null".
        tvPlate.setText(vehicleDetailModel.getPlate_number());
        tvOwnerInfo.setText(vehicleDetailModel.getOwner() + "  " + vehicleDetailModel.getPhone());
        tvCategoryLength.setText(vehicleDetailModel.getVehicle_length_name() + "米/" +
                vehicleDetailModel.getVehicle_category_name());
        tvWeight.setText(vehicleDetailModel.getLoad() + "吨");
        // The remark is written only when it is non-empty, so otherwise the label keeps its layout
        // text.
        if (!isEmpty(vehicleDetailModel.getRemark_audit())) {
            tvRemarkAudit.setText(vehicleDetailModel.getRemark_audit());
        }
        // Appends rather than replaces, so each setUI call adds its URLs to any already collected.
        // initData triggers at most one request.
        if (!isEmpty(vehicleDetailModel.getVehicle_license_main())) {
            imgList.add(vehicleDetailModel.getVehicle_license_main());
        }
        if (!isEmpty(vehicleDetailModel.getVehicle_license_front())) {
            imgList.add(vehicleDetailModel.getVehicle_license_front());
        }
        if (!isEmpty(vehicleDetailModel.getTransportation_cert())) {
            imgList.add(vehicleDetailModel.getTransportation_cert());
        }
    }

    @OnClick({R.id.rlBack, R.id.llBrowseCer, R.id.tvAuth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack://返回
                finish();
                break;
            case R.id.llBrowseCer://查看认证信息
                Intent cerIntent = new Intent(TruckAuthResultActivity.this, AuthResultImagesActivity.class);
                // Passes whatever has been collected so far, which is an empty list if no response
                // has arrived or every image field was empty.
                cerIntent.putStringArrayListExtra("imgs", imgList);
                startActivity(cerIntent);
                break;
            case R.id.tvAuth://重新认证
                Intent intent = new Intent(TruckAuthResultActivity.this, ReAuthTruckActivity.class);
                intent.putExtra("model", vehicleDetailModel);
                startActivity(intent);
                break;
        }
    }

    /**
     * Closes this result page when a re-certification is submitted, so the user does not come back
     * to the old status.
     */
    @Subscribe
    public void event(TruckAuthSubmitEvent event) {
        /**重新认证后当前页关闭**/
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, matching the registration in initData.
        // Without it, EventBus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
