/*
 * Collects a person's name, ID number and two ID card photos for personal verification. Tapping
 * either photo area records which side is being set in type_select, checks camera and storage
 * permissions, opens the gallery, compresses the chosen image and uploads it as a multipart form.
 * The path returned by the upload is stored in param_face or param_back and shown in the matching
 * ImageView. The submit button checks the four inputs in order and stops with a warning at the
 * first empty one.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.torvomex.driver.utils.CommonUtils;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ConsignorPersonalAuthActivity extends BaseActivity{
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.iv_id)
    ImageView ivId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.top_back)
    LinearLayout topBack;

    /**
     * Which ID side the next upload fills: 1 for the front (ivId, param_face), 2 for the back
     * (ivBack, param_back). It is read when the upload response arrives, so the slot follows
     * whichever photo was tapped last at that moment.
     */
    int type_select = 1;
    /**
     * Path of the picked image before compression; file holds the compressed copy that is
     * uploaded.
     */
    private String originalPath;
    private File file;
    /**
     * Server-side paths returned by the upload for the front and back photos; submit requires both
     * to be non-empty.
     */
    private String param_face;
    private String param_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_personal);
        // Binding must come before initData, which writes to tvTitleContent.
        ButterKnife.bind(this);

        setStatusBarWhite();

        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("个人认证");
    }

    @OnClick({R.id.top_back, R.id.iv_back, R.id.iv_id, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // Both photo taps set the side before asking for permissions, so the later upload
            // knows which slot to fill.
            case R.id.iv_id:
                type_select = 1;
                checkPermissions();
                break;
            case R.id.iv_back:
                type_select = 2;
                checkPermissions();
                break;
            case R.id.tv_submit:
                // Checks run in the order name, ID number, front photo, back photo, and the first
                // empty one shows its warning and returns. For example, a filled name with an
                // empty ID number warns about the ID number without looking at the photos.
                if (isEmpty(etName.getText().toString())) {
                    CommonUtils.setWorning(this, getString(R.string.input_name));
                    return;
                }
                if (isEmpty(etIdentity.getText().toString())) {
                    CommonUtils.setWorning(this, getString(R.string.input_identity));
                    return;
                }
                if (isEmpty(param_face)) {
                    CommonUtils.setWorning(this, getString(R.string.upload_face));
                    return;
                }
                if (isEmpty(param_back)) {
                    CommonUtils.setWorning(this, getString(R.string.upload_back));
                    return;
                }
                break;

        }
    }

    private void checkPermissions() {
        // Asks only when storage write or camera is missing; when both are already granted, the
        // gallery opens straight away. Request code 100 is passed unchanged to the listeners.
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
     * When a rationale is due, this dialog asks the user: the positive button resumes the pending
     * permission request and the negative one cancels it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(ConsignorPersonalAuthActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户同意去设置：
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户不同意去设置：
                            rationale.cancel();
                        }
                    }).show();

        }
    };

    /**
     * On grant, continues to the same gallery step that checkPermissions takes when permissions
     * already exist.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            selectPhoto();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };
    /**
     * Opens the image gallery without cropping, using Picasso to load thumbnails; the picked
     * images arrive later as an event.
     */
    private void selectPhoto(){
        RxGalleryFinal.with(this)
                .image()
                .crop(false)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        // Only the first picked image is used.
                        originalPath = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                        try {
                            // The compressed copy is what gets uploaded; if compression throws
                            // IOException, a toast is shown and nothing is sent.
                            file = new Compressor(ConsignorPersonalAuthActivity.this)
                                    .compressToFile(new File(originalPath));

                            submitImg(file);

                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.getInstance().toastShow("图片处理失败，请重试...");
                        }
                    }
                })
                .openGallery();
    }

    private void submitImg(File file){
        // The form carries a fixed other_path field with the value user, plus the image under the
        // part name upload, labelled image/png whatever the file's real format.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("other_path", "user");
        multipartBodyBuilder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));

        // The builder goes through MapUtils.formSign before build, so any fields it adds end up in
        // the same form.
        MultipartBody multipartBody = MapUtils.formSign(multipartBodyBuilder).build();

        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(multipartBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> uploadModels) {
                // An empty list leaves both paths and both images unchanged. Otherwise the first
                // model's path is stored as is and displayed by loading Url.getImgBaseUrl()
                // followed by that path, so the stored value is relative to the image base URL.
                if(uploadModels.size() > 0){
                    if(type_select ==1){
                        param_face = uploadModels.get(0).getPath();
                        Glide.with(ConsignorPersonalAuthActivity.this).load(Url.getImgBaseUrl()+param_face).into(ivId);
                    }else{
                        param_back = uploadModels.get(0).getPath();
                        Glide.with(ConsignorPersonalAuthActivity.this).load(Url.getImgBaseUrl()+param_back).into(ivBack);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // Because super.onError is not called, the progress dialog has to be dismissed
                // here.
                dismissProgressDialog();
                Log.e("测试上传",String.valueOf(e.getMessage()));
                // The network check comes first, so with no connection the user sees the network
                // message even when the error is an ApiException. With a connection, ApiExceptions
                // show their message in a dialog, and any other error gets a generic upload-failed
                // toast.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {// 检查网络
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(ConsignorPersonalAuthActivity.this, 3)
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .setTiming(2000)
                            .show();
                }else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        },"upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,true);

    }

}
