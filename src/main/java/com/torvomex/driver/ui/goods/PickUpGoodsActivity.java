/*
 * Runs the pickup and unload screen for one waybill. It reads the order flags from the launching
 * intent and lets the driver take or choose a photo or video. The file is compressed and uploaded,
 * and the paths the server returns are stored. Confirm starts an EventBus chain: wlhyStart or
 * wlhyStop posts a PickUpStatusEventModel with status 1 or 4, and the handler calls submitAlct.
 * submitAlct, or the ALCTMapApi callbacks, then post status 2, 3 or 5, which leads to
 * submitReceipt sending the media paths and location. Fields such as type, isInvoice, value, file,
 * stringPath, params_img and param_video carry state between these asynchronous steps.
 */
package com.torvomex.driver.ui.goods;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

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
import com.alct.mdp.model.Location;
import com.alct.mdp.model.ShipmentStatusEnum;
import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.clip.ClipVideoActivity;
import com.torvomex.driver.clip.compres.CompressListener;
import com.torvomex.driver.clip.compres.CompressorPre;
import com.torvomex.driver.clip.compres.InitListener;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.ApiException;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.http.Url;
import com.torvomex.driver.model.order.SubmitSuccessModel;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.retrofit.model.event.PickUpStatusEventModel;
import com.torvomex.driver.retrofit.model.event.SubmitPoundSuccessEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.ALCTMapApi;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.utils.LocationUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.PickUpGoodsUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.UriUtils;
import com.torvomex.driver.utils.WLHYApiUtil;
import com.orhanobut.hawk.Hawk;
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
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PickUpGoodsActivity extends BaseActivity implements OnResultListener {
    /**
     * Absolute folder path under the external storage root, built once when the class is loaded.
     */
    public static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/apeng/";
    @BindView(R.id.tv_title_content)
    TextView title;
    @BindView(R.id.pickup_location)
    TextView pickupLocation;
    @BindView(R.id.pickup_confirm)
    TextView pickupConfirm;
    @BindView(R.id.pickup_cancel)
    TextView pickupCancel;
    @BindView(R.id.pickup_currenttime)
    TextView pickupCurrenttime;
    @BindView(R.id.pickup_img)
    ImageView pickupImg;
    @BindView(R.id.pickup_tip)
    TextView pickupTip;

    @BindView(R.id.pickup_camera_rl)
    RelativeLayout pickupCameraRl;
    @BindView(R.id.pickup_camera_ll)
    LinearLayout pickupCameraLl;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.pickup_current_ll)
    LinearLayout pickupCurrentLl;

    @BindView(R.id.pickup_tip_video)
    TextView pickup_tip_video;
    @BindView(R.id.pickup_camera_rl_video)
    RelativeLayout pickup_camera_rl_video;

    @BindView(R.id.pickup_camera_ll_video)
    LinearLayout pickup_camera_ll_video;
    @BindView(R.id.videoview)
    VideoView videoview;

    /**
     * Transport id from the intent; submitReceipt sends it as transport_id.
     */
    private String id;
    /**
     * Order step from the intent: "1" is pickup, "2" is the unload scene photo, "3" is unload. It
     * selects the branch in pickupConfirm, submitAlct, onSuccess, submitReceipt and the popup
     * tips.
     */
    private String type;
    /**
     * "1" routes submitAlct through ALCTMapApi. It is overwritten from the intent in initData, and
     * getShipState can reset it to "0".
     */
    private String isInvoice = "0";
    private String is_video = "0";//是否上传视频 0无需上传 1需要上传
    private String is_image = "0";//是否上传图片 0无需上传 1需要上传
    /**
     * Status threshold from the intent. getShipState parses it as an int, so it must hold a
     * numeric string when ALCT is enabled.
     */
    private String alct_status_check = "0";//校验状态
    /**
     * Waybill number. It is put into the ShippingNoteInfo and passed to every ALCTMapApi call.
     */
    private String no;

    private String serial_number;//运单序列号
    private String pickup_code;
    private String unload_code;

    /**
     * Read from Hawk under "wlhy". wlhyStart and wlhyStop compare it with "wlhy_fail" and
     * "wlhy_success" to decide whether WLHYApiUtil must initialise first.
     */
    private String wlhyState;
    /**
     * Path of the original chosen image. unLoadImg and upPodImg encode this file, not the
     * compressed one, through CommonUtils.GetImageStr.
     */
    private String stringPath;
    /**
     * Path of the source video. playVideo plays it after the compressed copy has been uploaded.
     */
    private String videoPath;
    /**
     * Target file of the current compression. startCompress creates it, execCommand uploads it,
     * and playVideo deletes it.
     */
    private String tarPath;

    private CompressorPre mCompressorPress;
    /**
     * Location is read from MyApplication once, when the activity object is built. submitAlct and
     * the image uploads parse longitude and latitude with Double.parseDouble, so they must be
     * numeric strings.
     */
    private String currentlongitude = MyApplication.getInstances().getCurrentlongitude();
    private String currentlatitude = MyApplication.getInstances().getCurrentlatitude();
    private String currentAddress = MyApplication.getInstances().getCurrentAddress();

    /**
     * Server path of the uploaded video. submitReceipt sends it as receipt_video when it is not
     * empty.
     */
    private String param_video;
    /**
     * Server path of the uploaded image. pickupConfirm requires it when is_image is "1", and reset
     * clears it.
     */
    private String params_img;
    private String photoTime;
    String[] stringItems = {"拍照", "我的相册"};
    private Bitmap mBitMap;
    /**
     * Compressed image file. While it is null, unLoadImg and upPodImg skip the image upload and go
     * straight to onSuccess.
     */
    private File file;
    /**
     * Time of the last successful upload. It is formatted as the photo time when images are sent
     * through ALCTMapApi.
     */
    private Date date;
    private NormalDialog dialog2;
    private ActionSheetDialog dialog;
    private SortPopWindow sortPopWindow;
    private String switch_wlhy;
    /**
     * Rebuilt on each submitAlct call from the location snapshot and the current time, then shared
     * by the unload, sign and pod calls.
     */
    private Location alctlocation;
    /**
     * Shipment status from getShipmentStatus. It stays 0 until that callback runs, and submitAlct
     * compares it with 30, 40, 50 and 60.
     */
    private int value;
    /**
     * 加载圈
     */
    private SweetAlertDialog cusDialog;
    /**
     * Set by the reload button so the dismiss listener of the reload dialog knows not to finish
     * the activity.
     */
    private boolean isclick;
    private SweetAlertDialog errordialog;

    /**
     * One-element array passed to LocationOpenApi.start and stop. It is filled once in initData.
     */
    private ShippingNoteInfo[] infos;
    boolean isfail = false;
    /**
     * It must be set before the picker opens, because onActivityResult and the popup both branch
     * on it after the picker returns.
     */
    public int UP_TYPE = 0;  //0图片 1视频
    /**
     * Request code for the system video picker started by selectVideo.
     */
    private final int REQUEST_CODE_SELECT_VIDEO = 112;
    /**
     * Request code for ClipVideoActivity, which is used when a picked video is longer than 15
     * seconds.
     */
    private final int REQUEST_CODE_SELECT_VIDEO_CLIP = 113;
    private String videoTime = "";
    /**
     * Metadata of the video being compressed. startCompress resets these to 0 before reading them,
     * so a failed read leaves zeros.
     */
    private int videoWidth = 0, videoHeight = 0, videoGotation = 0;
    private Double videoLength = 0D;
    private String currentOutputVideoPath = "";
    private String upinfo = "";
    private String clipPath;
    /**
     * Duration of the picked video in seconds, derived from the metadata value in milliseconds.
     */
    private double time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before initData, because initData writes to the bound views.
        // initPro runs first so cusDialog exists before any step shows it.
        setContentView(R.layout.activity_pick_up_goods);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initPro();
        initData();
    }

    private void initPro() {
        // Builds a single non-cancelable progress dialog. The upload, compression and confirm
        // flows reuse it.
        cusDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        cusDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        cusDialog.setTitleText("加载中...");
        cusDialog.setCancelable(false);
    }

    @Override
    protected void initData() {
        // Registers for PickUpStatusEventModel events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        LocationUtils.getInstance().initBaiDuMap(this);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // isInvoice, is_video and is_image are dereferenced with equals below, so the launching
        // intent must supply them.
        isInvoice = getIntent().getStringExtra("invoice");
        is_video = getIntent().getStringExtra("is_video");
        is_image = getIntent().getStringExtra("is_image");
        alct_status_check = getIntent().getStringExtra("alct_status_check");
        no = getIntent().getStringExtra("no");
        serial_number = getIntent().getStringExtra("serial_number");
        pickup_code = getIntent().getStringExtra("pickup_code");
        unload_code = getIntent().getStringExtra("unload_code");
        switch_wlhy = getIntent().getStringExtra("switch_wlhy");
        // An empty default means neither wlhy branch matches in wlhyStart or wlhyStop.
        wlhyState = Hawk.get("wlhy", "");
        infos = new ShippingNoteInfo[1];
        // The serial number and region codes are set only when present, so empty extras leave
        // those ShippingNoteInfo fields untouched.
        ShippingNoteInfo info = new ShippingNoteInfo();
        info.setShippingNoteNumber(no);
        if (!TextUtils.isEmpty(serial_number)) {
            info.setSerialNumber(serial_number);
        }

        if (!TextUtils.isEmpty(pickup_code)) {
            info.setStartCountrySubdivisionCode(pickup_code);
        }

        if (!TextUtils.isEmpty(unload_code)) {
            info.setEndCountrySubdivisionCode(unload_code);
        }


        infos[0] = info;
        // Sets the title and tip texts per step. The isInvoice "0" branch below sets them again,
        // with its own text for type "2".
        if (type != null) {
            if (type.equals("1")) {
                title.setText("提货");
                pickupTip.setText("上传提货磅单");
                pickup_tip_video.setText("上传提货现场视频");
            } else if (type.equals("2")) {
                title.setText("卸货现场照片");
                pickupTip.setText("上传卸货现场照片");
            } else if (type.equals("3")) {
                title.setText("卸货");
                pickupTip.setText("上传卸货磅单");
                pickup_tip_video.setText("上传卸货现场视频");
            }
        }
        //是否开通安联程通(1启用,0不启用)
        if (isInvoice.equals("0")) {
            // rlBg stays visible only while the ALCT status is pending. getShipState hides it on
            // success.
            rlBg.setVisibility(View.GONE);
            //处理不启用安联程通的情况
            if (type != null && type.equals("1")) {
                title.setText("提货");
                pickupTip.setText("上传提货磅单");
                pickup_tip_video.setText("上传提货现场视频");
            } else if (type != null && type.equals("2")) {
                // Without ALCT, the unload scene step starts in video mode.
                UP_TYPE = 1;
                title.setText("卸货现场");
                pickupTip.setText("上传卸货现场照片");
                pickup_tip_video.setText("上传卸货现场视频");
            } else if (type != null && type.equals("3")) {
                title.setText("卸货");
                pickupTip.setText("上传卸货磅单");
                pickup_tip_video.setText("上传卸货现场视频");
            }
        } else {
            // With ALCT the video row is hidden here, but the is_video check below runs afterwards
            // and shows it again when is_video is "1".
            pickup_tip_video.setVisibility(View.GONE);
            pickup_camera_rl_video.setVisibility(View.GONE);
            getShipState();
        }

        //"是否需要上传视频(0无需上传,1需要上传)"
        if (is_video.equals("0")) {
            pickup_tip_video.setVisibility(View.GONE);
            pickup_camera_rl_video.setVisibility(View.GONE);
        } else {
            pickup_tip_video.setVisibility(View.VISIBLE);
            pickup_camera_rl_video.setVisibility(View.VISIBLE);
        }
        //"是否需要上传图片(0无需上传,1需要上传)"
        if (is_image.equals("0")) {
            pickupTip.setVisibility(View.GONE);
            pickupCameraRl.setVisibility(View.GONE);
        } else {
            pickupTip.setVisibility(View.VISIBLE);
            pickupCameraRl.setVisibility(View.VISIBLE);
        }
        // Loads the compression binary that startCompress and execCommand depend on. The result is
        // only logged.
        mCompressorPress = new CompressorPre(this);
        mCompressorPress.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                Log.v(TAG, "load library succeed");

            }

            @Override
            public void onLoadFail(String reason) {

                Log.i(TAG, "load library fail:" + reason);
            }
        });
    }

    /**
     * 获取运单状态
     */
    private void getShipState() {
        Log.d("flag", "安联获取运单状态getShipmentStatus: 参数：shipmentCode=" + no);
        // Asks ALCTMapApi for the current shipment status of the waybill. The result sets value,
        // which decides the later ALCT steps.
        ALCTMapApi.getShipmentStatus(no, new OnDownloadResultListener() {

            @Override
            public void onSuccess(Object result) {
                // The result is cast to ShipmentStatusEnum. Only its integer value is kept.
                ShipmentStatusEnum sse = (ShipmentStatusEnum) result;
                value = sse.getValue();
                Log.d("flag", "onSuccess: value_state" + value);
                rlBg.setVisibility(View.GONE);
                // When the status is already past the threshold, ALCT is switched off for this
                // screen. For example, with alct_status_check "30" and value 40, isInvoice becomes
                // "0" and submitAlct posts the next event directly.
                if (value > Integer.parseInt(alct_status_check)) {
                    isInvoice = "0";
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.d("flag", "获取运单状态失败：code=" + code + ",msg=" + msg);
                // The failure dialog shows the message with an added exclamation mark, or a
                // generic load-failure text when the message is empty.
                if (!TextUtils.isEmpty(msg)) {
                    reload(msg + "！");
                } else {
                    reload("加载数据失败！");
                }
            }
        });
    }

    private void reload(String msg) {
        // Each call builds a new warning dialog and replaces errordialog. The reload button
        // requests the status again.
        errordialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        errordialog.setConfirmText("重新加载")
                .setTitleText(msg)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        getShipState();
                        errordialog.dismiss();
                        isclick = true;
                    }
                })
                .show();
        errordialog.setCanceledOnTouchOutside(false);
        // Leaving the dialog in any way other than the reload button finishes the activity. After
        // a reload, the flag is cleared for the next dialog.
        errordialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isclick) {
                    finish();
                }
                if (isclick) {
                    isclick = !isclick;
                }
            }
        });
    }


    @OnClick({R.id.top_back, R.id.pickup_camera_rl, R.id.pickup_confirm, R.id.pickup_cancel, R.id.pickup_camera_rl_video, R.id.videoview})
    public void onViewClicked(View view) {
        // The photo area and the video area both open the permission check, then the chooser
        // popup. UP_TYPE records which kind of media is wanted.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.pickup_camera_rl:
                UP_TYPE = 0;
                checkPermissions();
                break;
            case R.id.pickup_cancel:
                finish();
                break;
            case R.id.pickup_confirm:
                pickupConfirm();
                break;
            case R.id.pickup_camera_rl_video://视频选择
            case R.id.videoview:
                UP_TYPE = 1;
                checkPermissions();
                break;
        }
    }

    private void pickupConfirm() {
        // An image upload is mandatory only when is_image is "1", and it counts as present only
        // once params_img holds a server path.
        if (is_image.equals("1")) {
            if (TextUtils.isEmpty(params_img)) {
                ToastUtils.getInstance().toastShow("请上传图片");
                return;
            }
        }
        if (is_video.equals("1")) {
        }
        // The progress dialog stays up through the whole chain. submitReceipt success or
        // showFailAgain dismisses it.
        if (cusDialog != null) {
            cusDialog.show();
        }
        // switch on a String needs type to be non-null. Type "2" skips the wlhy step and goes
        // straight to submitAlct.
        switch (type) {
            case "1":
                wlhyStart();//部网络货
                break;
            case "2":
                submitAlct();
                break;
            case "3":
                wlhyStop();//部网络货
                break;
        }
    }

    // 1 提货开始 4 卸货开始；2 提货成功 3 卸货成功 5 回单成功
    @Subscribe
    public void event(PickUpStatusEventModel model) {
        // Statuses 1 and 4 start the ALCT step. Statuses 2, 3 and 5 are posted by that step when
        // it is done, and they trigger the final receipt submission.
        switch (model.status) {
            case 1:
            case 4:
                submitAlct();
                break;
            case 2:
            case 3:
            case 5:
                submitReceipt();//提交磅单
                break;
        }
    }

    /**
     * 开始提货
     */
    private void wlhyStart() {
        // With switch_wlhy "1", the pickup is first reported through LocationOpenApi, initialising
        // WLHYApiUtil when the stored state is "wlhy_fail". Otherwise status 1 is posted at once.
        if (switch_wlhy.equals("1")) {
            if (wlhyState.equals("wlhy_fail")) {
                // The init callback chains into submitWlhyStart on success. On failure it shows
                // the retry dialog.
                WLHYApiUtil.getWlhyApiUtil().initWLHY(this, new WLHYApiUtil.InitSuccessResult() {
                    @Override
                    public void success() {
                        submitWlhyStart();
                    }

                    @Override
                    public void fail(String msg) {
                        LogUtils.d("flag", "部网络货运信息交互系统初始化失败");
                        showFailAgain(msg);
                    }
                });
            }
            if (wlhyState.equals("wlhy_success")) {
                submitWlhyStart();
            }
        } else {
            EventBus.getDefault().post(new PickUpStatusEventModel(1));
        }
    }

    private void submitWlhyStart() {
        // Reports the start of transport for the single ShippingNoteInfo. Only success posts
        // status 1 and continues the chain.
        LocationOpenApi.start(this, infos, new com.hdgq.locationlib.listener.OnResultListener() {
            @Override
            public void onSuccess() {
                LogUtils.d("flag", "部网络货运信息交互系统提货成功");
                EventBus.getDefault().post(new PickUpStatusEventModel(1));

            }

            @Override
            public void onFailure(String errorCode, String message) {
                LogUtils.d("flag", "部网络货运信息交互系统提货失败");
                showFailAgain(message);
            }
        });
    }

    /**
     * 开始卸货
     */
    private void wlhyStop() {
        // Same flow as wlhyStart for unloading, ending in status 4 instead of 1.
        if (switch_wlhy.equals("1")) {
            if (wlhyState.equals("wlhy_fail")) {
                WLHYApiUtil.getWlhyApiUtil().initWLHY(this, new WLHYApiUtil.InitSuccessResult() {
                    @Override
                    public void success() {
                        submitWlhyStop();
                    }

                    @Override
                    public void fail(String msg) {
                        LogUtils.d("flag", "部网络货运信息交互系统初始化失败");
                        showFailAgain(msg);
                    }
                });
            }
            if (wlhyState.equals("wlhy_success")) {
                submitWlhyStop();
            }
        } else {
            EventBus.getDefault().post(new PickUpStatusEventModel(4));
        }
    }

    private void submitWlhyStop() {
        // Reports the end of transport through LocationOpenApi.stop. Success posts status 4, which
        // leads to submitAlct.
        LocationOpenApi.stop(this, infos, new com.hdgq.locationlib.listener.OnResultListener() {
            @Override
            public void onSuccess() {
                LogUtils.d("flag", "部网络货运信息交互系统卸货成功");
                EventBus.getDefault().post(new PickUpStatusEventModel(4));

            }

            @Override
            public void onFailure(String errorCode, String message) {
                LogUtils.d("flag", "部网络货运信息交互系统卸货失败");
                showFailAgain(message);
            }
        });
    }


    /**
     * 提交磅单
     */
    private void submitReceipt() {
        LogUtils.d("提交磅单");
        // Builds the form for the receipt submission. The media paths are included only when
        // non-empty, so a step without an image or video sends neither key.
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", id);
        if (!TextUtils.isEmpty(params_img)) {
            map.put("receipt_img", params_img);
        }

        if (!TextUtils.isEmpty(param_video)) {
            map.put("receipt_video", param_video);
        }

        // Maps the step to the log type: "1" sends 2, "2" sends 3, "3" sends 4.
        if (type.equals("1")) {
            map.put("log_type", "2");
        } else if (type.equals("2")) {
            map.put("log_type", "3");
        } else if (type.equals("3")) {
            map.put("log_type", "4");
        }
        // Uses the location snapshot taken when the activity was created, plus the province, city
        // and district read now from MyApplication.
        map.put("location_longitude", currentlongitude);
        map.put("location_latitude", currentlatitude);
        map.put("location_address", currentAddress);
        map.put("province", MyApplication.getInstances().getCurrentProvince());
        map.put("city", MyApplication.getInstances().getCurrentCity());
        map.put("district", MyApplication.getInstances().getCurrentDistrict());
        for (String key : map.keySet()) {
        }
        Observable<HttpResult<List<SubmitSuccessModel>>> observable = Api.getDefault().submit_receipt(map);
        // The subscription is tied to the DESTROY lifecycle event through lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                if (cusDialog != null) {
                    cusDialog.dismiss();
                }
                // Success dismisses the progress dialog and posts SubmitPoundSuccessEvent for
                // other subscribers, then shows the success message.
                EventBus.getDefault().post(new SubmitPoundSuccessEvent());
                CommonUtils.showSuccess(PickUpGoodsActivity.this, "提交成功");
            }

            @Override
            public void onError(Throwable e) {
                // Failure routes through showFailAgain, which also clears params_img through
                // reset.
                dismissProgressDialog();
                showFailAgain(e.getMessage());
            }

        }, "submitReceipt", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    /**
     * 调用安联程通
     */
    private void submitAlct() {
        LogUtils.d("flag", "调用安联程通");
        // Builds the ALCT location from the snapshot. Double.parseDouble throws if either
        // coordinate string is empty or non-numeric.
        alctlocation = new Location();
        alctlocation.setBaiduLongitude(Double.parseDouble(currentlongitude));
        alctlocation.setBaiduLatitude(Double.parseDouble(currentlatitude));
        alctlocation.setLocation(currentAddress);
        alctlocation.setTime(GetTime.getInstance().Format(new Date(), 6));
        switch (type) {
            case "1":
                // The ALCT pickup is sent only while the status is below 30. For example, value 20
                // calls pickup, and this activity's onSuccess then posts 2, while value 30 posts 2
                // directly.
                if (isInvoice.equals("1") && value < 30) {
                    LogUtils.d("flag", "安联发起提货");
                    ALCTMapApi.pickup(no, alctlocation, this);
                } else {
                    LogUtils.d("flag", "不使用安联,直接下一步提交数据");
                    EventBus.getDefault().post(new PickUpStatusEventModel(2));
                }
                break;
            case "2":
                if (isInvoice.equals("1")) {
                    LogUtils.d("flag", "安联发起卸货现场照");
                    // At status 40 or more, the unload is treated as already done and only the
                    // scene image is uploaded. Below 40, unLoad runs first and then chains into
                    // unLoadImg.
                    if (value >= 40) {
                        unLoadImg();
                    } else {
                        unLoad();
                    }
                } else {
                    LogUtils.d("flag", "不使用安联,直接下一步提交数据");
                    EventBus.getDefault().post(new PickUpStatusEventModel(3));
                }
                break;
            case "3":
                if (isInvoice.equals("1")) {
                    // Enters the ALCT chain at the matching stage. At 40 it runs sign, pod and
                    // image; at 50 it runs pod and image; at 60 it runs only the image. With any
                    // other value none of the three cases runs.
                    switch (value) {
                        case 40:
                            LogUtils.d("flag", "当前为卸货现场照状态需要进行签收");
                            alctSign();
                            break;
                        case 50:
                            LogUtils.d("flag", "当前为签收状态需要进行回单");
                            upPod();
                            break;
                        case 60:
                            LogUtils.d("flag", "当前为回单完成状态可进行上传回单图片");
                            upPodImg();
                            break;
                    }
                } else {
                    LogUtils.d("flag", "不使用安联,直接下一步提交数据");
                    EventBus.getDefault().post(new PickUpStatusEventModel(5));
                }

                break;

        }
    }

    @Override
    public void onSuccess() {
        switch (type) {
            case "1":
                upinfo = "提货成功";
                EventBus.getDefault().post(new PickUpStatusEventModel(2));
                break;
            case "2":
                upinfo = "卸货照片成功";
                EventBus.getDefault().post(new PickUpStatusEventModel(3));
                break;
            case "3":
                upinfo = "回单照片成功";
                EventBus.getDefault().post(new PickUpStatusEventModel(5));
                break;
        }
        LogUtils.d("flag", "ALCT::" + upinfo);
    }

    @Override
    public void onFailure(String errorCode, String message) {
        // Any ALCT failure that reaches this listener shows the retry dialog with the message.
        LogUtils.d("flag", "onFailure: " + errorCode + "::" + message);
        showFailAgain(message + "！");
    }


    /**
     * 卸货
     */
    private void unLoad() {
        // Reports the unload to ALCTMapApi. Only on success does it continue to the unload image
        // upload.
        ALCTMapApi.unload(no, alctlocation, new OnResultListener() {
            @Override
            public void onSuccess() {
                LogUtils.d("flag", "ALCT::卸货success");
                unLoadImg();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                LogUtils.d("flag", "ALCT::卸货fail");
                showFailAgain(message + "！");
            }
        });
    }

    /**
     * 上传卸货图片
     */
    private void unLoadImg() {
        // Without a chosen image file, the upload is skipped and the step is completed through
        // onSuccess.
        if (file == null) {
            onSuccess();
            return;
        }
        // Builds the image from the original file at stringPath, encoded by
        // CommonUtils.GetImageStr. It uses the upload time stored in date and the current time,
        // and the result reaches this activity's onSuccess or onFailure.
        Image image = ALCTMapApi.getInstance().getImage(
                file.getName(),
                CommonUtils.GetImageStr(stringPath),
                "png",
                GetTime.getInstance().Format(date, 6),
                Double.parseDouble(currentlongitude),
                Double.parseDouble(currentlatitude),
                currentlongitude,
                GetTime.getInstance().Format(new Date(), 6));
        ALCTMapApi.uploadUnloadImage(no, image, this);
    }

    /**
     * 签收
     */
    private void alctSign() {
        // Signs for the waybill with no extra data in the third argument. Success continues to the
        // pod step.
        ALCTMapApi.sign(no, alctlocation, null, new OnResultListener() {
            @Override
            public void onSuccess() {
                LogUtils.d("flag", "ALCT::签收success");
                upPod();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                LogUtils.d("flag", "ALCT::签收fail");
                showFailAgain(message + "！");
            }
        });
    }

    /**
     * 回单
     */
    private void upPod() {
        // Reports the return receipt. Success continues to the receipt image upload.
        ALCTMapApi.pod(no, alctlocation, new OnResultListener() {
            @Override
            public void onSuccess() {
                LogUtils.d("flag", "ALCT::回单success");
                upPodImg();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                LogUtils.d("flag", "ALCT::回单fail");
                showFailAgain(message + "！");
            }
        });
    }

    /**
     * 上传回单图片
     */
    private void upPodImg() {
        // Same as unLoadImg, but the image goes to uploadPODImage. Without a file, the step
        // completes through onSuccess.
        if (file == null) {
            onSuccess();
            return;
        }
        Image image = ALCTMapApi.getInstance().getImage(
                file.getName(),
                CommonUtils.GetImageStr(stringPath),
                "png",
                GetTime.getInstance().Format(date, 6),
                Double.parseDouble(currentlongitude),
                Double.parseDouble(currentlatitude),
                currentlongitude,
                GetTime.getInstance().Format(new Date(), 6));
        ALCTMapApi.uploadPODImage(no, image, this);

    }

    /**
     * Shown when a permission was denied before. The dialog lets the user resume the request or
     * cancel it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 调用rationale.resume()继续请求，调用rationale.cancel()取消请求。
            AlertDialog.newBuilder(PickUpGoodsActivity.this)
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
                            // 如果不允许就取消请求
                            rationale.cancel();
                        }
                    }).show();
        }
    };
    /**
     * Opens the chooser popup only after the permissions are granted. A refusal leaves the screen
     * unchanged.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 权限申请成功回调。
            showImage();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };

    private void checkPermissions() {
        // Both storage and camera must already be granted to skip the request. Otherwise both are
        // requested with request code 100.
        if (!AndPermission.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            // 只有全部赋予权限才运行
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener) // 用户拒绝过一次后会再次询问，这里可以提醒用户为什么需要这个权限。
                    .callback(permissionListener)
                    .start();
        } else {
            showImage();
        }

    }

    private void showImage() {
        // The popup anchors to the photo tip. Its window is resized to fill the screen only after
        // show, once the window exists.
        sortPopWindow = (SortPopWindow) new SortPopWindow(this)
                .alignCenter(true)
                .anchorView(pickupTip)
                .gravity(Gravity.TOP)
                .offset(0, 0)
                .dimEnabled(false);
        sortPopWindow.show();
        sortPopWindow.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops looping playback while the screen is not in the foreground.
        videoview.pause();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 19001, UP_TYPE decides where the captured file path is read from:
        // RxGalleryFinalApi for a photo, PickUpGoodsUtils for a video.
        if (requestCode == 19001 && resultCode == Activity.RESULT_OK) {
            if (UP_TYPE == 0) {
                stringPath = RxGalleryFinalApi.fileImagePath.getPath();
                pickupCameraLl.setVisibility(View.GONE);
                try {
                    // The photo is compressed before upload. An IOException restores the
                    // placeholder so the driver can try again.
                    file = new Compressor(this).compressToFile(new File(stringPath));
                    cusDialog.show();
                    submitImg(file, "img");
                } catch (IOException e) {
                    e.printStackTrace();
                    pickupCameraLl.setVisibility(View.VISIBLE);
                    ToastUtils.getInstance().toastShow("上传失败，请重试...");
                }
            } else {
                videoPath = PickUpGoodsUtils.fileImagePath.getPath();
                Log.d("flag", "onActivityResult:video  " + videoPath);
                startCompress(videoPath);
            }
        }
        if (requestCode == REQUEST_CODE_SELECT_VIDEO && resultCode == Activity.RESULT_OK && null != data) {
            Uri uri = data.getData();
            try {
                // Resolves the content Uri to a file path and reads its duration in milliseconds.
                // The retriever is released even when reading fails.
                videoPath = UriUtils.getPath(this, uri);//可以得到视频的地址
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    retr.setDataSource(videoPath);
                    videoTime = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    retr.release();
                }
                // Converts milliseconds to seconds. For example, "23456" gives 23.456, which is
                // over 15 and opens ClipVideoActivity; "9000" gives 9.0 and is compressed
                // directly. A null or unparsable duration lands in the catch.
                time = Double.parseDouble(videoTime) / 1000;
                if (time > 15) {
                    Intent intenDeleBg = new Intent(PickUpGoodsActivity.this, ClipVideoActivity.class);
                    intenDeleBg.putExtra("path", videoPath);
                    startActivityForResult(intenDeleBg, REQUEST_CODE_SELECT_VIDEO_CLIP);
                } else {
                    startCompress(videoPath);
                }
            } catch (Exception mE) {
                mE.printStackTrace();
                ToastUtils.getInstance().toastShow("该视频不可上传，请重新选择");
                return;
            }
        }
        if (requestCode == REQUEST_CODE_SELECT_VIDEO_CLIP && resultCode == Activity.RESULT_OK) {
            // The trimmed file path comes back in the "path" extra and is compressed like any
            // other video.
            clipPath = data.getStringExtra("path");
            Log.d("flag", "onActivityResult clipPath: " + clipPath);
            startCompress(clipPath);
        }
    }

    private void submitImg(File file, final String type) {
        // Every upload is a multipart form with other_path set to "receipt". The type parameter
        // here is "img" or "video" and shadows the activity's type field.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "receipt");
        if (type.equals("img")) {
            // The file part is named "upload" and sent as image/png or video/mp4, depending on the
            // kind of media.
            builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        } else {
            builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
        }

        // The builder passes through MapUtils.formSign before it is built. Images and videos then
        // go to different endpoints.
        MultipartBody requestBody = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> observable;
        if (type.equals("img")) {
            observable = Api.getDefault().upload(requestBody);
        } else {
            observable = Api.getDefault().uploadVideo(requestBody);
        }

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(this) {

            @Override
            protected void _onNext(List<UploadModel> models) {
                cusDialog.dismiss();
                // Only the first returned path is used, and an empty list updates nothing.
                if (models.size() > 0) {
                    if (type.equals("img")) {
                        params_img = models.get(0).getPath();
                        // Full URLs are loaded as they are; relative paths get the image base URL
                        // prepended. For example, "receipt/a.png" becomes Url.getImgBaseUrl() +
                        // "receipt/a.png".
                        if (params_img.startsWith("http")) {
                            Glide.with(PickUpGoodsActivity.this).load(params_img).into(pickupImg);
                        } else {
                            Glide.with(PickUpGoodsActivity.this).load(Url.getImgBaseUrl() + params_img).into(pickupImg);
                        }
                        // After an image upload, playback is restarted when a video has already
                        // been uploaded.
                        if (!TextUtils.isEmpty(param_video)) {
                            playVideo();
                        }
                    } else {
                        param_video = models.get(0).getPath();
                        pickup_camera_ll_video.setVisibility(View.INVISIBLE);
                        playVideo();
                    }
                    // Shows the location and the upload time. date is kept for the photo time sent
                    // with ALCT images.
                    pickupLocation.setText(MyApplication.getInstances().getCurrentProvince() + MyApplication.getInstances().getCurrentCity() + MyApplication.getInstances().getCurrentDistrict() + currentAddress);
                    date = new Date();
                    photoTime = GetTime.getInstance().Format(date, 1);
                    pickupCurrenttime.setText(photoTime);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e("测试上传", String.valueOf(e.getMessage()));
                cusDialog.dismiss();
                // Checks for no network first, then shows server errors (ApiException) in a
                // dialog, and uses a generic toast for anything else.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(PickUpGoodsActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .show();
                } else {
                    ToastUtils.getInstance().toastShow("上传失败，请重试...");
                }
            }

        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    private void playVideo() {
        videoview.setVisibility(View.VISIBLE);
        Log.d("flag", "_onNext: " + param_video);

        // Plays the local source video, not the uploaded server copy. The compressed file at
        // tarPath is deleted once its upload has succeeded.
        videoview.setVideoPath(videoPath);
        PickUpGoodsUtils.getInstance().deleteSingleFile(tarPath);
        videoview.start();
        //播放完成回调
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
    }

    public void showFailAgain(String msg) {
        // An empty message falls back to a generic upload failure text.
        msg = TextUtils.isEmpty(msg) ? "上传失败" : msg;
        if (cusDialog != null) {
            cusDialog.dismiss();
        }
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        // The dialog closes itself after 4000 ms. Either way of closing it calls reset, so the
        // driver must upload the image again before confirming.
        dialog.setTitleText("操作失败")
                .setConfirmText("重新上传")
                .setContentText(msg)
                .setTiming(4000)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        reset();
                        dialog.dismiss();
                    }
                }).show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                reset();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, stops any playback, and releases the PickUpGoodsUtils
        // resources.
        EventBus.getDefault().unregister(this);
        if (videoview != null && videoview.isPlaying()) {
            videoview.stopPlayback();
        }
        PickUpGoodsUtils.getInstance().release();
    }

    /**
     * 选择拍摄或相册的popupWindow
     */
    public class SortPopWindow extends BasePopup<SortPopWindow> implements View.OnClickListener {
        /**
         * all is the first action (shoot), income picks from the album, and expand cancels.
         */
        private TextView
                all,
                income,
                expand;
        private LinearLayout choose_example_img;
        private ImageView example_img;
        private TextView uploadTip;


        public SortPopWindow(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            // Inflated with the activity as context. The action labels switch to video wording
            // only when UP_TYPE is 1 and is_video is "1".
            View inflate = LayoutInflater.from(PickUpGoodsActivity.this).inflate(R.layout.choose_photo_tip, null);
            all = (TextView) inflate.findViewById(R.id.dialog_cate_all);
            income = (TextView) inflate.findViewById(R.id.dialog_cate_income);
            expand = (TextView) inflate.findViewById(R.id.dialog_cancel);
            choose_example_img = (LinearLayout) inflate.findViewById(R.id.choose_example_img);
            example_img = (ImageView) inflate.findViewById(R.id.example_img);
            uploadTip = (TextView) inflate.findViewById(R.id.tv_upload_tip);
            if (UP_TYPE == 1 && is_video.equals("1")) {
                all.setText("拍摄视频");
                income.setText("选择视频");
            }
            return inflate;
        }


        @Override
        public void setUiBeforShow() {
            all.setOnClickListener(this);
            income.setOnClickListener(this);
            expand.setOnClickListener(this);
            if (type.equals("1")) {
                if (UP_TYPE == 0) {
                    example_img.setImageResource(R.mipmap.sketch_map);
                    uploadTip.setText("请参考图示，上传清晰提货磅单");
                } else {
                    example_img.setImageResource(R.mipmap.eg);
                    uploadTip.setText("请参考图示，上传带有车牌号的提货视频，限制15s");
                }
            } else if (type.equals("3")) {
                if (UP_TYPE == 1) {
                    example_img.setImageResource(R.mipmap.eg);
                    uploadTip.setText("请参考图示，上传带有车牌号的卸货视频，限制15s");
                } else {
                    example_img.setImageResource(R.mipmap.sketch_map);
                    uploadTip.setText("请参考图示，上传清晰卸货磅单");
                }
            } else {
                if (UP_TYPE == 1) {
                    example_img.setImageResource(R.mipmap.eg);
                    uploadTip.setText("请参考图示，上传带有车牌号的卸货视频，限制15s");
                } else {
                    example_img.setImageResource(R.mipmap.eg);
                    uploadTip.setText("请参考图示，上传带有清晰车牌号的卸货照片");
                }
            }
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_cate_all://拍照
                    // The photo camera and the video camera both return through onActivityResult,
                    // which reads the path from RxGalleryFinalApi or PickUpGoodsUtils
                    // respectively.
                    if (UP_TYPE == 0) {
                        RxGalleryFinalApi.openZKCamera(PickUpGoodsActivity.this);
                        Log.d("flag", "onClick: openZKCamera");
                    } else {
                        PickUpGoodsUtils.getInstance().openZKCamera(PickUpGoodsActivity.this);
                        Log.d("flag", "onClick: PickUpGoodsUtils");
                    }

                    break;
                case R.id.dialog_cate_income://选择相册
                    if (UP_TYPE == 0) {
                        // Gallery selection uses the first picked image's original path. It then
                        // compresses and uploads it in the same way as the camera result.
                        RxGalleryFinal
                                .with(PickUpGoodsActivity.this)
                                .image()
                                .crop(false)
                                .imageLoader(ImageLoaderType.PICASSO)
                                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                        stringPath = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                                        pickupCameraLl.setVisibility(View.GONE);
                                        try {
                                            file = new Compressor(PickUpGoodsActivity.this).compressToFile(new File(stringPath));
                                            cusDialog.show();
                                            submitImg(file, "img");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            pickupCameraLl.setVisibility(View.VISIBLE);
                                            ToastUtils.getInstance().toastShow("上传失败，请重试...");
                                        }
                                    }
                                })
                                .openGallery();
                    } else if (UP_TYPE == 1) {
                        selectVideo();
                    }

                    break;
            }
            // Any button, including cancel, closes the popup.
            sortPopWindow.dismiss();
        }


    }

    private void selectVideo() {
        // Opens the system content picker filtered to videos. The chosen Uri returns under
        // REQUEST_CODE_SELECT_VIDEO.
        Intent intent = new Intent();
        // 指定为视频类型
        intent.setType("video/*");
        // 指定Action
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 打开本地相册选择视频
        startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
    }

    private void reset() {
        // Clears only the image path, so pickupConfirm asks for a new image. param_video is kept.
        params_img = "";
        pickupCameraLl.setVisibility(View.VISIBLE);
    }


    private void startCompress(String mVideoPath) {
        // Shows progress before the work starts. An empty source path finishes the activity
        // instead.
        cusDialog.show();
        tarPath = PickUpGoodsUtils.getInstance().createTargetFile();
        try {

            if (TextUtils.isEmpty(mVideoPath)) {
                Toast.makeText(PickUpGoodsActivity.this, "请重新选择视频", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                File i = new File(tarPath);
                if (i.exists()) {
                    i.delete();
                }
                videoWidth = 0;
                videoHeight = 0;
                videoGotation = 0;
                // Reads width, height and rotation of the source video. Any failure leaves them at
                // 0, which selects the portrait command below.
                MediaMetadataRetriever metaRetr = new MediaMetadataRetriever();
                try {
                    metaRetr.setDataSource(mVideoPath);
                    videoWidth = Integer.parseInt(metaRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    videoHeight = Integer.parseInt(metaRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    videoGotation = Integer.parseInt(metaRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                } catch (Exception metaE) {
                    Log.i(TAG, "startCompress=metadata=" + metaE.getMessage());
                } finally {
                    metaRetr.release();
                }
                String cmd = "";
                Log.i(TAG, "startCompress=mVideoPath=" + mVideoPath);
                // Builds FFmpeg-style arguments: overwrite, x264 at crf 24 with the ultrafast
                // preset, and AAC stereo audio at 44100 Hz and 96k. Rotation 90 or 270 gives
                // 480x800; otherwise a wider-than-tall frame gives 800x480. For example, 1280x720
                // at rotation 0 gives 800x480, and 1920x1080 at rotation 90 gives 480x800.
                if (videoGotation == 90 || videoGotation == 270) {
                    Log.i(TAG, "videoGotation=90");
                    cmd = "-y -i " + mVideoPath + " -strict -2 -vcodec libx264 -preset ultrafast -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 480x800 -aspect 9:16 " + tarPath;
                } else {
                    Log.i(TAG, "videoGotation=0");

                    if (videoWidth > videoHeight) {
                        cmd = "-y -i " + mVideoPath + " -strict -2 -vcodec libx264 -preset ultrafast -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 800x480 -aspect 16:9 " + tarPath;
                    } else {
                        cmd = "-y -i " + mVideoPath + " -strict -2 -vcodec libx264 -preset ultrafast -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 480x800 -aspect 9:16 " + tarPath;
                    }
                }
                execCommand(cmd);
            }

        } catch (Exception e) {
            Log.i(TAG, "startCompress=e=" + e.getMessage());
        }
    }

    private void execCommand(String cmd) {
        // Deletes any leftover target again so the compressor writes a fresh file.
        File i = new File(tarPath);
        if (i.exists()) {
            i.delete();
        }
        Log.i(TAG, "cmd= " + cmd);
        mCompressorPress.execCommand(cmd, new CompressListener() {
            @Override
            public void onExecSuccess(final String message) {
                Log.d("flag", "onExecSuccess: " + tarPath);
                // A successful compression uploads the target file as a video through submitImg.
                submitImg(new File(tarPath), "video");
            }

            @Override
            public void onExecFail(String reason) {
                // A failed compression dismisses the progress dialog, shows a toast and closes the
                // screen.
                cusDialog.dismiss();
                Log.d("flag", "onExecFail: " + reason);
                ToastUtils.getInstance().toastShow("压缩失败 ");
                finish();
            }

            @Override
            public void onExecProgress(String message) {
            }
        });
    }

}
