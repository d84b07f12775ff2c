/*
 * Shows one goods listing, fetched by id (and an optional channel) from the goods_detail endpoint,
 * and lets the driver act on it in one of three ways picked by the listing's order type: submit a
 * price offer, send a grab request, or phone the contact. The detail load fills the bound text
 * views, stores the first result in model and then builds the share dialog. The submit and share
 * clicks both depend on that, so neither does anything until the load succeeds. Share sends a link
 * card to WeChat friends or Moments through JShare.
 */
package com.torvomex.driver.view.goods;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.goods.BidGoodsDetailModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BidGoodsDetailActivity extends BaseActivity {


    @BindView(R.id.tvFrightType)
    TextView tvFrightType;


    private AlertDialog.Builder dialogGrabTip;
    private AlertDialog.Builder dialogShare;
    private AlertDialog.Builder dialogRouteTip;
    /**
     * Holds whichever of the grab or offer dialogs was built last, since showGrabDialog and
     * showOfferDialog both assign it. The I-know, cancel and confirm paths and requestOffer all
     * dismiss through it.
     */
    private AlertDialog alertDialogGrab;
    private AlertDialog alertDialogShare;
    private AlertDialog alertDialogRoute;

    /**
     * Inflated layout of the most recently built dialog. Each show or init method overwrites it,
     * so it only refers to the latest one.
     */
    private View dialogView;
    private View easyRecycleViewDialogRouteLine;
    TextView tvIKnow;
    EditText etOfferPrice;
    TextView tvOfferCancel;
    TextView tvOfferConfirm;

    /**
     * Null until the detail request succeeds. onViewClicked checks it before any submit action,
     * and the dialog builders read from it directly.
     */
    private BidGoodsDetailModel model;
    /**
     * Both come from the launching intent. id is sent as goods_id for the detail and as
     * goods_line_id for the offer and grab requests; channel is optional.
     */
    private String id;
    private String channel;
    @BindView(R.id.tvSubmitPrice)
    TextView tvSubmitPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_goods_detail_layout);
        // Binding must come before initData, which writes to tvTitle and rlShare; before bind
        // those fields are null.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("货源详情");
        id = getIntent().getStringExtra("id");
        channel = getIntent().getStringExtra("channel");
        // The share row is shown only when CommonUtils.isWeixinAvilible returns true for this
        // context; otherwise it is GONE and cannot be tapped.
        rlShare.setVisibility(CommonUtils.isWeixinAvilible(this) ? View.VISIBLE : View.GONE);
        getDetailData();
    }

    private void getDetailData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_id", id);
        // A null or empty channel leaves the goods_channel key out of the request instead of
        // sending it with no value.
        if (!isEmpty(channel))
            map.put("goods_channel", channel);
        Observable<HttpResult<List<BidGoodsDetailModel>>> observable = Api.getDefault().goods_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BidGoodsDetailModel>>(this) {
            @Override
            protected void _onNext(List<BidGoodsDetailModel> list) {
                // Only the first element of the returned list is used; an empty list would throw
                // here, before model is set.
                model = list.get(0);
                tvGoodsTag.setText(model.getTop_tag_text());
                tvLoadAddress.setText(model.getSource());
                tvUnLoadAddress.setText(model.getDestination());
                // An empty company name hides its row rather than leaving a blank line; the
                // unloading company below follows the same rule.
                if (isEmpty(model.getSource_company()))
                    tvLoadCompany.setVisibility(View.GONE);
                else
                    tvLoadCompany.setText(model.getSource_company());
                if (isEmpty(model.getDestination_company()))
                    tvUnLoadCompany.setVisibility(View.GONE);
                else
                    tvUnLoadCompany.setText(model.getDestination_company());
                tvGoodsName.setText(model.getGoods_category_title());
                tvGoodsWright.setText(model.getGoods_number_text());
                tvTruckCate.setText(model.getVehicle_category_title());
                tvTruckLength.setText(model.getVehicle_length_title());
                tvFrightType.setText(model.getUnit_freight_text());
                tvMarkValue.setText(model.getRemark());
                // The submit button's label comes from the loaded model rather than from the
                // layout.
                tvSubmitPrice.setText(model.getContact_button_text());
                // The share dialog is built only here, after model is set, because it reads the
                // share title, description and url. Until then alertDialogShare stays null and
                // share taps are ignored.
                initShareDialog();
            }
        }, "goods_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLoadTip)
    TextView tvLoadTip;
    @BindView(R.id.tvLoadAddress)
    TextView tvLoadAddress;
    @BindView(R.id.tvLoadCompany)
    TextView tvLoadCompany;
    @BindView(R.id.tvUnLoadTip)
    TextView tvUnLoadTip;
    @BindView(R.id.tvUnLoadAddress)
    TextView tvUnLoadAddress;
    @BindView(R.id.tvUnLoadCompany)
    TextView tvUnLoadCompany;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsWright)
    TextView tvGoodsWright;
    @BindView(R.id.tvTruckCate)
    TextView tvTruckCate;
    @BindView(R.id.tvTruckLength)
    TextView tvTruckLength;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tvMarkTip)
    TextView tvMarkTip;
    @BindView(R.id.tvMarkValue)
    TextView tvMarkValue;
    @BindView(R.id.tvGoodsTag)
    TextView tvGoodsTag;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;

    /**
     * Shown after a grab request succeeds. It repeats the route, distance and freight from model,
     * and because it is not cancelable it closes only through the I-know button.
     */
    private void showGrabDialog() {
        dialogGrabTip = AlertDialog.newBuilder(this);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_grab_layout, null, false);
        TextView tvGrabDialogLoadAddress = dialogView.findViewById(R.id.tvGrabDialogLoadAddress);
        TextView tvGrabDialogDistance = dialogView.findViewById(R.id.tvGrabDialogDistance);
        TextView tvGrabDialogDestiationAddress = dialogView.findViewById(R.id.tvGrabDialogDestiationAddress);
        TextView tvGrabDialogFright = dialogView.findViewById(R.id.tvGrabDialogFright);
        tvIKnow = dialogView.findViewById(R.id.tvIKnow);

        tvGrabDialogLoadAddress.setText(model.getSource());
        tvGrabDialogDistance.setText(model.getDistance_text());
        tvGrabDialogDestiationAddress.setText(model.getDestination());
        tvGrabDialogFright.setText(model.getUnit_freight_text());
        dialogGrabTip.setView(dialogView);
        dialogGrabTip.setCancelable(false);
        alertDialogGrab = dialogGrabTip.create();
        // Zero decor padding, MATCH_PARENT size and a plain ColorDrawable background let the
        // inflated layout fill the whole window instead of sitting inside the default dialog
        // frame. The attributes are applied before show.
        final Window window = alertDialogGrab.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable());
        window.setAttributes(layoutParams);
        alertDialogGrab.show();
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogGrab.dismiss();
            }
        });
    }

    /**
     * Collects a price offer. The dialog shows the route and distance, and Cancel dismisses it.
     * Confirm rejects an empty entry with a toast and otherwise passes the raw text, unparsed, to
     * requestOffer.
     */
    private void showOfferDialog() {
        dialogGrabTip = AlertDialog.newBuilder(this);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_offer_layout, null, false);
        TextView tvOfferDialogLoadAddress = dialogView.findViewById(R.id.tvOfferDialogLoadAddress);
        TextView tvOfferDialogDistance = dialogView.findViewById(R.id.tvOfferDialogDistance);
        TextView tvOfferDialogDestiationAddress = dialogView.findViewById(R.id.tvOfferDialogDestiationAddress);
        etOfferPrice = dialogView.findViewById(R.id.etOfferPrice);
        tvOfferCancel = dialogView.findViewById(R.id.tvCancel);
        tvOfferConfirm = dialogView.findViewById(R.id.tvConfrim);
        tvOfferDialogLoadAddress.setText(model.getSource());
        tvOfferDialogDistance.setText(model.getDistance_text());
        tvOfferDialogDestiationAddress.setText(model.getDestination());
        dialogGrabTip.setView(dialogView);
        dialogGrabTip.setCancelable(false);
        alertDialogGrab = dialogGrabTip.create();
        final Window window = alertDialogGrab.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable());
        window.setAttributes(layoutParams);
        alertDialogGrab.show();
        tvOfferCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogGrab.dismiss();
            }
        });

        tvOfferConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmpty(etOfferPrice.getText().toString())) {
                    showToast("请输入报价");
                    return;
                }
                requestOffer(etOfferPrice.getText().toString());
            }
        });
    }

    /**
     * Sends the offered freight as unit_freight against goods_line_id. Only success dismisses the
     * offer dialog and reports through CommonUtils.setSuccessNoFinish, so after a failed request
     * the dialog stays up with the entered price.
     */
    private void requestOffer(String s) {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_line_id", id);
        map.put("unit_freight", s);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().goods_driver_tender(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                alertDialogGrab.dismiss();
                CommonUtils.setSuccessNoFinish(BidGoodsDetailActivity.this, "提交成功");
            }
        }, "goods_driver_tender", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * A grab needs no input: the request goes straight out with goods_line_id, and only a
     * successful reply opens the grab result dialog.
     */
    private void requestGrab() {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_line_id", id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().goods_driver_seckill(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                showGrabDialog();
            }
        }, "goods_driver_seckill", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * One handler serves all three bound clicks, told apart by view id; the binding class routes
     * each listener here.
     */
    @OnClick({R.id.rlBack, R.id.tvSubmitPrice, R.id.rlShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvSubmitPrice:
                // Before the detail has loaded there is no order type, so the submit click is
                // ignored.
                if (model == null)
                    break;
                // Order type 1 opens the offer dialog and 2 sends a grab request. Type 3 places a
                // phone call, but only when channel is "1". Any other value, and type 3 with
                // another channel, does nothing.
                switch (model.getOrder_type()) {
                    case "1":
                        showOfferDialog();
                        break;
                    case "2":
                        requestGrab();

                        break;
                    case "3":
                        if ("1".equals(channel))
                            CommonUtils.getInstance().call(this, model.getContact_phone());

                        break;
                }
                break;
            case R.id.rlShare: {
                // The share dialog is null until the detail load builds it, so early taps are
                // ignored. After that, the same dialog instance is reshown on each tap.
                if (alertDialogShare != null)
                    alertDialogShare.show();
            }
            break;
        }
    }

    /**
     * 分享
     */
    private void initShareDialog() {
        dialogShare = AlertDialog.newBuilder(this);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share_layout, null, false);
        TextView tvWx = dialogView.findViewById(R.id.tvWx);
        LinearLayout llWx = dialogView.findViewById(R.id.llWx);
        TextView tvWxMoment = dialogView.findViewById(R.id.tvWxMoment);
        TextView tvShareCancel = dialogView.findViewById(R.id.tvShareCancel);
        LinearLayout llWxMoment = dialogView.findViewById(R.id.llWxMoment);
        dialogShare.setView(dialogView);
        alertDialogShare = dialogShare.create();
        final Window window = alertDialogShare.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable());
        window.setAttributes(layoutParams);
        // Both share listeners capture this one ShareParams instance, so both targets send
        // identical title, text, url and image.
        final ShareParams shareParams = new ShareParams();
        shareParams.setTitle(model.getShare_title());
        shareParams.setText(model.getShare_desc());
        shareParams.setShareType(3);
        shareParams.setUrl(model.getShare_url());
        // The logo resource is decoded into a bitmap for the share image. The stream is closed
        // straight after, and a failing close is only logged because the bitmap is already
        // decoded.
        InputStream ins = getResources().openRawResource(R.drawable.icon_reg_logo);
        Bitmap defaultIcon = new BitmapDrawable(ins).getBitmap();
        try {
            ins.close();
        } catch (IOException e) {
            Log.d("flag", "close: " + e.getMessage());
        }
        shareParams.setImageData(defaultIcon);
        llWx.setOnClickListener(new View.OnClickListener() {   //微信好友分享
            @Override
            public void onClick(View v) {
                // Success dismisses the share dialog and shows a toast, and an error dismisses it
                // silently. A cancel leaves it open so another target can be picked.
                JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("flag", "onComplete: ");
                        alertDialogShare.dismiss();
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        Log.d("flag", "onComplete: ");
                        alertDialogShare.dismiss();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("flag", "onComplete: ");

                    }
                });
            }
        });
        llWxMoment.setOnClickListener(new View.OnClickListener() {  //微信朋友圈分享
            @Override
            public void onClick(View v) {
                // Uses the same callbacks as the friends share, with WechatMoments as the
                // platform.
                JShareInterface.share(WechatMoments.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("flag", "onComplete: ");
                        alertDialogShare.dismiss();
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        Log.d("flag", "onComplete: ");
                        alertDialogShare.dismiss();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("flag", "onComplete: ");

                    }
                });
            }
        });
        // Cancel only dismisses; the dialog and its params stay built for the next tap on the
        // share row.
        tvShareCancel.setOnClickListener(v -> {
            alertDialogShare.dismiss();
        });
    }


}
