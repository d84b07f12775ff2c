/*
 * Lets a driver resubmit an existing vehicle's details and licence photos. initData fills every
 * field and the stored image URLs from the VehicleDetailModel passed in the launching Intent under
 * "model", so a resubmission can go through without uploading again. A click on a photo slot
 * records a slot code in upLoadCate and opens a camera-or-gallery choice. The image comes back
 * through onActivityResult, is uploaded by CommonApi, and resultImageUrl stores the returned URL
 * in the field chosen by that code. The category and length pickers and the OCR scan also return
 * through onActivityResult, and requestSubmit checks the form, posts it and broadcasts a
 * TruckAuthSubmitEvent on success.
 */
package com.torvomex.driver.view.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.common.CarResult;
import com.torvomex.driver.model.event.TruckAuthSubmitEvent;
import com.torvomex.driver.model.user.VehicleDetailModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.ExampleDialogUtils;
import com.torvomex.driver.utils.OcrUtils;
import com.torvomex.driver.view.common.ChooseTruckTypeOrLengthActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Implements CommonApi.UpLoadImageParam so the shared upload helper can hand the uploaded URL back
 * to resultImageUrl.
 */
public class ReAuthTruckActivity extends BaseActivity implements CommonApi.UpLoadImageParam{


    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPlate)
    EditText etPlate;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvTruckCate)
    TextView tvTruckCate;
    @BindView(R.id.llChooseCate)
    LinearLayout llChooseCate;
    @BindView(R.id.tvTruckLength)
    TextView tvTruckLength;
    @BindView(R.id.llChooseLength)
    LinearLayout llChooseLength;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.ivDriverFrontCer)
    ImageView ivDriverFrontCer;
    @BindView(R.id.ivDefDriverFront)
    ImageView ivDefDriverFront;
    @BindView(R.id.rlDriverFrontClick)
    RelativeLayout rlDriverFrontClick;
    @BindView(R.id.ivDriverBackCer)
    ImageView ivDriverBackCer;
    @BindView(R.id.ivDefDriverBack)
    ImageView ivDefDriverBack;
    @BindView(R.id.rlDriverBackClick)
    RelativeLayout rlDriverBackClick;
    @BindView(R.id.ivTransportCer)
    ImageView ivTransportCer;
    @BindView(R.id.ivDefTransportFront)
    ImageView ivDefTransportFront;
    @BindView(R.id.rlTransportCerClick)
    RelativeLayout rlTransportCerClick;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    @BindView(R.id.rlScanClick)
    RelativeLayout rlScanClick;
    /**
     * Server URLs of the three photos. The two licence URLs must be non-empty before submit; the
     * transport URL is optional and is sent only when set.
     */
    private String paramDriverCerFrontUrl;
    private String paramDriverCerBackUrl;
    private String paramTransportCerFrontUrl;
    /**
     * Local path of a camera capture, read from RxGalleryFinalApi when result code 19001 arrives.
     */
    private String localImagePath;
    /**
     * Slot code set by the last photo click (4, 5 or 7) and read later in resultImageUrl. Any
     * other value makes that callback store nothing, and the slot clicked most recently receives
     * the URL.
     */
    private int upLoadCate;

    /**
     * Request codes for the picker activity; onActivityResult tells the two picks apart by these
     * values.
     */
    public final static int CHOOSE_TRUCK_TYPE = 1000;
    public final static int CHOOSE_TRUCK_LENGTH = 2000;

    /**
     * Picker results. categoryId and lengthId go into the submit map, while the names only feed
     * the TextViews.
     */
    String categoryName = "";
    String categoryId = "";
    String lengthName = "";
    String lengthId = "";
    VehicleDetailModel vehicleDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_reauth_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // initData must run after ButterKnife.bind, because it writes to the bound view fields,
        // which are null before binding.
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("车辆认证");
        Intent intent = getIntent();
        // The model must be present, since every following line dereferences it.
        vehicleDetailModel = (VehicleDetailModel) intent.getSerializableExtra("model");
        etPlate.setText(vehicleDetailModel.getPlate_number());
        etName.setText(vehicleDetailModel.getOwner());
        etPhone.setText(vehicleDetailModel.getPhone());
        tvTruckCate.setText(vehicleDetailModel.getVehicle_category_name());
        // Appending "" turns the category id into a String for the request map; the length id is
        // assigned as it is.
        categoryId = vehicleDetailModel.getVehicle_category_id()+"";
        tvTruckLength.setText(vehicleDetailModel.getVehicle_length_name());
        lengthId = vehicleDetailModel.getVehicle_length_id();
        etWeight.setText(vehicleDetailModel.getLoad());
        // Stored URLs become the submit values and their placeholder overlays are hidden, so
        // photos that are not changed are resubmitted unchanged.
        paramDriverCerFrontUrl = vehicleDetailModel.getVehicle_license_main();
        rlDriverFrontClick.setVisibility(View.GONE);
        CommonUtils.getInstance().setGlideImg(this, vehicleDetailModel.getVehicle_license_main(), ivDriverFrontCer);
        paramDriverCerBackUrl = vehicleDetailModel.getVehicle_license_front();
        rlDriverBackClick.setVisibility(View.GONE);
        CommonUtils.getInstance().setGlideImg(this, vehicleDetailModel.getVehicle_license_front(), ivDriverBackCer);
        // When the model has no transport certificate, its placeholder stays visible and
        // paramTransportCerFrontUrl stays null.
        if (!isEmpty(vehicleDetailModel.getTransportation_cert())) {
            paramTransportCerFrontUrl = vehicleDetailModel.getTransportation_cert();
            rlTransportCerClick.setVisibility(View.GONE);
            CommonUtils.getInstance().setGlideImg(this, vehicleDetailModel.getTransportation_cert(), ivTransportCer);
        }


    }

    /**
     * A single handler serves every bound click, and the switch dispatches on the view id. Each
     * image and its overlay map to the same slot, so tapping either one picks that photo again.
     */
    @OnClick({R.id.rlBack, R.id.rlScanClick, R.id.llChooseCate, R.id.llChooseLength, R.id.ivDriverFrontCer, R.id.rlDriverFrontClick,
            R.id.ivDriverBackCer, R.id.rlDriverBackClick, R.id.ivTransportCer, R.id.rlTransportCerClick, R.id.ivSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlScanClick:
                OcrUtils.getInstance().startScanGeneral(this);
                break;
            case R.id.llChooseCate:
                Intent intentCate = new Intent(this, ChooseTruckTypeOrLengthActivity.class);
                intentCate.putExtra("type", "truck_type");
                startActivityForResult(intentCate, CHOOSE_TRUCK_TYPE);
                break;
            case R.id.llChooseLength:
                Intent intentLength = new Intent(this, ChooseTruckTypeOrLengthActivity.class);
                intentLength.putExtra("type", "truck_length");
                startActivityForResult(intentLength, CHOOSE_TRUCK_LENGTH);
                break;
            case R.id.ivDriverFrontCer:
            case R.id.rlDriverFrontClick:
                // resultImageUrl uses this code after the upload. For example, tapping the front
                // image sets 4, and a successful upload then writes paramDriverCerFrontUrl and
                // hides rlDriverFrontClick.
                upLoadCate = 4;
                showExampleDialog();
                break;
            case R.id.ivDriverBackCer:
            case R.id.rlDriverBackClick:
                upLoadCate = 5;
                showExampleDialog();
                break;
            case R.id.ivTransportCer:
            case R.id.rlTransportCerClick:
                upLoadCate = 7;
                showExampleDialog();
                break;
            case R.id.ivSubmit:
                requestSubmit();
                break;
        }
    }

    /**
     * Checks the fields in display order and stops at the first empty one with a toast, so each
     * tap shows one message at most. Category and length are checked through their TextView text,
     * not through the ids.
     */
    private void requestSubmit() {
        if (isEmpty(etPlate.getText().toString())) {
            showToast("请输入车牌号");
            return;
        }
        if (isEmpty(etName.getText().toString())) {
            showToast("请输入车主姓名");
            return;
        }
        if (isEmpty(etPhone.getText().toString())) {
            showToast("请输入车主电话");
            return;
        }
        if (isEmpty(tvTruckCate.getText().toString())) {
            showToast("请选择车型");
            return;
        }
        if (isEmpty(tvTruckLength.getText().toString())) {
            showToast("请选择车长");
            return;
        }
        if (isEmpty(etWeight.getText().toString())) {
            showToast("请输入车载重量");
            return;
        }
        // The photo checks test the stored URLs, not the image views.
        if (isEmpty(paramDriverCerFrontUrl)) {
            showToast("请上传行驶证主页");
            return;
        }
        if (isEmpty(paramDriverCerBackUrl)) {
            showToast("请上传行驶证副页");
            return;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("owner", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("plate_number", etPlate.getText().toString());
        map.put("vehicle_length_id", lengthId);
        map.put("vehicle_category_id", categoryId);
        map.put("load", etWeight.getText().toString());
        map.put("vehicle_license_main", paramDriverCerFrontUrl);
        map.put("vehicle_license_front", paramDriverCerBackUrl);
        // When there is no transport certificate, the key is left out of the map entirely.
        if (!isEmpty(paramTransportCerFrontUrl)) {
            map.put("transportation_cert", paramTransportCerFrontUrl);
        }

        Observable<HttpResult<List<Object>>> api = Api.getDefault().vehicle_apply(map);
        // ProgressSubscriber handles the request display, and only the success path is overridden
        // here. On success, TruckAuthSubmitEvent lets other EventBus subscribers react to the new
        // application.
        HttpUtil.getInstance().toSubscribe(api, new ProgressSubscriber<List<Object>>(ReAuthTruckActivity.this) {
            @Override
            protected void _onNext(List<Object> lists) {
                CommonUtils.showSuccess(ReAuthTruckActivity.this, "提交成功");
                EventBus.getDefault().post(new TruckAuthSubmitEvent());
            }
        }, "driver_apply", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * The gallery path passes this activity as the UpLoadImageParam callback. The camera path
     * returns through onActivityResult code 19001, which then calls setPathAndQ with this
     * activity.
     */
    private void showExampleDialog() {
        ExampleDialogUtils.getInstance().checkPermission(
                this,
                upLoadCate,
                () -> CommonApi.getInstance().camera(this),
                () -> CommonApi.getInstance().picture(this, "user", this)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so earlier values stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 19001:    //RxGalleryFinal图片
                    // The capture path comes from a static field of RxGalleryFinalApi, not from
                    // the result Intent.
                    localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
                    CommonApi.getInstance().setPathAndQ(this, "user", localImagePath, this);
                    break;
                case 1119:  //相册选择
                    if (data == null) {
                        return;
                    }
                    // The chosen content Uri is handed to CommonApi, which resolves it and uploads
                    // it, calling back into resultImageUrl.
                    final Uri chosenImageUri = data.getData();
                    CommonApi.getInstance().setSelectPhotoPathAndQ(this, chosenImageUri, "user", this);
                    break;
                case CHOOSE_TRUCK_TYPE:
                    // The picker returns both a display name and an id; only the id reaches the
                    // request.
                    categoryName = data.getStringExtra("category_name");
                    categoryId = data.getStringExtra("category_id");
                    tvTruckCate.setText(categoryName);
                    break;
                case CHOOSE_TRUCK_LENGTH:
                    lengthName = data.getStringExtra("length_name");
                    lengthId = data.getStringExtra("length_id");
                    tvTruckLength.setText(lengthName);
                    break;
                case 3000:  //行驶证识别
                    // OCR fills only the plate and owner fields; the other fields keep their
                    // current values.
                    OcrUtils.getInstance().analyseGeneralData(this, new OcrUtils.ISetGeneralResult() {
                        @Override
                        public void setData(CarResult carResult) {
                            etPlate.setText(carResult.getWords_result().get号牌号码().getWords());
                            etName.setText(carResult.getWords_result().get所有人().getWords());
                        }
                    });

                    break;
            }
        }
    }

    /**
     * CommonApi calls this once an upload finishes; tag and file are not used. Each slot stores
     * the URL, hides its placeholder and loads the image into its view.
     */
    @Override
    public void resultImageUrl(String tag, String url, File file) {
        switch (upLoadCate) {
            case 5:
                paramDriverCerBackUrl = url;
                rlDriverBackClick.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(this, url, ivDriverBackCer);
                break;
            case 4:
                paramDriverCerFrontUrl = url;
                rlDriverFrontClick.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(this, url, ivDriverFrontCer);
                break;
            case 7:
                paramTransportCerFrontUrl = url;
                rlTransportCerClick.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(this, url, ivTransportCer);
                break;
        }
    }

    /**
     * A failed upload does nothing, so the earlier URL and image remain and submit uses the
     * earlier value.
     */
    @Override
    public void resultImageUrlFail() {

    }
}
