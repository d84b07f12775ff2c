/*
 * Collects a driver's name, ID number, licence expiry date and four certificate photos, then sends
 * them in one driver_apply request. initData fills the form and the four URL fields from a
 * DriverAuthResultModel passed in the Intent, if there is one. Tapping a photo slot stores its
 * category in upLoadCate and opens a camera-or-gallery dialog. onActivityResult hands the chosen
 * image to CommonApi with this activity as the UpLoadImageParam, and resultImageUrl files the
 * returned URL under whatever category upLoadCate holds at that moment. Submit checks every field
 * in a fixed order before sending, and an ID-card scan fills in the name and ID number from OCR.
 */
package com.torvomex.driver.view.home;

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

import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.event.DriverAuthSubmitEvent;
import com.torvomex.driver.model.user.DriverAuthResultModel;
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
import com.torvomex.driver.utils.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 司机认证/司机认证信息查看;(修改)
 */
public class DriverAuthActivity extends BaseActivity implements CommonApi.UpLoadImageParam {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.rlScanClick)
    RelativeLayout rlScanClick;
    @BindView(R.id.etIdNum)
    EditText etIdNum;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.llDateClick)
    LinearLayout llDateClick;
    @BindView(R.id.ivIdFrontCer)
    ImageView ivIdFrontCer;
    @BindView(R.id.ivDefIdFront)
    ImageView ivDefIdFront;
    @BindView(R.id.rlIdFrontClick)
    RelativeLayout rlIdFrontClick;
    @BindView(R.id.ivIdBackCer)
    ImageView ivIdBackCer;
    @BindView(R.id.ivDefIdBack)
    ImageView ivDefIdBack;
    @BindView(R.id.rlIdBackClick)
    RelativeLayout rlIdBackClick;
    @BindView(R.id.ivDriverCer)
    ImageView ivDriverCer;
    @BindView(R.id.ivDefDriverFront)
    ImageView ivDefDriverFront;
    @BindView(R.id.rlDriverCerClick)
    RelativeLayout rlDriverCerClick;
    @BindView(R.id.ivWorkCer)
    ImageView ivWorkCer;
    @BindView(R.id.ivDefWorkFront)
    ImageView ivDefWorkFront;
    @BindView(R.id.rlWorkCerClick)
    RelativeLayout rlWorkCerClick;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;

    /**
     * Existing application passed as the "model" Intent extra; it is null when the screen opens
     * without one, and then every field and photo slot starts empty.
     */
    private DriverAuthResultModel model;
    /**
     * Remote URLs of the uploaded photos, one per slot, and submit refuses to send while any of
     * them is empty. Each is set either from the model in initData or from resultImageUrl, so a
     * photo that is already filled in needs no new upload.
     */
    private String paramIDFrontUrl, paramIDBackUrl, paramDriverUrl, paramWorkUrl;
    /**
     * 1是身份证正,2是身份证反,3是驾驶证;
     * 6从业资格证
     */
    int upLoadCate;

    /**
     * ButterKnife.bind must come after setContentView so the views exist, and before initData,
     * which writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_cer_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("司机认证");
        // When isCheckAccount is true the ID-card scan entry is hidden, so the name and ID number
        // must be typed.
        if (MyApplication.getInstances().isCheckAccount()) {
            rlScanClick.setVisibility(View.GONE);
        }
        model = (DriverAuthResultModel) getIntent().getSerializableExtra("model");
        if (model != null) {
            etName.setText(model.getRealname());
            etIdNum.setText(model.getId_number());
            tvDate.setText(model.getDriver_license_end_time());
            //身份证正面;
            if (!isEmpty(model.getId_face())) {
                // Hiding the upload overlay leaves the image view as the tap target, which maps to
                // the same category, so the photo can still be replaced. default_x shows if
                // loading fails, and setting the URL here lets submit pass without a new upload;
                // the three slots below follow the same pattern.
                rlIdFrontClick.setVisibility(View.GONE);
                Glide.with(this).load(model.getId_face()).error(R.mipmap.default_x).into(ivIdFrontCer);
                paramIDFrontUrl = model.getId_face();
            }
            //身份证反面
            if (!isEmpty(model.getId_back())) {
                rlIdBackClick.setVisibility(View.GONE);
                Glide.with(this).load(model.getId_back()).error(R.mipmap.default_x).into(ivIdBackCer);
                paramIDBackUrl = model.getId_back();
            }
            //驾驶证图片
            if (!isEmpty(model.getDriver_license_face())) {
                rlDriverCerClick.setVisibility(View.GONE);
                Glide.with(this).load(model.getDriver_license_face()).error(R.mipmap.default_x).into(ivDriverCer);
                paramDriverUrl = model.getDriver_license_face();
            }
            //从业资格
            if (!isEmpty(model.getQualification_certificate_img())) {
                rlWorkCerClick.setVisibility(View.GONE);
                Glide.with(this).load(model.getQualification_certificate_img()).error(R.mipmap.default_x).into(ivWorkCer);
                paramWorkUrl = model.getQualification_certificate_img();
            }
        }
    }

    @OnClick({R.id.rlBack, R.id.rlIdFrontClick, R.id.rlScanClick, R.id.rlIdBackClick, R.id.rlDriverCerClick, R.id.ivIdFrontCer, R.id.ivIdBackCer, R.id.llDateClick, R.id.rlWorkCerClick, R.id.ivSubmit, R.id.ivWorkCer, R.id.ivDriverCer})
    public void onViewClicked(View view) {
        // Each photo slot has two ids, its upload overlay and its image view, and both share one
        // case, so the first upload and any later replacement take the same path.
        switch (view.getId()) {
            case R.id.rlWorkCerClick:
            case R.id.ivWorkCer:  //从业资格证
                // upLoadCate must be set before the dialog opens because resultImageUrl reads it
                // only when the upload returns. A result that arrives after a tap on slot 3 is
                // stored as paramDriverUrl, whichever slot started it.
                upLoadCate = 6;
                showExampleDialog();
                break;
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlIdFrontClick:
            case R.id.ivIdFrontCer: //身份证正面
                upLoadCate = 1;
                showExampleDialog();
                break;
            case R.id.rlScanClick:  //扫一扫	;
                OcrUtils.getInstance().startScanIdCardFront(this);
                break;
            case R.id.rlIdBackClick:
            case R.id.ivIdBackCer:  //身份证反面
                upLoadCate = 2;
                showExampleDialog();
                break;
            case R.id.rlDriverCerClick:
            case R.id.ivDriverCer:  //驾驶证图片
                upLoadCate = 3;
                showExampleDialog();
                break;
            case R.id.llDateClick: //驾驶证有效期
                // The picked date is read back from tvDate's text, both by the submit check and by
                // requestAuth.
                CommonUtils.getPickTime(this, tvDate);
                break;
            case R.id.ivSubmit:     //认证提交
                // Checks run in this order and stop at the first gap, so if both the name and the
                // front photo are missing only the name toast appears. requestAuth is reached only
                // when all seven values are non-empty.
                if (isEmpty(etName.getText().toString())) {
                    showToast("请输入司机姓名");
                    return;
                } else if (isEmpty(etIdNum.getText().toString())) {
                    showToast("请输入身份证号");
                    return;
                } else if (isEmpty(tvDate.getText().toString())) {
                    showToast("请选择驾驶证有效期");
                    return;
                } else if (isEmpty(paramIDFrontUrl)) {
                    showToast("请上传身份证正面");
                    return;
                } else if (isEmpty(paramIDBackUrl)) {
                    showToast("请上传身份证国徽面");
                    return;
                } else if (isEmpty(paramDriverUrl)) {
                    showToast("请上传驾驶证照片");
                    return;
                } else if (isEmpty(paramWorkUrl)) {
                    showToast("请上传从业资格证照片");
                    return;
                } else {
                    requestAuth();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the form as a string map whose keys are the request's field names; the name and ID
     * number are trimmed, and the date is sent as displayed. The subscription is tagged
     * "driver_apply" and tied to lifecycleSubject with DESTROY.
     */
    private void requestAuth() {
        Map<String, String> map = MapUtils.createMap();
        map.put("realname", etName.getText().toString().trim());
        map.put("id_number", etIdNum.getText().toString().trim());
        map.put("id_face", paramIDFrontUrl);
        map.put("id_back", paramIDBackUrl);
        map.put("driver_license_face", paramDriverUrl);
        map.put("driver_license_end_time", tvDate.getText().toString());
        map.put("qualification_certificate_img", paramWorkUrl);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().driver_apply(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                // Only _onNext is overridden here, so DriverAuthSubmitEvent is posted to EventBus
                // subscribers only after a successful response.
                CommonUtils.showSuccess(DriverAuthActivity.this, "提交成功");
                //司机认证资料提交成功后,通过EventBus发送事件;
                EventBus.getDefault().post(new DriverAuthSubmitEvent());
            }
        }, "driver_apply", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * 上传图片;
     */
    private void showExampleDialog() {
        try {
            // Passes upLoadCate to the dialog along with two actions: camera capture, and gallery
            // selection with "user" as the upload category and this activity as listener. Any
            // exception while opening the dialog becomes a generic toast instead of crashing.
            ExampleDialogUtils.getInstance().checkPermission(this, upLoadCate, () -> CommonApi.getInstance().camera(this), () -> CommonApi.getInstance().picture(this, "user", this));
        } catch (Exception e) {
            ToastUtils.getInstance().toastShow(getString(R.string.commonExceptionTip));
        }
    }

    /***
     * 1是身份证正,2是身份证反,3是驾驶证,6是从业资格证;
     * @param url
     */
    @Override
    public void resultImageUrl(String type, String url, File imageFile) {
        // type and imageFile are ignored, and the slot comes only from upLoadCate. A value outside
        // 1, 2, 3 and 6, such as the initial 0 before any slot is tapped, matches no case and the
        // URL is dropped.
        switch (upLoadCate) {
            case 1: //身份证正面
                paramIDFrontUrl = url;
                rlIdFrontClick.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(this, url, ivIdFrontCer);
                break;
            case 2://身份证反面/
                paramIDBackUrl = url;
                rlIdBackClick.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(this, url, ivIdBackCer);
                break;
            case 3: //驾驶证;
                paramDriverUrl = url;
                rlDriverCerClick.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(this, url, ivDriverCer);
                break;
            case 6: //从业资格;
                paramWorkUrl = url;
                rlWorkCerClick.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(this, url, ivWorkCer);
                break;
        }
    }

    /**
     * Empty, so a failed upload leaves the slot's earlier URL and overlay as they were, and submit
     * still sees the old value, or an empty one.
     */
    @Override
    public void resultImageUrlFail() {

    }

    /**
     * Routes results by request code through three separate ifs. A camera capture and a gallery
     * pick both go to CommonApi for upload under "user", and an ID-card scan result goes to
     * OcrUtils.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍摄照片返回;
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            // data is not read here; the capture path comes from RxGalleryFinalApi.fileImagePath.
            localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
            CommonApi.getInstance().setPathAndQ(this, "user", localImagePath, this);
        }
        //选择本地图片返回
        if (requestCode == 1119 && resultCode == RESULT_OK) {
            // A null data returns from the whole method, which does not affect the scan check
            // below because that needs a different request code.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            CommonApi.getInstance().setSelectPhotoPathAndQ(this, uri, "user", this);
        }
        //身份证扫描识别返回
        if (resultCode == RESULT_OK && requestCode == 1000) {
            OcrUtils.getInstance().analyseIdCardData(this, new OcrUtils.ISetIdCardResult() {
                @Override
                public void setData(IDCardResult idCardResult) {
                    // Scanned values overwrite whatever the user has already typed into the name
                    // and ID fields.
                    etIdNum.setText(idCardResult.getIdNumber().toString().trim());
                    etName.setText(idCardResult.getName().toString().trim());
                }
            });
        }
    }

    /**
     * Path of the most recent camera capture, set just before it is handed to setPathAndQ.
     */
    private String localImagePath;

}
