/*
 * Shows one transport order to the driver. initData reads transport_id from the intent, asks the
 * server for that order's details and renders the reply through setUI. setUI picks a stage
 * renderer by vehicle_status, and the renderers call each other (setFinishUi → setUnLoadStateUI →
 * setUnLoadSceneStateUi), so each later stage also shows the sections of earlier ones. While
 * rendering, image URLs are copied into lists that the click handler later gives to the image
 * browser. An EventBus subscription, registered in initData and unregistered in onDestroy, fetches
 * the data again after an upload succeeds.
 */
package com.torvomex.driver.view.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.UploadListSuccessEvent;
import com.torvomex.driver.model.order.OrderDetailModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.CustomDialogManager;
import com.torvomex.driver.utils.FastClickUtils;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.SystemUtil;
import com.torvomex.driver.view.WebviewActivity;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTopState)
    TextView tvTopState;
    @BindView(R.id.tvTopStateDetail)
    TextView tvTopStateDetail;
    @BindView(R.id.ivStateBg)
    ImageView ivStateBg;
    @BindView(R.id.ivStateCenterImg)
    ImageView ivStateCenterImg;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvLoadAddress)
    TextView tvLoadAddress;
    @BindView(R.id.tvUnLoadAddress)
    TextView tvUnLoadAddress;
    @BindView(R.id.tvCateWeight)
    TextView tvCateWeight;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPointDate)
    TextView tvPointDate;
    @BindView(R.id.llGoodsInfoCon)
    LinearLayout llGoodsInfoCon;
    @BindView(R.id.tvLoadCompany)
    TextView tvLoadCompany;
    @BindView(R.id.tvLoadTime)
    TextView tvLoadTime;
    @BindView(R.id.tvLoadWeight)
    TextView tvLoadWeight;
    @BindView(R.id.tvPlanUnloadTime)
    TextView tvPlanUnloadTime;
    @BindView(R.id.ivLoadPic)
    ImageView ivLoadPic;
    @BindView(R.id.ivLoadVideo)
    ImageView ivLoadVideo;
    @BindView(R.id.llLoadVideoCon)
    LinearLayout llLoadVideoCon;
    @BindView(R.id.llLoadCon)
    LinearLayout llLoadCon;
    @BindView(R.id.tvLoadTip)
    TextView tvLoadTip;
    @BindView(R.id.llUnLoadSceneCon)
    LinearLayout llUnLoadSceneCon;
    @BindView(R.id.tvUnLoadCompany)
    TextView tvUnLoadCompany;
    @BindView(R.id.tvUnLoadTime)
    TextView tvUnLoadTime;
    @BindView(R.id.tvUnLoadWeight)
    TextView tvUnLoadWeight;
    @BindView(R.id.ivUnLoadPic)
    ImageView ivUnLoadPic;
    @BindView(R.id.ivUnLoadVerifyDriverImage)
    ImageView ivUnLoadVerifyDriverImage;
    @BindView(R.id.llUnLoadCon)
    LinearLayout llUnLoadCon;
    @BindView(R.id.tvUnLoadTip)
    TextView tvUnLoadTip;
    @BindView(R.id.ivUnLoadScenePic)
    ImageView ivUnLoadScenePic;
    @BindView(R.id.ivBankLogo)
    ImageView ivBankLogo;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNo)
    TextView tvBankNo;
    @BindView(R.id.tvBankBranchName)
    TextView tvBankBranchName;
    @BindView(R.id.llBankCon)
    LinearLayout llBankCon;
    @BindView(R.id.llProtocol)
    LinearLayout llProtocol;
    @BindView(R.id.ckProtocol)
    CheckBox ckProtocol;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rlTopTitle)
    RelativeLayout rlTopTitle;
    @BindView(R.id.rlBottomBtn)
    RelativeLayout rlBottomBtn;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    /**
     * showLoadDialog, showNoBindDialog and showCheckBankNoDialog each inflate their own layout
     * into the shared view field, so it always holds the most recently shown dialog's view.
     */
    private AlertDialog.Builder dialogLoadTip;
    private AlertDialog alertDialogLoad;
    private View view;
    ImageView ivLoad;
    private View loadPlaceView;
    LinearLayout llLoadImageChild;
    private AlertDialog alertDialogNoBind;
    private AlertDialog.Builder dialogNoBindTip;
    TextView tvToBind;

    private AlertDialog alertDialogCheckBankNo;
    private AlertDialog.Builder dialogCheckBankNoTip;
    TextView tvConfirm;
    /**
     * Read once from the intent extra; it is sent with every detail request and passed on to the
     * upload screen.
     */
    private String transport_id;
    /**
     * Stays null until the first detail response arrives, and is replaced on each refresh; setUI
     * and the click handlers read it at the time they run.
     */
    private OrderDetailModel model;
    /**
     * Each list holds at most one URL. It is cleared and refilled only when the model's value is
     * non-empty, so a refresh that returns an empty value keeps the previous URL.
     */
    private ArrayList<String> imgsLoad = new ArrayList<>();
    private ArrayList<String> imgsScene = new ArrayList<>();
    private ArrayList<String> imgsUnLoad = new ArrayList<>();
    private ArrayList<String> imgsUnLoadVerify = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    /**
     * The EventBus registration here is undone in onDestroy. The scroll listener is attached only
     * on API 23 and above because View.setOnScrollChangeListener exists only from that level; on
     * older devices the title bar keeps its layout background.
     */
    @Override
    protected void initData() {
        tvTitle.setText("运单详情");
        transport_id = getIntent().getStringExtra("transport_id");
        EventBus.getDefault().register(this);
        getOrderDetail();
        //设置滚动监听
        if(Build.VERSION.SDK_INT>=23){
            initScViewListener();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScViewListener() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar fades in over the first 100dp of scrolling. For example, at 50dp
                // the alpha is 0.5. Past 100dp the title bar is fully opaque, whatever its last
                // value.
                if(scrollY < PxDp.dip2px(OrderDetailActivity.this, 100)) {
                    // Multiplying scrollY by 1f makes the division use floats, so the alpha isn't
                    // cut to 0 by integer division while scrolling below the threshold.
                    rlTopTitle.setBackgroundColor(CommonUtils.changeAlpha(getResources().getColor(R.color.green_2DCD73), Math.abs(scrollY * 1f) / PxDp.dip2px(OrderDetailActivity.this, 100)));
                } else {
                    rlTopTitle.setBackgroundColor(CommonUtils.changeAlpha(getResources().getColor(R.color.green_2DCD73), 1f));
                }
            }
        });
    }

    /**
     * Called from initData and again from event() after an upload, and each successful reply
     * re-renders the page from the new model.
     */
    private void getOrderDetail() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", transport_id);
        Observable<HttpResult<List<OrderDetailModel>>> observable = Api.getDefault().transportDetail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<OrderDetailModel> list) {
                // Only the first element of the returned list is shown, so the reply must hold at
                // least one order.
                model = list.get(0);
                setUI();
            }
        }, "transportDetail", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, true);
    }


    /**
     * vehicle_status is matched as a string. For example "3" starts the background animation and
     * runs setUnLoadStateUI, which also fills the load section. "4" skips the animation, and any
     * other value skips every stage section but still fills the common fields below. Sections are
     * only ever made visible here, never hidden again.
     */
    private void setUI() {
        switch (model.getVehicle_status()){
            case "1":
                startAnim();
                setLoadStateUI();
                break;
            case "2":
                startAnim();
                setUnLoadSceneStateUi();
                break;
            case "3":
                startAnim();
                setUnLoadStateUI();
                break;
            case "4":
                setFinishUi();
                break;
        }
        tvTopState.setText(model.getTransport_status_title());
        tvTopStateDetail.setText(model.getTransport_status_detail_text());
        tvOrderNo.setText("运单编号：" + model.getTransport_no());
        tvLoadAddress.setText(model.getSource_address());
        tvUnLoadAddress.setText(model.getDestination_address());
        tvPointDate.setText("派单日期：" + model.getCreate_time());
        tvCateWeight.setText(model.getGoods_category_text());
        tvPrice.setText(model.getUnit_freight_text());
        if(!isEmpty(model.getSource_company_name())){
            tvLoadCompany.setText(model.getSource_company_name());
            tvLoadCompany.setVisibility(View.VISIBLE);
        }else {
            tvLoadCompany.setVisibility(View.GONE);
        }
        if(!isEmpty(model.getDestination_company_name())){
            tvUnLoadCompany.setText(model.getDestination_company_name());
            tvUnLoadCompany.setVisibility(View.VISIBLE);
        }else {
            tvUnLoadCompany.setVisibility(View.GONE);
        }

        // The bottom button and its label both come from the server: no button_text means no
        // button.
        if(isEmpty(model.getButton_text())){
            rlBottomBtn.setVisibility(View.GONE);
        }else {
            rlBottomBtn.setVisibility(View.VISIBLE);
            tvUpload.setText(model.getButton_text());
        }
        // The checkbox only mirrors the server's contract state: any value other than "0" shows it
        // checked.
        if(model.getContract_status().equals("0")){//contract_status  0:未签
            ckProtocol.setChecked(false);
        }else {
            ckProtocol.setChecked(true);
        }
    }

    /**
     * Finished stage: setUnLoadStateUI runs first so the load and unload-scene sections are
     * filled, then the unload weighing and bank sections are added. Only this stage swaps the
     * centre image for the check icon.
     */
    private void setFinishUi() {
        setUnLoadStateUI();
        llUnLoadCon.setVisibility(View.VISIBLE);
        llBankCon.setVisibility(View.VISIBLE);

        ivStateCenterImg.setImageResource(R.mipmap.icon_state_check);
        tvUnLoadTime.setText(model.getDao_time());
        tvUnLoadWeight.setText(model.getRu_number_text());
        CommonUtils.getInstance().setGlideImg(OrderDetailActivity.this, model.getUnload_pound_list(), ivUnLoadPic);
        CommonUtils.getInstance().setGlideImg(OrderDetailActivity.this, model.getVerify_driver_image_path(), ivUnLoadVerifyDriverImage);

        // Same keep-last-value rule as the other image lists: an empty URL leaves imgsUnLoad as it
        // was.
        if (!isEmpty(model.getUnload_pound_list())) {
            imgsUnLoad.clear();
            imgsUnLoad.add(model.getUnload_pound_list());
        }
        if (!isEmpty(model.getVerify_driver_image_path())) {
            imgsUnLoadVerify.clear();
            imgsUnLoadVerify.add(model.getVerify_driver_image_path());
        }

        Glide.with(this).load(model.getBank_icon()).into(ivBankLogo);
        tvBankName.setText(model.getVehicle_real_name() + "  " + model.getBank_name());
        tvBankNo.setText(model.getBank_card_no());
        tvBankBranchName.setText("开户行：");

    }

    /**
     * Used for stage 3 directly and for stage 4 through setFinishUi. It fills the load section
     * first, then shows the unload-scene photo and records its URL for the browser.
     */
    private void setUnLoadStateUI() {
       setUnLoadSceneStateUi();
        llUnLoadSceneCon.setVisibility(View.VISIBLE);
        CommonUtils.getInstance().setGlideImg(this, model.getUnload_scene(), ivUnLoadScenePic);
        if (!isEmpty(model.getUnload_scene())) {
            imgsScene.clear();
            imgsScene.add(model.getUnload_scene());
        }
    }

    /**
     * Base section shared by stages 2, 3 and 4: load time, load weight, planned unload time, the
     * pickup weighing photo and an optional pickup video.
     */
    private void setUnLoadSceneStateUi() {
        llLoadCon.setVisibility(View.VISIBLE);
        tvLoadTime.setText(model.getChu_time());
        tvLoadWeight.setText(model.getChu_number_text());
        tvPlanUnloadTime.setText(model.getEstimate_time());
        CommonUtils.getInstance().setGlideImg(this, model.getPickup_pound_list(), ivLoadPic);
        if (!isEmpty(model.getPickup_pound_list())) {
            imgsLoad.clear();
            imgsLoad.add(model.getPickup_pound_list());
        }
        if (!isEmpty(model.getPickup_video())) {//有视频
            llLoadVideoCon.setVisibility(View.VISIBLE);
            //截取视频缩略图做图片显示
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap thumbnail = CommonUtils.createVideoThumbnail(model.getPickup_video(), 1);
                    ivLoadVideo.post(new Runnable() {
                        @Override
                        public void run() {
                            ivLoadVideo.setImageBitmap(thumbnail);
                        }
                    });
                }
            }).start();
            //跳转到视频播放页面
            ivLoadVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(OrderDetailActivity.this, PlayVideoActivity.class);
                    intent.putExtra("title", "装货视频");
                    intent.putExtra("url", model.getPickup_video());
                    startActivity(intent);
                }
            });
        } else {
            // Hiding the container here also covers a refresh in which the video disappears.
            llLoadVideoCon.setVisibility(View.GONE);
        }
    }


    /**
     * Runs for stages 1 to 3 on every render, so a refresh restarts the animation from the
     * beginning.
     */
    private void startAnim() {
        //在对应显示界面设置背景闪动动画
        //加载动画资源文件
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.img_animation);
        animation.setInterpolator(new LinearInterpolator());// 不停顿
        //使用ImageView显示动画
        ivStateBg.startAnimation(animation);
    }

    /**
     * Unlike the other two dialogs, this one can be cancelled with the back key, and tapping
     * placeView also closes it.
     */
    private void showLoadDialog() {
        dialogLoadTip = AlertDialog.newBuilder(this);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_load_tip_layout, null, false);
        ivLoad = (ImageView) view.findViewById(R.id.ivLoad);
        loadPlaceView = view.findViewById(R.id.placeView);
        llLoadImageChild = (LinearLayout) view.findViewById(R.id.llLoadImageChild);
        dialogLoadTip.setView(view);
        dialogLoadTip.setCancelable(true);
        alertDialogLoad = dialogLoadTip.create();
        setDialogWH(alertDialogLoad);
        alertDialogLoad.show();
        //点击视图消失
        loadPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogLoad.dismiss();
            }
        });
        // The empty listener makes llLoadImageChild clickable, so a tap on the dialog's content is
        // used up there and does nothing.
        llLoadImageChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Not cancelable, so tvToBind is the only way to close it.
     */
    private void showNoBindDialog() {
        dialogNoBindTip = AlertDialog.newBuilder(this);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_no_bind_tip_layout, null, false);
        tvToBind = (TextView) view.findViewById(R.id.tvToBind);
        dialogNoBindTip.setView(view);
        dialogNoBindTip.setCancelable(false);
        alertDialogNoBind = dialogNoBindTip.create();
        setDialogWH(alertDialogNoBind);
        alertDialogNoBind.show();
        tvToBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogNoBind.dismiss();
            }
        });
    }

    /**
     * Also not cancelable: tvConfirm is its only way out.
     */
    private void showCheckBankNoDialog() {
        dialogCheckBankNoTip = AlertDialog.newBuilder(this);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_check_bankno_tip_layout, null, false);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        dialogCheckBankNoTip.setView(view);
        dialogCheckBankNoTip.setCancelable(false);
        alertDialogCheckBankNo = dialogCheckBankNoTip.create();
        setDialogWH(alertDialogCheckBankNo);
        alertDialogCheckBankNo.show();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogCheckBankNo.dismiss();
            }
        });
    }


    /**
     * rlCopy and ivCopy share one branch. Each image view opens the browser on its own URL list.
     */
    @OnClick({R.id.rlCopy, R.id.ivCopy, R.id.ivLoadPic, R.id.ivUnLoadPic, R.id.ivUnLoadScenePic,R.id.ivUnLoadVerifyDriverImage, R.id.llProtocol, R.id.tvUpload, R.id.rlBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvUpload://上传
                // With GPS off, the upload screen is not opened and a GPS prompt is shown instead.
                if(!SystemUtil.getGpsState()){
                    CustomDialogManager.getInstance().showGpsTip(this);
                    return;
                }
                Intent uploadIntent = new Intent(OrderDetailActivity.this, UploadListActivity.class);
                // The upload screen gets the same transport_id, and event() refreshes this page
                // when an UploadListSuccessEvent is posted.
                uploadIntent.putExtra("transport_id", transport_id);
                startActivity(uploadIntent);
                break;
            case R.id.llProtocol://跳转到电子协议
                String contract_url = model.getContract_url();
                // With no contract URL, tapping the protocol row does nothing.
                if(!isEmpty(contract_url)){
                    Intent webviewIntent = new Intent(OrderDetailActivity.this, WebviewActivity.class);
                    webviewIntent.putExtra("title","电子协议");
                    webviewIntent.putExtra("url",contract_url);
                    startActivity(webviewIntent);
                }

                break;
            case R.id.ivLoadPic:
                // The browser always opens at index 0. If the image was never set, the list is
                // empty.
                MNImageBrowser.showImageBrowser(this, ivLoadPic, 0, imgsLoad);
                break;
            case R.id.ivUnLoadScenePic:
                MNImageBrowser.showImageBrowser(this, ivUnLoadScenePic, 0, imgsScene);
                break;
            case R.id.ivUnLoadPic://点击过磅单
                MNImageBrowser.showImageBrowser(this, ivUnLoadPic, 0, imgsUnLoad);
                break;
            case R.id.ivUnLoadVerifyDriverImage:
                MNImageBrowser.showImageBrowser(this, ivUnLoadVerifyDriverImage, 0, imgsUnLoadVerify);
                break;
            case R.id.rlCopy://复制
            case R.id.ivCopy:
                CommonUtils.getInstance().copy(this, model.getTransport_no());
                break;

        }
    }


    /**
     * With the default EventBus thread mode this runs on the thread that posted the event, and it
     * simply starts a new detail request.
     */
    @Subscribe
    public void event(UploadListSuccessEvent event) {
       getOrderDetail();//刷新界面
    }

    /**
     * Pairs with the registration in initData, so a destroyed activity receives no more upload
     * events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because this is empty, status "1" shows only the animation and the fields common to every
     * stage.
     */
    private void setLoadStateUI() {
    }
}
