/*
 * Shows one shipment's status with its unload and proof-of-delivery photo grids, and lets the
 * driver add or delete photos through ALCTMapApi. initData reads the shipment number from the
 * intent, shows a shared progress dialog, then starts the status request and the two image-name
 * requests; each name list starts one download per image, and a grid is refilled once all of its
 * downloads have succeeded. Adding a photo goes from a button click to a permission check, a
 * popup, the camera or gallery, compression and upload, with `type` choosing which upload runs.
 * After an upload or a delete, the matching name list is fetched again. The static counters
 * dialogNum and requestNum decide when the progress dialog closes.
 */
package com.torvomex.driver.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.ShipmentStatusEnum;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.model.event.DeletePoundImageEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.utils.ALCTMapApi;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.order.AlctUnLoadItemHolder;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlctDetailActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.easyrecycleview_unlaod)
    EasyRecyclerView easyrecycleviewUnlaod;
    @BindView(R.id.easyrecycleview_pod)
    EasyRecyclerView easyrecycleviewPod;
    @BindView(R.id.tv_add_unload)
    TextView tvAddUnload;
    @BindView(R.id.tv_add_pod)
    TextView tvAddPod;

    /**
     * Each adapter holds the local results of the downloads for its grid, and delete events index
     * into it by position.
     */
    RecyclerArrayAdapter<String> adapterUnload, adapterPod;
    private String no;
    private List<String> listUnLoad = new ArrayList<>();
    private List<String> listUnLoadName = new ArrayList<>();
    private List<String> listPod = new ArrayList<>();
    private List<String> listPodName = new ArrayList<>();
    /**
     * Names from the latest list response, one array per grid. Its length is the count that the
     * download callbacks must reach before the grid is refilled.
     */
    private String[] arrayPodData;
    private String[] arrayUnloadData;
    /**
     * The coordinates and address are read once, when the activity object is constructed, and both
     * uploads reuse them without refreshing.
     */
    private String currentlongitude = MyApplication.getInstances().getCurrentlongitude();
    private String currentlatitude = MyApplication.getInstances().getCurrentlatitude();
    private String currentAddress = MyApplication.getInstances().getCurrentAddress();
    /**
     * Static so that the static listener classes and dismissDialog can reach it. Each initPro call
     * replaces it with a new dialog.
     */
    public static SweetAlertDialog cusDialog;
    private SortPopWindow sortPopWindow;
    private int type;//0 是卸货照 1是签收照
    /**
     * Last status code received, set in getShipState.
     */
    private int value;
    /**
     * Tags handed to the item holders and matched against the event type in event().
     */
    public static final String UNLOAD = "unload";
    public static final String POD = "pod";
    /**
     * Time the photo was taken or picked, formatted as the first timestamp of the uploaded Image.
     */
    private Date date;
    /**
     * Compressed copy of the photo, whose name is sent. stringPath is the original path, whose
     * content is passed to CommonUtils.GetImageStr.
     */
    private File file;
    private String stringPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alct_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Registered before any request so delete events reach event(). It is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        tvTitleContent.setText("安联运单信息");
        // Shipment number used in every ALCTMapApi call on this screen.
        no = getIntent().getStringExtra("no");
        LogUtils.d("flag", "运单号==" + no);
        // The counters are static and outlive earlier instances of this screen, so they are reset
        // before any request is counted.
        dialogNum = 0;
        requestNum = 0;
        // The dialog must exist before requests start, since every callback dismisses it.
        initPro();
        ininView();
        getShipState();
    }

    private void initPro() {
        cusDialog = new SweetAlertDialog(AlctDetailActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        cusDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        cusDialog.setTitleText("加载中...");
        cusDialog.setCancelable(false);
        cusDialog.show();
    }

    private void ininView() {
        // Three columns with vertical scrolling turned off, so the grid does not scroll by itself.
        // The POD grid below is set up the same way.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        easyrecycleviewUnlaod.setLayoutManager(staggeredGridLayoutManager);
        adapterUnload = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AlctUnLoadItemHolder(parent, UNLOAD);
            }
        };
        easyrecycleviewUnlaod.setAdapter(adapterUnload);
        // The unload names are requested as soon as the adapter is attached, and the POD names are
        // requested after the second grid is set up.
        getUnLoadImageList();

        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        easyrecycleviewPod.setLayoutManager(staggeredGridLayoutManager1);
        adapterPod = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AlctUnLoadItemHolder(parent, POD);
            }
        };
        easyrecycleviewPod.setAdapter(adapterPod);
        getPodImageList();
    }

    private void getShipState() {
        // The status response is one of the responses the dialog waits for.
        requestNum++;
        ALCTMapApi.getShipmentStatus(no, new CommonOnDownloadResultListener() {
            @Override
            public void onSuccess(Object result) {
                String state = "";
                ShipmentStatusEnum shipmentStatusEnum = (ShipmentStatusEnum) result;
                value = shipmentStatusEnum.getValue();
                // Codes not listed leave the state text empty. The add-unload button is made
                // visible for 40, 50 and 60, and the add-POD button only for 60.
                switch (value) {
                    case 20://确认
                        state = "已确认";
                        break;
                    case 30://提货
                        state = "已提货";
                        break;
                    case 40://卸货
                        state = "已卸货";
                        tvAddUnload.setVisibility(View.VISIBLE);
                        break;
                    case 50://签收
                        state = "已签收";
                        tvAddUnload.setVisibility(View.VISIBLE);
                        break;
                    case 60://回单
                        state = "已回单";
                        tvAddUnload.setVisibility(View.VISIBLE);
                        tvAddPod.setVisibility(View.VISIBLE);
                        break;
                    case 70://结算
                        state = "已结算";
                        break;
                }
                tvState.setText(state);

                // Counts this response. The dialog closes only when every expected response has
                // arrived.
                dialogNum++;
                dismissDialog();
            }
        });
    }

    /**
     * 卸货
     */
    private void getUnLoadImageList() {
        // The name request itself is not added to requestNum. Only the downloads it starts are
        // counted.
        ALCTMapApi.getUnloadImageNames(no, new CommonOnDownloadResultListener() {
            @Override
            public void onSuccess(Object unloadImage) {
                LogUtils.d("flag", "getUnloadImageNames: " + unloadImage.toString());
                // The names arrive as a list string, for example "[a.jpg, b.jpg]". This becomes
                // "a.jpg, b.jpg" and is split into "a.jpg" and " b.jpg". An empty list gives "",
                // so nothing is requested and the grid is cleared.
                String data = unloadImage.toString().replace('[', ' ').replace(']', ' ').trim();
                if (data.trim().length() > 0) {
                    arrayUnloadData = data.split(",");
                    // For example, two names add 2, so with the status request requestNum becomes
                    // 3 if no POD names have been counted yet.
                    requestNum += arrayUnloadData.length;
                    getDownLoadImageFile();
                } else {
                    listUnLoadName.clear();
                    adapterUnload.clear();
                }
            }
        });
    }

    /**
     * 卸货下载文件
     */
    private void getDownLoadImageFile() {
        // Cleared before the loop so that responses from an earlier round do not count toward this
        // round's total.
        listUnLoadName.clear();
        for (int index = 0; index < arrayUnloadData.length; index++) {
            // Drops the last four characters, as in " b.jpg" becoming " b" and then "b" after
            // trim. A piece shorter than four characters throws StringIndexOutOfBoundsException.
            String imageName = arrayUnloadData[index].substring(0, arrayUnloadData[index].length() - 4).trim();
            LogUtils.d("flag", "arrayUnloadData: " + imageName);
            ALCTMapApi.downloadUnloadImage(no, imageName, new CommonOnDownloadResultListener() {
                @Override
                public void onSuccess(Object fileUrl) {
                    LogUtils.d("flag", " unLoad local: " + fileUrl.toString().trim());
                    dialogNum++;
                    dismissDialog();
                    listUnLoadName.add(fileUrl.toString().trim());
                    // The adapter is refilled only once every download has succeeded. A single
                    // failure leaves the previous images on screen. Delete events read the names
                    // from the adapter, which holds what is on screen.
                    if (listUnLoadName.size() == arrayUnloadData.length) {
                        adapterUnload.clear();
                        adapterUnload.addAll(listUnLoadName);
                    }
                }
            });
        }
    }

    /**
     * 签收
     */
    private void getPodImageList() {
        // Mirrors getUnLoadImageList for the proof-of-delivery grid, with its own array, name list
        // and adapter.
        ALCTMapApi.getPODImageNames(no, new CommonOnDownloadResultListener() {
            @Override
            public void onSuccess(Object unloadImage) {
                LogUtils.d("flag", "getPodImageNames: " + unloadImage.toString());
                String data = unloadImage.toString().replace('[', ' ').replace(']', ' ').trim();
                if (data.trim().length() > 0) {
                    arrayPodData = data.split(",");
                    requestNum += arrayPodData.length;
                    getPodDownLoadImageFile();
                } else {
                    listPodName.clear();
                    adapterPod.clear();
                }
            }
        });
    }

    /**
     * Mirrors getDownLoadImageFile. The POD grid is refilled only when listPodName reaches
     * arrayPodData.length.
     */
    private void getPodDownLoadImageFile() {
        listPodName.clear();
        for (int index = 0; index < arrayPodData.length; index++) {
            String imageName = arrayPodData[index].substring(0, arrayPodData[index].length() - 4).trim();
            LogUtils.d("flag", "arrayPodData: " + imageName);
            ALCTMapApi.downloadPODImage(no, imageName, new CommonOnDownloadResultListener() {
                @Override
                public void onSuccess(Object fileUrl) {
                    LogUtils.d("flag", "pod local: " + fileUrl.toString().trim());
                    dialogNum++;
                    dismissDialog();
                    listPodName.add(fileUrl.toString().trim());
                    if (listPodName.size() == arrayPodData.length) {
                        adapterPod.clear();
                        adapterPod.addAll(listPodName);
                    }
                }
            });
        }
    }

    /**
     * 上传卸货照
     */
    private void unLoadImg() {
        // The Image carries the compressed file name, the encoded original photo, the "png" type,
        // the pick time and the current time (both formatted with pattern 6), the coordinates, and
        // currentlongitude in the next text slot. parseDouble throws if a stored coordinate is
        // null or not numeric.
        Image image = ALCTMapApi.getInstance().getImage(
                file.getName(),
                CommonUtils.GetImageStr(stringPath),
                "png",
                GetTime.getInstance().Format(date, 6),
                Double.parseDouble(currentlongitude),
                Double.parseDouble(currentlatitude),
                currentlongitude,
                GetTime.getInstance().Format(new Date(), 6)
        );
        ALCTMapApi.uploadUnloadImage(no, image, new CommonOnResultListener() {
            @Override
            public void onSuccess() {
                // Upload listeners close the dialog directly and do not use the counters. The list
                // is fetched again so the grid shows the new photo.
                cusDialog.dismiss();
                getUnLoadImageList();
                CommonUtils.setSuccessNoFinish(AlctDetailActivity.this, "上传成功");
            }
        });
    }

    /**
     * 上传签收照
     */
    private void upPodImg() {
        // Builds the Image the same way as unLoadImg. Only the upload call differs.
        Image image = ALCTMapApi.getInstance().getImage(
                file.getName(),
                CommonUtils.GetImageStr(stringPath),
                "png",
                GetTime.getInstance().Format(date, 6),
                Double.parseDouble(currentlongitude),
                Double.parseDouble(currentlatitude),
                currentlongitude,
                GetTime.getInstance().Format(new Date(), 6)
        );
        ALCTMapApi.uploadPODImage(no, image, new CommonOnResultListener() {
            @Override
            public void onSuccess() {
                cusDialog.dismiss();
                getPodImageList();
                CommonUtils.setSuccessNoFinish(AlctDetailActivity.this, "上传成功");
            }
        });
    }


    /**
     * Agreeing resumes the pending permission request and refusing cancels it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(AlctDetailActivity.this)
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
     * A grant opens the photo-source popup. A denial does nothing, so the click has no visible
     * effect.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            showImage();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    private void checkPermissions() {
        // If either permission is missing, both camera and storage are requested. Otherwise the
        // popup opens at once.
        if (!AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            showImage();
        }
    }

    private void showImage() {
        // The popup is anchored to tvAddPod for both grids. After show() its window is stretched
        // to the full screen.
        sortPopWindow = new AlctDetailActivity.SortPopWindow(this)
                .alignCenter(true)
                .anchorView(tvAddPod)
                .gravity(Gravity.TOP)
                .offset(0, 0)
                .dimEnabled(false);
        sortPopWindow.show();
        sortPopWindow.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Inner, non-static class, so its clicks can set stringPath, date and file on the activity and
     * start the upload.
     */
    public class SortPopWindow extends BasePopup<AlctDetailActivity.SortPopWindow> implements View.OnClickListener {

        private TextView all;
        private TextView income;
        private TextView expand;
        private LinearLayout choose_example_img;
        private ImageView example_img;
        private TextView uploadTip;

        public SortPopWindow(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            // Only three of the inflated views get click listeners, in setUiBeforShow. The example
            // image and tip views are looked up but not otherwise used here.
            View inflate = LayoutInflater.from(AlctDetailActivity.this).inflate(R.layout.choose_photo_tip, null);
            all = (TextView) inflate.findViewById(R.id.dialog_cate_all);
            income = (TextView) inflate.findViewById(R.id.dialog_cate_income);
            expand = (TextView) inflate.findViewById(R.id.dialog_cancel);
            choose_example_img = (LinearLayout) inflate.findViewById(R.id.choose_example_img);
            example_img = (ImageView) inflate.findViewById(R.id.example_img);
            uploadTip = (TextView) inflate.findViewById(R.id.tv_upload_tip);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            all.setOnClickListener(this);
            income.setOnClickListener(this);
            expand.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The camera branch returns its photo through onActivityResult. The gallery branch
            // handles the picked photo in its subscriber.
            int i = view.getId();
            if (i == R.id.dialog_cate_all) {
                RxGalleryFinalApi.openZKCamera(AlctDetailActivity.this);
            } else if (i == R.id.dialog_cate_income) {
                RxGalleryFinal.with(AlctDetailActivity.this)
                        .image()
                        .crop(false)
                        .imageLoader(ImageLoaderType.PICASSO)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                // Only the first picked image is used. An empty result would make
                                // get(0) throw.
                                stringPath = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                                date = new Date();
                                try {
                                    // A compression failure shows a toast and uploads nothing.
                                    // Otherwise the dialog shows and `type` picks the unload
                                    // upload (0) or the POD upload (any other value).
                                    file = new Compressor(AlctDetailActivity.this).compressToFile(new File(stringPath));
                                    AlctDetailActivity.cusDialog.show();
                                    if (type == 0) {
                                        unLoadImg();
                                    } else {
                                        upPodImg();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    showToast("图片处理失败，请重新选择");
                                }
                            }
                        }).openGallery();
            }
            // Runs for every click, including cancel. The gallery subscription still delivers its
            // result after the popup is gone.
            sortPopWindow.dismiss();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19001: result of the camera opened by RxGalleryFinalApi.openZKCamera
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            date = new Date();
            // RxGalleryFinalApi.fileImagePath holds the file the camera wrote. From here on, the
            // steps match the gallery branch.
            stringPath = RxGalleryFinalApi.fileImagePath.getPath();
            try {
                file = new Compressor(this).compressToFile(new File(stringPath));
                AlctDetailActivity.cusDialog.show();
                if (type == 0) {
                    unLoadImg();
                } else {
                    upPodImg();
                }
            } catch (IOException e) {
                e.printStackTrace();
                showToast("图片处理失败，请重新选择");
            }
        }
    }

    /**
     * `type` names the grid the image was in, either POD or UNLOAD. `position` indexes the matching
     * adapter, whose entries are the images on screen.
     */
    @Subscribe
    public void event(DeletePoundImageEvent event) {
        cusDialog.show();
        int position = event.getPosition();
        String type = event.getType();
        switch (type) {
            case POD:
                ALCTMapApi.deletePODImage(no, adapterPod.getItem(position), new CommonOnResultListener() {
                    @Override
                    public void onSuccess() {
                        cusDialog.dismiss();
                        CommonUtils.setSuccessNoFinish(AlctDetailActivity.this, "删除成功");
                        getPodImageList();
                    }
                });
                break;
            case UNLOAD:
                ALCTMapApi.deleteUnloadImage(no, adapterUnload.getItem(position), new CommonOnResultListener() {
                    @Override
                    public void onSuccess() {
                        cusDialog.dismiss();
                        CommonUtils.setSuccessNoFinish(AlctDetailActivity.this, "删除成功");
                        getUnLoadImageList();
                    }
                });
                break;
        }
    }

    /**
     * requestNum counts expected responses and dialogNum counts arrived ones. For example, if the
     * status returns before any name list, both are 1 and the dialog closes before the image
     * downloads are even counted.
     */
    static int dialogNum, requestNum;

    /**
     * Dismisses only on exact equality. It is static so that the static listener classes can call
     * it.
     */
    private static void dismissDialog() {
        if (dialogNum == requestNum)
            cusDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.top_back, R.id.tv_add_unload, R.id.tv_add_pod})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_add_unload:
                // `type` is set before the permission check because it is read only later, once a
                // photo is chosen.
                type = 0;
                checkPermissions();
                break;
            case R.id.tv_add_pod:
                type = 1;
                checkPermissions();
                break;
        }
    }

    /**
     * Callers override onSuccess. A failure still counts as an arrived response, so the dialog can
     * close, and the SDK message is shown in a toast.
     */
    private static class CommonOnDownloadResultListener implements OnDownloadResultListener {
        @Override
        public void onSuccess(Object result) {

        }

        @Override
        public void onFailure(String type, String msg) {
            dialogNum++;
            dismissDialog();
            ToastUtils.getInstance().toastShow("Alct:" + msg);
        }
    }

    /**
     * Used for uploads and deletes. A failure closes the dialog directly, without the counters.
     */
    private static class CommonOnResultListener implements OnResultListener {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(String type, String msg) {
            cusDialog.dismiss();
            ToastUtils.getInstance().toastShow("Alct:" + msg);
        }
    }
}
