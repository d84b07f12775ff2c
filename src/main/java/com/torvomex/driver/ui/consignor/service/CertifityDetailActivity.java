/*
 * Shows the result rows of one credential query. The query id comes from the launching Intent, the
 * server is asked for the rows of that id, and each row is shown with a QueryCerDetailHolder.
 * onCreate sets the layout and binds the views before calling initData. initData builds the
 * adapter before queryResult sends the request, so the network reply always finds an adapter in
 * place. The back button only closes the screen.
 */
package com.torvomex.driver.ui.consignor.service;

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
import com.torvomex.driver.retrofit.model.service.CerQueryResultModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.QueryCerDetailHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CertifityDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    private String query_id;
    /**
     * Built in initData before the first request; its contents are replaced only by _onNext below.
     */
    RecyclerArrayAdapter<CerQueryResultModel> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certifity_detail);
        // Binding must come before initData, which writes to tvTitleContent and easyrecycleview.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("详细信息");
        // QueryCarActivity's queryResult supplies this extra, using the id returned by its query
        // request.
        query_id=getIntent().getStringExtra("query_id");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<CerQueryResultModel>(CertifityDetailActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new QueryCerDetailHolder(parent);
            }
        };
        easyrecycleview.setAdapterWithProgress(adapter);
        queryResult();
    }

    private void queryResult() {
        Map<String, String> map = MapUtils.createMap();
        map.put("query_id", query_id);
        Observable<HttpResult<List<CerQueryResultModel>>> observable = Api.getDefault().query_credentials_result(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CerQueryResultModel>>(this) {
            @Override
            protected void _onNext(List<CerQueryResultModel> model) {
                // Clearing first makes each reply replace the rows of an earlier one instead of
                // appending to them.
                adapter.clear();
                adapter.addAll(model);
            }
        }, "query_credentials_result", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
