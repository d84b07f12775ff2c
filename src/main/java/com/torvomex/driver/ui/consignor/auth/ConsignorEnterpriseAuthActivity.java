/*
 * Lets a consignor attach three photos, chosen by type_select, and uploads each one as soon as it
 * is picked. A tap records the slot in type_select and then calls checkPermissions. That method
 * opens the gallery directly when camera and storage access are already granted; otherwise it asks
 * for them through AndPermission, which can show mRationaleListener's dialog first. The first
 * picked image is compressed and passed to submitImg as a multipart upload. On success, the
 * returned server path is stored in that slot's param field and shown from the image base URL. The
 * file, originalPath and type_select fields are shared across these asynchronous steps, so only
 * the most recent pick is tracked.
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

public class ConsignorEnterpriseAuthActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.view_ep_id_bg)
    View viewEpIdBg;
    @BindView(R.id.iv_ep_id)
    ImageView ivEpId;
    @BindView(R.id.iv_id)
    ImageView ivId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_owner)
    EditText etOwner;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Holds the compressed copy of the latest pick and is replaced on every successful
     * compression.
     */
    private File file;
    private String originalPath;
    /**
     * Server-side paths returned by the upload, one per slot, left null until that slot's upload
     * succeeds and overwritten if the slot is picked again.
     */
    private String param_ep_id,param_id,param_back;
    int type_select=0;//0代表营业执照，1是身份证正面，2是身份证反面
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprice_auth);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("企业认证");
    }

    /**
     * The background view and the image for slot 0 share one case, so tapping either picks a photo
     * for the same slot.
     */
    @OnClick({R.id.top_back, R.id.view_ep_id_bg, R.id.iv_ep_id, R.id.iv_id, R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.view_ep_id_bg:
            case R.id.iv_ep_id:
                // The slot must be set before checkPermissions, because the upload callback reads
                // type_select much later to decide where the result goes.
                type_select=0;
                checkPermissions();
                break;
            case R.id.iv_id:
                type_select=1;
                checkPermissions();
                break;
            case R.id.iv_back:
                type_select=2;
                checkPermissions();
                break;
            case R.id.tv_confirm:
                break;
            default:
                break;
        }
    }
    /**
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener mRationaleListener=new RationaleListener() {
        // Called when the permission request needs an explanation first: "agree" continues the
        // pending request with rationale.resume(), and "refuse" stops it with rationale.cancel().
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(ConsignorEnterpriseAuthActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is closed before the request resumes, so the system
                            // permission prompt is not left behind it.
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
                    })
                    .show();
        }
    };

    private PermissionListener permissionListener=new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // A grant leads to the same gallery step as the already-granted branch of
            // checkPermissions, and the request code is not checked.
            selectPhoto();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    private void checkPermissions(){
        // 判断是否已有某权限
        if(AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)){
            selectPhoto();
        }else{
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA,Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        }
    }

    private void selectPhoto(){
        // Opens the gallery for images without cropping and uses Picasso to show thumbnails; the
        // result arrives asynchronously in onEvent.
        RxGalleryFinal.with(this)
                .image()
                .crop(false)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent o) throws Exception {
                        // Only the first selected image is used, and its original, uncompressed
                        // path is kept in originalPath.
                        originalPath=o.getResult().get(0).getOriginalPath();

                        //图片压缩
                        try {
                            // The compressed file is what gets uploaded, not the original; if
                            // compression throws IOException, the user sees a toast and no upload
                            // starts, so the slot keeps its previous value.
                            file = new Compressor(ConsignorEnterpriseAuthActivity.this).compressToFile(new File(originalPath));
                            submitImg(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToast("图片处理失败，请重新选择");
                        }
                    }
                })
                .openGallery();
    }

    private void submitImg(File file) {
        // The form always carries the fixed part other_path=user, followed by the file part named
        // upload.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "user");
        // The part is labelled image/png whatever format the picked file actually has.
        builder.addFormDataPart("upload",file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file));
        // formSign receives the builder only after both parts are added, and build() then produces
        // the signed body passed to upload.
        MultipartBody multipartBody = MapUtils.formSign(builder).build();
        final Observable<HttpResult<List<UploadModel>>> observable =Api.getDefault().upload(multipartBody);
        // The subscription is registered under the key "upload" and tied to the DESTROY event of
        // lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(this){
            @Override
            protected void _onNext(List<UploadModel> s) {
                // An empty result list is ignored, and only the first returned path is used; the
                // slot is taken from type_select as it stands when the response arrives, not when
                // the upload began.
                if(s.size()>0){
                    switch (type_select){
                        case 0:
                            param_ep_id=s.get(0).getPath();
                            // The displayed URL is the image base URL joined directly to the
                            // returned path, for example base + "a/b.png", so the path is expected
                            // to be relative to that base.
                            Glide.with(ConsignorEnterpriseAuthActivity.this).load(Url.getImgBaseUrl()+param_ep_id).into(ivEpId);
                            // Only slot 0 hides a background view; INVISIBLE keeps its layout
                            // space, so the surrounding layout does not shift.
                            viewEpIdBg.setVisibility(View.INVISIBLE);
                            break;
                        case 1:
                            param_id=s.get(0).getPath();
                            Glide.with(ConsignorEnterpriseAuthActivity.this).load(Url.getImgBaseUrl()+param_id).into(ivId);
                            break;
                        case 2:
                            param_back=s.get(0).getPath();
                            Glide.with(ConsignorEnterpriseAuthActivity.this).load(Url.getImgBaseUrl()+param_back).into(ivBack);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling checks in a fixed order: no network gives a toast, then an
                // ApiException shows its message in a warning dialog, and any other error gives a
                // generic upload-failed toast.
                dismissProgressDialog();
                // String.valueOf keeps the log call working when the exception has no message,
                // logging "null" instead.
                Log.e("测试上传",String.valueOf(e.getMessage()));
                if(!  NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())){
                    ToastUtils.getInstance().toastShow("请检查网络");
                }else if(e instanceof ApiException){
                    SweetAlertDialog pDialog=new SweetAlertDialog(ConsignorEnterpriseAuthActivity.this, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setTitleText("操作失败");
                    pDialog.setContentText(e.getMessage());
                    pDialog.setConfirmText("返回");
                    // The warning dialog's timing is set to 2000 and its only button is labelled
                    // "back".
                    pDialog.setTiming(2000);
                    pDialog.show();
                }else{
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        },"upload", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,true);
    }
}
