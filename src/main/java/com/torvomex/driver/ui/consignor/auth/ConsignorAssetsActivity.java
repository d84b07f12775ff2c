/*
 * Shows the account's asset entries in a list and sends each tapped entry to another screen.
 * onCreate binds the views and calls initData, which sets up the adapter and the click handler and
 * then calls getData. getData fetches the entries with the account_fund request and puts them in
 * both the adapter and modelList. The click handler reads modelList rather than the adapter, so
 * the two lists must stay in the same order.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.ConsignorAssetsListModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.consignor.ConfirmTruckRechargeActivity;
import com.torvomex.driver.ui.consignor.QueryTruckCountActivity;
import com.torvomex.driver.ui.mine.MyBankCardActivity;
import com.torvomex.driver.viewholder.mine.ConsignorAssetsViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConsignorAssetsActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;

    /**
     * Rows shown on screen. It is created in initData before getData runs, so _onNext always finds
     * it set.
     */
    RecyclerArrayAdapter<ConsignorAssetsListModel> adapter;
    /**
     * Entries that onItemClick looks up by position. Each successful fetch appends the response to
     * it.
     */
    List<ConsignorAssetsListModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_assets);
        // Views must be bound before initData touches tvTitleContent and easyrecyclerview, or
        // those fields are still null.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("我的资产");
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        easyrecyclerview.setAdapter(adapter = new RecyclerArrayAdapter<ConsignorAssetsListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsignorAssetsViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The intent is built on every tap but started only for mark "3", where it carries
                // type "query_track".
                Intent intent = new Intent(ConsignorAssetsActivity.this, QueryTruckCountActivity.class);
                // The mark picks the target: "1" opens MyBankCardActivity, "2"
                // ConfirmTruckRechargeActivity and "3" QueryTruckCountActivity. Any other mark
                // does nothing, and a null mark throws in the string switch.
                switch (modelList.get(position).getMark()) {
                    case "1":
                        openActivity(MyBankCardActivity.class);
                        break;
                    case "2":
                        openActivity(ConfirmTruckRechargeActivity.class);//充值货车
                        break;
                    case "3":
                        intent.putExtra("type", "query_track");
                        startActivity(intent);
                        break;
                }
            }
        });
        getData();
    }

    private void getData() {
        // The request sends only what MapUtils.createMap puts in the map; no paging fields are
        // added.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<ConsignorAssetsListModel>>> ob = Api.getDefault().account_fund(map);
        // The subscription is registered under the key account_fund and tied to the DESTROY event
        // through lifecycleSubject. The three trailing booleans are passed on to HttpUtil
        // unchanged.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ConsignorAssetsListModel>>(this) {
            @Override
            protected void _onNext(List<ConsignorAssetsListModel> userTokenModel) {
                // Clearing before addAll leaves the adapter holding exactly the latest response.
                adapter.clear();
                adapter.addAll(userTokenModel);
                modelList.addAll(userTokenModel);

            }
        }, "account_fund", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();

    }
}
