/*
 * Shows one vehicle's details and its review state, reading the vehicle id and a status code from
 * the launching Intent. initData sets the status label from that code, then getData uses the same
 * code to pick an endpoint. setdata fills the text fields from the first model in the response and
 * collects document image URLs into imageUrl. Tapping the picture row hands imageUrl to
 * CertificationImageActivity. The resubmit button opens CarCertificationActivity with the same id
 * and closes this screen.
 */
package com.torvomex.driver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.torvomex.driver.retrofit.model.mine.CarDetailModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 车辆详情
 */
public class CarDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title_content)
    TextView title;
    @BindView(R.id.cardetail_id)
    TextView cardetailId;
    @BindView(R.id.cardetail_status)
    TextView cardetailStatus;
    @BindView(R.id.carriage_detail_more)
    ImageView carriageDetailMore;
    @BindView(R.id.cardetail_pics)
    RelativeLayout cardetailPics;
    @BindView(R.id.cardetail_name)
    TextView cardetailName;
    @BindView(R.id.carriage_detail_phone)
    TextView carriageDetailPhone;
    @BindView(R.id.carriage_detail_frameid)
    TextView carriageDetailFrameid;
    @BindView(R.id.carriage_detail_enginid)
    TextView carriageDetailEnginid;
    @BindView(R.id.carriage_detail_brand)
    TextView carriageDetailBrand;
    @BindView(R.id.carriage_detail_cate)
    TextView carriageDetailCate;
    @BindView(R.id.carriage_detail_character)
    TextView carriageDetailCharacter;
    @BindView(R.id.carriage_detail_weight)
    TextView carriageDetailWeight;
    @BindView(R.id.carriage_detail_enterprise)
    TextView carriageDetailEnterprise;
    @BindView(R.id.carriage_detail_promisenum)
    TextView carriageDetailPromisenum;
    @BindView(R.id.carriage_detail_usrfultime)
    TextView carriageDetailUsrfultime;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_again)
    TextView tvAgain;

    @BindView(R.id.carriage_detail_cate_length)
    TextView carriageDetailCateLength;


    /**
     * Status code string from the Intent ("0", "1" or "2"); it decides both the label text and
     * which request getData sends.
     */
    private String status;

    /**
     * Filled by setdata once the response arrives; until then, tapping the picture row passes an
     * empty list.
     */
    private ArrayList<String> imageUrl = new ArrayList<>();
    private String carid;
    /**
     * Raw observable assigned in getData; it stays null when status matches neither request
     * branch.
     */
    private Observable observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        setStatusBarWhite();
        // Binding must happen after setContentView and before any field use, because the annotated
        // view fields are null until then.
        ButterKnife.bind(this);
        title.setText("车辆详情");
        initData();
    }

    @Override
    protected void initData() {
        carid = getIntent().getStringExtra("carid");
        status = getIntent().getStringExtra("status");

        // The Intent must carry a "status" extra, since switching on a null String throws
        // NullPointerException; any code other than the three cases keeps the layout's default
        // label.
        switch (status) {
            case "0":
                cardetailStatus.setText("审核中");
                cardetailStatus.setTextColor(getResources().getColor(R.color.orange_ff9600));
                break;
            case "1":
                cardetailStatus.setText("审核成功");
                break;
            case "2":
                cardetailStatus.setText("审核失败");
                cardetailStatus.setTextColor(getResources().getColor(R.color.red_ff3200));
                // Rejected applications show the reason row and the resubmit button, though
                // setdata hides the reason row again when the audit remark is empty.
                rlReason.setVisibility(View.VISIBLE);
                tvAgain.setVisibility(View.VISIBLE);
                break;

        }
        getData();

    }
    /**
     * 司机车辆详情接口
     */
    private void getData() {
        Map<String, String> params = MapUtils.createMap();
        // Status "1" sends the id as vehicle_id to carDetail; "0" and "2" send it as
        // vehicle_apply_id to carApplyResult, so for those codes carid is an application id.
        if (status.equals("1")) {
            params.put("vehicle_id", carid);
            observable = Api.getDefault().carDetail(params);
        }
        if (status.equals("0") || status.equals("2")) {
            params.put("vehicle_apply_id", carid);
            observable = Api.getDefault().carApplyResult(params);
        }
        // The request is tagged "cardetail" and tied to the DESTROY event of lifecycleSubject
        // through HttpUtil.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarDetailModel>>(this) {
            @Override
            protected void _onNext(List<CarDetailModel> carDetailModels) {
                // Only the first model is shown; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                setdata(carDetailModels.get(0));
            }
        }, "cardetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false,false,true);

    }

    /**
     * 设置数据，车辆详情显示
     *
     * @param carDetailModel
     */
    private void setdata(CarDetailModel carDetailModel) {
        cardetailId.setText(carDetailModel.getPlate_number());
        // An empty audit remark hides the reason row even for a rejected application.
        if(!isEmpty(carDetailModel.getRemark_audit()))
        {
            tvReason.setText(carDetailModel.getRemark_audit());
        }else{
            rlReason.setVisibility(View.GONE);
        }
        // Owner, phone, load and license number are set without checks, so a null value shows as
        // the text "null" after concatenation.
        cardetailName.setText("车主姓名："+carDetailModel.getOwner());
        carriageDetailPhone.setText("车主手机号："+carDetailModel.getPhone());
        // Fields guarded by isEmpty keep the layout's default text when the value is empty.
        if(!isEmpty(carDetailModel.getVehicleIdentity_code()))
        carriageDetailFrameid.setText("车架号："+carDetailModel.getVehicleIdentity_code());
        if(!isEmpty(carDetailModel.getEngine_number()))
        carriageDetailEnginid.setText("发动机号："+carDetailModel.getEngine_number());
        if(!isEmpty(carDetailModel.getBrand()))
        carriageDetailBrand.setText("汽车品牌："+carDetailModel.getBrand());
        if(!isEmpty(carDetailModel.getStandard_vehicle_type()))
        carriageDetailCate.setText("车辆类型："+carDetailModel.getStandard_vehicle_type());
        // Length comes from getLength_name when it is non-empty, otherwise from
        // getVehicle_length_name, because the second check overwrites the first. For example,
        // "4.2" and "6.8" show as 6.8.
        String carLength = "";
        String categoryName = "";
        if(!isEmpty(carDetailModel.getVehicle_length_name()))
        {
            carLength =carDetailModel.getVehicle_length_name();
        }
        if(!isEmpty(carDetailModel.getLength_name()))
        {
            carLength =carDetailModel.getLength_name();
        }
        if(!isEmpty(carDetailModel.getVehicle_category_name()))
        {
            categoryName = carDetailModel.getVehicle_category_name();
        }

        // Length and category are joined by two spaces; when both are empty the label is the
        // prefix followed by two spaces.
        carriageDetailCateLength.setText("车型："+carLength+"  "+categoryName);
        if(!isEmpty(carDetailModel.getUsage()))
        carriageDetailCharacter.setText("使用性质："+carDetailModel.getUsage());
        carriageDetailWeight.setText("载重（吨）："+carDetailModel.getLoad());
        if(!isEmpty(carDetailModel.getAffiliated_enterprise()))
        carriageDetailEnterprise.setText("挂靠企业名称："+carDetailModel.getAffiliated_enterprise());
        carriageDetailPromisenum.setText(carDetailModel.getTransport_license_no());
        if(!isEmpty(carDetailModel.getTransport_license_expire_date()))
        carriageDetailUsrfultime.setText("道路经营许可证有效期："+carDetailModel.getTransport_license_expire_date());

        // The image order is fixed: taxpayer identity and bank card if non-null, then the four
        // license and certificate images added even when null, then agreement and registration if
        // non-null. The list therefore holds 4 to 8 entries.
        if (carDetailModel.getTaxpayer_identity() != null)
            imageUrl.add(carDetailModel.getTaxpayer_identity());
        if (carDetailModel.getTaxpayer_bank_card() != null)
            imageUrl.add(carDetailModel.getTaxpayer_bank_card());
        imageUrl.add( carDetailModel.getVehicle_license_main());
        imageUrl.add( carDetailModel.getVehicle_license_front());
        imageUrl.add( carDetailModel.getVehicle_license_back());
        imageUrl.add(carDetailModel.getTransportation_cert());
        if (carDetailModel.getAffiliation_agreement() != null)
            imageUrl.add(carDetailModel.getAffiliation_agreement());
        if (carDetailModel.getVehicle_registration() != null)
            imageUrl.add(carDetailModel.getVehicle_registration());
    }

    @OnClick({R.id.cardetail_pics, R.id.top_back, R.id.tv_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardetail_pics:
                Intent intent = new Intent(this, CertificationImageActivity.class);
                // The image screen reads the list under the "images" key.
                intent.putStringArrayListExtra("images", imageUrl);
                startActivity(intent);
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_again:
                Intent intent1 = new Intent(CarDetailActivity.this, CarCertificationActivity.class);
                intent1.putExtra("carid", carid);
                startActivity(intent1);
                // finish() removes this screen from the back stack, so going back from
                // certification does not return to these stale details.
                finish();
                break;
        }
    }
}
