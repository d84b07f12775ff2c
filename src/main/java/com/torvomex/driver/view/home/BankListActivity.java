/*
 * Fetches the list of banks from the bankList endpoint and lets the user pick one. The pick goes
 * back to the caller as RESULT_OK with bank_id and bank_name. Unlike the card screen, the adapter
 * is built inside the fetch callback, so the recycler has no adapter until the first success. The
 * list field mirrors the response and is what the click handler reads by position.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.user.BankListModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.BankListHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BankListActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Null until getBankListData succeeds; each success replaces it with a new adapter.
     */
    private RecyclerArrayAdapter<BankListModel> adapter;
    /**
     * Copy of the last response. Clicks read bank_id and bank_name from it by position, so it
     * holds the same order as the adapter rows.
     */
    private List<BankListModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Only the title and layout manager are set before the fetch; the adapter arrives with the
        // data.
        tvTitle.setText("银行列表");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        easyrecycleview.setLayoutManager(manager);
        getBankListData();
    }

    private void getBankListData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<BankListModel>>> observable = Api.getDefault().bankList(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BankListModel>>(this) {
            @Override
            protected void _onNext(List<BankListModel> bankListModels) {
                // A new adapter is created and attached on every success. Each view holder it
                // makes is given the activity and the whole response list.
                easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<BankListModel>(BankListActivity.this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new BankListHolder(parent, BankListActivity.this, bankListModels);
                    }
                });
                // Example: tapping row 0 puts list.get(0)'s bank_id and bank_name into the result,
                // then finishes.
                adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent();
                        intent.putExtra("bank_id", list.get(position).getBank_id());
                        intent.putExtra("bank_name", list.get(position).getBank_name());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                // list is refilled before adapter.addAll, so it already matches when the rows
                // appear and can be tapped.
                list.clear();
                list.addAll(bankListModels);
                adapter.addAll(bankListModels);
            }

        }, "banklist", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Back finishes without setting a result.
     */
    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }

}
