/*
 * Shows the transport order passed in the launching Intent under "model" and lets the driver file
 * a complaint with text and up to five photos. Photos are picked through RxGalleryFinal once the
 * camera and storage permissions are held. imageFileList backs the photo grid and keeps a trailing
 * "" entry while fewer than five photos are held, which gives the grid its add tile. On submit,
 * each photo is compressed and uploaded in its own request, and each returned server path goes
 * into path_param. When path_param matches imageFileList in size, requestData sends the complaint
 * with the joined paths. SelectPhotoEvent messages arrive over EventBus, which is registered in
 * initData and unregistered in onDestroy.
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
import com.torvomex.driver.retrofit.model.MyTransportListModel;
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

/**
 * 订单投诉
 */

public class OrderReportActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.fb_report)
    FancyButton fbReport;
    @BindView(R.id.tv_line_way)
    TextView tvLineWay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.fb_submit)
    FancyButton fbSubmit;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.easyrecyclerview_photo)
    EasyRecyclerView easyrecyclerviewPhoto;
    /**
     * The order shown on screen, read from the Intent in initData and used later for its transport
     * id.
     */
    private MyTransportListModel model;

    private File file;
    /**
     * Local paths of the chosen photos in grid order, plus at most one trailing "" placeholder
     * while fewer than five photos are held; the adapter is refilled from this list.
     */
    private List<String> imageFileList = new ArrayList<>();
    RecyclerArrayAdapter<String> adapter;
    /**
     * Number of images returned by the latest gallery pick.
     */
    private int size;
    /**
     * Server paths from successful uploads, cleared on each submit; its size is compared with
     * imageFileList to tell when every upload has returned.
     */
    private List<String> path_param = new ArrayList<>();
    private String path = "";
    private File upLoadFile;
    /**
     * path_param joined with commas, reset on each submit before requestData appends to it.
     */
    private String upload_image_param="";
    private Compressor compressor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_report);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Registered before the grid is built so SelectPhotoEvent messages reach onDataSynEvent;
        // it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        fbReport.setVisibility(View.GONE);
        tvTitleContent.setText("订单投诉");
        // A missing "model" extra leaves this null, and setUi would then throw on its first
        // getter.
        model = (MyTransportListModel) getIntent().getSerializableExtra("model");
        setUi(model);

        // Three-column photo grid; each cell is a ChoosePhotViewHolder that is given this
        // activity.
        easyrecyclerviewPhoto.setLayoutManager(new GridLayoutManager(this,3));
        easyrecyclerviewPhoto.setAdapter(adapter=new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChoosePhotViewHolder(parent,OrderReportActivity.this);
            }
        });
    }

    private void setUi(MyTransportListModel model) {
        tvPhoneNumber.setText("手机号  "+model.getPhone() );
        // Route text: source province, city and district run together, a dash, then the
        // destination in the same order.
        tvLineWay.setText(model.getSource_province()+model.getSource_city()+model.getSource_district()+"——"+model.getDestination_province()+model.getDestination_city()+model.getDestination_district());
        tvName.setText(model.getComname());
        tvState.setText(model.getTransport_status());
        tvDate.setText(model.getCreate_time());
    }

    @OnClick({R.id.fb_submit, R.id.iv_default, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.fb_submit:
                // Submitting is blocked with a toast while the complaint text is empty; photos are
                // optional.
                if(isEmpty(etContent.getText().toString())){
                    showToast("请输入投诉内容");
                    return;
                }
                submit();
                break;
            case R.id.iv_default:
                checkPermissions();
                break;
        }
    }

    private void checkPermissions() {
        // Both permissions must already be held to open the gallery. Otherwise only the request
        // starts, and permissionListener does nothing on success, so the user taps again after
        // granting.
        if (!AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(
                            Permission.CAMERA,
                            Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();

        } else {
            // Remaining slots out of 5. When the list holds the "" placeholder, it is not a
            // photo, so one is added back. Example: 2 photos + "" gives size 3, 5 - 3 + 1 =
            // 3 more allowed.
            int flag = 5 - imageFileList.size();
            if (imageFileList.contains("")) {
                flag += 1;
            }
            if (flag > 0) {
                selectPhoto(flag);
            } else {
                // With no slot left, a null last entry still allows one more pick; otherwise the
                // five-photo limit toast is shown.
                if (imageFileList.get(imageFileList.size() - 1) == null) {
                    selectPhoto(1);
                } else ToastUtils.getInstance().toastShow("最多上传5张图片");
            }
        }
    }

    /**
     * Opens a multi-select gallery capped at maxSize images and merges the picked paths into
     * imageFileList.
     */
    private void selectPhoto(int maxSize) {
        RxGalleryFinal
                .with(OrderReportActivity.this)
                .image()
                .multiple()
                .maxSize(maxSize)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent event) throws Exception {
                        //衔接选择的图片
                        size = event.getResult().size();
                        // The standalone add image is hidden once the grid takes over showing
                        // photos and the add tile.
                        ivDefault.setVisibility(View.GONE);
                        // Drops the trailing "" placeholder before appending, so new photos follow
                        // the existing ones instead of the add tile; for example, [a, ""] plus
                        // picks b and c becomes [a, b, c, ""].
                        if (imageFileList.size() < 6 && imageFileList.size() > 0 &&
                                TextUtils.isEmpty(imageFileList.get(imageFileList.size() - 1))) {
                            adapter.remove(imageFileList.get(imageFileList.size() - 1));
                            imageFileList.remove(imageFileList.get(imageFileList.size() - 1));
                        }
                        for (int i = 0; i < size; i++) {
                            //拿到返回的图片，再处理
                            path = event.getResult().get(i).getOriginalPath();
                            imageFileList.add(path);
                        }
                        // The placeholder returns only while under five photos; a full grid has no
                        // add tile.
                        if (imageFileList.size() < 5) {
                            imageFileList.add("");
                        }
                        // The adapter is rebuilt from the whole list rather than patched, so it
                        // mirrors imageFileList entry for entry.
                        adapter.clear();
                        adapter.addAll(imageFileList);
                    }
                }).openGallery();
    }

    //动态权限监听器
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
        }
    };

    //动态权限回调监听器
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 使用一个Dialog询问用户是否开启权限。
            AlertDialog.newBuilder(OrderReportActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume(); // 用户同意继续申请。
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel(); // 用户拒绝申请权限。
                        }
                    }).show();
        }
    };


    //提交投诉
    private void submit() {
        // Reset on every submit so paths and the joined string from an earlier attempt don't carry
        // into this one.
        path_param.clear();
        upload_image_param="";
        //上传图片
        if(imageFileList.contains("")){
            imageFileList.remove("");
        }
        if (imageFileList != null && imageFileList.size() > 0) {
            // Uploads are started back to back without waiting for replies; the complaint request
            // for this branch is sent from submitImg, not here.
            for (int i = 0; i < imageFileList.size(); i++) {
                upLoadFile = makeFile(imageFileList.get(i));
                submitImg(upLoadFile);
            }
        } else {
            //直接上传数据
            requestData();
        }
    }

    /**
     * Builds the complaint form: transport_id always, content when the box is not empty, and
     * image_path as path_param joined with commas. For example, p1 and p2 become "p1,p2,", and the
     * trailing comma is then cut to give "p1,p2".
     */
    private void requestData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", model.getTransport_id());
        if (!TextUtils.isEmpty(etContent.getText())) {
            map.put("content", etContent.getText().toString());
        }
        if (path_param != null && path_param.size() > 0) {
            for (int i = 0; i < path_param.size(); i++) {
                upload_image_param += path_param.get(i) + ",";
            }
            if (upload_image_param.endsWith(",")) {
                upload_image_param = upload_image_param.substring(0, upload_image_param.lastIndexOf(","));
            }
            map.put("image_path", upload_image_param);
        }
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().report(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> lists) {
                // The success text shown comes from Hawk storage under "msg", not from the
                // response list.
                String msg= (String) Hawk.get("msg");
                CommonUtils.showSuccess(OrderReportActivity.this,msg);
            }
        }, "report", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,true);
    }

    /**
     * Returns a compressed copy of the photo, or the original file when compression throws
     * IOException, so one failed compression does not stop that upload.
     */
    private File makeFile(String file_path) {
        String path = file_path;
        try {
            compressor=new Compressor(OrderReportActivity.this);
            file = compressor
                    .compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            file = new File(path);
        }
        return file;
    }

    private void submitImg(File upLoadFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "user");
        builder.addFormDataPart("upload", upLoadFile.getName(),
                RequestBody.create(MediaType.parse("image/png"), upLoadFile));
        MultipartBody body = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(body);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(this){
            @Override
            protected void _onNext(List<UploadModel> uploadModels) {
                //拿到返回的path
                if (uploadModels.size() > 0) {
                    // Only the first returned path is kept, so each upload adds one entry.
                    path_param.add(uploadModels.get(0).getPath());
                    // Equal sizes mean every photo now has a server path, so only the last reply
                    // to arrive triggers the complaint request.
                    if (path_param.size() == imageFileList.size()) {
                        //已经请求完成所有图片，再请求接口
                        requestData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Closes the progress dialog, then picks a message. It shows a network toast when
                // offline, the ApiException text in a two-second dialog, or a generic retry toast
                // otherwise.
                dismissProgressDialog();
                // The grid still shows the "add" tile, so the list gets its "" entry back.
                if (imageFileList.size() < 5 && !imageFileList.contains("")) {
                    imageFileList.add("");
                }
                Log.e("测试上传", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(OrderReportActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("操作失败").
                            setContentText(e.getMessage())
                            .setConfirmText("返回").setTiming(2000).show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Handles grid cell actions on the main thread, keyed by the event's type string.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(SelectPhotoEvent event) {
        if (event.getType().equals("close")) {
            // Removes the tapped entry from both the list and the adapter. If the list has no ""
            // left, the placeholder is restored, so a full grid of five gets its add tile back.
            imageFileList.remove(event.getPosition());
            adapter.remove(event.getPosition());
            if (!imageFileList.contains("")) {
                imageFileList.add("");
                adapter.add("");
            }
        } else if (event.getType().equals("click")) {
            // A tap on a grid cell goes through the same permission and free-slot checks as the
            // default image.
            checkPermissions();
        } else if (event.getType().equals("param")) {
        } else if (event.getType().equals("brower")) {
            Log.d("flag", "onDataSynEvent: brower" + imageFileList.get(event.getPosition()));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
