/*
 * Shows the details of one transport order, picked by the "transport_id" intent extra, and lets
 * the driver edit the parts that have been filled in so far. getOrderDetail fetches the order into
 * model, and setUI then fills the sections cumulatively by vehicle status, from "1" to "4". Click
 * handlers open time pickers, the image-permission flow, the contract web page or the bank-card
 * chooser. Results come back through onActivityResult and through the CommonApi.UpLoadImageParam
 * callbacks. resultImageUrl reads model, so an upload result must not arrive before the order
 * detail has loaded.
 */
package com.torvomex.driver.view.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.order.OrderDetailModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.Uris;
import com.torvomex.driver.view.WebviewActivity;
import com.torvomex.driver.view.home.BankCardManagerActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 描述:编辑订单
 */

public class EditOrderActivity extends BaseActivity implements CommonApi.UpLoadImageParam {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStateText)
    TextView tvStateText;
    @BindView(R.id.tvStateDateTip)
    TextView tvStateDateTip;
    @BindView(R.id.tvTypeAndWeight)
    TextView tvTypeAndWeight;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvLoadCompany)
    TextView tvLoadCompany;
    @BindView(R.id.tvLoadAddress)
    TextView tvLoadAddress;
    @BindView(R.id.tvUnLoadCompany)
    TextView tvUnLoadCompany;
    @BindView(R.id.tvUnLoadAddress)
    TextView tvUnLoadAddress;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvAssignDate)
    TextView tvAssignDate;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.ivStateBg)
    ImageView ivStateBg;
    //开始装货模块
    @BindView(R.id.llLoadBillChildClick)
    LinearLayout llLoadBillChildClick;
    @BindView(R.id.llLoadDateClick)
    LinearLayout llLoadDateClick;
    @BindView(R.id.ivLoadBillClose)
    ImageView ivLoadBillClose;
    @BindView(R.id.ivLoadBill)
    ImageView ivLoadBill;
    @BindView(R.id.tvLoadDate)
    TextView tvLoadDate;
    @BindView(R.id.llLoadLocalCon)
    LinearLayout llLoadLocalCon;
    @BindView(R.id.etLoadWeight)
    EditText etLoadWeight;
    @BindView(R.id.tvLoadTip)
    TextView tvLoadTip;
    @BindView(R.id.llPlanUnloadDateClick)
    LinearLayout llPlanUnloadDateClick;
    @BindView(R.id.tvPlanUnloadDate)
    TextView tvPlanUnloadDate;
    @BindView(R.id.tvLoadBillTitle)
    TextView tvLoadBillTitle;
    @BindView(R.id.tvPlanDateTip)
    TextView tvPlanDateTip;
    //完成装货模块
    @BindView(R.id.llSceneChildClick)
    LinearLayout llSceneChildClick;
    @BindView(R.id.ivSceneClose)
    ImageView ivSceneClose;
    @BindView(R.id.ivScene)
    ImageView ivScene;
    @BindView(R.id.llSceneCon)
    LinearLayout llSceneCon;
    //开始卸货模块
    @BindView(R.id.llUnLoadBillChildClick)
    LinearLayout llUnLoadBillChildClick;
    @BindView(R.id.llUnLoadDateClick)
    LinearLayout llUnLoadDateClick;
    @BindView(R.id.ivUnLoadBillClose)
    ImageView ivUnLoadBillClose;
    @BindView(R.id.ivUnLoadBill)
    ImageView ivUnLoadBill;
    @BindView(R.id.tvUnloadDate)
    TextView tvUnloadDate;
    @BindView(R.id.llUnLoadLocalCon)
    LinearLayout llUnLoadLocalCon;
    @BindView(R.id.etUnLoadWeight)
    EditText etUnLoadWeight;
    @BindView(R.id.tvUnLoadTip)
    TextView tvUnLoadTip;
    //完成卸货模块
    @BindView(R.id.llUnLoadCon)
    LinearLayout llUnLoadCon;

    //其他
    @BindView(R.id.llPlanUnloadDateLine)
    View llPlanUnloadDateLine;

    @BindView(R.id.rlTopTitle)
    RelativeLayout rlTopTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    //底部协议
    @BindView(R.id.ckProtocol)
    CheckBox ckProtocol;
    @BindView(R.id.llProtocolClick)
    LinearLayout llProtocolClick;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    //无银行卡容器和有银行卡容器
    @BindView(R.id.llNoBankConatiner)
    LinearLayout llNoBankConatiner;
    @BindView(R.id.llBankCon)
    LinearLayout llBankCon;
    //银行卡选择
    @BindView(R.id.llBankClick)
    LinearLayout llBankClick;
    @BindView(R.id.ivBankLogo)
    ImageView ivBankLogo;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNo)
    TextView tvBankNo;


    /**
     * Order id taken from the launching intent in initData and sent as the only detail request
     * parameter; null if the extra is absent.
     */
    private String transport_id;
    /**
     * Only the first element of the detail response; stays null until the request succeeds, and
     * the contract click and upload callback depend on it.
     */
    private OrderDetailModel model;
    /**
     * Local file path of the last captured or picked image, handed to CommonApi for upload.
     */
    private String localImagePath;
    /**
     * Request code used when launching the bank-card chooser and matched again in
     * onActivityResult.
     */
    public final static int CHOOSE_BANK = 11001;

    /**
     * Server-side URLs for the three order images, filled from the loaded order or replaced by the
     * URL returned after a new upload; empty until then.
     */
    String paramLoadUrl = "";
    String paramSceneUrl = "";
    String paramUnLoadUrl = "";
    /**
     * Bank card chosen for the order: seeded from the order in setFinishState and overwritten by a
     * pick from the chooser.
     */
    private String bankcard_id = "";
    private String bank_name = "";
    private String card_no = "";
    private String bank_icon = "";
    private String realname = "";


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order_layout);
        // Views must be bound before initData runs, because initData and everything it triggers
        // write into the bound views.
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("编辑运单");
        transport_id = getIntent().getStringExtra("transport_id");

        // setOnScrollChangeListener exists only from API 23, so on older devices the title bar
        // simply keeps its layout background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initScViewListener();
        }


        // The rest of the screen is filled asynchronously once this request returns.
        getOrderDetail();
    }

    /**
     * Rotates ivStateBg with a linear interpolator so the loaded animation runs at constant speed;
     * only started for statuses below "4" and after uploads.
     */
    private void startAnim() {
        Animation operatingAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.img_animation);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivStateBg.startAnimation(operatingAnim);
    }

    private void stopAnim() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAnim();
    }


    /**
     * Fades the title bar in over the first 100dp of scroll.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScViewListener() {
        //标题栏背景透明度随滚动距离变化
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha is scrollY divided by 100dp in pixels: if 100dp is 300px, scrollY 150
                // gives 0.5. Past that distance no update is made, so the last alpha applied
                // stays.
                if (scrollY < PxDp.dip2px(EditOrderActivity.this, 100)) {
                    rlTopTitle.setBackgroundColor(CommonUtils.changeAlpha(
                            getResources().getColor(R.color.green_2DCD73), Math.abs(scrollY * 1f) / PxDp.dip2px(EditOrderActivity.this, 100)));
                }
            }
        });
    }


    /**
     * Posts the order id and waits for a list of order details; the subscription is tied to the
     * DESTROY lifecycle event and runs through a ProgressSubscriber.
     */
    private void getOrderDetail() {

        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", transport_id);
        Observable<HttpResult<List<OrderDetailModel>>> call = Api.getDefault().transportDetail(map);
        HttpUtil.getInstance().toSubscribe(call, new ProgressSubscriber<List<OrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<OrderDetailModel> list) {
                // Only the first entry is used; setUI must run after model is assigned because it
                // dereferences it throughout.
                model = list.get(0);
                setUI();
            }
        }, "transportDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    /**
     * Fills the common header fields, then enables sections cumulatively by vehicle status, so
     * later statuses also show everything shown by earlier ones.
     */
    private void setUI() {
        tvStateText.setText(model.getTransport_status_title());
        tvStateDateTip.setText(model.getTransport_status_detail_text());
        tvOrderNo.setText("运单编号：" + model.getTransport_no());
        tvLoadAddress.setText(model.getSource_address());
        tvUnLoadAddress.setText(model.getDestination_address());
        tvAssignDate.setText("派单日期：" + model.getCreate_time());
        tvTypeAndWeight.setText(model.getGoods_category_text());
        tvPrice.setText(model.getUnit_freight_text());


        // A company line with an empty name is hidden instead of shown blank.
        if (!isEmpty(model.getSource_company_name())) {
            tvLoadCompany.setText(model.getSource_company_name());
        } else {
            tvLoadCompany.setVisibility(View.GONE);
        }

        if (!isEmpty(model.getDestination_company_name())) {
            tvUnLoadCompany.setText(model.getDestination_company_name());
        } else {
            tvUnLoadCompany.setVisibility(View.GONE);
        }

        // Any value other than "0" leaves the protocol box checked.
        if (model.getContract_status().equals("0")) {//合同是否签署  0 未签署  1  签署
            ckProtocol.setChecked(false);
        } else {
            ckProtocol.setChecked(true);
        }

        // Status "4" is the only listed case without the background animation; statuses outside
        // "1" to "4" leave the layout and animation untouched.
        switch (model.getVehicle_status()) {//设置UI
            case "1":
                startAnim();
                break;
            case "2":
                startAnim();
                setWithSceneState();
                break;
            case "3":
                startAnim();
                setWithSceneState();
                setWithUnLoadState();
                break;
            case "4":
                setWithSceneState();
                setWithUnLoadState();
                setFinishState();
                break;

        }

    }

    /**
     * Fills the unload section and the bank-card block from the order and keeps its unload image
     * URL and card id, so an untouched edit keeps the existing values.
     */
    private void setFinishState() {
        llUnLoadCon.setVisibility(View.VISIBLE);
        tvUnloadDate.setText(model.getDao_time());
        etUnLoadWeight.setText(model.getRu_number());
        llUnLoadBillChildClick.setVisibility(View.GONE);

        ivUnLoadBill.setVisibility(View.VISIBLE);
        ivUnLoadBillClose.setVisibility(View.VISIBLE);
        CommonUtils.getInstance().setGlideImg(this, model.getUnload_pound_list(), ivUnLoadBill);
        paramUnLoadUrl = model.getUnload_pound_list();


        llBankCon.setVisibility(View.VISIBLE);
        Glide.with(this).load(model.getBank_icon()).into(ivBankLogo);
        tvBankName.setText(model.getVehicle_real_name() + "  " + model.getBank_name());
        tvBankNo.setText(model.getBank_card_no());

        bankcard_id = model.getBankcard_id();


    }

    /**
     * Shows the scene photo from the order, hides its add button and stores the URL in
     * paramSceneUrl.
     */
    private void setWithUnLoadState() {
        llSceneCon.setVisibility(View.VISIBLE);
        llSceneChildClick.setVisibility(View.GONE);

        ivScene.setVisibility(View.VISIBLE);
        ivSceneClose.setVisibility(View.VISIBLE);
        CommonUtils.getInstance().setGlideImg(this, model.getUnload_scene(), ivScene);
        paramSceneUrl = model.getUnload_scene();
    }

    /**
     * Shows the load time, weight, planned arrival time and load weigh-bill image from the order,
     * hides its add button and stores the image URL in paramLoadUrl.
     */
    private void setWithSceneState() {
        tvLoadDate.setText(model.getChu_time());
        etLoadWeight.setText(model.getChu_number());
        tvPlanUnloadDate.setText(model.getEstimate_time());
        llLoadBillChildClick.setVisibility(View.GONE);
        ivLoadBill.setVisibility(View.VISIBLE);
        ivLoadBillClose.setVisibility(View.VISIBLE);
        CommonUtils.getInstance().setGlideImg(this, model.getPickup_pound_list(), ivLoadBill);
        paramLoadUrl = model.getPickup_pound_list();
    }

    @OnClick({R.id.llLoadBillChildClick, R.id.llLoadDateClick,
            R.id.llSceneChildClick, R.id.llPlanUnloadDateClick, R.id.ivScene, R.id.ivLoadBill, R.id.ivUnLoadBill,
            R.id.llUnLoadBillChildClick, R.id.llUnLoadDateClick, R.id.rlBack, R.id.llProtocolClick,
            R.id.ivSceneClose, R.id.ivLoadBillClose, R.id.ivUnLoadBillClose, R.id.llBankClick, 2131297249})
    public void onViewClicked(View view) {
        // The three image groups all start the same permission and upload flow; which image is
        // replaced is decided later in resultImageUrl from the vehicle status, not from the view
        // clicked here.
        switch (view.getId()) {
            case R.id.llLoadBillChildClick://上传磅单
            case R.id.ivLoadBill:
            case R.id.ivLoadBillClose:
                CommonApi.getInstance().checkPermissionNoFocus(EditOrderActivity.this, "user", "image", "", "", this);
                break;
            case R.id.llLoadDateClick://选择装货时间
                // The picker writes the chosen time straight into the given TextView, which then
                // holds the edited value.
                CommonUtils.getPickTimeWithMin(this, tvLoadDate);
                break;
            case R.id.llSceneChildClick://上传现场照
            case R.id.ivScene:
            case R.id.ivSceneClose:
                CommonApi.getInstance().checkPermissionNoFocus(EditOrderActivity.this, "user", "image", "", "", this);
                break;
            case R.id.llPlanUnloadDateClick://选择预计到达时间
                CommonUtils.getPickTimeWithMin(this, tvPlanUnloadDate);
                break;
            case R.id.llUnLoadBillChildClick://上传磅单
            case R.id.ivUnLoadBill:
            case R.id.ivUnLoadBillClose:
                CommonApi.getInstance().checkPermissionNoFocus(EditOrderActivity.this, "user", "image", "", "", this);

                break;
            case R.id.llUnLoadDateClick://卸货时间点击
                CommonUtils.getPickTimeWithMin(this, tvUnloadDate);
                break;
            case R.id.rlBack://返回
                finish();
                break;
            case R.id.llProtocolClick://合同点击
                // Guards against a click before the detail has loaded; with no URL nothing opens.
                String contract_url = model == null ? "" : model.getContract_url();
                if (!isEmpty(contract_url)) {
                    Intent intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("title", "电子协议");
                    intent.putExtra("url", contract_url);
                    startActivity(intent);
                }
                break;
            case R.id.llBankClick:
                Intent intent = new Intent(this, BankCardManagerActivity.class);
                intent.putExtra("type", "choose");
                // Opens the card list in "choose" mode; the selection returns in onActivityResult
                // under CHOOSE_BANK.
                startActivityForResult(intent, CHOOSE_BANK);
                break;

        }
    }

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 19001://拍照
                    // The camera result carries no data; the captured file's location is read from
                    // the gallery library's shared path instead.
                    localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
                    CommonApi.getInstance().setPathAndQ(this, "user", localImagePath, this);
                    break;
                case 1119://相册选图
                    Log.e(this.getClass().getName(), "Result:" + data);
                    // An album result without an intent is skipped so that Uris.getPath gets a URI
                    // to resolve.
                    if (data != null) {
                        localImagePath = Uris.getPath(this, data.getData());
                        CommonApi.getInstance().setPathAndQ(this, "user", localImagePath, this);
                    }
                    break;

                case CHOOSE_BANK://选择结果

                    // Replaces any card seeded from the order with the chosen one and swaps the
                    // no-card container for the card display.
                    bankcard_id = data.getStringExtra("bankcard_id");
                    bank_name = data.getStringExtra("bank_name");
                    card_no = data.getStringExtra("card_no");
                    bank_icon = data.getStringExtra("bank_icon");
                    realname = data.getStringExtra("realname");
                    llNoBankConatiner.setVisibility(View.GONE);
                    llBankCon.setVisibility(View.VISIBLE);
                    tvBankName.setText(realname + "  " + bank_name);
                    tvBankNo.setText(card_no);
                    Glide.with(this).load(bank_icon).into(ivBankLogo);

                    break;
            }
        }
    }

    /**
     * Upload success callback: imageUrl is loaded into the view and url is kept as the value to
     * submit.
     */
    @Override
    public void resultImageUrl(String imageUrl, String url, File file) {
        // Restarts the background animation after an upload for every status except "4".
        if (!"4".equals(model.getVehicle_status())) {
            startAnim();
        }
        // Status "2" replaces the load weigh-bill, "3" the scene photo and "4" the unload
        // weigh-bill; status "1" keeps no uploaded image.
        switch (model.getVehicle_status()) {
            case "2":
                CommonUtils.getInstance().setGlideImg(this, imageUrl, ivLoadBill);
                paramLoadUrl = url;
                break;
            case "3":
                CommonUtils.getInstance().setGlideImg(this, imageUrl, ivScene);
                paramSceneUrl = url;
                break;
            case "4":
                CommonUtils.getInstance().setGlideImg(this, imageUrl, ivUnLoadBill);
                paramUnLoadUrl = url;
                break;
            case "1":
                break;
        }
    }

    @Override
    public void resultImageUrlFail() {

    }
}
