/*
 * Loads the driver's waybills for one status tab page by page and shows them in an
 * EasyRecyclerView. A first lazy load, a pull to refresh and a new search keyword all restart at
 * page 1 and replace the rows, while reaching the bottom appends the next page. index, pageIndex,
 * hasMore, loading and keyword are shared between the listeners, the event handler and the request
 * callbacks.
 */
package com.torvomex.driver.view.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.adapter.CountDownAdapter;
import com.torvomex.driver.adapter.OrderListAdapter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.model.event.SearchOrderEvent;
import com.torvomex.driver.model.order.OrderListModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * One tab of OrderListActivity: the driver's waybills of one status (transportIndex), 20 per page,
 * filtered by the text the activity posts as SearchOrderEvent. A row opens OrderDetailActivity.
 */
public class OrderListFragment extends BaseFragment {
    /** transport_status per tab: 全部, 待审核, 待支付, 已完成. */
    private static final String[] STATUS = {"0", "3", "4", "5"};
    /**
     * A page shorter than this ends paging: 20 rows leave hasMore true, 13 rows set it false.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;
    private OrderListAdapter adapter;
    /** The adapter keeps this list itself and appends later pages into it. */
    private List<OrderListModel> orderList = new ArrayList<>();
    private int index;
    private int pageIndex = 1;
    private boolean hasMore;
    private boolean loading;
    private String keyword = "";

    /**
     * index also goes into the arguments, because the system recreates fragments through the empty
     * constructor and initFragmentData then reads index back from them. index must be 0 to 3 to
     * fit STATUS.
     */
    @SuppressLint("ValidFragment")
    public OrderListFragment(int index) {
        this.index = index;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    public OrderListFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initFragmentData() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        setEventBus(true);
        initSwipToRefresh(easyrecyclerview, getContext());
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderListAdapter(getContext());
        adapter.setItemClickListener(new CountDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // position indexes orderList, which after a refresh is the very list given to the
                // adapter.
                intent.putExtra("transport_id", orderList.get(position).getTransport_id());
                startActivity(intent);
            }
        });
        easyrecyclerview.setAdapter(adapter);
        easyrecyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList(true);
            }
        });
        // 滑到底部时加载下一页
        easyrecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires many times per gesture. loading blocks a second request while
                // one is pending, hasMore stops paging after a short page, and
                // canScrollVertically(1) is false only at the bottom.
                if (hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    getOrderList(false);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getOrderList(true);
    }

    @Subscribe
    public void event(SearchOrderEvent event) {
        // Any new keyword, even the same one again, restarts at page 1 and replaces the rows.
        keyword = event.getKeyword();
        getOrderList(true);
    }

    private void getOrderList(final boolean isRefresh) {
        // Example: after page 2, a scroll asks for page 3; if that fails, onError resets pageIndex
        // to 2, so the next scroll asks for page 3 again.
        final int previousPage = pageIndex;
        pageIndex = isRefresh ? 1 : pageIndex + 1;
        loading = true;
        Map<String, String> params = MapUtils.createMap();
        params.put("transport_status", STATUS[index]);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", PAGE_SIZE + "");
        if (!isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        Observable<HttpResult<List<OrderListModel>>> call = Api.getDefault().transportIndex(params);
        // The tag includes index, so each tab uses its own tag. The cast requires the host to be a
        // BaseActivity, whose lifecycleSubject and DESTROY event are passed along.
        HttpUtil.getInstance().toSubscribe(call, new ProgressSubscriber<List<OrderListModel>>(getContext()) {
            @Override
            protected void _onNext(List<OrderListModel> list) {
                loading = false;
                hasMore = list.size() >= PAGE_SIZE;
                easyrecyclerview.setRefreshing(false);
                if (isRefresh) {
                    orderList = new ArrayList<>(list);
                    adapter.setOrderModelList(orderList);
                } else {
                    adapter.add(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading = false;
                pageIndex = previousPage;
                easyrecyclerview.setRefreshing(false);
                // A failed refresh empties the list rather than keeping rows of an older status or
                // keyword; a failed next page keeps the rows already loaded.
                if (isRefresh) {
                    orderList = new ArrayList<>();
                    adapter.setOrderModelList(orderList);
                }
            }
        }, "transportIndex" + index, ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }
}
