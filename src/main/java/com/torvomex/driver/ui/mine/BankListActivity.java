/*
 * Shows a bank list fetched from the server and returns the chosen bank to the caller. onCreate
 * binds the views and calls initData, which sets a vertical layout manager and starts the request.
 * When data arrives, _onNext builds a new adapter, attaches the click handler, and fills both the
 * local list and the adapter from the same response. A tap puts the bank's id and name into a
 * result intent with RESULT_OK and closes the screen. The back button closes the screen without
 * setting a result.
 */
package com.torvomex.driver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.model.user.BankListModel;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.BankListHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BankListActivity extends BaseActivity {

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    /**
     * Mirror of the adapter's items, used to map a clicked position back to a bank. It must hold
     * the same rows in the same order as the adapter.
     */
    private List<BankListModel> list = new ArrayList<>();
    private BankListHolder bankListHolder;
    private RecyclerArrayAdapter<BankListModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        // Binding has to follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        setStatusBarWhite();
        tvTitleContent.setText("银行列表");
        initData();
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        easyrecycleview.setLayoutManager(layoutManager);
        getBankListData();
    }

    private void getBankListData() {
        // The request carries only the common parameters created by MapUtils and no extra filter.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<BankListModel>>> observable = Api.getDefault().bankList(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BankListModel>>(this) {
            @Override
            protected void _onNext(final List<BankListModel> bankListModels) {
                // A fresh adapter is created for each response, so a repeated response replaces
                // the shown rows rather than appending to them.
                easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<BankListModel>(BankListActivity.this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        // Every holder gets the whole response list, not just its own row.
                        return new BankListHolder(parent, BankListActivity.this, bankListModels);
                    }
                });
                adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent();
                        // position indexes list. For example, tapping the third row reads
                        // list.get(2), which is the third model added a few lines below.
                        intent.putExtra("bank_id", list.get(position).getBank_id());
                        intent.putExtra("bank_name", list.get(position).getBank_name());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                // Clearing first keeps list aligned with the new adapter, which starts empty. An
                // empty response leaves nothing to tap.
                list.clear();
                list.addAll(bankListModels);
                adapter.addAll(bankListModels);
            }
        }, "banklist", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
