/*
 * Shows the wallet balance and routes taps to the top-up, withdraw, account-record and bank-card
 * screens. On create it shows the balance cached in MyApplication. Each onResume then calls
 * getMyAccount, whose result is written to shared preferences and replaces the displayed figure.
 * setBalance is the single path to the balance text, so both sources get the same empty handling.
 */
package com.torvomex.driver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.MyAccountModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.SPUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * My wallet: the balance from getMyAccount, and the ways to top up, withdraw, the account records
 * and the bank cards. The balance reloads on every resume, so it is current after those screens.
 */
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("我的钱包");
        // The cached value is shown at once, while the request started in onResume is still in
        // flight.
        setBalance(MyApplication.getInstances().getBalance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyAccount();
    }

    private void setBalance(String balance) {
        // TextUtils.isEmpty treats null and "" alike, so a missing balance reads "0".
        tvBalance.setText(TextUtils.isEmpty(balance) ? "0" : balance);
    }

    private void getMyAccount() {
        // Request parameters come from MapUtils.createMap; nothing is added here.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<MyAccountModel>>> observable = Api.getDefault().getMyAccount(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyAccountModel>>(this) {
            @Override
            protected void _onNext(List<MyAccountModel> myAccountModels) {
                // An empty list leaves both the stored values and the shown balance as they were.
                if (myAccountModels.isEmpty()) {
                    return;
                }
                // Stored under the keys the Mine tab uses; WithDrawActivity reads "balance".
                SPUtils.put(MyWalletActivity.this, "balance", myAccountModels.get(0).getBlance());
                SPUtils.put(MyWalletActivity.this, "haswithdrow", myAccountModels.get(0).getWithdraw_money());
                // Only the first record is read. The value stored above is the one shown, so the
                // display and the preferences agree.
                setBalance(myAccountModels.get(0).getBlance());
            }
        }, "account", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    @OnClick({R.id.top_back, R.id.ll_recharge, R.id.ll_withdraw, R.id.ll_account_detail, R.id.ll_bank_card})
    public void onViewClicked(View view) {
        // One handler serves all five ids in the @OnClick list. An id that has no case in this
        // switch does nothing.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_recharge:
                // Any type other than the order modes is a recharge of the typed amount.
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("type", "recharge");
                startActivity(intent);
                break;
            case R.id.ll_withdraw:
                openActivity(WithDrawActivity.class);
                break;
            case R.id.ll_account_detail:
                openActivity(AccountDetailsActivity.class);
                break;
            case R.id.ll_bank_card:
                openActivity(MyBankCardActivity.class);
                break;
        }
    }
}
