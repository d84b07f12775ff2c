/*
 * Collects a vehicle's licence photos, plate number and contact phone, and hands them back to the
 * calling screen as a result. Tapping either photo slot records the chosen slot in type_select and
 * checks camera and storage permissions. It then opens a gallery picker, compresses the picked
 * image and uploads it. The server path from the upload reply is saved for that slot, and the
 * image is shown from the image base URL. Confirm checks that both paths and both text fields are
 * non-empty before returning them with RESULT_OK.
 */
package com.torvomex.driver.ui.message.oil;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.ApiException;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.http.Url;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/*** 添加车辆信息 ***/

public class AddTruckCardInfoActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.fb_confirm)
    FancyButton fbConfirm;
    /**
     * Which photo slot the next upload result fills: 1 for the main page (ivFace), any other value
     * for the secondary page (ivBack). It is read when the upload reply arrives, so it holds
     * whichever slot was tapped last at that moment.
     */
    int type_select = 1;
    /**
     * Server paths of the uploaded photos. An empty string means that slot has no upload yet,
     * which the confirm check rejects.
     */
    String param_face="";
    String param_back = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_truck_card_info);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("添加车辆信息");
    }

    @OnClick({R.id.top_back,R.id.ll_face,R.id.ll_back,R.id.fb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.fb_confirm:
                // Checks run in a fixed order, and the first missing value shows its prompt and
                // stops. For example, with both photos uploaded and an empty plate field, only the
                // plate prompt appears.
                if(isEmpty(param_face)){
                    showToast("请上传行驶证主页");
                    return;
                }

                if(isEmpty(param_back)){
                    showToast("请上传行驶证副页");
                    return;
                }

                if(isEmpty(etPlate.getText().toString())){
                    showToast("请输入车牌号码");
                    return;
                }

                if(isEmpty(etPhone.getText().toString())){
                    showToast("请输入手机号");
                    return;
                }

                confirm();

                break;
            case R.id.ll_face:
                type_select = 1;
                checkPermissions();
                break;

            case R.id.ll_back:
                type_select = 2;
                checkPermissions();

                break;

        }
    }

    private void confirm() {
        Intent intent = new Intent();
        // The main-page path goes out as vehicle_license_main and the secondary-page path as
        // vehicle_license_front; the caller reads these keys from the result intent.
        intent.putExtra("vehicle_license_main",param_face);
        intent.putExtra("vehicle_license_front",param_back);
        intent.putExtra("plate_number",etPlate.getText().toString());
        intent.putExtra("contact_phone",etPhone.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    private void checkPermissions() {
        // The request is skipped only when both WRITE_EXTERNAL_STORAGE and CAMERA are already
        // held. Otherwise the camera and storage groups are requested with code 100, and
        // selectPhoto runs only after permissionListener reports success.
        if (!AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            selectPhoto();
        }
    }

    /**
     * Shown when a rationale is needed: agreeing resumes the permission request, and refusing
     * cancels it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 自定义对话框。
            AlertDialog.newBuilder(AddTruckCardInfoActivity.this)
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

    /**
     * Once permission is granted, goes straight on to open the picker through selectPhoto.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            selectPhoto();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    private void selectPhoto() {
        // Opens the image picker without cropping, with Picasso loading the images. Only the first
        // selected image's original path is used.
        RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(AddTruckCardInfoActivity.this);
        rxGalleryFinal
                .image()
                .crop(false)
                .imageLoader( ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        originalPath = ((MediaBean) imageMultipleResultEvent.getResult().get(0)).getOriginalPath();
                        try {
                            // The picked image is compressed to a new file before upload. If
                            // compression throws IOException, the user is asked to pick again and
                            // nothing is uploaded.
                            file = new Compressor(AddTruckCardInfoActivity.this).compressToFile(new File(originalPath));
                            submitImg(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToast("图片处理失败，请重新选择");
                        }

                    }
                })
                .openGallery();
    }

    /**
     * Last compressed file and source path, written by the picker callback. submitImg receives the
     * file as a parameter rather than reading this field.
     */
    private File file;
    private String originalPath;

    private void submitImg(File file) {
        // Builds a multipart form with other_path set to "vehicle" and the image in the upload
        // part, labelled image/png whatever the source format. The builder is passed through
        // MapUtils.formSign before being built.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "vehicle");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        MultipartBody requestBody = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(requestBody);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(AddTruckCardInfoActivity.this) {
            @Override
            protected void _onNext(List<UploadModel> message) {
                // An empty reply list changes nothing. Otherwise the first entry's path is stored
                // for the slot in type_select and loaded into that slot's ImageView, prefixed with
                // Url.getImgBaseUrl().
                if(message.size() > 0){
                    if(type_select == 1){
                        param_face = message.get(0).getPath();

                        Glide.with(AddTruckCardInfoActivity.this).load(Url.getImgBaseUrl() + param_face).into(ivFace);

                    } else {
                        param_back = message.get(0).getPath();

                        Glide.with(AddTruckCardInfoActivity.this).load(Url.getImgBaseUrl() + param_back).into(ivBack);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // String.valueOf logs a null message as the text "null" instead of passing null to
                // Log.e.
                Log.e("测试上传", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(AddTruckCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .setTiming(2000)
                            .show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
