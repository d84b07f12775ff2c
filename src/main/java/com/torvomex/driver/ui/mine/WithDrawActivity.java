/*
 * Runs the withdrawal screen: it loads the driver's bank cards into a non-scrolling list, tracks
 * the chosen card, the typed amount and the SMS code, and enables the confirm button only when all
 * three are set. Card loading and the two text watchers update the shared fields clickPosition,
 * withdrawmoney and verifyCode, then call changeConfirmStatus so the button follows the input. The
 * code button starts a 60-second countdown and requests an SMS. Confirming posts the card id,
 * amount and code, and on success broadcasts a WithDrawEvent.
 */
package com.torvomex.driver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.MyBankCard;
import com.torvomex.driver.retrofit.model.event.WithDrawEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.mine.WithDrawCardViewHolder;
import com.torvomex.driver.widget.MyTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class WithDrawActivity extends BaseActivity implements RecyclerArrayAdapter.OnItemClickListener
{

    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_getmsg_verifycode)
    TextView tvGetmsgVerifycode;
    @BindView(R.id.et_input_verifycode)
    EditText etInputVerifycode;
    @BindView(R.id.confirm_withdraw)
    TextView confirmWithdraw;
    @BindView(R.id.tv_warm_tip)
    MyTextView warmTip;
    private RecyclerArrayAdapter<MyBankCard> adapter;
    /**
     * Mirrors the adapter's contents; requestWithdraw reads the chosen card's id from here by
     * clickPosition.
     */
    private List<MyBankCard> datalist = new ArrayList<MyBankCard>();
    /**
     * Only the most recently created view holder is kept here, because each new holder overwrites
     * it.
     */
    private WithDrawCardViewHolder holder;
    /**
     * -1 means no card is chosen, which keeps the confirm button disabled; otherwise it indexes
     * datalist.
     */
    public int clickPosition = -1;
    private CountDownTimer timer;
    private String timeMsg;

    /**
     * Starts as the balance, used for the hint; after that it holds the typed amount, or 0 when
     * the field is empty or unparsable.
     */
    private float withdrawmoney;
    private String verifyCode;
    /**
     * Read once when the activity is constructed; it may be empty, in which case the hint shows
     * 0.0.
     */
    private String currentMoney = MyApplication.getInstances().getBalance();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        ButterKnife.bind(this);
        setStatusBarWhite();
        tvTitleContent.setText("提现");
        // With an empty balance the parse is skipped, so withdrawmoney stays 0; a balance of
        // "12.5" gives a hint showing 12.5.
        if (!TextUtils.isEmpty(currentMoney))
        {
            withdrawmoney = Float.parseFloat(currentMoney);
        }
        etMoney.setHint("可提现金额" + withdrawmoney + "元");
        initData();
        initListener();
        // Disabled until the card list loads and both fields are filled.
        confirmWithdraw.setEnabled(false);
    }

    @Override
    protected void initData()
    {
        // Must run before any click on the code button, because onViewClicked calls timer.start
        // without a null check.
        initDownTimer();
        setWarnTipContent(MyApplication.getInstances().getPhoneNumber());
        // Vertical scrolling is turned off, so the list itself never scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        easyrecycleview.setLayoutManager(layoutManager);
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<MyBankCard>(this)
        {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType)
            {
                // Each holder gets the activity so it can reach the screen's state.
                holder = new WithDrawCardViewHolder(parent, WithDrawActivity.this);
                return holder;
            }
        });
        // Runs after the adapter is created because the response handler fills it.
        getCardData();
    }

    private void getCardData()
    {
        Map<String, String> map = MapUtils.createMap();
        map.put("token", MyApplication.getInstances().getToken());
        Observable<HttpResult<List<MyBankCard>>> observable = Api.getDefault().myBankCard(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyBankCard>>(this)
        {
            @Override
            protected void _onNext(List<MyBankCard> list)
            {
                // Both lists are cleared before refilling, so a reload after adding a card does
                // not duplicate entries.
                datalist.clear();
                adapter.clear();
                datalist.addAll(list);
                // The first card is chosen by default: two cards give clickPosition 0, an empty
                // list gives -1 and keeps confirm disabled.
                if (datalist.size() > 0)
                {
                    clickPosition = 0;
                } else
                {
                    clickPosition = -1;
                }
                adapter.addAll(list);
                changeConfirmStatus();
            }
        }, "mybankcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void initListener()
    {
        // Needs the adapter built in initData, which is why onCreate calls initData first.
        adapter.setOnItemClickListener(this);
        etMoney.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (!TextUtils.isEmpty(s))
                {
                    try
                    {
                        // Trimmed text is parsed as a float, so "50" gives 50.0; "-5" parses too
                        // but fails the greater-than-zero check later.
                        withdrawmoney = Float.parseFloat(s.toString().trim());
                    } catch (NumberFormatException e)
                    {
                        // incomplete input such as "."
                        withdrawmoney = 0;
                    }
                } else
                {
                    withdrawmoney = 0;
                }
                changeConfirmStatus();
            }
        });
        etInputVerifycode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Any non-empty text counts as a code; its length is not checked here.
                verifyCode = s.toString();
                changeConfirmStatus();
            }
        });
    }

    private void initDownTimer()
    {
        // Sixty seconds in one-second steps; 45000 ms left becomes 45 in the label.
        timer = new CountDownTimer(60000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                timeMsg = (millisUntilFinished / 1000) + "s后重新获取";
                changegetcodestatus(1, timeMsg);

            }

            @Override
            public void onFinish()
            {
                changegetcodestatus(0, "");
            }
        };
    }

    /**
     * Type 0 makes the button clickable again with the retry label; any other type blocks clicks
     * and shows msg.
     */
    private void changegetcodestatus(int type, String msg)
    {
        switch (type)
        {
            case 0:
                tvGetmsgVerifycode.setClickable(true);
                tvGetmsgVerifycode.setText("重新获取");
                break;
            default:
                tvGetmsgVerifycode.setClickable(false);
                tvGetmsgVerifycode.setText(msg);
                break;
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_getmsg_verifycode, R.id.confirm_withdraw, R.id.top_back, R.id.tv_add_newcard})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_all:
                // Setting the text fires the amount watcher, so withdrawmoney and the confirm
                // state update as if the user typed the balance.
                etMoney.setText(currentMoney);
                break;
            case R.id.tv_getmsg_verifycode:
                // The countdown starts before the request is sent and runs whatever the request's
                // outcome.
                timer.start();
                sendcode();
                break;
            case R.id.confirm_withdraw:
                requestWithdraw();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_add_newcard:
                // The card list reloads when this request (100) comes back with RESULT_OK, which
                // AddBankCardActivity sets once a card is added.
                startActivityForResult(new Intent(this, AddBankCardActivity.class), 100);
                break;
        }
    }

    private void requestWithdraw()
    {
        Map<String, String> map = MapUtils.createMap();
        // Safe to index only because confirm is enabled just when clickPosition is not -1.
        map.put("bankcard_id", datalist.get(clickPosition).getBankcard_id());
        // The trimmed text is sent as typed, not the parsed float.
        map.put("money", etMoney.getText().toString().trim());
        map.put("verify_code", etInputVerifycode.getText().toString().trim());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().withDraw(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this)
        {
            @Override
            protected void _onNext(List<Object> list)
            {
                // Other screens subscribed to WithDrawEvent learn of the withdrawal through the
                // bus.
                EventBus.getDefault().post(new WithDrawEvent());
                CommonUtils.showSuccess(WithDrawActivity.this, "提现申请成功");
            }
        }, "withdrawmoney", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void sendcode()
    {
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", MyApplication.getInstances().getPhoneNumber());
        map.put("code_type", "4");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().sendCode(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this)
        {
            @Override
            protected void _onNext(List<Object> list)
            {
                ToastUtils.getInstance().toastShow("验证码已发送");
            }
        }, "withdrawverify", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void setWarnTipContent(String phoneNumber)
    {
        // The formatted tip text is passed to the custom view, which is then invalidated to
        // redraw.
        warmTip.setMText(formatTipInfo(phoneNumber));
        warmTip.setTextSize(12);
        warmTip.setTextColor(getResources().getColor(R.color.gray_999999));
        warmTip.invalidate();
    }

    /**
     * Masks an 11-character number to its first three and last four, so "12345678901" becomes
     * "123****8901"; numbers of any other length are shown whole.
     */
    public String formatTipInfo(String phoneNumber)
    {
        return "为确保账户安全,提现需要验证手机,验证码将发至"
                + (phoneNumber.length() == 11 ? phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()) : phoneNumber)
                + ",预计提现到账时间从提现日算起约1-3日";
    }

    @Override
    protected void onDestroy()
    {
        // Stops the countdown so no ticks update the views after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onItemClick(int clickPosition)
    {
        // Only the rows are redrawn; the confirm state is not rechecked here.
        this.clickPosition = clickPosition;
        adapter.notifyDataSetChanged();
    }

    public void changeConfirmStatus()
    {
        // The negated test also rejects NaN, so amounts of 0, "-5" or "NaN" all leave the button
        // disabled, as do no card or an empty code.
        if (clickPosition == -1 || !(withdrawmoney > 0) || TextUtils.isEmpty(verifyCode))
        {
            confirmWithdraw.setEnabled(false);
            // The button's drawable switches along with its enabled state.
            confirmWithdraw.setBackground(getResources().getDrawable(R.drawable.tranorange_raduis_5));
        } else
        {
            confirmWithdraw.setEnabled(true);
            confirmWithdraw.setBackground(getResources().getDrawable(R.drawable.orange_raduis_5));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK)
        {
            getCardData();
        }
    }
}
