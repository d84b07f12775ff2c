/*
 * Lets a driver fill in a vehicle certification form (plate, owner, phone, load, vehicle type and
 * length), attach document photos, and send it to the server as a first application or a
 * resubmission. When started with a "carid" extra, it fetches the existing application, pre-fills
 * the fields and photos, and treats the later submit as a resubmission. Each photo row passes a
 * slot number from 0 to 11 to openCreame. The picked image is compressed and uploaded by updataUI
 * and submitImage, and the server path is kept in the field for that slot until submitData sends
 * it. The slot numbers in onViewClicked, openCreame and submitImage must stay in step. A trailer
 * section is shown for a chosen length of at least 10 on new applications, or for a loaded plate
 * containing "挂", and this changes which keys the trailer values are sent under.
 */
package com.torvomex.driver.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.retrofit.model.event.SubmitCarCertificationSuccessEvent;
import com.torvomex.driver.retrofit.model.mine.CarDetailModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.InputPlateKeyBoardUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 车辆认证
 */
public class CarCertificationActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.top_back)
    LinearLayout back;
    @BindView(R.id.tv_title_content)
    TextView title;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.rl_cartype)
    RelativeLayout rlCartype;
    @BindView(R.id.rl_carlength)
    RelativeLayout rlCarlength;
    @BindView(R.id.rl_zhuye)
    RelativeLayout rlZhuye;
    @BindView(R.id.rl_zhuye1)
    RelativeLayout rlZhuye1;
    @BindView(R.id.rl_fuye)
    RelativeLayout rlFuye;
    @BindView(R.id.rl_dlys)
    RelativeLayout rlDlys;
    @BindView(R.id.rl_jyxk)
    RelativeLayout rlJyxk;
    @BindView(R.id.rl_yhk)
    RelativeLayout rlYhk;
    @BindView(R.id.rl_gpxy)
    RelativeLayout rlGpxy;
    @BindView(R.id.rl_cqdj)
    RelativeLayout rlCqdj;
    @BindView(R.id.rl_sfz)
    RelativeLayout rlSfz;
    /**
     * Each document has three views: a clickable row (rl_*), an ImageView for the photo
     * (iv_upload_*), and an overlay layout (rl_upload_*) that is hidden once a photo is present.
     */
    @BindView(R.id.iv_upload_zhuye)
    ImageView ivUploadZhuye;
    @BindView(R.id.iv_upload_zhuye1)
    ImageView ivUploadZhuye1;
    @BindView(R.id.iv_upload_fuye)
    ImageView ivUploadFuye;

    @BindView(R.id.iv_upload_dangerous)
    ImageView ivUploadDangerous;
    @BindView(R.id.iv_upload_dlys)
    ImageView ivUploadDlys;
    @BindView(R.id.iv_upload_jyxk)
    ImageView ivUploadJyxk;
    @BindView(R.id.iv_upload_yhk)
    ImageView ivUploadYhk;
    @BindView(R.id.iv_upload_gpxy)
    ImageView ivUploadGpxy;
    @BindView(R.id.iv_upload_cqdj)
    ImageView ivUploadCqdj;
    @BindView(R.id.iv_upload_sfz)
    ImageView ivUploadSfz;
    @BindView(R.id.et_car_weight)
    EditText etCarWeight;
    @BindView(R.id.et_carer_name)
    EditText etCarerName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.btSubmit)
    TextView btSubmit;
    /**
     * These overlays sit above the photo ImageViews. setData hides them with GONE when the server
     * already holds that photo, and submitImage hides them with INVISIBLE after a successful
     * upload.
     */
    @BindView(R.id.rl_upload_zhuye1)
    RelativeLayout rlUploadZhuye1;
    @BindView(R.id.rl_upload_zhuye)
    RelativeLayout rlUploadZhuye;
    @BindView(R.id.rl_upload_fuye)
    RelativeLayout rlUploadFuye;
    @BindView(R.id.rl_upload_dangerous)
    RelativeLayout rlUploadDangerous;
    @BindView(R.id.rl_upload_dlys)
    RelativeLayout rlUploadDlys;
    @BindView(R.id.rl_upload_jyxk)
    RelativeLayout rlUploadJyxk;
    @BindView(R.id.rl_upload_yhk)
    RelativeLayout rlUploadYhk;
    @BindView(R.id.rl_upload_gpxy)
    RelativeLayout rlUploadGpxy;
    @BindView(R.id.rl_upload_cqdj)
    RelativeLayout rlUploadCqdj;
    @BindView(R.id.rl_upload_sfz)
    RelativeLayout rlUploadSfz;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_card_status)
    RelativeLayout rlCardStatus;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;

    /**
     * Shown or hidden by onActivityResult, after a length choice on a new application, and by
     * setData, after loading a saved record.
     */
    @BindView(R.id.ll_trailer_info_container)
    LinearLayout llTrailerInfoContainer;
    @BindView(R.id.rl_upload_trailer_zhuye)
    RelativeLayout rlUploadTrailerZhuye;
    @BindView(R.id.rl_upload_trailer_dlys)
    RelativeLayout rlUploadTrailerDlys;
    @BindView(R.id.rl_upload_trailer_zhuye1)
    RelativeLayout rlUploadTrailerZhuye1;
    /**
     * Only setData hides this, when the loaded plate marks a trailer record, so that the trailer
     * fields replace the normal ones.
     */
    @BindView(R.id.ll_normal_info)
    LinearLayout llNormalInfo;
    /**
     * initData binds this to the plate keyboard. submitData sends its text as plate_number on a
     * resubmission, or as trailer_plate_number on a first application.
     */
    @BindView(R.id.et_trailer_car_num)
    EditText etTrailerCarNum;
    @BindView(R.id.iv_upload_trailer_zhuye1)
    ImageView ivUploadTrailerZhuye1;
    @BindView(R.id.iv_upload_trailer_zhuye)
    ImageView ivUploadTrailerZhuye;
    @BindView(R.id.iv_upload_trailer_dlys)
    ImageView ivUploadTrailerDlys;


    /**
     * Server-side paths of the uploaded photos, indexed by slot (0 to 6, with slot 7 in image_sfz
     * and slot 8 in image_yhk). They start empty, are filled by submitImage after each upload or
     * by setData from a saved record, and are read by the submit checks and submitData.
     */
    private String image_params0 = "";
    private String image_params1 = "";
    private String image_params2 = "";
    private String image_params3 = "";
    private String image_params4 = "";
    private String image_params5 = "";
    private String image_params6 = "";
    private String image_sfz = "";
    private String image_yhk = "";

    /**
     * Trailer photo paths for slots 9 to 11. submitData only sends them when the trailer section
     * applies, and only when they are non-empty.
     */
    private String image_param9 = "";
    private String image_param10 = "";
    private String image_param11 = "";


    /**
     * Position of the most recent gallery pick. It is read again when that pick's upload starts.
     */
    private int type = 0;
    /**
     * Local original path of the last picked image. It is passed to updataUI for compression and
     * is later used as the preview source, while the server path goes into the slot field.
     */
    private String image;
    /**
     * Category and length ids sent by submitData. They come from ChooseTypeLengthActivity results
     * or from a loaded record, while the visible names sit in tvCarType and tvCarLength.
     */
    private String typeid = "";
    private String lengthid = "";
    /**
     * Review status string of a loaded record. setData maps "0", "1" and "2" to status labels. It
     * stays empty for a new application.
     */
    private String modelStatus = "";

    /**
     * Application id from the "carid" extra. When it is non-empty, the screen loads that record
     * and submitData calls carApplyAgain instead of carApply.
     */
    private String id;
    /**
     * Set only in initData when id is present. It forces the trailer section closed after any
     * length choice, and, together with isTrailerInfo, it skips the submit checks.
     */
    private boolean isAgainSubmit; //是否是重新提交信息


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initData, because initData attaches the plate keyboard
        // to bound EditTexts. id must be read before initData, because initData uses it to decide
        // whether to load a record.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_certification);
        ButterKnife.bind(this);
        setStatusBarWhite();  //沉浸状态栏
        title.setText("车辆认证");
        id = getIntent().getStringExtra("carid");
        initData();
        initListener();

    }

    private void initListener() {
        etPhoneNum.addTextChangedListener(this);
        etCarerName.addTextChangedListener(this);
        etCarNum.addTextChangedListener(this);
        etCarWeight.addTextChangedListener(this);
    }


    @Override
    protected void initData() {
        //设置车牌键盘
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this, etCarNum);
        // Both plate inputs use the custom plate keyboard: the main plate and the trailer plate.
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this, etTrailerCarNum);

        // With no id the form starts empty as a first application. With an id, getData fills it
        // asynchronously and leaves the status row visible.
        if (!TextUtils.isEmpty(id)) {
            isAgainSubmit = true;
            getData();
        }
    }


    @OnClick({R.id.top_back, R.id.rl_cartype, R.id.rl_carlength, R.id.rl_zhuye, R.id.rl_zhuye1,
            R.id.rl_fuye, R.id.rl_dlys, R.id.rl_jyxk, R.id.rl_yhk,
            R.id.btSubmit, R.id.rl_cqdj, R.id.rl_dangerouse, R.id.rl_gpxy, R.id.rl_sfz,
            R.id.rl_trailer_zhuye1, R.id.rl_trailer_zhuye, R.id.rl_trailer_dlys})
    public void onViewClicked(View view) {
        // Photo rows map to slots as follows: zhuye1=0, zhuye=1, fuye=2, dlys=3, jyxk=4, gpxy=5,
        // cqdj=6, sfz=7, yhk=8, and trailer zhuye1/zhuye/dlys=9/10/11. The same numbers must be
        // used in openCreame and submitImage.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_cartype:
                //车型
                Intent intent = new Intent(this, ChooseTypeLengthActivity.class);
                intent.putExtra("type", "type");
                // Request code 100 is matched in onActivityResult to set typeid and tvCarType from
                // the chooser's "id" and "name" extras.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_carlength:
                //车长
                Intent intent1 = new Intent(this, ChooseTypeLengthActivity.class);
                intent1.putExtra("type", "length");
                // Request code 101 brings back the length. Its name also decides whether the
                // trailer section appears.
                startActivityForResult(intent1, 101);
                break;
            // This row feeds slot 1 (image_params1, vehicle_license_front), while rl_zhuye1 below
            // feeds slot 0.
            case R.id.rl_zhuye:
//行驶证副页照片
                openCreame(1);

                break;
            case R.id.rl_zhuye1:
                //行驶证主页照片
                openCreame(0);
                break;
            case R.id.rl_fuye:
//行驶证背页照片
                openCreame(2);
                break;
            case R.id.rl_dlys:
                //道路运输证照片
                openCreame(3);
                break;
            case R.id.rl_jyxk:
                //经营许可证照片
                openCreame(4);
                break;
            case R.id.rl_yhk:
                //银行卡照片
                openCreame(8);
                break;
            case R.id.rl_sfz:
                //车主身份证
                openCreame(7);
                break;
            case R.id.rl_gpxy:
                // 挂靠协议
                openCreame(5);
                break;
            case R.id.rl_cqdj:
                //车辆登记证照片
                openCreame(6);
                break;
            case R.id.btSubmit:
                // The checks are skipped only when a loaded trailer record is resubmitted, since
                // its normal section is hidden. Otherwise each check runs in order, and the first
                // empty value shows its toast and stops the submit. Only photo slots 0 to 3 are
                // required; slots 5 to 8 may be sent empty.
                if(!(isAgainSubmit && isTrailerInfo)) {
                    if (isEmpty(etCarNum.getText().toString())) {
                        showToast("请输入车牌号");
                        return;
                    }
                    if (isEmpty(etCarerName.getText().toString())) {
                        showToast("请输入车主姓名");
                        return;
                    }
                    if (isEmpty(etPhoneNum.getText().toString())) {
                        showToast("请输入车主电话");
                        return;
                    }
                    if (isEmpty(tvCarType.getText().toString())) {
                        showToast("请选择车型");
                        return;
                    }
                    if (isEmpty(tvCarLength.getText().toString())) {
                        showToast("请选择车长");
                        return;
                    }
                    if (isEmpty(etCarWeight.getText().toString())) {
                        showToast("请输入车辆载重");
                        return;
                    }

                    if (isEmpty(image_params0)) {
                        showToast("请上传行驶证主页照片");
                        return;
                    }
                    if (isEmpty(image_params1)) {
                        showToast("请上传行驶证副页正面照片");
                        return;
                    }
                    if (isEmpty(image_params2)) {
                        showToast("请上传行驶证背面照片");
                        return;
                    }
                    if (isEmpty(image_params3)) {
                        showToast("请上传道路运输证照片");
                        return;
                    }
                }
                // Reached either after all checks pass or directly for a resubmitted trailer
                // record.
                submitData();

                break;


            // Trailer slots 9 to 11 are only reachable while llTrailerInfoContainer is visible.
            case R.id.rl_trailer_zhuye1:
                //拖挂车行驶证主页照片
                openCreame(9);
                break;

            case R.id.rl_trailer_zhuye:
                //拖挂车行驶证副页照片
                openCreame(10);
                break;

            case R.id.rl_trailer_dlys:
                //拖挂车道路运输证照片
                openCreame(11);
                break;
        }
    }

    private void getData() {
        // MapUtils.createMap supplies the base map that the request parameters are added to.
        Map<String, String> map = MapUtils.createMap();
        if (!TextUtils.isEmpty(id)) {
            //车辆申请ID
            map.put("vehicle_apply_id", id);
        }
        // carApplyResult returns a list, and only its first element is used to fill the form.
        Observable<HttpResult<List<CarDetailModel>>> observable = Api.getDefault().carApplyResult(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarDetailModel>>(this) {
            @Override
            protected void _onNext(List<CarDetailModel> carDetailModels) {
                // The status row is shown even when the list is empty or null, in which case the
                // fields stay blank.
                rlCardStatus.setVisibility(View.VISIBLE);
                if (carDetailModels != null && carDetailModels.size() > 0) {
                    setData(carDetailModels.get(0));
                }
            }
        }, "driverresult", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * 设置数据
     *
     * @param carDetailModel
     */
    private void setData(CarDetailModel carDetailModel) {
        //车牌号
        etCarNum.setText(carDetailModel.getPlate_number());
        etCarerName.setText(carDetailModel.getOwner());
        etPhoneNum.setText(carDetailModel.getPhone());
        etCarWeight.setText(carDetailModel.getLoad());
        // The ids are restored so that a resubmission sends them without the user choosing the
        // type and length again.
        lengthid = carDetailModel.getVehicle_length_id();
        typeid = carDetailModel.getVehicle_category_id();
        tvCarLength.setText(carDetailModel.getVehicle_length_name());
        tvCarType.setText(carDetailModel.getVehicle_category_name());
        modelStatus = carDetailModel.getStatus();

        // Status codes map as "0" to under review (orange), "1" to approved and "2" to rejected.
        // Any other value leaves tvStatus unchanged.
        if (carDetailModel.getStatus().equals("0")) {
            tvStatus.setText("审核中");
            tvStatus.setTextColor(getResources().getColor(R.color.orange_ff9600));
        } else if (carDetailModel.getStatus().equals("1")) {
            tvStatus.setText("审核成功");
            tvStatus.setTextColor(getResources().getColor(R.color.black_212121));
        } else if (carDetailModel.getStatus().equals("2")) {
            tvStatus.setText("审核失败");
            tvStatus.setTextColor(getResources().getColor(R.color.red_f30000));
        }
        // For the four core documents, a non-null server value is loaded by Glide into the
        // ImageView and the overlay is removed with GONE. Their slot fields are assigned further
        // down.
        if (carDetailModel.getVehicle_license_main() != null) {
            //行驶证主页照片
            Glide.with(this)
                    .load(carDetailModel.getVehicle_license_main())
                    .into(ivUploadZhuye1);
            rlUploadZhuye1.setVisibility(View.GONE);
        }
        if (carDetailModel.getVehicle_license_front() != null) {
            //行驶证副页正面照片
            Glide.with(this)
                    .load(carDetailModel.getVehicle_license_front())
                    .into(ivUploadZhuye);
            rlUploadZhuye.setVisibility(View.GONE);
        }
        if (carDetailModel.getVehicle_license_back() != null) {
            //行驶证背面照片
            Glide.with(this)
                    .load(carDetailModel.getVehicle_license_back())
                    .into(ivUploadFuye);
            rlUploadFuye.setVisibility(View.GONE);
        }
        if (carDetailModel.getTransportation_cert() != null) {
            //道路运输证照片
            Glide.with(this)
                    .load(carDetailModel.getTransportation_cert())
                    .into(ivUploadDlys);
            rlUploadDlys.setVisibility(View.GONE);
        }
        // The optional documents use isEmpty rather than a null check, and each copies the server
        // value into its slot field here. This lets submitData send the existing photo back unless
        // a new upload replaces it.
        if (!isEmpty(carDetailModel.getAffiliation_agreement())) {
            //挂靠协议照片
            Glide.with(this)
                    .load(carDetailModel.getAffiliation_agreement())
                    .into(ivUploadGpxy);
            rlUploadGpxy.setVisibility(View.GONE);
            image_params5 = carDetailModel.getAffiliation_agreement();
        }
        if (!isEmpty(carDetailModel.getVehicle_registration())) {
            //车辆登记证照片
            Glide.with(this)
                    .load(carDetailModel.getVehicle_registration())
                    .into(ivUploadCqdj);
            rlUploadCqdj.setVisibility(View.GONE);
            image_params6 = carDetailModel.getVehicle_registration();
        }
        if (!isEmpty(carDetailModel.getTaxpayer_identity())) {
            //身份证照片
            Glide.with(this)
                    .load(carDetailModel.getTaxpayer_identity())
                    .into(ivUploadSfz);
            rlUploadSfz.setVisibility(View.GONE);
            image_sfz = carDetailModel.getTaxpayer_identity();

        }
        if (!isEmpty(carDetailModel.getTaxpayer_bank_card())) {
            //银行卡照片
            Glide.with(this)
                    .load(carDetailModel.getTaxpayer_bank_card())
                    .into(ivUploadYhk);
            rlUploadYhk.setVisibility(View.GONE);
            image_yhk = carDetailModel.getTaxpayer_bank_card();

        }


        // These four are assigned whether or not the server value was null, so the required-photo
        // checks in onViewClicked see exactly what the server returned.
        image_params0 = carDetailModel.getVehicle_license_main();
        image_params1 = carDetailModel.getVehicle_license_front();
        image_params2 = carDetailModel.getVehicle_license_back();
        image_params3 = carDetailModel.getTransportation_cert();


        // A plate containing "挂" marks the record itself as a trailer. The normal section is
        // hidden, and the same plate and core photos are copied into the trailer views and slots 9
        // to 11. Because of this, submitData's resubmission branch sends them under the main keys.
        if(carDetailModel.getPlate_number().contains("挂")){
            isTrailerInfo = true;
            llNormalInfo.setVisibility(View.GONE);
            llTrailerInfoContainer.setVisibility(View.VISIBLE);
            etTrailerCarNum.setText(carDetailModel.getPlate_number());
            if (carDetailModel.getVehicle_license_main() != null) {
                //行驶证主页照片
                Glide.with(this)
                        .load(carDetailModel.getVehicle_license_main())
                        .into(ivUploadTrailerZhuye1);
                rlUploadTrailerZhuye1.setVisibility(View.GONE);
                image_param9 = carDetailModel.getVehicle_license_main();

            }
            if (carDetailModel.getVehicle_license_front() != null) {
                //行驶证副页正面照片
                Glide.with(this)
                        .load(carDetailModel.getVehicle_license_front())
                        .into(ivUploadTrailerZhuye);
                rlUploadTrailerZhuye.setVisibility(View.GONE);
                image_param10 = carDetailModel.getVehicle_license_front();
            }
            if (carDetailModel.getTransportation_cert() != null) {
                //道路运输证照片
                Glide.with(this)
                        .load(carDetailModel.getTransportation_cert())
                        .into(ivUploadTrailerDlys);
                rlUploadTrailerDlys.setVisibility(View.GONE);
                image_param11 = carDetailModel.getTransportation_cert();
            }


        }else{
            // Records without the trailer marker never show the trailer section, whatever their
            // length.
            llTrailerInfoContainer.setVisibility(View.GONE);
        }


    }


    /**
     * 提交数据
     */
    private void submitData() {

        // Every value is read from the fields at call time. Photos still uploading when submit is
        // pressed are sent with their previous value.
        Map<String, String> map = MapUtils.createMap();
        //车主信息
        map.put("owner", etCarerName.getText().toString());
        //车主电话
        map.put("phone", etPhoneNum.getText().toString());
        //车牌号
        map.put("plate_number", etCarNum.getText().toString());
        //车长ID
        map.put("vehicle_length_id", lengthid);
        //车型ID
        map.put("vehicle_category_id", typeid);
        //车辆载重  单位：吨
        map.put("load", etCarWeight.getText().toString());
        //行驶证主页照片
        map.put("vehicle_license_main", image_params0);
        // 行驶证副页正面照片
        map.put("vehicle_license_front", image_params1);
        // 行驶证背面照片
        map.put("vehicle_license_back", image_params2);
        // 道路运输证照片
        map.put("transportation_cert", image_params3);
        // 挂靠协议照片
        map.put("affiliation_agreement", image_params5);
        //车辆登记证照片
        map.put("vehicle_registration", image_params6);
        //身份证照片
        map.put("taxpayer_identity", image_sfz);
        // 银行卡照片
        map.put("taxpayer_bank_card", image_yhk);

        /**
         * 拖挂车参数
         */
        if (withTrailer || isTrailerInfo) {
            // The trailer values only count when the section applies. On a resubmission (id
            // present), non-empty trailer values overwrite plate_number, vehicle_license_main,
            // vehicle_license_front and transportation_cert. On a first application they are added
            // under separate trailer_* keys next to the tractor's own values.
            if (!isEmpty(id)) {
                //车牌号
                if (!isEmpty(etTrailerCarNum.getText().toString())) {
                    map.put("plate_number", etTrailerCarNum.getText().toString());
                }
                if (!isEmpty(image_param9)) {
                    map.put("vehicle_license_main", image_param9);
                }
                if (!isEmpty(image_param10)) {
                    map.put("vehicle_license_front", image_param10);
                }
                if (!isEmpty(image_param11)) {
                    map.put("transportation_cert", image_param11);
                }


            } else {
                //车牌号
                if (!isEmpty(etTrailerCarNum.getText().toString())) {
                    map.put("trailer_plate_number", etTrailerCarNum.getText().toString());
                }
                if (!isEmpty(image_param9)) {
                    map.put("trailer_vehicle_license_main", image_param9);
                }
                if (!isEmpty(image_param10)) {
                    map.put("trailer_vehicle_license_front", image_param10);
                }
                if (!isEmpty(image_param11)) {
                    map.put("trailer_transportation_cert", image_param11);
                }
            }
        }

        // The same id test chooses the endpoint, so the trailer key layout above always matches
        // the call that sends it.
        if (!isEmpty(id)) {
            //重新提交审核
            ob = Api.getDefault().carApplyAgain(map);
        } else {
            //首次提交审核
            ob = Api.getDefault().carApply(map);
        }
        // On success a SubmitCarCertificationSuccessEvent is posted on the default EventBus for
        // any subscribers, and a success message is shown. The subscription is tied to the DESTROY
        // lifecycle event.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                EventBus.getDefault().post(new SubmitCarCertificationSuccessEvent());
                CommonUtils.showSuccess(CarCertificationActivity.this, "认证申请成功");
            }
        }, "driverapply", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }


    /**
     * 开启照相机
     *
     * @param position
     */
    private void openCreame(final int position) {

        // Without camera and storage permission, this call only starts the permission request and
        // does not open the gallery. A later tap opens it once the permissions are held.
        if (!isPermission()) {

            requestPermissions();

        } else {
            // The picker opens without cropping and uses Picasso to load thumbnails. The result
            // arrives through the RxBus subscription below.
            RxGalleryFinal
                    .with(CarCertificationActivity.this)
                    .image()
                    .crop(false)
                    .imageLoader(ImageLoaderType.PICASSO)
                    .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageRadioResultEvent) throws Exception {
                            // Only the first image of the result is taken, and its original
                            // (uncompressed) path is used. type is set here when the pick
                            // completes, not when the row was tapped.
                            image = imageRadioResultEvent.getResult().get(0).getOriginalPath();
                            type = position;
                            // Each case passes the overlay and ImageView for that slot to
                            // updataUI. A position outside 0 to 11 selects nothing and uploads
                            // nothing.
                            switch (type) {
                                case 0:
                                    //行驶证主页照片
                                    updataUI(image, rlUploadZhuye1, ivUploadZhuye1);
                                    break;
                                case 1:
                                    //行驶证副页正面照片
                                    updataUI(image, rlUploadZhuye, ivUploadZhuye);
                                    break;
                                case 2:
                                    //行驶证背面照片
                                    updataUI(image, rlUploadFuye, ivUploadFuye);
                                    break;
                                case 3:
                                    //道路运输证照片
                                    updataUI(image, rlUploadDlys, ivUploadDlys);
                                    break;
                                case 4:
                                    //经营许可证照片
                                    updataUI(image, rlUploadJyxk, ivUploadJyxk);
                                    break;
                                case 5:
                                    //挂靠协议照片
                                    updataUI(image, rlUploadGpxy, ivUploadGpxy);
                                    break;
                                case 6:
                                    //车辆登记证照片
                                    updataUI(image, rlUploadCqdj, ivUploadCqdj);
                                    break;
                                case 7:
                                    //身份证照片
                                    updataUI(image, rlUploadSfz, ivUploadSfz);
                                    break;
                                case 8:
                                    //银行卡照片
                                    updataUI(image, rlUploadYhk, ivUploadYhk);
                                    break;
                                case 9:
                                    //拖挂车行驶证主页照片
                                    updataUI(image, rlUploadTrailerZhuye1, ivUploadTrailerZhuye1);
                                    break;
                                case 10:
                                    //拖挂车行驶证副页照片
                                    updataUI(image, rlUploadTrailerZhuye, ivUploadTrailerZhuye);
                                    break;
                                case 11:
                                    //拖挂车道路运输证照片
                                    updataUI(image, rlUploadTrailerDlys, ivUploadTrailerDlys);
                                    break;
                            }

                        }
                    })
                    .openGallery();
        }
    }

    //判断是否有权限
    private boolean isPermission() {
        // Both permissions must be granted. Holding only one of them sends openCreame down the
        // request path.
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            return true;
        } else {
            return false;
        }

    }

    //请求权限
    private void requestPermissions() {
        // Asks for the camera and storage permission groups. When the system wants a rationale,
        // mRationaleListener is shown first.
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        Permission.CAMERA,
                        Permission.STORAGE
                )
                .rationale(mRationaleListener)
                .callback(permissionListener)
                .start();
    }

    //配置对话框
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int i, final Rationale rationale) {
            // "同意" resumes the pending request so the system prompt appears. "拒绝" cancels it, and
            // no permission is requested.
            AlertDialog.newBuilder(CarCertificationActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };
    //创建监听权限的接口对象

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };

    //选择车辆的精准信息（车长，车型）
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results count only with the custom result code 200 from ChooseTypeLengthActivity. Any
        // other result, including a back press, leaves the current selection as it was.
        if (requestCode == 100 && resultCode == 200) {
            //车型
            typeid = data.getStringExtra("id");
            tvCarType.setText(data.getStringExtra("name"));
        }
        if (requestCode == 101 && resultCode == 200) {
            //车长
            lengthid = data.getStringExtra("id");
            String stringExtra = data.getStringExtra("name");
            tvCarLength.setText(stringExtra);

            // Only first applications can open the trailer section. The regex class accepts
            // strings made of digits and dots only. For example, "9.6" matches and 9.6 < 10, so
            // the section hides; "13" matches and 13 >= 10, so it shows; a name with other
            // characters always hides it.
            if(!isAgainSubmit){
                Pattern patternNumber = Pattern.compile("^[0.0-9.0]+$");
                if (patternNumber.matcher(stringExtra).matches()) {
                    if(Double.parseDouble(stringExtra) >= 10){
                        llTrailerInfoContainer.setVisibility(View.VISIBLE);
                        withTrailer = true;
                    }else{
                        llTrailerInfoContainer.setVisibility(View.GONE);
                        withTrailer = false;
                    }
                }else{
                    llTrailerInfoContainer.setVisibility(View.GONE);
                    withTrailer = false;
                }
            }else{
                llTrailerInfoContainer.setVisibility(View.GONE);
                withTrailer = false;
            }



        }
    }


    /**
     * Holds whichever apply observable submitData picked: carApply for a first application or
     * carApplyAgain for a resubmission.
     */
    private Observable ob;


    /**
     * 压缩并上传照片
     *
     * @param image   图片路径
     * @param root
     * @param ivImage
     */
    private void updataUI(String image, RelativeLayout root, ImageView ivImage) {

        // The compressed copy is what gets uploaded, while the original path is kept for the
        // preview. If compression throws IOException, nothing is uploaded, the slot keeps its old
        // value and a toast asks the user to pick again.
        try {
            File file = new Compressor(this).compressToFile(new File(image));
            submitImage(file, image, root, ivImage);
        } catch (IOException e) {
            e.printStackTrace();
            showToast("图片处理失败，请重新选择");
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 更新UI
     */
    private void changeBtnStstus() {
        if (!modelStatus.equals("0")) {
//任意一张图片或任意一项信息不为空即可提交
            if (image_params1.length() > 0
                    || image_params0.length() > 0
                    || image_params2.length() > 0
                    || image_params3.length() > 0
                    || !TextUtils.isEmpty(etCarNum.getText())
                    || !TextUtils.isEmpty(etCarerName.getText())
                    || !TextUtils.isEmpty(etPhoneNum.getText())
                    || !TextUtils.isEmpty(etCarWeight.getText())
                    || !TextUtils.isEmpty(tvCarType.getText())
                    || !TextUtils.isEmpty(tvCarLength.getText())
                    ) {

                btSubmit.setEnabled(true);
                btSubmit.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
                btSubmit.setTextColor(getResources().getColor(R.color.white));
                upDateState(true);

            } else {
                btSubmit.setEnabled(false);
                btSubmit.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
                btSubmit.setTextColor(getResources().getColor(R.color.white));
                upDateState(false);
            }
        } else {
            btSubmit.setEnabled(false);
            btSubmit.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
            btSubmit.setTextColor(getResources().getColor(R.color.white));
            upDateState(false);

        }
    }

    private void upDateState(boolean isEnable) {
        etCarNum.setEnabled(isEnable);
        etCarerName.setEnabled(isEnable);
        etPhoneNum.setEnabled(isEnable);
        rlCartype.setEnabled(isEnable);
        rlCarlength.setEnabled(isEnable);
        etCarWeight.setEnabled(isEnable);
    }


    private void submitImage(File file, final String image, final RelativeLayout root, final ImageView ivImage) {
        // Copied before the request is sent, because the gallery callback rewrites type on every
        // later pick while this upload is still in flight.
        final int slot = type;
        // The form has an other_path field with the value "vehicle" and the file under the part
        // name "upload", sent with the image/png media type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //透传参数 other_path 上传文件目录
        builder.addFormDataPart("other_path", "vehicle");
        //图片路径
        builder.addFormDataPart("upload", file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file));
        // MapUtils.formSign works on the builder before build, so it must be the last change made
        // to the form.
        MultipartBody multipartBody = MapUtils.formSign(builder).build();

        Observable<HttpResult<List<UploadModel>>> ob =
                Api.getDefault().upload(multipartBody);
        // The upload subscription is tied to the DESTROY lifecycle event and uses the "upload"
        // tag.
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<UploadModel>>(this) {
                    @Override
                    protected void _onNext(List<UploadModel> datal) {
                        // An empty response list stores nothing and leaves the overlay visible, so
                        // the slot keeps its previous value.
                        if (datal.size() > 0) {
                            // The slot is the value of type captured when this upload started,
                            // so it is always the pick this file came from.
                            switch (slot) {
                                case 0:
                                    //行驶证主页照片
                                    image_params0 = datal.get(0).getPath();
                                    break;
                                case 1:
                                    //行驶证副页正面照片
                                    image_params1 = datal.get(0).getPath();
                                    break;
                                case 2:
                                    //行驶证背面照片
                                    image_params2 = datal.get(0).getPath();
                                    break;
                                case 3:
                                    //道路运输证照片
                                    image_params3 = datal.get(0).getPath();
                                    break;

                                case 4:
                                    //经营许可证照片
                                    image_params4 = datal.get(0).getPath();
                                    break;
                                case 5:
                                    //挂靠协议照片
                                    image_params5 = datal.get(0).getPath();
                                    break;
                                case 6:
                                    //车辆登记证照片
                                    image_params6 = datal.get(0).getPath();
                                    break;
                                case 7:
                                    //身份证照片
                                    image_sfz = datal.get(0).getPath();
                                    break;
                                case 8:
                                    //银行卡照片
                                    image_yhk = datal.get(0).getPath();
                                    break;

                                case 9:
                                    //拖挂车行驶证主页照片
                                    image_param9 = datal.get(0).getPath();
                                    break;

                                case 10:
                                    //拖挂车行驶证副页照片
                                    image_param10 = datal.get(0).getPath();
                                    break;

                                case 11:
                                    //拖挂车道路运输证照片
                                    image_param11 = datal.get(0).getPath();
                                    break;

                            }
                            // The preview uses the local original path rather than the server
                            // path. The overlay is set to INVISIBLE, which keeps its layout space,
                            // unlike the GONE used in setData.
                            Glide.with(CarCertificationActivity.this)
                                    .load(image)
                                    .into(ivImage);
                            root.setVisibility(View.INVISIBLE);
                        }
                    }
                }, "upload",
                ActivityLifeCycleEvent.DESTROY,
                lifecycleSubject,
                false,
                false,
                true);
    }

    /**
     * Set only by onActivityResult on first applications, when the chosen length is numeric and at
     * least 10. It makes submitData add the trailer_* keys.
     */
    private boolean withTrailer;
    /**
     * Set only by setData when the loaded plate contains "挂". It switches submitData to putting
     * the trailer values under the main keys and lets submit skip its checks.
     */
    private boolean isTrailerInfo;

}
