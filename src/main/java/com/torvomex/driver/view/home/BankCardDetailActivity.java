/*
 * Shows one bank card read from the intent and lets the driver unbind it. initData fills the views
 * from the serialized BankManagerModel and keeps the model in a field, which requestUnbind later
 * reads for the card id. A confirm dialog sits between the unbind button and the request. On
 * success the screen posts an event and shows a success message.
 */
package com.torvomex.driver.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.UpdateBankManagerEvent;
import com.torvomex.driver.model.user.BankManagerModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * One bank card passed under "model" by BankCardManagerActivity, with unbinding. After an unbind
 * the card list reloads through UpdateBankManagerEvent.
 */
public class BankCardDetailActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBankLogo)
    ImageView ivBankLogo;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNo)
    TextView tvBankNo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvVisibleDate)
    TextView tvVisibleDate;
    /**
     * Set once in initData and read by requestUnbind. It is null until initData has run.
     */
    private BankManagerModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_detail_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("银行卡详情");
        // The caller must put a BankManagerModel under "model", since every line below reads from
        // it.
        model = (BankManagerModel) getIntent().getSerializableExtra("model");
        // Glide.with(this) loads the icon asynchronously and ties the load to this activity, so
        // the logo may appear after the texts.
        Glide.with(this).load(model.getBank_icon()).into(ivBankLogo);
        tvBankName.setText(model.getBank_name());
        tvBankNo.setText(model.getCard_no());
        // Only the holder's name gets a label prefix. The bank name, card number and status are
        // shown exactly as the model gives them.
        tvName.setText("持卡人：" + model.getRealname());
        tvStatus.setText(model.getShow_status_text());
        // Only someone else's card (is_owner "2") has a delegation that expires.
        if ("2".equals(model.getIs_owner())) {
            tvVisibleDate.setText("委托到期：" + model.getExpire_time());
        } else {
            tvVisibleDate.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rlBack, R.id.tvUnbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvUnbind:
                // Cancel does nothing. Only confirm sends the request, so closing the dialog
                // leaves the card bound.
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
        }
    }

    private void requestUnbind() {
        Map<String, String> map = MapUtils.createMap();
        // The card is identified by bankcard_id alone. It is the only entry added to the map from
        // MapUtils.createMap.
        map.put("bankcard_id", model.getBankcard_id());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().unBindBankCard(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> result) {
                // The returned list is ignored. Reaching _onNext is the only signal of success.
                EventBus.getDefault().post(new UpdateBankManagerEvent());
                CommonUtils.showSuccess(BankCardDetailActivity.this, "解绑成功");
            }
        }, "unbindcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
