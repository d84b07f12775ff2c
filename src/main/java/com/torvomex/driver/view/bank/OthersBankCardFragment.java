/*
 * Collects bank card, holder and ID-card details for adding a card that belongs to someone other
 * than the account owner, then submits it to the server. Fields are filled by typing, by OCR scans
 * and by picking a bank from a list, and two ID photos are uploaded through CommonApi, which
 * reports back through resultImageUrl. Before the card can be added, the holder must sign a
 * delegation contract: requestProxy starts the e-sign flow and stores its flow id and a snapshot
 * of the identity fields. Confirm then runs requestCheckProxy, which on success calls
 * requestAddBank. The host activity must be castable to BaseActivity, and to AddBankCardActivity
 * for signing.
 */
package com.torvomex.driver.view.bank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.esign.esignsdk.EsignSdk;
import com.esign.esignsdk.data.AuthEvent;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.event.UpdateBankManagerEvent;
import com.torvomex.driver.model.user.BankProxyMdoel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.AddressManagerUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.ExampleDialogUtils;
import com.torvomex.driver.utils.OcrUtils;
import com.torvomex.driver.view.home.AddBankCardActivity;
import com.torvomex.driver.view.home.BankListActivity;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class OthersBankCardFragment extends BaseFragment implements CommonApi.UpLoadImageParam {
    @BindView(R.id.rlScanClick)
    RelativeLayout rlScanClick;
    @BindView(R.id.etHolderBankNumber)
    EditText etHolderBankNumber;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.ivDefIdFront)
    ImageView ivDefIdFront;
    @BindView(R.id.ivIdFrontCer)
    ImageView ivIdFrontCer;
    @BindView(R.id.rlIdFrontClick)
    RelativeLayout rlIdFrontClick;
    @BindView(R.id.llDateClick)
    LinearLayout llDateClick;
    @BindView(R.id.llChooseBankName)
    LinearLayout llChooseBankName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llChooseAddress)
    LinearLayout llChooseAddress;
    @BindView(R.id.ivDefIdBack)
    ImageView ivDefIdBack;
    @BindView(R.id.ivIdBackCer)
    ImageView ivIdBackCer;
    @BindView(R.id.rlIdBackClick)
    RelativeLayout rlIdBackClick;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.etHolderName)
    EditText etHolderName;
    @BindView(R.id.etHolderIdNumber)
    EditText etHolderIdNumber;
    @BindView(R.id.rlHolderScanClick)
    RelativeLayout rlHolderScanClick;
    @BindView(R.id.etBankDetail)
    EditText etBankDetail;
    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View view;
    private AlertDialog.Builder dialogAllowTip;
    private AlertDialog alertDialogAllow;
    TextView tvReturn;
    TextView tvAllow;
    /**
     * Path of the camera photo, read from RxGalleryFinalApi when the camera result arrives.
     */
    private String localImagePath;
    private AddressManagerUtils managerUtils;
    /**
     * Same value as the 10002 case in onActivityResult; changing one without the other stops bank
     * selection from being applied.
     */
    public static final int CHOOSE_OTHER_BANKNAME = 10002;
    @BindView(R.id.rlSignDelegate)
    RelativeLayout rlSignDelegate;
    /**
     * Set only from the bank list result; stays empty until a bank is chosen, and is sent as-is in
     * requestAddBank.
     */
    private String bank_id = "";
    private String bank_name = "";
    /**
     * Set together with mdoel when a contract is created, so a non-empty flow_id also means mdoel
     * is not null, which requestCheckProxy relies on.
     */
    String flow_id = "";
    /**
     * The proxyKey value captured when the contract was requested; Confirm compares it with the
     * current fields so that any edit after signing forces a new contract.
     */
    private String signedKey = "";

    @Override
    protected int setLayout() {
        return R.layout.fragment_others_bank_card_layout;
    }

    @Override
    protected void initFragmentData() {

        managerUtils = AddressManagerUtils.getInstance();
        managerUtils.init();
        // When the app is in check-account mode, both OCR scan entries are hidden and the fields
        // must be typed.
        if (MyApplication.getInstances().isCheckAccount()) {
            rlHolderScanClick.setVisibility(View.GONE);
            rlScanClick.setVisibility(View.GONE);
        }
        // Must stay paired with the unregister in onDestroyView; registering twice without it
        // would make EventBus throw.
        EventBus.getDefault().register(this);

        EsignSdk.getInstance().init("YOUR_ESIGN_APP_ID",
                "YOUR_ESIGN_APP_SECRET");
    }

    @Override
    protected void lazyLoad() {
        // Shows the consent dialog each time the fragment lazily loads; declining it closes the
        // whole host activity.
        showAllowDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("flag", "onResume: ");
    }

    @Subscribe
    public void processResult(AuthEvent event) {
        Log.d("flag", "processResult: " + event.result);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for all clickable views; the front and back photo areas each map two views to
     * the same branch.
     */
    @OnClick({R.id.ivIdBackCer, R.id.llChooseAddress, R.id.llDateClick, R.id.rlScanClick, R.id.ivIdFrontCer, R.id.llChooseBankName, R.id.rlIdBackClick, R.id.tvConfirm, R.id.rlIdFrontClick, R.id.rlHolderScanClick,R.id.rlSignDelegate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHolderScanClick:
                //扫描持卡人银行卡
                OcrUtils.getInstance().startOthersScanBankCardFront(getActivity());
                break;
            case R.id.rlScanClick:
                //扫描身份证正面
                OcrUtils.getInstance().startScanIdCardFront(getActivity());
                break;
            case R.id.rlIdFrontClick:
            case R.id.ivIdFrontCer:
                //上传照片
                upLoadCate = 1;
                showExampleDialog();
                break;
            case R.id.rlIdBackClick:
            case R.id.ivIdBackCer:
                //上传照片
                upLoadCate = 2;
                showExampleDialog();
                break;
            case R.id.tvConfirm:
                // Checks run in this order and the first empty field shows its message and stops,
                // so only one message appears per tap.
                if (TextUtils.isEmpty(etHolderBankNumber.getText())) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(tvBankName.getText())) {
                    showToast("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(etHolderName.getText())) {
                    showToast("请输入持卡人姓名");
                    return;
                }
                if (isEmpty(etHolderIdNumber.getText().toString())) {
                    showToast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(etBankDetail.getText())) {
                    showToast("请输入支行名称");
                    return;
                }
                if (isEmpty(paramIDFrontUrl)) {
                    showToast("请上传身份证正面");
                    return;
                }
                if (isEmpty(paramIDBackUrl)) {
                    showToast("请上传身份证反面");
                    return;
                }
                if (isEmpty(tvDate.getText().toString())) {
                    showToast("请选择截止时间");
                    return;
                }
                // Requires a started contract whose identity snapshot still matches the form.
                // Example: signing with card 1234, name A, id 99 gives key "1234\nA\n99"; changing
                // the card to 1235 afterwards makes the keys differ and asks for signing again.
                if (isEmpty(flow_id) || !proxyKey().equals(signedKey)) {
                    showToast("请签署委托书");
                    return;
                }
                //校验委托书签署后添加银行卡
                requestCheckProxy();
                break;
            case R.id.llDateClick:
                CommonUtils.getPickTime(getContext(), tvDate);
                break;
            case R.id.llChooseAddress:
                // The callback is empty; the chosen district is read back later from tvAddress
                // text in requestAddBank.
                managerUtils.showDialogAddress(getContext(), tvAddress, new AddressManagerUtils.InSetData() {
                    @Override
                    public void setData(String pro, String city, String country, int cityPosition) {

                    }
                });
                break;
            case R.id.llChooseBankName:
                startActivityForResult(new Intent(getContext(), BankListActivity.class), CHOOSE_OTHER_BANKNAME);
                break;
            case R.id.rlSignDelegate:
                //请求签署协议
                if (isEmpty(etHolderBankNumber.getText().toString())) {
                    showToast("请输入银行卡号");
                    return;
                } else if (isEmpty(etHolderName.getText().toString())) {
                    showToast("请输入持卡人姓名");
                    return;
                } else if (isEmpty(etHolderIdNumber.getText().toString())) {
                    showToast("请输入身份证号");
                    return;
                }
                requestProxy();

                break;
            default:
                break;
        }
    }

    private void requestProxy() {
        // Captured before the request, so the stored key reflects the fields as sent, even if they
        // are edited while the request is in flight.
        final String key = proxyKey();
        Map<String, String> map = MapUtils.createMap();
        map.put("card_no", etHolderBankNumber.getText().toString().trim());
        map.put("realname", etHolderName.getText().toString().trim());
        map.put("id_number", etHolderIdNumber.getText().toString().trim());
        Observable<HttpResult<List<BankProxyMdoel>>> observable = Api.getDefault().proxy(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BankProxyMdoel>>(getContext()) {
            @Override
            protected void _onNext(List<BankProxyMdoel> bankProxyMdoels) {
                // Uses the first contract in the response and opens its short URL in the SDK's web
                // page, which needs the host to be AddBankCardActivity.
                mdoel = bankProxyMdoels.get(0);
                flow_id = mdoel.getFlow_id();
                signedKey = key;
                EsignSdk.getInstance().startH5Activity((AddBankCardActivity) getContext(), mdoel.getContract_short_url());
            }

        }, "proxy", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, true);

    }

    private BankProxyMdoel mdoel;

    /**
     * Joins card number, name and ID number with newlines after trimming, so leading or trailing
     * spaces do not count as an edit.
     */
    private String proxyKey() {
        return etHolderBankNumber.getText().toString().trim() + "\n"
                + etHolderName.getText().toString().trim() + "\n"
                + etHolderIdNumber.getText().toString().trim();
    }

    /**
     * Asks the server whether the contract for mdoel's flow id has been signed; only a successful
     * reply continues to adding the card.
     */
    private void requestCheckProxy() {
        Map<String, String> map = MapUtils.createMap();
        map.put("flow_id", mdoel.getFlow_id());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().check_proxy(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> o) {
                isSignDelegate = true;
                requestAddBank();
            }

            // Any failure, network errors included, is reported as an unsigned contract; the
            // progress dialog is closed here by hand because this override replaces the default
            // error handling.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                isSignDelegate = false;
                showToast("请签署委托书");
            }
        }, "proxy", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, true);

    }

    boolean isSignDelegate;

    private void requestAddBank() {
        Map<String, String> map = MapUtils.createMap();
        // Confirm only reaches here with a non-empty flow_id, so the contract id is sent on that
        // path.
        if (!isEmpty(flow_id)) {
            map.put("esign_flow_id", flow_id);
        }
        map.put("bank_id", bank_id);
        map.put("card_no", etHolderBankNumber.getText().toString().trim());
        map.put("realname", etHolderName.getText().toString().trim());
        map.put("branch_name", etBankDetail.getText().toString().trim());
        map.put("open_district", tvAddress.getText().toString().trim());
        // Sent as a fixed value on every add from this screen.
        map.put("is_owner", "2");
        map.put("id_number", etHolderIdNumber.getText().toString().trim());
        map.put("expire_time", tvDate.getText().toString().trim());
        map.put("id_face", paramIDFrontUrl);
        map.put("id_back", paramIDBackUrl);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().addBankCard(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> o) {
                CommonUtils.showSuccess(getActivity(), "添加成功");
                // Lets other screens listening for UpdateBankManagerEvent refresh their card list
                // after a successful add.
                EventBus.getDefault().post(new UpdateBankManagerEvent());
            }
        }, "addbankcard", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, true);
    }

    /**
     * Builds a full-screen, transparent, non-cancelable dialog, so back or outside taps cannot
     * close it and only the two buttons decide.
     */
    private void showAllowDialog() {
        dialogAllowTip = AlertDialog.newBuilder(getContext());
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_allow_tip_layout, null, false);
        tvReturn = (TextView) view.findViewById(R.id.tvReturn);
        tvAllow = (TextView) view.findViewById(R.id.tvAllow);
        dialogAllowTip.setView(view);
        dialogAllowTip.setCancelable(false);
        alertDialogAllow = dialogAllowTip.create();
        Window dialogWindow = alertDialogAllow.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A transparent background makes the inflated layout fill the screen edge to edge,
        // together with the zero decor padding above.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setAttributes(lp);
        alertDialogAllow.show();
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogAllow.dismiss();
            }
        });
    }

    int upLoadCate;


    private void showExampleDialog() {
        // The permission helper gets the side code and two actions: camera capture, whose result
        // comes back through onActivityResult, and gallery pick, which gets this fragment as the
        // upload callback.
        ExampleDialogUtils.getInstance().checkPermission(getActivity(), upLoadCate, () -> {
            CommonApi.getInstance().camera(getActivity());
        }, () -> {
            CommonApi.getInstance().picture(getActivity(), "user", this);
        });
    }

    /**
     * Server URLs of the uploaded ID photos; both must be set before Confirm proceeds.
     */
    private String paramIDFrontUrl;
    private String paramIDBackUrl;

    private void setBankInfo() {

        OcrUtils.getInstance().analyseBankCardData(getActivity(), new OcrUtils.ISetBankCardResult() {
            @Override
            public void setData(BankCardResult mBankResult) {
                // Removes every space from the scanned number, so "6222 0200 1234" becomes
                // "622202001234".
                etHolderBankNumber.setText(mBankResult.getBankCardNumber().trim().replace(" ", ""));
            }
        });
    }

    private void setIDCardFrontInfo() {
        OcrUtils.getInstance().analyseIdCardData(getActivity(), new OcrUtils.ISetIdCardResult() {
            @Override
            public void setData(IDCardResult result) {
                // Overwrites both the ID number and the name with the scan, which changes proxyKey
                // and so needs a new contract if one was already signed.
                etHolderIdNumber.setText(result.getIdNumber().toString().trim());
                etHolderName.setText(result.getName().toString().trim());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    //选择银行
                    bank_id = data.getStringExtra("bank_id");
                    bank_name = data.getStringExtra("bank_name");
                    tvBankName.setText(bank_name);
                    break;
                case 19001:
                    //RxGalleryFinal 回传（适配Android Q）
                    localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
                    CommonApi.getInstance().setPathAndQ(getActivity(), "user", localImagePath, OthersBankCardFragment.this);
                    break;
                case 1000:
                    //身份证OCR识别
                    setIDCardFrontInfo();
                    break;
                case 1111:
                    //银行卡OCR识别
                    setBankInfo();
                    break;
                case 1119:
                    // A gallery result without data is dropped, leaving the photo slot unchanged.
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();//适配Android Q选择相册回传
                    CommonApi.getInstance().setSelectPhotoPathAndQ(getActivity(), uri, "user", OthersBankCardFragment.this);
                    break;
            }
        }

    }


    @Override
    public void resultImageUrl(String type, String imageUrl, File file) {
        switch (upLoadCate) {
            case 1:
                paramIDFrontUrl = imageUrl;
                rlIdFrontClick.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(getContext(), imageUrl, ivIdFrontCer);
                break;
            case 2:
                paramIDBackUrl = imageUrl;
                rlIdBackClick.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(getContext(), imageUrl, ivIdBackCer);
                break;
            default:
                break;
        }
    }

    @Override
    public void resultImageUrlFail() {

    }

}
