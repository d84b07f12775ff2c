/*
 * Lists the user's exchanged goods in pages of ten, fetched from the user_goods_list endpoint,
 * with pull-to-refresh and loading at the end of the list. initData wires the list, its refresh
 * and load-more callbacks and the row click, then makes the first request. getData keeps the page
 * counter, modelList and the adapter in step. A refresh restarts at page 1 and replaces both
 * lists, a load-more appends to them, and a failed load-more rolls the page back. Tapping a row
 * opens ExchangeOrderDetailActivity with that item's score log id.
 */
package com.torvomex.driver.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.user.MyExchangeGoodsModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.MyExchangeItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyExchangeActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    /**
     * Holds the same items, in the same order, as modelList. Row clicks index modelList by adapter
     * position, so both must be cleared and filled together.
     */
    RecyclerArrayAdapter<MyExchangeGoodsModel> adapter;
    private List<MyExchangeGoodsModel> modelList = new ArrayList<>();
    /**
     * Last page requested, starting at 1. It changes before each request and is undone when a
     * load-more fails.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exchange_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的兑换");
        //刷新数据
        initSwipToRefresh(easyRecycleView, this);

        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<MyExchangeGoodsModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyExchangeItemViewHolder(parent);
            }
        });
        // A pull waits 800 ms on the list's handler before it reloads page 1.
        easyRecycleView.setRefreshListener(() -> easyRecycleView.getHandler().postDelayed(() -> getData(true), 800));

        // Reaching the end of the list schedules the next page after 500 ms.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyRecycleView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        // Both no-more callbacks call resumeMore, which hands control back to load-more.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                adapter.resumeMore();
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent();
                // Passes the clicked item's score log id as the extra named id.
                i.putExtra("id", modelList.get(position).getScore_log_id());
                i.setClass(MyExchangeActivity.this, ExchangeOrderDetailActivity.class);
                startActivity(i);
            }
        });

        // The first load runs as a refresh, so page starts at 1 and both lists are cleared first.
        getData(true);
    }

    private void getData(boolean isPullDown) {

        // page is set before the request. For example, two
        // load-mores after a refresh ask for pages 2 then 3, ten items each.
        if (isPullDown)
            page = 1;
        else
            page++;

        // The query map carries the page number and a fixed page size of ten, both as strings.
        Map<String, String> map = MapUtils.createMap();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");

        Observable<HttpResult<List<MyExchangeGoodsModel>>> observable = Api.getDefault().user_goods_list(map);
        HttpUtil.getInstance()
                .toSubscribe(observable, new ProgressSubscriber<List<MyExchangeGoodsModel>>(this) {
                    @Override
                    protected void _onNext(List<MyExchangeGoodsModel> list) {
                        // A refresh replaces the content; a load-more appends the new page to both
                        // lists.
                        if (isPullDown) {
                            adapter.clear();
                            modelList.clear();
                        }
                        modelList.addAll(list);
                        adapter.addAll(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the progress dialog before handling either failure case.
                        dismissProgressDialog();
                        if (isPullDown) {
                            adapter.clear();
                            modelList.clear();
                            e.printStackTrace();
                            // After a failed refresh the list stays empty. A toast shows the error
                            // message only when the network is up and the message is non-empty.
                            if (NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                                String msg = e.getMessage();
                                if (msg != null && !msg.equals("")) {
                                    ToastUtils.getInstance().toastShow(msg);
                                }
                            }
                        } else {
                            // Undoes the increment from getData, so the next load-more asks for
                            // the same page again. Example: a failed request for page 3 leaves
                            // page at 2.
                            page--;
                            adapter.stopMore();
                        }

                    }
                }, "user_goods_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * The back control closes the screen through this no-argument handler.
     */
    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }
}
