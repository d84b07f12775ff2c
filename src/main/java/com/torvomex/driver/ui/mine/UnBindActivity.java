/*
 * Unbinds a bank card after SMS verification. The card passed in the intent is shown, the user
 * asks for a code sent to the stored phone, and a 60-second countdown locks the request button
 * meanwhile. The typed code is kept in verifyCode, and the confirm button becomes clickable once
 * it is non-empty. Confirming shows a dialog, and only then is the card id sent with the code;
 * success sets RESULT_OK. initData creates the timer, which onDestroy cancels.
 */
package com.torvomex.driver.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.MyBankCard;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.widget.MyTextView;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class UnBindActivity extends BaseActivity {

    @BindView(R.id.unbind_bank_logo)
    ImageView unbindBankLogo;
    @BindView(R.id.tv_unbind_bankname)
    TextView tvUnbindBankname;
    @BindView(R.id.tv_unbind_cardinfo)
    TextView tvUnbindCardinfo;
    @BindView(R.id.tv_unbind_tip)
    MyTextView tvUnbindTip;
    @BindView(R.id.et_unbind_verifycode)
    EditText etUnbindVerifycode;
    @BindView(R.id.tv_unbind_getverifycode)
    TextView tvUnbindGetverifycode;
    @BindView(R.id.btn_confirm_unbind)
    TextView btnConfirmUnbind;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_unbind_cardername)
    TextView tvUnbindCardername;
    /**
     * Updated on every text change; read by changeConfirmStatus and requestUnbind.
     */
    private String verifyCode;
    /**
     * Created in initDownTimer during initData; onViewClicked and onDestroy use it, so initData
     * must run before either.
     */
    private CountDownTimer timer;
    private String timeMsg;
    /**
     * Stays null unless the card carries an id; requestUnbind sends whatever it holds.
     */
    private String cardid=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_bind);
        ButterKnife.bind(this);
        setStatusBarWhite();
        tvTitleContent.setText("解绑银行卡");
        initData();
        initListener();
        // Runs after binding because it writes to the bound tip view.
        setphoneTip(MyApplication.getInstances().getPhoneNumber());
    }

    @Override
    protected void initData() {
        // The starting intent must carry a MyBankCard under "card"; it is used without a null
        // check.
        MyBankCard bankCard= (MyBankCard) getIntent().getSerializableExtra("card");
        Glide.with(this).load(bankCard.getBank_icon()).apply(GlideUtils.getInstance().applyCircle()).into(unbindBankLogo);
        if(bankCard.getBank_name()!=null){
            tvUnbindBankname.setText(bankCard.getBank_name());
        }
        if(bankCard.getCard_no()!=null){
            // For a card number of "1234" the line reads "尾号1234   储蓄卡".
            tvUnbindCardinfo.setText("尾号"+bankCard.getCard_no()+"   储蓄卡");
        }
        if(bankCard.getBankcard_id()!=null){
            cardid=bankCard.getBankcard_id();
        }
        if(bankCard.getRealname()!=null){
            tvUnbindCardername.setText(bankCard.getRealname());
        }
        initDownTimer();
    }
    @OnClick({R.id.top_back, R.id.tv_unbind_getverifycode, R.id.btn_confirm_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_unbind_getverifycode:
                // The countdown starts at the tap, whether or not sendcode then succeeds.
                timer.start();
                sendcode();
                break;
            case R.id.btn_confirm_unbind:
                // The unbind request is sent only from the dialog's confirm action; cancelling
                // does nothing.
                DialogUtils.getInstance().showTipDialog(this, "是否解绑该银行卡？", new DialogUtils.CancelClick() {
                    @Override
                    public void cancel() {
                    }
                }, new DialogUtils.ConfirmClick() {
                    @Override
                    public void confirm() {
                        requestUnbind();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void requestUnbind() {
        Map<String,String > params= MapUtils.createMap();
        params.put("bankcard_id",cardid);
        params.put("verify_code",verifyCode);
        Observable<HttpResult<List<Object>>> observable=Api.getDefault().unBindBankCard(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> modelList) {
                // Sets the result so the calling screen can tell the card was unbound.
                setResult(RESULT_OK);
                CommonUtils.showSuccess(UnBindActivity.this,"解绑成功");
            }
        }, "unbindcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void sendcode() {
        Map<String,String > params= MapUtils.createMap();
        params.put("phone",MyApplication.getInstances().getPhoneNumber());
        params.put("code_type","5");
        Observable<HttpResult<List<Object>>> observable=Api.getDefault().sendCode(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> modelList) {
                ToastUtils.getInstance().toastShow("验证码已发送");
            }
        }, "unbindsend", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void initListener() {
        etUnbindVerifycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed on each change, so spaces alone leave confirm unclickable.
                verifyCode = editable.toString().trim();
                changeConfirmStatus();
            }
        });

    }

    private void setphoneTip(String phoneNumber) {
        tvUnbindTip.setMText(formatTipInfo(phoneNumber));
        tvUnbindTip.setTextSize(12);
        tvUnbindTip.setTextColor(getResources().getColor(R.color.gray_999999));
        tvUnbindTip.invalidate();
    }
    /**
     * An 11-character phone keeps its first 3 and last 4 characters, e.g. "12345678901" becomes
     * "123****8901"; other lengths appear unmasked. phone must be non-null.
     */
    public String formatTipInfo(String phone){
        String resultInfo="";
        if(phone.length()==11){
            resultInfo = phone.substring(0,3)+"****"+phone.substring(phone.length()-4, phone.length());
        }else {
            resultInfo=phone;
        }
        return "解绑银行卡需验证手机，验证码将发送至"+resultInfo;
    }

    private void initDownTimer() {
        // Runs 60000 ms, ticking every 1000 ms. onTick gets the remaining milliseconds, and
        // integer division gives whole seconds, e.g. 59500 becomes "59s后重新获取".
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long l) {
                timeMsg = l / 1000 + "s后重新获取";
                changegetcodestatus(1, timeMsg);
            }

            @Override
            public void onFinish() {
                changegetcodestatus(0, "");
            }
        };
    }

    /**
     * num 0 makes the button clickable again and labels it for re-request; any other value locks
     * it and shows s.
     */
    private void changegetcodestatus(int num, String s) {
        if (num == 0) {
            tvUnbindGetverifycode.setClickable(true);
            tvUnbindGetverifycode.setText("重新获取");
        } else {
            tvUnbindGetverifycode.setClickable(false);
            tvUnbindGetverifycode.setText(s);
        }
    }


    /**
     * Uses setClickable rather than setEnabled, and swaps the background to show the state.
     */
    public void changeConfirmStatus() {
        if (!TextUtils.isEmpty(verifyCode)) {
            btnConfirmUnbind.setClickable(true);
            btnConfirmUnbind.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
        } else {
            btnConfirmUnbind.setClickable(false);
            btnConfirmUnbind.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick writes to the views of a destroyed
        // screen.
        timer.cancel();
        super.onDestroy();
    }
}
