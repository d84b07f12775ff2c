/*
 * Lets a driver upload and confirm one transport stage, chosen by the server's vehicle_status: "1"
 * is a loading weigh slip with weight and unload estimate, "2" is an unloading cab side photo, and
 * "3" is an unloading slip, a driver cab photo and a bank card. Loading runs the transport detail
 * request and setUI, then WLHY initialization and ALCT registration and status lookup when their
 * switches are "1". Submit is an EventBus chain: pickupConfirm runs the WLHY step, posted
 * PickUpStatusEventModel statuses pick the ALCT step, and ALCT callbacks post the status that
 * triggers submit_receipt. The steps share detailModel, the switch flags, the ALCT status and the
 * uploaded image fields.
 */
package com.torvomex.driver.view.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.alct.mdp.model.ShipmentStatusEnum;
import com.bumptech.glide.Glide;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.event.CameraOrderInfoVideoEvent;
import com.torvomex.driver.model.event.LocationEvent;
import com.torvomex.driver.retrofit.model.event.PickUpStatusEventModel;
import com.torvomex.driver.model.event.UpdateBankManagerEvent;
import com.torvomex.driver.model.event.UploadListSuccessEvent;
import com.torvomex.driver.model.order.OrderDetailModel;
import com.torvomex.driver.model.order.SubmitSuccessModel;
import com.torvomex.driver.model.user.BankManagerModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.http.Url;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.ALCTMapApi;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.CountDownUtils;
import com.torvomex.driver.utils.CustomDialogManager;
import com.torvomex.driver.utils.ExampleDialogUtils;
import com.torvomex.driver.utils.FileSaveUtils;
import com.torvomex.driver.utils.FileUtil;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.utils.JumpPermissionManagement;
import com.torvomex.driver.utils.LocationUtils;
import com.torvomex.driver.utils.PermissionUtils;
import com.torvomex.driver.utils.PickUpGoodsUtils;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.UploadCoordinateUtils;
import com.torvomex.driver.utils.WLHYApiUtil;
import com.torvomex.driver.view.WebviewActivity;
import com.torvomex.driver.view.home.AddBankCardActivity;
import com.torvomex.driver.view.home.BankCardManagerActivity;
import com.vincent.videocompressor.VideoCompress;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rx.Observable;

/**
 * Implements UpLoadImageParam so that image uploads started with this activity as listener
 * (gallery picks and request 19001) end in resultImageUrl or resultImageUrlFail. Implements
 * OnResultListener so that the ALCT pickup, unload-image and POD-image calls report back to
 * onSuccess and onFailure, which branch again on the vehicle status.
 */
public class UploadListActivity extends BaseActivity implements CommonApi.UpLoadImageParam, OnResultListener {

    /**
     * Prefixes placed before the method name given to submitServiceLog, so that log entries from
     * the ALCT and WLHY steps can be told apart from the screen's own entries.
     */
    public static final String TAG_ALCT = "ALCT-";
    public static final String TAG_WLHY = "WLHY-";
    /**
     * WLHY error codes that are tolerated. After a failed start, stop or submit-time
     * initialization, these codes let the chain go on by posting the next PickUpStatusEventModel.
     * During the first initialization they only suppress the reload dialog.
     */
    public static final String WLHY_CODE_100044 = "100044";
    public static final String WLHY_CODE_100045 = "100045";
    public static final String WLHY_CODE_888884 = "888884";

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvStateText)
    TextView tvStateText;
    @BindView(R.id.tvStateDateTip)
    TextView tvStateDateTip;
    @BindView(R.id.tvLoadAddress)
    TextView tvLoadAddress;
    @BindView(R.id.tvUnLoadAddress)
    TextView tvUnLoadAddress;
    @BindView(R.id.tvAssignDate)
    TextView tvAssignDate;
    @BindView(R.id.llDateClick)
    LinearLayout llDateClick;
    @BindView(R.id.tvDateTip)
    TextView tvDateTip;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvWeightTip)
    TextView tvWeightTip;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.tvTypeAndWeight)
    TextView tvTypeAndWeight;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvUnLoadTip)
    TextView tvUnLoadTip;
    @BindView(R.id.tvUnLoadCompany)
    TextView tvUnLoadCompany;
    @BindView(R.id.llUnLoadLocalCon)
    LinearLayout llUnLoadLocalCon;
    @BindView(R.id.tvPlanDateTip)
    TextView tvPlanDateTip;
    @BindView(R.id.tvUnloadDate)
    TextView tvUnloadDate;
    @BindView(R.id.llUnloadDateClick)
    LinearLayout llUnloadDateClick;
    @BindView(R.id.llUnloadDateLine)
    View llUnloadDateLine;
    @BindView(R.id.tvLoadTip)
    TextView tvLoadTip;
    @BindView(R.id.tvLoadCompany)
    TextView tvLoadCompany;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.ivStateBg)
    ImageView ivStateBg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rlTopTitle)
    RelativeLayout rlTopTitle;
    @BindView(2131296943)
    RelativeLayout rlBack;
    @BindView(R.id.ckProtocol)
    CheckBox ckProtocol;
    @BindView(R.id.llProtocol)
    LinearLayout llProtocol;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(2131297310)
    TextView tvTitle;

    @BindView(R.id.ivBill)
    ImageView ivBill;
    @BindView(R.id.ivBillClose)
    ImageView ivBillClose;
    @BindView(R.id.ivWaterPic)
    ImageView ivWaterPic;
    @BindView(R.id.ivWaterPicClose)
    ImageView ivWaterPicClose;
    @BindView(R.id.ivShowVideoThumb)
    ImageView ivShowVideoThumb;
    @BindView(R.id.ivVideoPlay)
    ImageView ivVideoPlay;
    @BindView(R.id.ivLoadVideoClose)
    ImageView ivLoadVideoClose;

    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.llBillChildClick)
    LinearLayout llBillChildClick;
    @BindView(R.id.llWaterPicChildClick)
    LinearLayout llWaterPicChildClick;
    @BindView(R.id.tvBillTitle)
    TextView tvBillTitle;
    @BindView(R.id.tvWaterPicTitle)
    TextView tvWaterPicTitle;
    @BindView(R.id.tvBillLoadVideoTitle)
    TextView tvBillLoadVideoTitle;
    @BindView(R.id.tvBillUpLoadTip)
    TextView tvBillUpLoadTip;
    @BindView(R.id.tvWaterPicUpLoadTip)
    TextView tvWaterPicUpLoadTip;

    @BindView(R.id.rlWaterPicCon)
    RelativeLayout rlWaterPicCon;
    @BindView(R.id.rlLoadVideoContainer)
    RelativeLayout rlLoadVideoContainer;
    @BindView(R.id.llLoadVideoChild)
    LinearLayout llLoadVideoChild;

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.llBankContainer)
    LinearLayout llBankContainer;

    @BindView(R.id.ivBankLogo)
    ImageView ivBankLogo;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNo)
    TextView tvBankNo;
    @BindView(R.id.tvBankTip)
    TextView tvBankTip;
    @BindView(R.id.llNoBankConatiner)
    LinearLayout llNoBankConatiner;
    @BindView(R.id.llBankClick)
    LinearLayout llBankClick;

    /**
     * The transport loaded by getTransportDetail. It stays null until that request returns, while
     * setUI, the submit chain and most click and result handlers read it.
     */
    private OrderDetailModel detailModel;
    private GetTime getTime;
    /**
     * Read from the launching Intent's "transport_id" extra and sent with both the detail request
     * and submit_receipt.
     */
    private String transport_id;
    private View loadPlaceView;

    //上传图片类型 11装货磅单 12卸货车头侧身照 13卸货磅单 14司机车头照
    int upLoadCate;

    /**
     * Coordinates and address held as strings. Each LocationEvent refreshes them from
     * MyApplication, and so does every finished image upload. submitAlct, unLoadImg and upPodImg
     * parse the two coordinates with Double.parseDouble.
     */
    private String currentlongitude;
    private String currentlatitude;
    private String currentAddress;

    /**
     * State of the last accepted document image, all set together by resultImageUrlSetUI.
     * params_img is the uploaded value sent as receipt_img and checked before submit. imageFile is
     * encoded again for the ALCT image uploads. uploadImgDate becomes the shot time of that ALCT
     * image.
     */
    private Date uploadImgDate;
    private String params_img;
    private String localImagePath;
    private File imageFile;
    /**
     * videoParamUrl is the uploaded video reference returned by requestCosVideo. It enables
     * playback and is sent as receipt_video for stage "1" when non-empty.
     */
    private String videoParamUrl;
    private String videoPath;
    //安联运单状态值
    private int value;
    /**
     * Both copied from the detail in setUI; "1" turns the WLHY or ALCT steps on and other values
     * skip them. getShipState can later set switch_alct to "0", so the ALCT checks during submit
     * see its current value rather than the detail's value.
     */
    private String switch_wlhy = "";
    private String switch_alct = "";

    /**
     * Scratch log payload that most steps rebuild before they call out. A callback that logs
     * jsonObject logs it as it stands when the callback runs, which is whatever the latest step
     * built.
     */
    private Map<String, String> mapJson;
    private JSONObject jsonObject;
    private String imgBase64Data = "";
    private String alctLogParams = "";
    private String upinfo = "";
    private Location alctlocation;
    private SweetAlertDialog errordialog;
    /**
     * Holds "" until the WLHY initialization reports, then "wlhy_success" or "wlhy_fail".
     * wlhyStart initializes again on "wlhy_fail"; wlhyStop does so on "" or "wlhy_fail".
     */
    private String wlhyState = "";
    /**
     * The selected bank card. For stage "3" it is first filled from the detail, then replaced by a
     * choice from BankCardManagerActivity or by the first card after a list refresh with isBind
     * true. Submit requires bankcard_id to be non-empty and not "0".
     */
    private String bankcard_id;
    private String card_no;
    private String bank_icon;
    private String bank_name;
    private String realname;
    /**
     * Uploaded value of the driver cab photo (category 14). Stage "3" submit requires it, and
     * submitReceipt sends it as verify_driver_image_path.
     */
    private String paramsVerifyDriverImagePathImg;
    /**
     * Request codes for startActivityForResult. onActivityResult matches CHOOSE_BANK and
     * WATER_CAMERA. Videos recorded under TAKE_VIDEO_REQUEST_CODE come back through the
     * CameraOrderInfoVideoEvent subscriber instead.
     */
    public static final int CHOOSE_BANK = 11001;
    public static final int WATER_CAMERA = 11002;
    public static final int TAKE_VIDEO_REQUEST_CODE = 11003;
    private AlertDialog.Builder dialogCheckBankNoTip;
    private AlertDialog alertDialogCheckBankNo;
    TextView tvChangeBank;
    TextView tvConfirm;
    TextView tvConfirmBankNo;

    private Animation animation;

    private AlertDialog.Builder dialogNoBindTip;
    private AlertDialog alertDialogNoBind;
    TextView tvToBindTipText;
    TextView tvToBind;
    private View view;
    private List<BankManagerModel> bankListData = new ArrayList<>();
    /**
     * One-element array built by initWlhyState and passed to LocationOpenApi.start and stop. It is
     * built only when switch_wlhy is "1", and that is also the only case in which wlhyStart and
     * wlhyStop reach the submit methods.
     */
    private ShippingNoteInfo[] noteInfos;
    /**
     * The file actually uploaded. It is the picked or recorded video itself when under the size
     * limit, otherwise the compressed copy. onDestroy deletes it when its path contains
     * "COMPRESS".
     */
    private String tarVideoPath;
    private AlertDialog alertDialogLoad;
    private AlertDialog.Builder dialogLoadTip;
    ImageView ivLoad;
    LinearLayout llLoadImageChild;
    boolean chooseImageStopAnim;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_list_layout);
        // Views must be bound before initData, which writes tvTitle and tvDate and may attach the
        // scroll listener to scrollView.
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("flag", "onPause: ");

    }

    @Override
    protected void initData() {
        tvTitle.setText("上传装货磅单");
        // Registered before any request starts, because the submit chain, location updates,
        // recorded videos and bank refreshes all reach this activity as EventBus events. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        transport_id = getIntent().getStringExtra("transport_id");
        // View.setOnScrollChangeListener exists from API 23, so on older devices the title bar
        // background does not follow scrolling.
        if (Build.VERSION.SDK_INT >= 23) {
            initScViewListener();
        }
        getTime = GetTime.getInstance();
        // The loading or unloading time defaults to now. The user can change it with the date
        // picker, and submitReceipt sends it as "time" when non-empty.
        tvDate.setText(getTime.Format(getTime.GetDate(), 1));
        // The progress dialog stays up across the loading chain. It is closed by initAlctState
        // when ALCT is off, by getShipState on success, or by reload and showFailAgain on errors.
        showCommonDialog();
        getTransportDetail();
    }

    /**
     * 显示定位请求
     */
    private void showLocationTip(){
        // Location is needed before any upload: the LocationEvent subscriber fills tvLocation, and
        // the photo, video and submit actions refuse to start while it is empty. Without
        // ACCESS_FINE_LOCATION an explanation dialog comes first. Its click listener asks for the
        // permission under request code 300, and a denial does nothing further.
        if (PermissionUtils.getInstance().lacksPermissions(Manifest.permission.ACCESS_FINE_LOCATION)){
            CustomDialogManager.getInstance().showWormConformDialog(UploadListActivity.this, "上传磅单需要获取位置信息，请授权位置权限", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndPermission.with(UploadListActivity.this)
                            .requestCode(300)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .callback(permissionListener = new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                    try{
                                        CommonApi.getInstance().submitServiceLog(UploadListActivity.this,"UploadListActivity.startBaiDuMap", "","开始百度定位");
                                        LocationUtils.getInstance().startBaiDuMap(UploadListActivity.this);
                                    }catch (Exception e){
                                        CommonApi.getInstance().submitServiceLog(UploadListActivity.this,"UploadListActivity.startBaiDuMap", "","百度定位异常");
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                }
                            })
                            .start();
                }
            });
        }else {
            // Both branches start location the same way and only log when startBaiDuMap throws.
            // After such a failure tvLocation stays empty and the upload actions keep showing the
            // waiting message.
            try {
                CommonApi.getInstance().submitServiceLog(this,"UploadListActivity.startBaiDuMap", "","开始百度定位");
                LocationUtils.getInstance().startBaiDuMap(UploadListActivity.this);
            } catch (Exception e) {
                CommonApi.getInstance().submitServiceLog(this,"UploadListActivity.startBaiDuMap", "","百度定位异常");
            }
        }
    }

    /**
     * Fetches the transport by transport_id. On success it starts location, takes the first
     * element of the returned list as detailModel and builds the screen. On error it calls
     * showFailAgain; switch_alct is still "" at that point, so the status lookup there returns at
     * once.
     */
    private void getTransportDetail() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", transport_id);
        Observable<HttpResult<List<OrderDetailModel>>> observable = Api.getDefault().transportDetail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<OrderDetailModel> models) {
                // showLocationTip runs before setUI, so the location request is already under way
                // while the WLHY and ALCT initialization starts.
                showLocationTip();
                detailModel = models.get(0);
                setUI();
            }

            @Override
            public void onError(Throwable e) {
                showFailAgain(e.getMessage());
            }
        }, "transportDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Applies the stage-specific labels and sections, then starts the third-party initialization.
     * Only "1", "2" and "3" change the layout; any other vehicle status keeps the layout defaults
     * but still runs the WLHY or ALCT setup.
     */
    private void setUI() {
        tvOrderNo.setText("运单编号：" + detailModel.getTransport_no());
        tvLoadAddress.setText(detailModel.getSource_address());
        tvUnLoadAddress.setText(detailModel.getDestination_address());
        tvAssignDate.setText("派单日期：" + detailModel.getCreate_time());
        tvStateText.setText(detailModel.getTransport_status_title());
        tvStateDateTip.setText(detailModel.getTransport_status_detail_text());
        tvTypeAndWeight.setText(detailModel.getGoods_category_text());
        tvPrice.setText(detailModel.getUnit_freight_text());
        // Any contract status other than "0" shows the protocol box as checked.
        if (detailModel.getContract_status().equals("0")) {
            ckProtocol.setChecked(false);
        } else {
            ckProtocol.setChecked(true);
        }
        switch (detailModel.getVehicle_status()) {
            case "1":
                tvTitle.setText("上传装货磅单");
                tvDateTip.setText("装货时间");
                tvWeightTip.setText("装货数量");
                tvPlanDateTip.setText("预计卸货时间");
                tvLoadTip.setText("装货磅单");
                llBankContainer.setVisibility(View.GONE);
                tvBillUpLoadTip.setText("上传单据");
                break;
            case "2":
                tvTitle.setText("上传卸货车头侧身照");
                tvBillTitle.setText("卸货车头侧身照(车牌号清晰)");
                tvLoadTip.setText("卸货车头侧身照");
                llUnLoadLocalCon.setVisibility(View.GONE);
                tvBillUpLoadTip.setText("车头侧身照");
                break;
            case "3":
                tvTitle.setText("上传卸货磅单");
                tvDateTip.setText("卸货时间");
                tvWeightTip.setText("卸货数量");
                tvBillTitle.setText("卸货单据");
                tvLoadTip.setText("卸货磅单");
                tvBillUpLoadTip.setText("上传单据");
                llUnloadDateClick.setVisibility(View.GONE);
                llUnloadDateLine.setVisibility(View.GONE);
                llBankContainer.setVisibility(View.VISIBLE);
                tvWaterPicTitle.setVisibility(View.VISIBLE);
                rlWaterPicCon.setVisibility(View.VISIBLE);
                // For stage "3" the card stored on the transport is the default selection. An
                // empty card_no shows the add-card row in place of the card row.
                bank_name = detailModel.getBank_name();
                bankcard_id = detailModel.getBankcard_id();
                bank_icon = detailModel.getBank_icon();
                realname = detailModel.getVehicle_real_name();
                card_no = detailModel.getBank_card_no();
                if (isEmpty(card_no)) {
                    llNoBankConatiner.setVisibility(View.VISIBLE);
                    llBankClick.setVisibility(View.GONE);
                } else {
                    llNoBankConatiner.setVisibility(View.GONE);
                    llBankClick.setVisibility(View.VISIBLE);
                    tvBankNo.setText(card_no);
                    tvBankName.setText(realname + "  " + bank_name);
                }
                // isBind false loads the driver's cards only to decide between the choose and bind
                // actions, and keeps the card taken from the detail.
                getBankListData(false);
                break;
        }
        // When WLHY is enabled, its initialization calls initAlctState from both its success and
        // its failure callback. ALCT setup therefore follows WLHY on either outcome instead of
        // starting here.
        switch_alct = detailModel.getSwitch_alct();
        switch_wlhy = detailModel.getSwitch_wlhy();
        CommonApi.getInstance().setLogHead(detailModel.getTransport_no());
        if (switch_wlhy.equals("1")) {
            CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.setUI", "", detailModel.getTransport_no() + "运单需要同步网络货运");
            initWlhyState();
        } else {
            CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.setUI", "", detailModel.getTransport_no() + "不需要同步网络货运");
            initAlctState();
        }
    }

    /**
     * 获取银行卡列表
     */
    private void getBankListData(boolean isBind) {
        // Refreshes bankListData. A non-empty response replaces the list and labels the action as
        // choosing a card. With isBind set, the first returned card also becomes the selection and
        // is shown. An empty response only relabels the action as binding and leaves the old list;
        // errors are ignored.
        Map<String, String> param = MapUtils.createMap();
        Observable<HttpResult<List<BankManagerModel>>> observable = Api.getDefault().bankcard(param);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BankManagerModel>>(this) {
            @Override
            protected void _onNext(List<BankManagerModel> models) {
                if (models.size() > 0) {
                    bankListData.clear();
                    bankListData.addAll(models);
                    tvBankTip.setText("选择银行卡");
                    //设置默认值
                    BankManagerModel bankManagerModel = models.get(0);
                    if (isBind) {
                        bankcard_id = bankManagerModel.getBankcard_id();
                        bank_name = bankManagerModel.getBank_name();
                        card_no = bankManagerModel.getCard_no();
                        bank_icon = bankManagerModel.getBank_icon();
                        realname = bankManagerModel.getRealname();
                        setBankInfo();
                    }
                } else {
                    tvBankTip.setText("绑定银行卡");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, "bankcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * 安联司机身份验证
     */
    private void driverRegster() {
        // Registers the driver with the ALCT SDK, using the enterprise key, secret and code from
        // the detail and the ID card number held by MyApplication. Success moves on to
        // getShipState. Failure goes to showFailAgain, whose trailing getShipState call then runs
        // with switch_alct still "1".
        Identity identity = ALCTMapApi.getInstance().getIdentity(detailModel.getAlct_key(), detailModel.getAlct_secret()
                , detailModel.getAlct_enterprise_code(), MyApplication.getInstances().getIdcard());
        LogUtils.d("flag", "Alct_key:" + detailModel.getAlct_key());
        LogUtils.d("flag", "Alct_enterprise_code:" + detailModel.getAlct_enterprise_code());
        LogUtils.d("flag", "司机身份证:" + MyApplication.getInstances().getIdcard());
        ALCTMapApi.getInstance().register(identity, new OnResultListener() {
            @Override
            public void onSuccess() {
                LogUtils.d("flag", "onSuccess: 安联司机身份验证通过");
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.driverRegster", "", "安联司机身份验证通过,getShipState获取状态值");
                getShipState();
            }

            @Override
            public void onFailure(String s, String s1) {
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.driverRegster", "", "安联司机身份验证失败" + s + s1);
                showFailAgain(s1);
                LogUtils.d("flag", "安联司机身份验证注册" + s + s1);
            }
        });
    }

    private void initAlctState() {
        LogUtils.d("flag", "getAlctBase:" + Url.getAlctBase());
        // With ALCT off this is the last loading step, so the progress dialog closes here. With
        // ALCT on it stays open through registration and the status lookup.
        if (switch_alct.equals("1")) {
            CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.initAlctState", "", "安联进行司机认证" + MyApplication.getInstances().getIdcard());
            driverRegster();
        } else {
            CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.initAlctState", "", "不调用安联");
            dismissCommonDialog();
        }
    }

    /**
     * 部网络货运信息交互系统初始化
     */
    private void initWlhyState() {
        // Builds the single ShippingNoteInfo for this transport from the detail, then initializes
        // the WLHY SDK with the app id, secret, sender code and environment from the detail.
        // Optional fields are set only when present, so missing region codes, coordinates or
        // addresses stay unset in the note.
        noteInfos = new ShippingNoteInfo[1];
        ShippingNoteInfo info = new ShippingNoteInfo();
        info.setShippingNoteNumber(detailModel.getTransport_no());
        if (!TextUtils.isEmpty(detailModel.getSerial_number())) {
            info.setSerialNumber(detailModel.getSerial_number());
        }
        if (!TextUtils.isEmpty(detailModel.getPickup_country_subdivision_code())) {
            info.setStartCountrySubdivisionCode(detailModel.getPickup_country_subdivision_code());
        }
        if (!TextUtils.isEmpty(detailModel.getUnload_country_subdivision_code())) {
            info.setEndCountrySubdivisionCode(detailModel.getUnload_country_subdivision_code());
        }
        if (!isEmpty(detailModel.getSource_location())) {
            // Locations arrive as "longitude,latitude" text, so "120.5,31.2" sets longitude 120.5
            // and latitude 31.2. A value without a comma throws ArrayIndexOutOfBoundsException out
            // of this method.
            String[] locationArr = detailModel.getSource_location().split(",");
            info.setStartLongitude(Double.parseDouble(locationArr[0]));
            info.setStartLatitude(Double.parseDouble(locationArr[1]));
        }
        if (!isEmpty(detailModel.getSource_address())) {
            info.setStartLocationText(detailModel.getSource_address());
        }
        if (!isEmpty(detailModel.getDestination_location())) {
            String[] locationArr = detailModel.getDestination_location().split(",");
            info.setEndLongitude(Double.parseDouble(locationArr[0]));
            info.setEndLatitude(Double.parseDouble(locationArr[1]));
        }
        if (!isEmpty(detailModel.getDestination_address())) {
            info.setEndLocationText(detailModel.getDestination_address());
        }
        noteInfos[0] = info;
        // This block only builds a log entry. If reading a start or end value throws, only the log
        // message changes, and the initialization below still runs.
        try {
            mapJson = new HashMap<>();
            mapJson.put("startLongitude", info.getStartLongitude().toString());
            mapJson.put("startLatitude", info.getStartLatitude().toString());
            mapJson.put("startLocationText", info.getStartLocationText());
            mapJson.put("endLongitude", info.getEndLongitude().toString());
            mapJson.put("endLatitude", info.getEndLatitude().toString());
            mapJson.put("endLocationText", info.getEndLocationText());
            jsonObject = new JSONObject(mapJson);
            CommonApi.getInstance().submitServiceLog(this, TAG_WLHY + "UploadListActivity.LocationOpenApi.initWlhyState", jsonObject.toString(), "网络货运数据初始化");
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(this, TAG_WLHY + "UploadListActivity.LocationOpenApi.initWlhyState", "", "网络货运数据初始化异常" + e.getMessage());
        }
        // Both results end with initAlctState, so a WLHY failure does not block ALCT setup. The
        // stored wlhyState decides later whether wlhyStart and wlhyStop initialize again before
        // submitting.
        WLHYApiUtil.getWlhyApiUtil().initWLHY(UploadListActivity.this, detailModel.getWlhy_app_id(), detailModel.getWlhy_app_security(), detailModel.getWlhy_enterprise_sender_code(), detailModel.getWlhy_environment(), new WLHYApiUtil.InitSuccessResult() {
            @Override
            public void success(List<ShippingNoteInfo> noteInfos) {
                LogUtils.d("flag", "部网络货运信息交互系统初始化成功" + "");
                wlhyState = "wlhy_success";
                initAlctState();
            }

            @Override
            public void fail(String errorCode, String errMsg) {
                LogUtils.d("flag", "部网络货运信息交互系统初始化失败" + "");
                wlhyState = "wlhy_fail";
                initAlctState();
                // The failure codes named in the constants pass silently. Any other code shows the
                // reload dialog, whose button closes the screen.
                switch (errorCode) {
                    case WLHY_CODE_100045:
                    case WLHY_CODE_100044:
                    case WLHY_CODE_888884:
                        break;
                    default:
                        reload(errMsg + "!!");
                        break;
                }
            }
        });
    }

    //获取运单状态
    private void getShipState() {
        // Asks the ALCT SDK for the shipment status and keeps it in value, which later picks the
        // ALCT steps in submitAlct. It returns at once when switch_alct is "0" or empty, which
        // also covers calls made from showFailAgain before the detail has loaded.
        if (switch_alct.equals("0")||isEmpty(switch_alct)){
            return;
        }
        Log.d("flag", "安联获取运单状态getShipmentStatus: 参数：Transport_no=" + detailModel.getTransport_no());
        ALCTMapApi.getShipmentStatus(detailModel.getTransport_no(), new OnDownloadResultListener() {
            @Override
            public void onSuccess(Object o) {
                ShipmentStatusEnum sse = (ShipmentStatusEnum) o;
                value = sse.getValue();
                Log.d("flag", "onSuccess: value_state" + value);
                // A status above the detail's alct_status_check turns ALCT off for the rest of
                // this screen. With a threshold of 30 and a status of 40, switch_alct becomes "0"
                // and submit skips every ALCT call.
                if (value > Integer.parseInt(detailModel.getAlct_status_check())) {
                    switch_alct = "0";
                }
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.getShipState", "", "安联获取状态成功当前运单状态值value=" + value+" switch_alct="+switch_alct);
                // A successful lookup is the normal end of loading with ALCT on, so the progress
                // dialog closes here.
                dismissCommonDialog();
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.d("flag", "获取运单状态失败：code=" + s + ",msg=" + s1);
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.getShipState", "", "安联获取状态失败" + s + s1);
                // A failed lookup blocks the screen with the reload dialog. It uses the SDK
                // message when one is given and a generic load-failure text otherwise.
                if (!TextUtils.isEmpty(s1)) {
                    reload(s1 + "！！！");
                } else {
                    reload("加载数据失败！");
                }
            }
        });
    }

    /**
     * Shows a warning that touching outside cannot dismiss. Its confirm button finishes the
     * activity, so trying again means reopening the screen.
     */
    private void reload(String message){
        dismissCommonDialog();
        errordialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        errordialog.setConfirmText("重新加载")
                .setTitleText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog alertDialog) {
                        UploadListActivity.this.finish();
                    }
                })
                .show();
        errordialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the error from any failed step. A message naming missing storage or location
     * permission, while that permission really is missing, opens a dialog that leads to settings
     * or closes the activity. Anything else becomes a warning followed by a new ALCT status
     * lookup, so the next submit continues from the status ALCT now reports.
     */
    public void showFailAgain(String message) {
        String msg = "操作失败";
        if (!TextUtils.isEmpty(message)) {
            msg = message;
        }
        dismissCommonDialog();
        // Both the text match and the live permission check must hold. A message about a
        // permission that was granted in the meantime falls through to the plain warning.
        if (msg.contains("没有存储权限") && PermissionUtils.getInstance().lacksPermissions
                (Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CommonUtils.getInstance().showWormDialog(this, getString(R.string.permissionSetTip),
                    getString(R.string.permissionSetStorageContent), new CommonUtils.IWormDialogConfirm() {
                        @Override
                        public void confirm() {
                            JumpPermissionManagement.goToSetStorage(UploadListActivity.this);
                        }
                    }, new CommonUtils.IWormDialogCancel() {
                        @Override
                        public void cancel() {
                            UploadListActivity.this.finish();
                        }
                    });
            return;
        }
        if (msg.contains("没有定位权限") && PermissionUtils.getInstance().lacksPermissions
                (Manifest.permission.ACCESS_FINE_LOCATION)) {
            CommonUtils.getInstance().showWormDialog(this, getString(R.string.permissionSetTip),
                    getString(R.string.permissionSetLocationContent), new CommonUtils.IWormDialogConfirm() {
                        @Override
                        public void confirm() {
                            JumpPermissionManagement.goToSetLocation(UploadListActivity.this);
                        }
                    }, new CommonUtils.IWormDialogCancel() {
                        @Override
                        public void cancel() {
                            UploadListActivity.this.finish();
                        }
                    });
            return;
        }
        CommonUtils.setWorning(this, msg);
        getShipState();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScViewListener() {
        // Fades the title bar in as the page scrolls, with alpha equal to |y| divided by 100dp in
        // pixels. On a screen where 100dp is 300px, a scroll of 150px gives 0.5. Past 100dp no
        // further update is made, so the colour last set below that point stays.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldx, int oldy) {
                if (y < PxDp.dip2px(UploadListActivity.this, 100f)) {
                    rlTopTitle.setBackgroundColor(CommonUtils.changeAlpha(getResources().getColor(R.color.green_2DCD73), Math.abs(y * 1.0f) / PxDp.dip2px(UploadListActivity.this, 100f)));
                }
            }
        });
    }


    private void startAnim() {
        //获取动画对象并加载动画
        animation = AnimationUtils.loadAnimation(this, R.anim.img_animation);
        //线性插值器
        LinearInterpolator interpolator = new LinearInterpolator();
        //给动画设置插值器
        animation.setInterpolator(interpolator);
        //给ImageView设置动画
        ivStateBg.startAnimation(animation);
    }

    private void stopAnim() {
        //停止动画
        ivStateBg.clearAnimation();
    }

    @OnClick({2131296943, R.id.llDateClick, R.id.llBillChildClick, R.id.llBankClick,
            R.id.llNoBankConatiner, R.id.llProtocol, R.id.ivBill, R.id.ivBillClose,
            R.id.tvSubmit, R.id.llUnloadDateClick, R.id.llWaterPicChildClick, R.id.ivWaterPic,
            R.id.ivWaterPicClose, R.id.llLoadVideoChild, R.id.ivVideoPlay, R.id.ivLoadVideoClose, R.id.rlLoadVideoContainer})
    public void onViewClicked(View view) {
        // Photo and video actions wait for tvLocation to be filled. The capture screens receive
        // the location text as an extra, and the ALCT uploads need the stored coordinates.
        switch (view.getId()) {
            case R.id.llLoadVideoChild:
            case R.id.rlLoadVideoContainer:
            case R.id.ivLoadVideoClose:
                if (isEmpty(tvLocation.getText().toString())) {
                    showToast("正在定位中...");
                    return;
                }
                showExampleVideoDialog();
                break;
            case R.id.ivVideoPlay:
                //播放视频
                if (isEmpty(videoParamUrl)) {
                    showToast("地址无效");
                    return;
                }
                // Playback uses the uploaded reference, so it only works after submitCompressVideo
                // has succeeded; before that the address-invalid toast shows.
                Intent intent = new Intent(UploadListActivity.this, PlayVideoActivity.class);
                intent.putExtra("title", "装货视频");
                intent.putExtra("url", videoParamUrl);
                startActivity(intent);
                break;
            case R.id.ivWaterPic:
            case R.id.ivWaterPicClose:
            case R.id.llWaterPicChildClick:
                //打水印照片
                upLoadCate = 14;
                // The category is set before the location check, so the WATER_CAMERA result treats
                // this photo as the driver cab photo rather than as a document.
                if (isEmpty(tvLocation.getText().toString())) {
                    showToast("正在定位中...");
                    return;
                }
                showExampleWaterDialog();
                break;
            // The category follows the stage: 11 is the loading slip, 12 the unloading cab side
            // photo and 13 the unloading slip. The WATER_CAMERA result sends all three to
            // resultImageUrlSetUI.
            case R.id.ivBill:
            case R.id.ivBillClose:
            case R.id.llBillChildClick:
                //磅单照片
                switch (detailModel.getVehicle_status()) {
                    case "1":
                        upLoadCate = 11;
                        break;
                    case "2":
                        //车头照片
                        upLoadCate = 12;
                        break;
                    case "3":
                        upLoadCate = 13;
                        break;
                }
                if (isEmpty(tvLocation.getText().toString())) {
                    showToast("正在定位中...");
                    return;
                }
                showExampleDialog();
                break;
            case R.id.llBankClick:
            case R.id.llNoBankConatiner:
                // When a card list is loaded the user picks from it; otherwise the add-card screen
                // opens.
                if (bankListData != null && bankListData.size() > 0) {
                    chooseBank();
                } else {
                    //去绑定银行卡
                    bindBank();
                }
                break;
            case R.id.llDateClick:
                // The picker writes the chosen time straight into tvDate, which submitReceipt
                // reads as text.
                CommonUtils.getPickTimeWithMin(this, tvDate);
                break;
            case R.id.llProtocol:
                // The agreement page opens only when the detail carries a contract URL; otherwise
                // the tap does nothing.
                String contract_url = detailModel.getContract_url();
                if (!isEmpty(contract_url)) {
                    Intent intentPro = new Intent(this, WebviewActivity.class);
                    intentPro.putExtra("title", "电子协议");
                    intentPro.putExtra("url", contract_url);
                    startActivity(intentPro);
                }
                break;
            case R.id.llUnloadDateClick:
                CommonUtils.getPickTimeWithMin(this, tvUnloadDate);
                break;
            case 2131296943:
                finish();
                break;
            case R.id.tvSubmit:
                try {
                    // With WLHY enabled, submit is refused without fine location permission, and a
                    // dialog offers the location settings. This check runs before the
                    // empty-location check, so the user is sent to settings rather than told to
                    // wait.
                    if (!isEmpty(switch_wlhy)&&switch_wlhy.equals("1")&&PermissionUtils.getInstance().lacksPermissions(Manifest.permission.ACCESS_FINE_LOCATION)){
                        CommonUtils.getInstance().showWormDialog(this, getString(R.string.permissionSetTip),
                                getString(R.string.permissionSetLocationContent), new CommonUtils.IWormDialogConfirm() {
                                    @Override
                                    public void confirm() {
                                        JumpPermissionManagement.goToSetLocation(UploadListActivity.this);
                                    }
                                });
                        return;
                    }
                    if (isEmpty(tvLocation.getText().toString())) {
                        showToast("正在获取位置信息，请稍后重试!");
                        return;
                    }
                    switch (detailModel.getVehicle_status()) {
                        // Stage "1" needs a weight, an expected unload time and the uploaded slip
                        // before the chain starts; the video is optional.
                        case "1":
                            //提货
                            if (isEmpty(etWeight.getText().toString())) {
                                showToast("请输入装货数量");
                                return;
                            }
                            if (isEmpty(tvUnloadDate.getText().toString())) {
                                showToast("请选择预计卸货时间");
                                return;
                            }
                            if (isEmpty(params_img)) {
                                showToast("请上传装货磅单");
                                return;
                            }
                            pickupConfirm();
                            break;
                        case "2":
                            if (isEmpty(params_img)) {
                                showToast("请上传卸货车头侧身照");
                                return;
                            }
                            pickupConfirm();
                            break;
                        case "3":
                            //回单
                            if (isEmpty(etWeight.getText().toString())) {
                                showToast("请输入卸货数量");
                                return;
                            }
                            if (isEmpty(params_img)) {
                                showToast("请上传卸货磅单");
                                return;
                            }
                            if (isEmpty(paramsVerifyDriverImagePathImg)) {
                                showToast("请上传司机车头照");
                                return;
                            }

                            // A missing card, or a card id of "0", opens the choose-or-bind dialog
                            // instead. With a card present, the user must confirm the card number,
                            // and that dialog's confirm button starts pickupConfirm.
                            if (isEmpty(bankcard_id) || bankcard_id.equals("0")) {
                                showNoBindDialog();
                                return;
                            }
                            showCheckBankNoDialog();
                            break;
                    }
                } catch (Exception e) {
                    // Any exception thrown synchronously while validating or starting the chain is
                    // logged to the service, shown as a generic toast, and closes the progress
                    // dialog.
                    Log.d("flag", "onViewClicked: " + e.getMessage());
                    CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.submit", "", "捕获提交磅单异常=" + e.getMessage());
                    showToast(getString(R.string.commonExceptionTip));
                    dismissCommonDialog();
                }
                break;
        }
    }

    /**
     * 上传磅单的弹窗
     */
    private void showExampleDialog() {
        // Offers the document photo choice for upLoadCate. The camera option starts
        // WaterCamreaActivity with the title, plate, driver name, phone and location text, and its
        // result returns under WATER_CAMERA. The gallery option uses ACTION_PICK for images under
        // request code 1119, and that pick is then uploaded with this activity as listener.
        try {
            ExampleDialogUtils.getInstance().checkUploadWaterPermission(UploadListActivity.this, upLoadCate, new ExampleDialogUtils.SelectCamera() {
                @Override
                public void takePhoto() {
                    Intent intentPhoto = new Intent(UploadListActivity.this, WaterCamreaActivity.class);
                    intentPhoto.putExtra("title", tvLoadTip.getText().toString());
                    intentPhoto.putExtra("plate", detailModel.getPlate_number());
                    intentPhoto.putExtra("name", detailModel.getDriver_real_name());
                    intentPhoto.putExtra("phone", detailModel.getDriver_phone());
                    intentPhoto.putExtra("location", tvLocation.getText().toString());
                    startActivityForResult(intentPhoto, WATER_CAMERA);
                }
            }, new ExampleDialogUtils.SelectLocalImg() {
                @Override
                public void selectImg() {
                    Intent intentPhoto = new Intent();
                    intentPhoto.setAction(Intent.ACTION_PICK);
                    intentPhoto.setType("image/*");
                    startActivityForResult(intentPhoto, 1119);
                }
            });
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.showExampleDialog", "", "捕获选择图片或者拍照异常=" + e.getMessage());
            ToastUtils.getInstance().toastShow(getString(R.string.commonExceptionTip));
            dismissCommonDialog();
        }
    }

    /**
     * 上传磅单的视频选择弹窗
     */
    private void showExampleVideoDialog() {
        // The camera option records in WaterVideoActivity with the video title, plate and
        // location. Its video reaches the CameraOrderInfoVideoEvent subscriber, because
        // onActivityResult has no branch for TAKE_VIDEO_REQUEST_CODE.
        try {
            ExampleDialogUtils.getInstance().checkUploadVideoPermission(UploadListActivity.this, new ExampleDialogUtils.SelectCamera() {
                @Override
                public void takePhoto() {
                    Intent intentVideo = new Intent(UploadListActivity.this, WaterVideoActivity.class);
                    intentVideo.putExtra("title", tvBillLoadVideoTitle.getText().toString());
                    intentVideo.putExtra("plate", detailModel.getPlate_number());
                    intentVideo.putExtra("location", tvLocation.getText().toString());
                    startActivityForResult(intentVideo, TAKE_VIDEO_REQUEST_CODE);
                }
            }, new ExampleDialogUtils.SelectLocalImg() {
                @Override
                public void selectImg() {
                    // A local video, picked in the gallery's video mode, goes the way a recorded one does.
                    RxGalleryFinalApi.getInstance(UploadListActivity.this).setType(702, 1)
                            .setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                @Override
                                protected void onEvent(ImageRadioResultEvent event) throws Exception {
                                    startCompress(event.getResult().getOriginalPath());
                                }
                            }).open();
                }
            });
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.showExampleDialog", "", "捕获选择视频或者录像异常=" + e.getMessage());
            ToastUtils.getInstance().toastShow(getString(R.string.commonExceptionTip));
            dismissCommonDialog();
        }
    }

    /**
     * 打水印照片选择弹窗
     */
    private void showExampleWaterDialog() {
        // Driver cab photo: category 14 is passed and no gallery callback is given. The camera
        // result returns under WATER_CAMERA like the document photos, and upLoadCate tells them
        // apart.
        try {
            ExampleDialogUtils.getInstance().checkUploadWaterPermission(UploadListActivity.this, 14, new ExampleDialogUtils.SelectCamera() {
                @Override
                public void takePhoto() {
                    Intent intentWaterPic = new Intent(UploadListActivity.this, WaterCamreaActivity.class);
                    intentWaterPic.putExtra("title", "司机车头照");
                    intentWaterPic.putExtra("plate", detailModel.getPlate_number());
                    intentWaterPic.putExtra("name", detailModel.getDriver_real_name());
                    intentWaterPic.putExtra("phone", detailModel.getDriver_phone());
                    intentWaterPic.putExtra("location", tvLocation.getText().toString());
                    startActivityForResult(intentWaterPic, WATER_CAMERA);
                }
            }, null);
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.showExampleDialog", "", "捕获选择图片或者拍照异常=" + e.getMessage());
            ToastUtils.getInstance().toastShow(getString(R.string.commonExceptionTip));
            dismissCommonDialog();
        }
    }

    /**
     * 录像完成的视频事件
     *
     * @param event
     */
    @Subscribe
    public void event(CameraOrderInfoVideoEvent event) {
        videoPath = event.getVideoPath();
        //将视频保存在相册中
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FileSaveUtils.saveVideoToAlbum(this, videoPath);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + videoPath)));
        }
        Log.d("flag", "onActivityResult:video  " + videoPath);
        startCompress(videoPath);
    }


    //进行视频压缩
    private void startCompress(String videoPath) {
        // Videos under 6 * 1024 * 1024 = 6,291,456 bytes are uploaded as they are, while a 10 MB
        // file is first compressed at low quality into a new target file. The progress dialog
        // opened here is closed by the upload result or by a compression failure. An exception
        // while reading the size is only printed.
        showCommonDialog("视频处理中...");
        try {
            long fileSize = FileUtil.getFileSize(new File(videoPath));
            if (fileSize < 6 * 1024 * 1024) {
                tarVideoPath = videoPath;
                LogUtils.d("flag", "不压缩 size");
                submitCompressVideo();
            } else {
                tarVideoPath = PickUpGoodsUtils.getInstance().createTargetFile(this);
                VideoCompress.compressVideoLow(videoPath, tarVideoPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            LogUtils.d("flag", "压缩完成size=" + FileUtil.getFileSize(new File(tarVideoPath)) / 1024 / 1024);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        submitCompressVideo();
                    }

                    @Override
                    public void onFail() {
                        // A failed compression leaves videoParamUrl unchanged and asks the user to
                        // upload again.
                        dismissCommonDialog();
                        ToastUtils.getInstance().toastShow("上传失败，重新上传");
                    }

                    @Override
                    public void onProgress(float percent) {
                    }
                });
            }

            Log.d("flag", "startCompress: video size=" + fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads tarVideoPath. On success it stores the returned video reference, replaces the
     * add-video placeholder with the thumbnail, and shows the play and remove icons. On failure it
     * only closes the dialog and keeps any earlier video reference.
     */
    private void submitCompressVideo() {
        Log.d("flag", "submitCompressVideo: " + tarVideoPath);
        CommonApi.getInstance().requestCosVideo(this, "transport/submit_receipt", "receipt", tarVideoPath, new CommonApi.UpLoadVideoParam() {
            @Override
            public void resultVideoUrl(String imgThumbUrl, String videoParamUrl) {
                dismissCommonDialog();
                // The callback parameter has the same name as the field, so the field is assigned
                // through UploadListActivity.this.
                UploadListActivity.this.videoParamUrl = videoParamUrl;
                llLoadVideoChild.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(UploadListActivity.this, imgThumbUrl, ivShowVideoThumb);
                ivVideoPlay.setVisibility(View.VISIBLE);
                ivLoadVideoClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void resultVideoUrlFail() {
                dismissCommonDialog();
            }
        });
    }

    /**
     * Starts the submit chain: stage "1" begins with the WLHY start, "3" with the WLHY stop, and
     * "2" goes straight to submitAlct. Trace for stage "1" with both services on: the start
     * succeeds and posts 1, the subscriber runs submitAlct, the ALCT pickup success posts 2
     * through onSuccess, and the subscriber calls submitReceipt.
     */
    private void pickupConfirm() {
        showCommonDialog();
        switch (detailModel.getVehicle_status()) {
            case "1":
                //提货acitivity
                wlhyStart();
                break;
            case "2":
                submitAlct();//卸货车头照片
                break;
            case "3":
                //回单activity
                wlhyStop();
                break;
        }
    }

    /**
     * 网络货运提货
     */
    private void wlhyStart() {
        // Initializes again only after a recorded WLHY failure; a state of "" or "wlhy_success"
        // submits the start directly. With WLHY off, the chain moves on by posting status 1.
        if (switch_wlhy.equals("1")) {
            if (wlhyState.equals("wlhy_fail")) {
                WLHYApiUtil.getWlhyApiUtil().initWLHY(UploadListActivity.this, detailModel.getWlhy_app_id(), detailModel.getWlhy_app_security(), detailModel.getWlhy_enterprise_sender_code(), detailModel.getWlhy_environment(), new WLHYApiUtil.InitSuccessResult() {
                    @Override
                    public void success(List<ShippingNoteInfo> shippingNoteInfos) {
                        submitWlhyStart();
                    }

                    @Override
                    public void fail(String errorCode, String errMsg) {
                        LogUtils.d("flag", "部网络货运信息交互系统初始化失败" + "");
                        switch (errorCode) {
                            case WLHY_CODE_100045:
                            case WLHY_CODE_100044:
                            case WLHY_CODE_888884:
                                //这些错误码不做处理默认过掉
                                EventBus.getDefault().post(new PickUpStatusEventModel(1));
                                break;
                            default:
                                reload(errMsg + "WL");
                                break;
                        }
                    }
                });
                return;
            }
            submitWlhyStart();
        } else {
            EventBus.getDefault().post(new PickUpStatusEventModel(1));
        }
    }

    /**
     * Reports the pickup to LocationOpenApi.start for the note built by initWlhyState. On success,
     * the first returned note's interval starts the CountDownUtils timer with this transport's
     * data, and status 1 is posted whether or not a note came back. Tolerated failure codes also
     * post status 1; any other code goes to showFailAgain.
     */
    private void submitWlhyStart() {
        mapJson = new HashMap<>();
        mapJson.put("plate_number", detailModel.getPlate_number());
        mapJson.put("destination_real_name", detailModel.getDestination_real_name());
        mapJson.put("wlhy_remark", detailModel.getWlhy_remark());
        mapJson.put("shippingNoteNumber", noteInfos[0].getShippingNoteNumber());
        jsonObject = new JSONObject(mapJson);
        LocationOpenApi.start(UploadListActivity.this, detailModel.getPlate_number(), detailModel.getDestination_real_name(), detailModel.getWlhy_remark(), noteInfos, new com.hdgq.locationlib.listener.OnResultListener() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_WLHY + "UploadListActivity.LocationOpenApi.start.onFailure", jsonObject.toString(), "网络货运提货失败" + errCode + errMsg);
                LogUtils.d("flag", "部网络货运信息交互系统提货失败");
                switch (errCode) {
                    case WLHY_CODE_100045:
                    case WLHY_CODE_100044:
                    case WLHY_CODE_888884:
                        //这些错误码不做处理默认过掉
                        EventBus.getDefault().post(new PickUpStatusEventModel(1));
                        break;
                    default:
                        showFailAgain(errMsg + "!!");
                        break;
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                if (shippingNoteInfos.size() > 0) {
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_WLHY + "UploadListActivity.LocationOpenApi.start.onSuccess", jsonObject.toString(), "网络货运提货成功 启动send 时间间隔倒计时" + shippingNoteInfos.get(0).getInterval());
                    CountDownUtils.getInstance().setData(detailModel.getPlate_number(), detailModel.getDriver_real_name(), detailModel.getWlhy_remark(), detailModel.getTransport_no(), detailModel.getSerial_number(), shippingNoteInfos.get(0).getInterval());
                } else {
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_WLHY + TAG_WLHY + "UploadListActivity.LocationOpenApi.start.onSuccess", jsonObject.toString(), "网络货运提货成功 ShippingNoteInfo size=0");
                }
                LogUtils.d("flag", "部网络货运信息交互系统提货成功");
                EventBus.getDefault().post(new PickUpStatusEventModel(1));
            }
        });
    }

    /**
     * 网络货运卸货
     */
    private void wlhyStop() {
        // Unlike wlhyStart, an empty state also forces a new initialization. In that case the stop
        // is sent from the success callback. The direct call below runs only when the state is
        // already "wlhy_success".
        LogUtils.d("flag", "部网络货运信息交互系统卸货0");
        if (switch_wlhy.equals("1")) {
            if (isEmpty(wlhyState)||wlhyState.equals("wlhy_fail")) {
                WLHYApiUtil.getWlhyApiUtil().initWLHY(UploadListActivity.this, detailModel.getWlhy_app_id(), detailModel.getWlhy_app_security(), detailModel.getWlhy_enterprise_sender_code(), detailModel.getWlhy_environment(), new WLHYApiUtil.InitSuccessResult() {
                    @Override
                    public void success(List<ShippingNoteInfo> shippingNoteInfos) {
                        submitWlhyStop();
                    }

                    @Override
                    public void fail(String errorCode, String errMsg) {
                        LogUtils.d("flag", "部网络货运信息交互系统初始化失败");
                        switch (errorCode) {
                            case WLHY_CODE_100045:
                            case WLHY_CODE_100044:
                            case WLHY_CODE_888884:
                                //这些错误码不做处理默认过掉
                                EventBus.getDefault().post(new PickUpStatusEventModel(4));
                                break;
                            default:
                                reload(errMsg + "WL");
                                break;
                        }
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


    /**
     * Reports the unload to LocationOpenApi.stop, passing the vehicle real name where the start
     * passed destination_real_name. Success ends the CountDownUtils timer, posts status 4, and
     * then stops the WLHY send loop. Tolerated failure codes post 4; any other code goes to
     * showFailAgain.
     */
    private void submitWlhyStop() {
        LogUtils.d("flag", "部网络货运信息交互系统卸货1");
        mapJson = new HashMap<>();
        mapJson.put("plate_number", detailModel.getPlate_number());
        mapJson.put("destination_real_name", detailModel.getDestination_real_name());
        mapJson.put("wlhy_remark", detailModel.getWlhy_remark());
        mapJson.put("shippingNoteNumber", noteInfos[0].getShippingNoteNumber());
        jsonObject = new JSONObject(mapJson);
        LocationOpenApi.stop(UploadListActivity.this, detailModel.getPlate_number(), detailModel.getVehicle_real_name(), detailModel.getWlhy_remark(), noteInfos, new com.hdgq.locationlib.listener.OnResultListener() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_WLHY + "UploadListActivity.LocationOpenApi.stop.onFailure", jsonObject.toString(), "网络货运卸货失败" + errCode + errMsg);
                switch (errCode) {
                    case WLHY_CODE_100045:
                    case WLHY_CODE_100044:
                    case WLHY_CODE_888884:
                        //这些错误码不做处理默认过掉
                        EventBus.getDefault().post(new PickUpStatusEventModel(4));
                        break;
                    default:
                        showFailAgain(errMsg + "!!");
                        break;
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_WLHY + "UploadListActivity.LocationOpenApi.stop.onSuccess", jsonObject.toString(), "网络货运卸货成功 停止调用send");
                CountDownUtils.getInstance().endSend();
                LogUtils.d("flag", "部网络货运信息交互系统卸货成功");
                EventBus.getDefault().post(new PickUpStatusEventModel(4));
                WLHYApiUtil.getWlhyApiUtil().stopWlhySend();
            }
        });
    }

    /**
     * Routes the chain by status. Statuses 1 and 4 follow the WLHY step and run submitAlct.
     * Statuses 2, 3 and 5 follow the ALCT step, or its skip, and run submitReceipt. Other statuses
     * are ignored.
     */
    @Subscribe
    public void event(PickUpStatusEventModel model) {
        switch (model.status) {
            case 2:
            case 3:
                submitReceipt();
                break;
            case 1:
                submitAlct();
                break;
            case 4:
                submitAlct();
                break;
            case 5:
                submitReceipt();
                break;
        }
    }

    /**
     * Keeps the coordinates and address for ALCT and shows the location text. A leading
     * two-character "中国" is cut, so "中国X路" shows as "X路".
     */
    @Subscribe
    public void event(LocationEvent event) {
        currentlongitude = MyApplication.getInstances().getBaiDuLon();
        currentlatitude = MyApplication.getInstances().getBaiDuLat();
        currentAddress = MyApplication.getInstances().getBaiDuAddress();
        String mlocation = event.getLocation();
        if (mlocation.startsWith("中国")) {
            mlocation = mlocation.substring(2);
        }
        tvLocation.setText(mlocation);
    }

    /**
     * A change to the card list, for example after a card is bound, reloads the list and selects
     * its first card.
     */
    @Subscribe
    public void event(UpdateBankManagerEvent event) {
        getBankListData(true);
    }

    /**
     * 提交回传服务器数据
     */
    private void submitReceipt() {
        // Final server submit of the stage. log_type is "2", "3" or "4" for stages "1", "2" and
        // "3". Coordinates and region are read from MyApplication at this moment, not from the
        // snapshot taken when the image was uploaded. Time and weight are sent only when filled
        // in.
        CommonApi.getInstance().submitServiceLog(UploadListActivity.this, "UploadListActivity.submitReceipt", "", "调用submitReceipt接口");
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", transport_id);
        map.put("receipt_img", params_img);
        switch (detailModel.getVehicle_status()) {
            case "1":
                map.put("log_type", "2");
                map.put("estimate_time", tvUnloadDate.getText().toString());
                if (!isEmpty(videoParamUrl)) {
                    map.put("receipt_video", videoParamUrl);
                }
                break;
            case "2":
                //上传车头侧身图片
                map.put("log_type", "3");
                break;
            case "3":
                map.put("log_type", "4");
                map.put("bankcard_id", bankcard_id);
                if (!isEmpty(paramsVerifyDriverImagePathImg)) {
                    map.put("verify_driver_image_path", paramsVerifyDriverImagePathImg);
                }
                break;
        }
        map.put("location_longitude", MyApplication.getInstances().getBaiDuLon());
        map.put("location_latitude", MyApplication.getInstances().getBaiDuLat());
        map.put("location_address", MyApplication.getInstances().getBaiDuAddress());
        map.put("province", MyApplication.getInstances().getBaiDuProvince());
        map.put("city", MyApplication.getInstances().getBaiDuCity());
        map.put("district", MyApplication.getInstances().getBaiDuDistract());
        if (!isEmpty(tvDate.getText().toString())) {
            map.put("time", tvDate.getText().toString());
        }
        if (!isEmpty(etWeight.getText().toString())) {
            map.put("number", etWeight.getText().toString());
        }
        Observable<HttpResult<List<SubmitSuccessModel>>> observable = Api.getDefault().submit_receipt(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<SubmitSuccessModel>>(this) {
            @Override
            protected void _onNext(List<SubmitSuccessModel> models) {
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, "UploadListActivity.submitReceipt", "", "提示提交成功并弹窗执行返回");
                LogUtils.d("flag", "_onNext: 提交成功");
                CommonUtils.showSuccess(UploadListActivity.this, "提交成功");
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, "UploadListActivity.submitReceipt返回页面执行完成", "", "返回页面执行完成 VehicleStatus=" + detailModel.getVehicle_status());
                dismissCommonDialog();
                // Tells other listeners which stage finished; stage "3" also ends the coordinate
                // uploads in UploadCoordinateUtils. The first SubmitSuccessModel is then posted on
                // its own, and an empty response list is caught and only logged.
                switch (detailModel.getVehicle_status()) {
                    case "1":
                        EventBus.getDefault().post(new UploadListSuccessEvent("1"));
                        break;
                    case "2":
                        EventBus.getDefault().post(new UploadListSuccessEvent("2"));
                        break;
                    case "3":
                        UploadCoordinateUtils.getInstance().end();
                        EventBus.getDefault().post(new UploadListSuccessEvent("3"));
                        break;
                }
                try {
                    SubmitSuccessModel model = models.get(0);
                    EventBus.getDefault().post(model);
                } catch (Exception e) {
                    LogUtils.d("flag", "onError: 上传磅单完成发送show_tip弹窗状态异常models size=" + models.size());
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, "UploadListActivity.submitReceipt", "", "上传磅单完成发送show_tip弹窗状态异常models size=" + models.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, "UploadListActivity.submitReceipt.onError", "", "提交磅单异常" + e.getMessage());
                dismissCommonDialog();
                // Errors pass the server message to showFailAgain, which also refreshes the ALCT
                // status before the user tries again.
                showFailAgain(e.getMessage());
            }
        }, "transportDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 调用安联的上传
     */
    private void submitAlct() {
        // Runs the ALCT step for the current stage, after building alctlocation from the stored
        // coordinates and the current time. If the coordinates cannot be parsed, the error is
        // logged, alctLogParams becomes a marker text, and the stage switch below still runs.
        LogUtils.d("flag", "调用安联程通");
        try {
            alctlocation = new Location();
            alctlocation.setBaiduLongitude(Double.parseDouble(currentlongitude));
            alctlocation.setBaiduLatitude(Double.parseDouble(currentlatitude));
            alctlocation.setLocation(currentAddress);
            alctlocation.setTime(GetTime.getInstance().Format(new Date(), 6));
            mapJson = new HashMap<>();
            mapJson.put("transportNo", detailModel.getTransport_no());
            mapJson.put("currentlongitude", currentlongitude);
            mapJson.put("currentlatitude", currentlatitude);
            mapJson.put("currentAddress", currentAddress);
            mapJson.put("getTime", GetTime.getInstance().Format(new Date(), 6));
            jsonObject = new JSONObject(mapJson);
            alctLogParams = jsonObject.toString();
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct.Exception", alctLogParams, "安联生成alctlocation异常");
            alctLogParams = "安联转参异常";
        }
        switch (detailModel.getVehicle_status()) {
            // The pickup is sent only while ALCT is on and its status is below 30; otherwise
            // status 2 is posted, so submitReceipt runs without ALCT. The pickup result comes back
            // through this activity's onSuccess or onFailure.
            case "1":
                //提货
                if (switch_alct.equals("1") && value < 30) {
                    LogUtils.d("flag", "安联发起提货");
                    try {
                        CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct", alctLogParams, "安联发起提货value=" + value);
                        ALCTMapApi.pickup(detailModel.getTransport_no(), alctlocation, UploadListActivity.this);
                    } catch (Exception e) {
                        CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct.Exception",
                                alctLogParams, "安联发起pickup异常");
                    }
                } else {
                    LogUtils.d("flag", "不使用安联,直接下一步提交数据");
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct", "", "提货不使用安联value=" + value);
                    EventBus.getDefault().post(new PickUpStatusEventModel(2));
                }
                break;
            case "2":
                //卸货
                if (switch_alct.equals("1")) {
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct", "", "安联发起卸货车头侧身照");
                    LogUtils.d("flag", "安联发起卸货车头侧身照");
                    // At status 40 or above the unload call is skipped and only the image is sent.
                    // Below 40 the unload is sent first, and its success uploads the image.
                    if (value >= 40) {
                        unLoadImg();
                    } else {//上传现场照片
                        unLoad();
                    }
                } else {
                    LogUtils.d("flag", "不使用安联,直接下一步提交数据");
                    EventBus.getDefault().post(new PickUpStatusEventModel(3));
                }
                break;
            // With ALCT off, status 5 is posted, so submitReceipt runs directly.
            case "3":
                //回单
                if (!switch_alct.equals("1")) {
                    LogUtils.d("flag", "不使用安联,直接下一步提交数据");
                    EventBus.getDefault().post(new PickUpStatusEventModel(5));
                    return;
                }
                // Resumes the receipt chain at the current ALCT status. 40 runs sign, then pod,
                // then the pod image. 50 runs pod, then the pod image. 60 uploads only the pod
                // image. Any other value shows a failure, which closes the dialog and fetches the
                // status again.
                switch (value) {
                    //卸货车头侧身照状态发起签收
                    case 40:
                        CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct", "", "当前为卸货车头侧身照状态发起签收value=" + value);
                        LogUtils.d("flag", "当前为卸货车头侧身照状态发起签收");
                        alctSign();
                        break;
                    //签收状态发起回单
                    case 50:
                        CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct", "", "当前为签收状态发起回单value=" + value);
                        LogUtils.d("flag", "当前为签收状态发起回单");
                        upPod();
                        break;
                    //回单完成状态发起上传回单图片
                    case 60:
                        CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct", "", "当前为回单完成状态发起上传回单图片value=" + value);
                        LogUtils.d("flag", "当前为回单完成状态发起上传回单图片");
                        upPodImg();
                        break;
                    default:
                        showFailAgain(null);
                        break;
                }
                break;
        }
    }

    /**
     * ALCT completion callback for the pickup and the two image uploads. Posting 2, 3 or 5 by
     * stage makes the subscriber call submitReceipt. upinfo only feeds the debug log.
     */
    @Override
    public void onSuccess() {
        switch (detailModel.getVehicle_status()) {
            //提货
            case "1":
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.onSuccess", "", "安联提货成功");
                upinfo = "提货成功";
                EventBus.getDefault().post(new PickUpStatusEventModel(2));
                break;
            //卸货
            case "2":
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.onSuccess", "", "安联卸货照片成功");
                upinfo = "卸货照片成功";
                EventBus.getDefault().post(new PickUpStatusEventModel(3));
                break;
            //回单
            case "3":
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.onSuccess", "", "安联回单照片成功");
                upinfo = "回单照片成功";
                EventBus.getDefault().post(new PickUpStatusEventModel(5));
                break;
        }
        LogUtils.d("flag", "ALCT::" + upinfo);
    }

    /**
     * Every ALCT failure reported to this activity is logged with the current status and shown
     * through showFailAgain. That call fetches the status again, so a new submit continues from
     * where ALCT now stands.
     */
    @Override
    public void onFailure(String s, String s1) {
        switch (detailModel.getVehicle_status()) {
            //提货
            case "1":
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.onFailure", "", "安联提货失败value=" + value + "code=" + s + s1);
                break;
            //卸货
            case "2":
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.onFailure", "", "安联卸货照片失败value=" + value + "code=" + s + s1);
                break;
            //回单
            case "3":
                CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.onFailure", "", "安联回单照片失败value=" + value + "code=" + s + s1);
                break;
        }
        LogUtils.d("flag", "onFailure: " + s + "::" + s1);
        showFailAgain(s1 + "！！！");
    }


    /**
     * 安联卸货，成功后上传现场照片
     */
    private void unLoad() {
        // Sends the ALCT unload with alctlocation. Success continues to the unload image; failure
        // goes to showFailAgain.
        try {
            ALCTMapApi.unload(detailModel.getTransport_no(), alctlocation, new OnResultListener() {
                @Override
                public void onSuccess() {
                    LogUtils.d("flag", "ALCT::卸货success");
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.unLoad", alctLogParams, "安联卸货现场success");
                    unLoadImg();
                }

                @Override
                public void onFailure(String s, String s1) {
                    LogUtils.d("flag", "ALCT::卸货fail");
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.unLoad", alctLogParams, "安联卸货现场fail" + s + s1);
                    showFailAgain(s1 + "！！！");
                }
            });
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct.Exception", alctLogParams, "安联发起unLoad异常");
        }
    }

    /**
     * 现场图片
     */
    private void unLoadImg() {
        // Builds the ALCT image on a worker thread, since this base64-encodes imageFile, then
        // calls uploadUnloadImage on the UI thread with this activity as listener. The image
        // carries a random file name, type "png", the document upload time, the stored coordinates
        // and address, and the current time.
        mapJson = new HashMap<>();
        mapJson.put("localImagePath", localImagePath);
        jsonObject = new JSONObject(mapJson);
        alctLogParams = jsonObject.toString();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Date currentTime = new Date();
                    Image image = ALCTMapApi.getInstance().getImage(CommonUtils.getInstance().getRandomFileName(),
                            CommonUtils.GetImageStr(imageFile),
                            "png", getTime.Format(uploadImgDate, 6),
                            Double.parseDouble(currentlongitude),
                            Double.parseDouble(currentlatitude),
                            currentAddress,
                            getTime.Format(currentTime, 6));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.unLoadImg", alctLogParams, "安联发起上传卸货现场照片");
                            ALCTMapApi.uploadUnloadImage(detailModel.getTransport_no(), image, UploadListActivity.this);
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct.Exception", alctLogParams, "安联发起unLoadImg异常");
        }
    }

    /**
     * 安联签收
     */
    private void alctSign() {
        // Sends the ALCT sign for status 40. Success continues to upPod; failure goes to
        // showFailAgain.
        try {
            ALCTMapApi.sign(detailModel.getTransport_no(), alctlocation, null, new OnResultListener() {
                @Override
                public void onSuccess() {
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.alctSign", "", "安联签收success");
                    LogUtils.d("flag", "ALCT::签收success");
                    upPod();
                }

                @Override
                public void onFailure(String s, String s1) {
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.alctSign", alctLogParams, "安联签收fail" + s + s1);
                    LogUtils.d("flag", "ALCT::签收fail");
                    showFailAgain(s1 + "！！！");
                }
            });
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct.Exception", alctLogParams, "安联发起sign异常");
        }
    }

    /**
     * 上传回单
     */
    private void upPod() {
        // Sends the ALCT POD record. Success continues to upPodImg, which ends the chain through
        // onSuccess and status 5.
        try {
            ALCTMapApi.pod(detailModel.getTransport_no(), alctlocation, new OnResultListener() {
                @Override
                public void onSuccess() {
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.upPod", "", "安联回单success");
                    LogUtils.d("flag", "ALCT::回单success");
                    upPodImg();
                }

                @Override
                public void onFailure(String s, String s1) {
                    CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.upPod", alctLogParams, "安联回单fail" + s + s1);
                    LogUtils.d("flag", "ALCT::回单fail");
                    showFailAgain(s1 + "！！！");
                }
            });
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct.Exception", alctLogParams, "安联发起pod异常");
        }

    }

    /**
     * 回单图片
     */
    private void upPodImg() {
        // Builds the image the same way as unLoadImg but uploads it with uploadPODImage; for stage
        // "3" the image is the unloading slip stored by resultImageUrlSetUI.
        mapJson = new HashMap<>();
        mapJson.put("localImagePath", localImagePath);
        jsonObject = new JSONObject(mapJson);
        alctLogParams = jsonObject.toString();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Image image = ALCTMapApi.getInstance().getImage(CommonUtils.getInstance().getRandomFileName(),
                            CommonUtils.GetImageStr(imageFile),
                            "png", getTime.Format(uploadImgDate, 6),
                            Double.parseDouble(currentlongitude),
                            Double.parseDouble(currentlatitude),
                            currentAddress,
                            getTime.Format(new Date(), 6));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.unLoadImg", alctLogParams, "安联发起上传回单照片");
                            ALCTMapApi.uploadPODImage(detailModel.getTransport_no(), image, UploadListActivity.this);
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            CommonApi.getInstance().submitServiceLog(UploadListActivity.this, TAG_ALCT + "UploadListActivity.submitAlct.Exception", alctLogParams, "安联发起uploadPODImage异常");
        }
    }


    /**
     * Unregisters from EventBus so that no chain event reaches the finished activity, calls
     * clearCacheImgVideo, and removes the compressed video.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        clearCacheImgVideo();
        // Only a path containing "COMPRESS" is deleted. An original file that was uploaded
        // uncompressed is left in place, unless its own path happens to contain that text.
        if (!isEmpty(tarVideoPath) && tarVideoPath.contains("COMPRESS")) {
            PickUpGoodsUtils.getInstance().deleteSingleFile(tarVideoPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8888 is handled only when the detail has ALCT on. If storage permission is still
        // missing, the user is offered the app settings or the screen closes; otherwise ALCT
        // initialization runs again.
        if (requestCode == 8888 && detailModel.getSwitch_alct().equals("1")) {
            if (PermissionUtils.getInstance().lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CommonUtils.getInstance().showWormDialog(UploadListActivity.this, getString(R.string.permissionSetTip),
                        getString(R.string.permissionSetStorageContent), new CommonUtils.IWormDialogConfirm() {
                            @Override
                            public void confirm() {
                                JumpPermissionManagement.GoToSetting(UploadListActivity.this);
                            }
                        }, new CommonUtils.IWormDialogCancel() {
                            @Override
                            public void cancel() {
                                finish();
                            }
                        });

            } else {
                initAlctState();
            }
        }
        //定位权限
        if (requestCode == 7777) {
            // Request 7777: without location permission, the settings dialog comes back. With it,
            // location starts through startGaoDeMapLocation, and the WLHY initialization runs, or
            // ALCT alone when WLHY is off.
            if (PermissionUtils.getInstance().lacksPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
                CommonUtils.getInstance().showWormDialog(UploadListActivity.this, getString(R.string.permissionSetTip),
                        getString(R.string.permissionSetLocationContent), new CommonUtils.IWormDialogConfirm() {
                            @Override
                            public void confirm() {
                                JumpPermissionManagement.goToSetLocation(UploadListActivity.this);
                            }
                        }, new CommonUtils.IWormDialogCancel() {
                            @Override
                            public void cancel() {
                                finish();
                            }
                        });
            } else {
                LocationUtils.getInstance().startGaoDeMapLocation(this);
                if (switch_wlhy.equals("1")) {
                    initWlhyState();
                } else if (switch_alct.equals("1")) {
                    initAlctState();
                }
            }
        }
        // The remaining request codes are handled only on RESULT_OK, so a cancelled picker or
        // camera leaves the current image and card unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 19001:
                    try {
                        // Request 19001 takes the camera file path from RxGalleryFinalApi and
                        // uploads it with this activity as listener.
                        localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
                        showCommonDialog();
                        CommonApi.getInstance().setPathAndQisCos(true, UploadListActivity.this, "user", localImagePath, UploadListActivity.this);
                    } catch (Exception e) {
                        CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.takePhoto.Exception", alctLogParams, "拍照回调异常");
                        showToast(getString(R.string.commonExceptionTip));
                        dismissCommonDialog();
                    }
                    break;
                case 1119:
                    //打开本地相册回调
                    try {
                        // A gallery pick is uploaded from its content Uri. The result arrives in
                        // resultImageUrl, which stores it as the document image whatever
                        // upLoadCate is.
                        if (data == null) {
                            return;
                        }
                        Log.e(getClass().getName(), "Result:" + data.toString());
                        Uri uri = data.getData();
                        showCommonDialog();
                        CommonApi.getInstance().setSelectPhotoPathAndQCos(true, this, uri, "user", UploadListActivity.this);
                    } catch (Exception e) {
                        CommonApi.getInstance().submitServiceLog(this, "UploadListActivity.selectPhoto.Exception", alctLogParams, "选择图片回调异常");
                        showToast(getString(R.string.commonExceptionTip));
                        dismissCommonDialog();
                    }
                    break;
                // Copies the chosen card from the result extras and shows it.
                case CHOOSE_BANK:
                    bankcard_id = data.getStringExtra("bankcard_id");
                    bank_name = data.getStringExtra("bank_name");
                    card_no = data.getStringExtra("card_no");
                    bank_icon = data.getStringExtra("bank_icon");
                    realname = data.getStringExtra("realname");
                    setBankInfo();
                    break;
                case WATER_CAMERA:
                    // The camera screen returns the saved file path in the imageLocalPath extra.
                    String imgPath = data.getStringExtra("imageLocalPath");
                    showCommonDialog();
                    // Camera photos are uploaded with an inline listener so the category can route
                    // them. Categories 11 to 13 become the document image; 14 becomes the driver
                    // cab photo, shown in its own slot.
                    CommonApi.getInstance().setPathAndQisCos(true, UploadListActivity.this, "user", imgPath, new CommonApi.UpLoadImageParam() {
                        @Override
                        public void resultImageUrl(String localPath, String params_img, File file) {
                            dismissCommonDialog();
                            switch (upLoadCate) {
                                case 11:
                                case 12:
                                case 13:
                                    resultImageUrlSetUI(localPath, params_img, file);
                                    break;
                                case 14:
                                    //司机车头照
                                    paramsVerifyDriverImagePathImg = params_img;
                                    llWaterPicChildClick.setVisibility(View.GONE);
                                    ivWaterPic.setVisibility(View.VISIBLE);
                                    ivWaterPicClose.setVisibility(View.VISIBLE);
                                    CommonUtils.getInstance().setGlideImg(UploadListActivity.this, params_img, ivWaterPic);
                                    break;
                            }
                        }

                        @Override
                        public void resultImageUrlFail() {
                            dismissCommonDialog();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Switches from the add-card row to the card row, and shows the name, bank, number and bank
     * icon from the current fields.
     */
    private void setBankInfo() {
        llNoBankConatiner.setVisibility(View.GONE);
        llBankClick.setVisibility(View.VISIBLE);
        tvBankName.setText(realname + "  " + bank_name);
        tvBankNo.setText(card_no);
        Glide.with(this).load(bank_icon).into(ivBankLogo);
    }

    /**
     * Upload listener result for gallery and request 19001 images; it hands the result to
     * resultImageUrlSetUI.
     */
    @Override
    public void resultImageUrl(String localPath, String params_img, File file) {
        resultImageUrlSetUI(localPath, params_img, file);
    }

    /**
     * Stores a newly uploaded document image along with the state the ALCT image steps need: the
     * file, its local path, the upload time and a snapshot of the coordinates and address. A later
     * image replaces all of these. The thumbnail takes the place of the add-image placeholder.
     */
    void resultImageUrlSetUI(String localPath, String params_img, File file) {
        dismissCommonDialog();
        this.params_img = params_img;
        imageFile = file;
        localImagePath = localPath;
        uploadImgDate = new Date();
        currentlongitude = MyApplication.getInstances().getBaiDuLon();
        currentlatitude = MyApplication.getInstances().getBaiDuLat();
        currentAddress = MyApplication.getInstances().getBaiDuAddress();
        llBillChildClick.setVisibility(View.GONE);
        ivBill.setVisibility(View.VISIBLE);
        ivBillClose.setVisibility(View.VISIBLE);
        CommonUtils.getInstance().setGlideImg(UploadListActivity.this, params_img, ivBill);
        Log.d("flag", "resultImageUrl: base64start" + System.currentTimeMillis());
        imgBase64Data = CommonUtils.GetImageStr(imageFile);
        Log.d("flag", "resultImageUrl: base64end" + System.currentTimeMillis());
        Log.d("flag", "resultImageUrl: base64=" + imgBase64Data);
    }

    @Override
    public void resultImageUrlFail() {
        dismissCommonDialog();
    }

    /**
     * Shown when stage "3" is submitted without a card, as a dialog that cannot be cancelled. When
     * cards are loaded, its text and button lead to the chooser; without cards they lead to the
     * add-card screen.
     */
    private void showNoBindDialog() {
        dialogNoBindTip = AlertDialog.newBuilder(this);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_no_bind_tip_layout, null, false);
        tvToBindTipText = (TextView) view.findViewById(R.id.tvToBindTipText);
        tvToBind = (TextView) view.findViewById(R.id.tvToBind);
        dialogNoBindTip.setView(view);
        dialogNoBindTip.setCancelable(false);
        alertDialogNoBind = dialogNoBindTip.create();
        setDialogWH(alertDialogNoBind);
        alertDialogNoBind.show();
        if (bankListData != null && bankListData.size() > 0) {
            tvToBindTipText.setText("亲，还未选择银行卡！");
            tvToBind.setText("去选择");
        } else {
            tvToBindTipText.setText("亲，还未绑定银行卡！");
            tvToBind.setText("去绑定");
        }
        tvToBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bankListData != null && bankListData.size() > 0) {
                    //去选择
                    chooseBank();
                } else {
                    //去绑定银行卡
                    bindBank();
                }
                alertDialogNoBind.dismiss();
            }
        });
    }

    /**
     * Opens the card list in choose mode; the chosen card comes back under CHOOSE_BANK.
     */
    private void chooseBank() {
        Intent intent = new Intent(this, BankCardManagerActivity.class);
        intent.putExtra("type", "choose");
        startActivityForResult(intent, CHOOSE_BANK);
    }

    /**
     * The add-card screen is started without a result. This screen takes a new card from the
     * UpdateBankManagerEvent refresh instead.
     */
    private void bindBank() {
        Intent intent = new Intent(this, AddBankCardActivity.class);
        startActivity(intent);
    }

    /**
     * Last check before a stage "3" submit: it shows the selected card number. Changing the card
     * opens the chooser and leaves submitting for another tap, while confirming closes the dialog
     * and starts pickupConfirm.
     */
    private void showCheckBankNoDialog() {
        dialogCheckBankNoTip = AlertDialog.newBuilder(this);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_check_bankno_tip_layout, null
                , false);
        tvChangeBank = (TextView) view.findViewById(R.id.tvChangeBank);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tvConfirmBankNo = (TextView) view.findViewById(R.id.tvConfirmBankNo);
        tvConfirmBankNo.setText(card_no);
        dialogCheckBankNoTip.setView(view);
        dialogCheckBankNoTip.setCancelable(false);
        alertDialogCheckBankNo = dialogCheckBankNoTip.create();
        setDialogWH(alertDialogCheckBankNo);
        alertDialogCheckBankNo.show();
        tvChangeBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseBank();
                alertDialogCheckBankNo.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogCheckBankNo.dismiss();
                pickupConfirm();
            }
        });
    }


}
