/*
 * Lists the driver's waybills in pages of 10 through an EasyRecyclerView. getData(isRefresh) works
 * out the page, sends my_transport_list with fixed filters, and then replaces or appends the
 * adapter's rows. The adapter is the only store of rows, and clicks read from it directly. The
 * first load comes from lazyLoad, after initFragmentData has created the adapter and the
 * listeners.
 */
package com.torvomex.driver.ui.home.newui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.MyTransportListModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.order.OrderDetailActivity;
import com.torvomex.driver.viewholder.mine.ReportViewHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Tab 2 of ui.home.MainActivity: the driver's waybills (my_transport_list, type "1" = all of them),
 * ten per page. A row opens OrderDetailActivity with the waybill id and its navigation point.
 */
public class NewOrderFragment extends MyBaseFragment {
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;
    RecyclerArrayAdapter<MyTransportListModel> adapter;
    /**
     * Starts at 0 and becomes 1 on the first refresh; each load-more adds 1, and a failed
     * load-more takes it back.
     */
    private int page;

    @Override
    protected int setLayout() {
        return R.layout.fragment_new_order;
    }

    @Override
    protected void initFragmentData() {
        tvTitleContent.setText("我的运单");
        initSwipToRefresh(easyrecyclerview, getContext());
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<MyTransportListModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ReportViewHolder(parent);
            }
        };
        // setAdapterWithProgress shows the recycler's progress view until the adapter first gets
        // data.
        easyrecyclerview.setAdapterWithProgress(adapter);
        adapter.setNoMore(R.layout.view_nomore);
        // Reaching the footer fetches the next page, appending rather than refreshing.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        easyrecyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row is read straight from the adapter, since this fragment keeps no separate
                // list.
                MyTransportListModel model = adapter.getItem(position);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("id", model.getTransport_id());
                intent.putExtra("nav", model.getNav_location());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first fetch happens here instead of in initFragmentData.
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        // A refresh always asks for page 1; otherwise the next page is used. Refresh, then two
        // load-mores, asks for 1, 2 and then 3.
        page = isRefresh ? 1 : page + 1;
        Map<String, String> map = MapUtils.createMap();
        // type "1" and transport_status "0" are sent on every request, with camelCase
        // pageIndex/pageSize keys.
        map.put("type", "1");
        map.put("transport_status", "0");
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<MyTransportListModel>>> observable = Api.getDefault().my_transport_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyTransportListModel>>(getContext()) {
            @Override
            protected void _onNext(List<MyTransportListModel> list) {
                // A refresh replaces the rows; a load-more appends to them.
                if (isRefresh) {
                    adapter.clear();
                }
                adapter.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (isRefresh) {
                    adapter.clear();
                } else {
                    // Rolls the page back so the next load-more retries it: if page 3 fails, page
                    // returns to 2 and the next load-more computes 3 again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "my_transport_list", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }
}
