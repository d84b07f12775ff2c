/*
 * Lets the user renew a delegation document for a bank card by choosing an expiry date and a photo
 * of the document, then submitting both. initData reads the card id from the starting intent and a
 * template URL from Hawk storage. Picking a photo needs camera and storage permission; the chosen
 * image is compressed, uploaded as multipart form data, and the server path it returns is kept in
 * paramImageDedegate. The confirm button checks the date text and that stored path, then sends
 * both with the card id to update_trust and sets the result to RESULT_OK on success.
 */
package com.torvomex.driver.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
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
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.orhanobut.hawk.Hawk;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Every bound view below is null until ButterKnife.bind runs in onCreate.
 */
public class UpdateDelegateActivity extends BaseActivity
{

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_more1)
    ImageView ivMore1;
    @BindView(R.id.tv_other_date)
    TextView tvOtherDate;
    @BindView(R.id.rl_other_date)
    RelativeLayout rlOtherDate;
    @BindView(R.id.tv_other_delegate)
    TextView tvOtherDelegate;
    @BindView(R.id.rl_other_delegate_tip)
    RelativeLayout rlOtherDelegateTip;
    @BindView(R.id.rl_upload_delegate)
    RelativeLayout rlUploadDelegate;
    @BindView(R.id.iv_show_delegate)
    ImageView ivShowDelegate;
    @BindView(R.id.rl_other_delegate_container)
    RelativeLayout rlOtherDelegateContainer;
    @BindView(R.id.btn_add_confirm)
    TextView btnAddConfirm;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    /**
     * Card id from the intent extra "bank_id", sent as bankcard_id; it is null if the extra was
     * not supplied.
     */
    private String bank_id;
    /**
     * Local path of the picked original image, set in the gallery callback and read again in
     * submitImage for the preview, so the preview shows the uncompressed file.
     */
    private String path;
    /**
     * Server path returned by the upload; it stays null until an upload returns at least one
     * entry, and confirm refuses to submit while it is empty.
     */
    private String paramImageDedegate;
    //自定义的权限拒绝Rationale
    private RationaleListener mRationaleListener = new RationaleListener()
    {
        // Called when the permission library asks for a rationale: the positive button resumes the
        // pending request and the negative one cancels it, and each closes the dialog first.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale)
        {
            AlertDialog.newBuilder(UpdateDelegateActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.cancel();
                            rationale.resume();
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                    rationale.cancel();
                }
            }).show();
        }
    };

    private PermissionListener permissionListener = new PermissionListener()
    {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions)
        {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions)
        {
        }
    };
    /**
     * Template URL read from Hawk in initData; the template tip opens it in ProtocolActivity, or
     * shows a toast when it is empty.
     */
    String trust_temp_url;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView must come before ButterKnife.bind, which looks up the layout's views, and
        // initData writes to tvTitleContent, which is only set after binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_delegate);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData()
    {
        tvTitleContent.setText("更新委托书");
        bank_id = getIntent().getStringExtra("bank_id");
        trust_temp_url = (String) Hawk.get("trust_temp_url");
    }


    /**
     * One handler for all bound clicks, with the branch chosen by the clicked view's id; the
     * upload area and the preview image share a branch, so tapping the preview after an upload
     * picks a replacement.
     */
    @OnClick({R.id.top_back, R.id.rl_other_date, R.id.rl_other_delegate_tip, R.id.rl_upload_delegate, R.id.iv_show_delegate, R.id.rl_other_delegate_container, R.id.btn_add_confirm})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_other_date:
                // The picked date is written into tvOtherDate, and the confirm branch reads the
                // date only from that view's text.
                CommonUtils.getPickTime(this,tvOtherDate);
                break;
            case R.id.rl_other_delegate_tip:
                if (isEmpty(trust_temp_url))
                {
                    showToast("模板地址无效");
                    return;
                }
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("type", "common");
                intent.putExtra("title", "协议模板");
                intent.putExtra("url", trust_temp_url);
                startActivity(intent);
                break;
            case R.id.iv_show_delegate:
            case R.id.rl_upload_delegate:
                // Both permissions must already be held to open the gallery; otherwise a request
                // starts and this tap does nothing more.
                if (isPermission())
                {
                    selectPhoto();
                }
                else
                {
                    requestPermissions();
                }
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.btn_add_confirm:
                // Checks run in order and stop at the first failure: with no date but an uploaded
                // image, only the date toast appears and nothing is sent.
                if (isEmpty(tvOtherDate.getText().toString()))
                {
                    showToast("请选择日期");
                    return;
                }
                if (isEmpty(paramImageDedegate))
                {
                    showToast("请上传委托书照片");
                    return;
                }
                uplaodData();
                break;
        }
    }

    /**
     * Builds the request map from the card id, the trimmed date text and the uploaded server path,
     * then subscribes to update_trust through HttpUtil with a ProgressSubscriber bound to this
     * activity, the DESTROY event and lifecycleSubject.
     */
    private void uplaodData()
    {
        Map<String, String> map = MapUtils.createMap();
        map.put("bankcard_id", bank_id);
        map.put("expire_time", tvOtherDate.getText().toString().trim());
        map.put("file_path", paramImageDedegate);
        Observable<HttpResult<List<Object>>> addTrust = Api.getDefault().update_trust(map);
        HttpUtil.getInstance().toSubscribe(addTrust, new ProgressSubscriber<List<Object>>(this)
        {
            @Override
            protected void _onNext(List<Object> o)
            {
                // -1 equals Activity.RESULT_OK and is returned to an activity that started this
                // one for a result.
                setResult(-1);
                CommonUtils.showSuccess(UpdateDelegateActivity.this, "添加成功");
            }
        }, "update_trust", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Opens the gallery without cropping and uses the Picasso loader; the callback compresses the
     * picked image and uploads the compressed file, and an IOException during compression shows a
     * retry toast and skips the upload.
     */
    private void selectPhoto()
    {
        RxGalleryFinal.with(UpdateDelegateActivity.this)
                .image()
                .crop(false)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>()
                {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent)
                            throws Exception
                    {
                        // Only the first image of the result is used.
                        path = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                        try
                        {
                            File compressToFile = new Compressor(UpdateDelegateActivity.this).compressToFile(new File(path));
                            submitImage(compressToFile);
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                            showToast("图片处理失败，请重新选择");
                        }
                    }
                })
                .openGallery();
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE and CAMERA are both granted; if either is missing the
     * result is false.
     */
    private boolean isPermission()
    {
        if (!AndPermission.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Request permissions.
     */
    private void requestPermissions()
    {
        // Requests the camera and storage groups under request code 100; any rationale goes
        // through mRationaleListener and the outcome goes to permissionListener.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .rationale(mRationaleListener)
                .callback(permissionListener)
                .start();

    }

    /**
     * Sends the compressed file as form part "upload" under its own file name, with a text field
     * other_path set to "driver"; MapUtils.formSign is applied to the builder before it is built.
     */
    private void submitImage(File compressToFile)
    {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("other_path", "driver");
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), compressToFile);
        builder.addFormDataPart("upload", compressToFile.getName(), body);
        MultipartBody build = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> upload = Api.getDefault().upload(build);
        HttpUtil.getInstance().toSubscribe(upload, new ProgressSubscriber<List<UploadModel>>(this)
        {
            @Override
            protected void _onNext(List<UploadModel> list)
            {
                // An empty list leaves paramImageDedegate unchanged, so confirm keeps refusing. On
                // success the preview loads the local original path, and the upload area is made
                // INVISIBLE, so it still keeps its layout space.
                if (list.size() > 0)
                {
                    UpdateDelegateActivity.this.paramImageDedegate = list.get(0).getPath();
                    Glide.with(UpdateDelegateActivity.this).load(path).into(ivShowDelegate);
                    rlUploadDelegate.setVisibility(View.INVISIBLE);
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
