/*
 * Collects the details of a bank card that belongs to the account holder and submits them so the
 * card is added. The user picks a bank from BankListActivity, can fill in the card number by an
 * OCR scan, chooses an address through AddressManagerUtils, and then confirms. Both activity
 * results arrive in onActivityResult, which either stores the chosen bank or reads the scanned
 * number into the form. Confirm checks four fields in order, then requestAddBank sends the form
 * with is_owner set to 1. On success it announces the change with an UpdateBankManagerEvent.
 */
package com.torvomex.driver.view.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.event.UpdateBankManagerEvent;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.AddressManagerUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.OcrUtils;
import com.torvomex.driver.view.home.BankListActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class SelfBankCardFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView. Unbinding it twice throws.
     */
    Unbinder unbinder;
    @BindView(R.id.etBankNumber)
    EditText etBankNumber;
    @BindView(R.id.rlScanClick)
    RelativeLayout rlScanClick;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.llChooseBankName)
    LinearLayout llChooseBankName;
    @BindView(R.id.etHodlerName)
    EditText etHodlerName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llChooseAddress)
    LinearLayout llChooseAddress;
    @BindView(R.id.etBankDetail)
    EditText etBankDetail;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * A shared instance, obtained and initialised in initFragmentData before the address dialog
     * can be opened.
     */
    private AddressManagerUtils managerUtils;
    /**
     * Both start empty and change only after a successful bank choice. bank_id is the value
     * requestAddBank sends, while bank_name only fills tvBankName.
     */
    private String bank_id = "";
    private String bank_name = "";
    /**
     * Request code for the bank list. It must stay different from the 2000 code also handled in
     * onActivityResult.
     */
    public static final int CHOOSE_SELF_BANKNAME = 10001;

    @Override
    protected void initFragmentData() {
        // When the application reports isCheckAccount, the scan row is hidden. A GONE view
        // receives no clicks, so scanning cannot start.
        if (MyApplication.getInstances().isCheckAccount()) {
            rlScanClick.setVisibility(View.GONE);
        }
        managerUtils = AddressManagerUtils.getInstance();
        managerUtils.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @BindView fields and wires the @OnClick method. Those fields are null
        // until this line runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_self_bank_card_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the fields stay valid during the base class's teardown. After this
        // call every bound field is null.
        unbinder.unbind();
    }

    @OnClick({R.id.llChooseBankName, R.id.tvConfirm, R.id.rlScanClick, R.id.llChooseAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChooseBankName:
                Intent it = new Intent(getContext(), BankListActivity.class);
                startActivityForResult(it, CHOOSE_SELF_BANKNAME);
                break;
            // The checks run in this order and stop at the first empty field. For example, with
            // both the card number and the holder name blank, only the card-number prompt shows.
            // They test the raw text, so a field holding only spaces passes and is then sent,
            // trimmed, as an empty string.
            case R.id.tvConfirm:
                if (TextUtils.isEmpty(etBankNumber.getText())) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(tvBankName.getText())) {
                    showToast("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(etHodlerName.getText())) {
                    showToast("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etBankDetail.getText())) {
                    showToast("请输入开户行名称");
                    return;
                }
                requestAddBank();
                break;
            case R.id.rlScanClick:
                OcrUtils.getInstance().startScanBankCardFront(getActivity());
                break;
            case R.id.llChooseAddress:
                // tvAddress is handed to the dialog, but the callback ignores the chosen province,
                // city, district and code. requestAddBank later reads only tvAddress's text.
                managerUtils.showDialogAddress(getContext(), tvAddress, new AddressManagerUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String district, int code) {
                    }
                });
                break;
        }
    }

    /**
     * Builds the request from the form fields and bank_id, trimming each text value. The host
     * activity must be a BaseActivity, because its lifecycleSubject is passed along with
     * ActivityLifeCycleEvent.DESTROY. Any other host throws ClassCastException.
     */
    private void requestAddBank() {
        Map<String, String> map = MapUtils.createMap();
        map.put("bank_id", bank_id);
        map.put("card_no", etBankNumber.getText().toString().trim());
        map.put("realname", etHodlerName.getText().toString().trim());
        map.put("branch_name", etBankDetail.getText().toString().trim());
        map.put("open_district", tvAddress.getText().toString().trim());
        //是否是本人银行卡 1是
        map.put("is_owner", "1");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().addBankCard(map);
        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<List<Object>>(getContext()) {
                    @Override
                    protected void _onNext(List<Object> result) {
                        // After the success message, UpdateBankManagerEvent is posted on the
                        // default EventBus so that registered subscribers learn a card was added.
                        // The form itself is not cleared.
                        CommonUtils.showSuccess(SelfBankCardFragment.this.getActivity(), "添加成功");
                        EventBus.getDefault().post(new UpdateBankManagerEvent());
                    }
                }, "addbankcard", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject,
                false, false, true);

    }

    private void setBankInfo() {
        OcrUtils.getInstance().analyseBankCardData(getActivity(), new OcrUtils.ISetBankCardResult() {
            @Override
            public void setData(BankCardResult result) {
                // Strips all spaces from the scanned number before showing it, so "1234 5678 9012"
                // becomes "123456789012".
                String bankCardNumber = result.getBankCardNumber().trim().replace(" ", "");
                etBankNumber.setText(bankCardNumber);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_SELF_BANKNAME:
                // With RESULT_OK, the extras are read from data without a null check. The picker
                // must therefore return an Intent that carries bank_id and bank_name.
                if (resultCode == getActivity().RESULT_OK) {
                    bank_id = data.getStringExtra("bank_id");
                    bank_name = data.getStringExtra("bank_name");
                    tvBankName.setText(bank_name);
                }
                break;
            // result of the bank card scan started through OcrUtils
            case 2000:
                if (resultCode == getActivity().RESULT_OK) {
                    setBankInfo();
                }
                break;

        }
    }
}
