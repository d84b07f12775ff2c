/*
 * Collects a driver's re-certification data (real name, ID number, licence expiry date and up to
 * four document photos) and sends it to the server. Each photo slot sets the shared type field,
 * opens the gallery, compresses the chosen image and uploads it at once; the upload response
 * stores a server path in the matching image_params field and shows the local image as a preview.
 * Typing, date picking and finished uploads all call changeBtnStstus to restyle the submit button.
 * Submitting checks the required inputs, posts them with those stored server paths, then offers to
 * go on to vehicle certification. An ID-card OCR result returned to onActivityResult fills the
 * name and ID fields.
 */
package com.torvomex.driver.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.baidu.ocr.sdk.model.IDCardResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.BaiduOcrManager;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GetTime;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Describe:司机修改信息认证界面
 */
public class ReCertificationActivity extends BaseActivity {

    @BindView(R.id.et_true_name)
    EditText etName;
    @BindView(R.id.et_identity_card)
    EditText etIdentity;
    @BindView(R.id.tv_time_start)
    TextView tvStart;
    @BindView(R.id.tv_time_end)
    TextView tvEnd;
    @BindView(R.id.tv_time_status)
    TextView tvStatus;
    @BindView(R.id.rl_card_start)
    RelativeLayout rlStart;
    @BindView(R.id.rl_card_end)
    RelativeLayout rlEnd;
    @BindView(R.id.rl_card_font)
    RelativeLayout rlCardFont;
    @BindView(R.id.rl_card_adown)
    RelativeLayout rlCardAdown;
    @BindView(R.id.rl_card_driver)
    RelativeLayout rlCardDriver;
    @BindView(R.id.rl_card_work)
    RelativeLayout rlCardWork;
    @BindView(R.id.camera_card_font)
    ImageView ivCardFont;
    @BindView(R.id.camera_card_driver)
    ImageView ivCardDriver;
    @BindView(R.id.iv_card_work)
    ImageView ivCardWork;
    @BindView(R.id.camera_card_adown)
    ImageView ivCardAdown;
    @BindView(R.id.camera_card_work)
    ImageView cameraCardWork;
    @BindView(R.id.btSubmit)
    TextView submit;
    @BindView(R.id.tv_title_content)
    TextView title;
    @BindView(R.id.top_back)
    LinearLayout back;

    /**
     * Original path of the image most recently picked in the gallery, before it is copied into the
     * slot field chosen by type.
     */
    private String path;
    /**
     * Local paths image1 to image4 are kept only to load previews with Glide once the matching
     * upload succeeds.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    /**
     * Server paths returned by the upload for the four slots; they start as empty strings so the
     * length and isEmpty checks need no null check, and unuploaded slots are sent as empty
     * strings.
     */
    private String image_params1 = "";
    private String image_params2 = "";
    private String image_params3 = "";
    private String image_params4 = "";
    /**
     * Set by the click handler just before the gallery opens and read again in two callbacks: the
     * gallery result and the later upload response. A new pick made before an earlier upload
     * answers changes which slot that answer fills.
     */
    private int type = 0;//0 初始，1 身份证正面，2 反面，3 驾驶证，4 从业证
    private NormalDialog dialog_version;
    /**
     * Licence expiry as seconds since the epoch, set only by the time picker's end-date branch and
     * sent in submitData.
     */
    private long endTime;
    private String driverStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_certification);
        setStatusBarWhite();
        ButterKnife.bind(this);
        title.setText("司机认证");
        initData();
        initListener();
        // Starts disabled; only changeBtnStstus enables it.
        submit.setEnabled(false);
        // Asks for camera and storage access up front, and each photo click checks again and asks
        // instead of opening the gallery if either is still missing.
        if (!isPermission()) {
            requestPermissions();
        }

        // Reads the driver status from the application singleton.
        driverStatus = MyApplication.getInstances().getDriverStatus();
    }

    /**
     * Both fields re-run the button check after every edit, so OCR text set from onActivityResult
     * also updates the button.
     */
    private void initListener() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeBtnStstus();
            }
        });
        etIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeBtnStstus();
            }
        });
    }


    @OnClick({R.id.rl_auto_scan, R.id.rl_card_start, R.id.rl_card_end, R.id.top_back,
            R.id.rl_card_font, R.id.rl_card_adown, R.id.rl_card_driver, R.id.rl_card_work, R
            .id.camera_card_driver,
            R.id.camera_card_font, R.id.camera_card_adown, R.id.camera_card_work, R.id.btSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // Starts the OCR front-side ID scan; its data is parsed in onActivityResult when a
            // result with request code 1000 returns OK.
            case R.id.rl_auto_scan:
                BaiduOcrManager.getInstance().startScanIdCardFront(this);
                break;
            case R.id.rl_card_start:
                break;
            case R.id.rl_card_end:
                // Hides the keyboard of the ID field first so it does not cover the picker;
                // selectType 1 routes the choice to the end date.
                CommonUtils.hideSoft(this, etIdentity);
                showtimePicker(1);
                break;
            case R.id.rl_card_adown:
            case R.id.camera_card_adown:
                if (!isPermission()) {
                    requestPermissions();
                } else {
                    type = 2;
                    selectPhoto();
                }
                break;
            case R.id.rl_card_font:
            case R.id.camera_card_font:
                if (!isPermission()) {
                    requestPermissions();
                } else {
                    type = 1;
                    selectPhoto();
                }
                break;
            case R.id.rl_card_driver:
            case R.id.camera_card_driver:
                if (!isPermission()) {
                    requestPermissions();
                } else {
                    type = 3;
                    selectPhoto();
                }
                break;
            case R.id.rl_card_work:
            case R.id.camera_card_work:
                if (!isPermission()) {
                    requestPermissions();
                } else {
                    type = 4;
                    selectPhoto();
                }
                break;
            // Checks run in order and stop at the first failure with a toast: name, ID number,
            // end-date text, then front ID, back ID and licence photos. The work certificate photo
            // (image_params4) is not required and is sent even if empty.
            case R.id.btSubmit:
                if (isEmpty(etName.getText().toString())) {
                    showToast("请输入您的真实姓名");
                    return;
                }
                if (isEmpty(etIdentity.getText().toString())) {
                    showToast("请输入您的身份证号");
                    return;
                }

                if (isEmpty(tvEnd.getText().toString())) {
                    showToast("请选择驾驶证有效截至日期");
                    return;
                }

                if (TextUtils.isEmpty(image_params1) || TextUtils.isEmpty(image_params2) ||
                        TextUtils.isEmpty(image_params3)) {
                    showToast("请上传完整照片信息");
                    return;
                }

                submitData();

                break;

        }
    }

    /**
     * Opens a single-image gallery without cropping. The first result's original path is stored in
     * the slot chosen by type, compressed with Compressor into a new file, and that file is
     * uploaded by submitImage.
     */
    private void selectPhoto() {
        RxGalleryFinal
                .with(this)
                .image()
                .crop(false)//不裁剪
                .imageLoader(ImageLoaderType.PICASSO)//使用Picasso加载图片
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws
                            Exception {
                        // Uses only the first entry of the result list.
                        path = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                        switch (type) {
                            case 1:
                                image1 = path;
                                break;
                            case 2:
                                image2 = path;
                                break;
                            case 3:
                                image3 = path;
                                break;
                            case 4:
                                image4 = path;
                                break;
                        }

                        try {
                            File file = new Compressor(ReCertificationActivity.this).compressToFile
                                    (new File(path));
                            submitImage(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToast("图片处理失败，请重新选择");
                        }

                    }
                })
                .openGallery();
    }

    /**
     * 司机信息提交
     */
    private void submitData() {
        // Field names are the server's form keys; the image keys take the server paths from
        // submitImage, not local files.
        Map<String, String> map = MapUtils.createMap();
        map.put("realname", etName.getText().toString());
        map.put("id_number", etIdentity.getText().toString());
        map.put("id_face", image_params1);
        map.put("id_back", image_params2);
        map.put("driver_license_face", image_params3);
        map.put("qualification_certificate_img", image_params4);
        // String concatenation turns the seconds value into its decimal text, e.g. 1700000000.
        map.put("driver_license_end_time", endTime + "");
        final Observable<HttpResult<List<Object>>> observable = Api.getDefault().driverApply(map);
        // The request is bound to lifecycleSubject with the DESTROY event, and _onNext runs only
        // for a successful response.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> data) {
                // The result code 1001 is set before the dialog is shown, so the caller receives
                // it whichever button is pressed, since both buttons finish the activity.
                setResult(1001);
                dialog_version = new NormalDialog(ReCertificationActivity.this);
                dialog_version.widthScale(0.8f);
                dialog_version.heightScale(0.3f);
                // Left button "取消" just closes this screen; right button "去认证" opens
                // CarCertificationActivity and then closes this one.
                dialog_version.content("提交成功，是否进行车辆认证？").title("温馨提示").btnText("取消",
                        "去认证").style
                        (1).titleTextSize(18f).setOnBtnClickL(new
                        OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                finish();
                                dialog_version.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                openActivity(CarCertificationActivity.class);
                                dialog_version.dismiss();
                                finish();
                            }
                        });

                // Touching outside does not dismiss the dialog, so the user must pick one of the
                // two buttons.
                dialog_version.setCanceledOnTouchOutside(false);
                dialog_version.show();
            }
        }, "driverapply", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    @Override
    protected void initData() {
        CommonUtils.hideSoft(this, etName);
    }

    /**
     * selectType 0 only shows the start date as text; any other value also sets endTime. In the
     * click handler it is called only with 1, for the end date.
     */
    private void showtimePicker(final int selectType) {
        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (selectType == 0) {//选择有效期开始时间
                    tvStart.setText(GetTime.getInstance().Format(date, 4));
                } else {//选择有效期结束时间
                    // Date.getTime() is in milliseconds; dividing by 1000 gives seconds, e.g.
                    // 1700000000000 ms becomes 1700000000.
                    endTime = date.getTime() / 1000;
                    tvEnd.setText(GetTime.getInstance().Format(date, 4));
                }
                changeBtnStstus();
            }
        }).setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setSubmitColor(getResources().getColor(R.color.orange_ff9600))
                .setCancelColor(getResources().getColor(R.color.orange_ff9600))
                .build()
                .show();
    }

    /**
     * 判断拍照权限
     */
    private boolean isPermission() {
        // Returns true only if both write-storage and camera permissions are already granted.
        if (AndPermission.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 请求拍照权限
     */
    private void requestPermissions() {
        // Requests the CAMERA and STORAGE groups with request code 100; when a rationale is due,
        // mRationaleListener shows its dialog before the system prompt.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .rationale(mRationaleListener)
                .callback(permissionListener)
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 相应权限被禁止授予回调。
        }
    };

    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // "同意" resumes the pending permission request and "拒绝" cancels it; both close the
            // dialog first.
            AlertDialog.newBuilder(ReCertificationActivity.this)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 1000 are parsed; any other result is ignored
        // after the superclass handles it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                BaiduOcrManager.getInstance().analyseIdCardData(this, new BaiduOcrManager
                        .ISetIdCardResult() {
                    @Override
                    public void setData(IDCardResult result) {
                        // Trimmed ID number and name from the OCR result overwrite whatever the
                        // user typed; each setText fires the field's TextWatcher.
                        etIdentity.setText(result.getIdNumber().toString().trim());
                        etName.setText(result.getName().toString().trim());
                    }
                });
            }
        }
    }


    /**
     * The button is disabled only while all seven inputs are empty; any one non-empty input
     * enables it. For example, typing a single letter of the name enables it, and the missing
     * inputs are then caught by the checks under btSubmit.
     */
    private void changeBtnStstus() {
        if (image_params1.length() <= 0 && image_params2.length() <= 0 && image_params3.length() <=
                0 && image_params4.length() <= 0 && TextUtils.isEmpty(etName.getText()) && TextUtils.isEmpty(etIdentity.getText()) &&
                TextUtils.isEmpty(tvEnd.getText())) {
            submit.setEnabled(false);
            submit.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
            submit.setTextColor(getResources().getColor(R.color.white));
        } else {
            submit.setEnabled(true);
            submit.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
            submit.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 照片上传
     */
    private void submitImage(File compressedImageFile) {
        // Builds a multipart form with other_path set to driver and the compressed file as the
        // upload part, typed image/png, then passes the builder through MapUtils.formSign before
        // build.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "driver");
        builder.addFormDataPart("upload", compressedImageFile.getName(), RequestBody.create
                (MediaType.parse("image/png"), compressedImageFile));
        MultipartBody multipartBody = MapUtils.formSign(builder).build();


        final Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(multipartBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>
                (this) {
            @Override
            protected void _onNext(List<UploadModel> data) {
                // An empty response list leaves every slot, preview and the button unchanged.
                if (data.size() > 0) {
                    // The slot is taken from type when the response arrives. The first returned
                    // path becomes the value sent on submit, the local original image is shown as
                    // the preview, and the overlay is made INVISIBLE, which keeps its layout
                    // space.
                    switch (type) {
                        case 1:
                            image_params1 = data.get(0).getPath();
                            Glide.with(ReCertificationActivity.this).load(image1).into
                                    (ivCardFont);
                            rlCardFont.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            image_params2 = data.get(0).getPath();
                            Glide.with(ReCertificationActivity.this).load(image2).into
                                    (ivCardAdown);
                            rlCardAdown.setVisibility(View.INVISIBLE);
                            break;
                        case 3:
                            image_params3 = data.get(0).getPath();
                            Glide.with(ReCertificationActivity.this).load(image3).into
                                    (ivCardDriver);
                            rlCardDriver.setVisibility(View.INVISIBLE);
                            break;
                        case 4:
                            image_params4 = data.get(0).getPath();
                            // The work certificate preview goes into cameraCardWork, not
                            // ivCardWork.
                            Glide.with(ReCertificationActivity.this).load(image4).into
                                    (cameraCardWork);
                            rlCardWork.setVisibility(View.INVISIBLE);
                            break;
                    }
                    changeBtnStstus();
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
