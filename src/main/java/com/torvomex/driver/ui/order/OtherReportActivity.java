/*
 * Lets the user write a complaint, attach up to five gallery photos and send it. Picked paths live
 * in imageFileList, which also feeds the three-column grid and ends with an empty string as the
 * add-photo tile while fewer than five photos are held. Submitting compresses each real photo and
 * starts one upload request per photo. Each returned server path is gathered in path_param, and
 * once that count matches the number of real photos, requestData posts the text and the
 * comma-joined paths. SelectPhotoEvent messages on EventBus let grid items remove a photo or
 * reopen the picker, while the activity is registered between initData and onDestroy.
 */
package com.torvomex.driver.ui.order;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.ApiException;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.retrofit.model.event.SelectPhotoEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.order.ChoosePhotViewHolder;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class OtherReportActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.easyrecyclerview_photo)
    EasyRecyclerView easyrecyclerviewPhoto;

    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.fb_submit)
    FancyButton fbSubmit;
    /**
     * Number of images returned by the most recent gallery pick.
     */
    private int size;
    /**
     * Grid contents: real image paths in pick order, then an empty-string add tile while fewer
     * than five are held. The adapter is reloaded from this list, so both keep the same order.
     */
    private List<String> imageFileList = new ArrayList<>();//文件
    RecyclerArrayAdapter<String> adapter;

    private File upLoadFile;
    private Compressor compressor;//图片压缩工具
    private File file;
    /**
     * Server paths returned by the uploads. submit clears it, and its size is compared with the
     * real photo count to decide when to send the complaint.
     */
    private List<String> path_param = new ArrayList<>();
    private String path = "";
    /**
     * Comma-joined form of path_param built by requestData. submit resets it so a second submit
     * does not append to the previous string.
     */
    private String upload_image_param = "";
    private Observable ob;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_report);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("其他投诉");
        // onDataSynEvent receives grid item events only while the activity is registered.
        EventBus.getDefault().register(this);
        easyrecyclerviewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        easyrecyclerviewPhoto.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChoosePhotViewHolder(parent, OtherReportActivity.this);
            }
        });
    }

    @OnClick({R.id.top_back, R.id.fb_submit, R.id.iv_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_default:
                checkPermissions();
                break;
            case R.id.fb_submit:
                // Photos are optional but text is required: an empty complaint stops here, before
                // any upload starts.
                if (isEmpty(etContent.getText().toString())) {
                    showToast("请输入投诉内容");
                    return;
                }
                submit();
                break;
        }
    }

    private void checkPermissions() {
        // When either permission is missing, only the request is made. onSucceed is empty, so the
        // picker opens on a later tap once the permissions are held.
        if (!AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            // i is how many more photos may be picked: five minus the list size, plus one when the
            // list is non-empty, to discount the add tile. With two photos and the tile the size
            // is 3, so i = 5 - 3 + 1 = 3.
            int i = 5 - imageFileList.size();
            if (imageFileList.size() > 0) {
                i += 1;
            }
            if (i > 0) {
                selectPhoto(i);
            } else {
                if (imageFileList.get(imageFileList.size() - 1) == null) {
                    selectPhoto(1);
                } else {
                    ToastUtils.getInstance().toastShow("最多上传5张图片");
                    return;
                }
            }
        }
    }

    //选择权限
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shown when a reason is wanted before asking again. Agreeing resumes the pending
            // permission request and refusing cancels it.
            AlertDialog.newBuilder(OtherReportActivity.this)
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

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    private void selectPhoto(int maxSize) {
        RxGalleryFinal
                .with(this)
                .image()
                .multiple()
                .maxSize(maxSize)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        size = imageMultipleResultEvent.getResult().size();
                        ivDefault.setVisibility(View.GONE);
                        // The trailing add tile is dropped from both adapter and list before
                        // appending, so new paths follow the real photos. For example, [a, ""]
                        // with two picks becomes [a, b, c, ""] once the tile is re-added below.
                        if (imageFileList.size() < 6 && imageFileList.size() > 0 && TextUtils.isEmpty(imageFileList.get(imageFileList.size() - 1))) {
                            adapter.remove(imageFileList.get(imageFileList.size() - 1));
                            imageFileList.remove(imageFileList.get(imageFileList.size() - 1));
                        }
                        for (int i = 0; i < size; i++) {
                            path = imageMultipleResultEvent.getResult().get(i).getOriginalPath();
                            imageFileList.add(path);
                        }
                        // The add tile comes back only while there is room for more photos.
                        if (imageFileList.size() < 5) {
                            imageFileList.add("");
                        }
                        // The adapter is rebuilt from the whole list, so grid positions equal list
                        // indexes, which onDataSynEvent relies on when removing by position.
                        adapter.clear();
                        adapter.addAll(imageFileList);
                    }
                })
                .openGallery();
    }

    private void submit() {
        path_param.clear();
        upload_image_param = "";
        // Skip the add tile so only real paths are counted against path_param.
        if (imageFileList == null || imageFileList.size() - (imageFileList.contains("") ? 1 : 0) <= 0) {
            // With no real photos, the complaint is sent at once with text only.
            requestData();
        } else {
            for (int i = 0; i < imageFileList.size(); i++) {
                if (TextUtils.isEmpty(imageFileList.get(i))) {
                    continue;
                }
                // Each real path is compressed and its upload started. requestData is triggered
                // from the upload callbacks, not from this loop.
                upLoadFile = makeFile(imageFileList.get(i));//等比例压缩
                submitImg(upLoadFile);
            }
        }
    }

    private void requestData() {
        Map<String, String> maps = MapUtils.createMap();
        if (!TextUtils.isEmpty(etContent.getText())) {
            maps.put("content", etContent.getText().toString());
        }
        // Paths are joined with commas and the trailing comma is stripped, so [p1, p2] becomes
        // "p1,p2". The image_path field is left out when no upload path came back.
        if (path_param != null && path_param.size() > 0) {
            for (int i = 0; i < path_param.size(); i++) {
                upload_image_param += path_param.get(i) + ",";
            }
            if (upload_image_param.endsWith(",")) {
                upload_image_param = upload_image_param.substring(0, upload_image_param.lastIndexOf(","));
            }
            maps.put("image_path", upload_image_param);
        }
        // The endpoint follows the role held by the application: role "1" posts to
        // complaint_report, any other role to report.
        if (MyApplication.getInstances().getRole().equals("1")) {
            ob = Api.getDefault().complaint_report(maps);
        } else {
            ob = Api.getDefault().report(maps);
        }
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> data) {
                // The success text is read from Hawk under the key msg; the response's data list
                // is not used.
                String msg = Hawk.get("msg");
                CommonUtils.showSuccess(OtherReportActivity.this, msg);
            }

        }, "report", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, true);
    }

    /**
     * Compresses the image at path into a new file. On IOException the original file is returned.
     */
    private File makeFile(String path) {
        try {
            compressor = new Compressor(this);
            file = compressor.compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            file = new File(path);
        }
        return file;
    }

    private void submitImg(final File file) {
        // Each upload is a multipart form with a fixed other_path value of user and the file under
        // the upload part, typed image/png. The builder is passed through MapUtils.formSign before
        // it is built.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "user");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        MultipartBody build = MapUtils.formSign(builder)
                .build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(build);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> data) {
                // Only the first returned path is kept. The complaint is sent when the collected
                // count equals the real photo count, add tile excluded, so with three photos the
                // third successful response calls requestData.
                if (data.size() > 0) {
                    path_param.add(data.get(0).getPath());
                    if (path_param.size() == imageFileList.size() - (imageFileList.contains("") ? 1 : 0)) {
                        requestData();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed upload adds nothing to path_param, so this submit's count is not
                // reached through it. The user gets a network toast, a warning dialog with the
                // server message for ApiException, or a generic retry toast.
                dismissProgressDialog();
                Log.e("测试上传", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(OtherReportActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .setTiming(2000)
                            .show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(SelectPhotoEvent event) {
        if (event.getType().equals("close")) {
            // The event position indexes list and adapter alike, and both are removed from to keep
            // them aligned. If the list was full at five with no tile, the add tile is restored so
            // the user can pick again.
            imageFileList.remove(event.getPosition());
            adapter.remove(event.getPosition());
            if (!imageFileList.contains("")) {
                imageFileList.add("");
                adapter.add("");
            }
        } else if (event.getType().equals("click")) {
            checkPermissions();
        } else if (event.getType().equals("param")) {
        } else if (event.getType().equals("brower")) {
            Log.d("flag", "onDataSynEvent: brower" + imageFileList.get(event.getPosition()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so EventBus keeps no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
