/*
 * Shows the driver's goods orders, fetched with order_type 2, as a paged pull-to-refresh list.
 * initFragmentData uses the views bound in onCreateView to set up the list and the refresh
 * listeners, registers for SearchGoodsEvent and fetches page 1. Refresh, load-more and search
 * events all lead into getGoodsList, which builds the query from the filter fields and pageIndex.
 * Replies are written into mGoodsBeanList, which is handed to RecordGradAdapter: page 1 replaces
 * its contents and later pages append to it.
 */
package com.torvomex.driver.view.goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvomex.driver.R;
import com.torvomex.driver.adapter.RecordGradAdapter;
import com.torvomex.driver.adapter.TimeDownBean;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.model.event.SearchGoodsEvent;
import com.torvomex.driver.model.goods.GoodsModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class MyGrabRecordFragment extends BaseFragment {
    /**
     * Static, so the route filter outlives this fragment and is shared by every instance of it.
     */
    public static String selectRouteId = "";
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    private List<TimeDownBean> mTimeDownBeanList;
    private List<GoodsModel> mGoodsBeanList;
    RecordGradAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mygrab_record_layout;
    }


    /**
     * pageIndex starts at 1. Refresh and search reset it to 1, load-more raises it before the
     * request, and replies compare against it to drop late responses.
     */
    private int pageSize = 10;
    private int pageIndex = 1;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Keep the Unbinder so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initFragmentData() {
        // Balanced by the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        mGoodsBeanList = new ArrayList<>();
        adapter = new RecordGradAdapter(getContext(), mGoodsBeanList);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        recycleView.setAdapter(adapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getGoodsList();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request, so a failed page is not retried at the
                // same index; onError then turns load-more off.
                pageIndex++;
                getGoodsList();
            }
        });
        initData();
        getGoodsList();
    }


    @Subscribe
    public void event(SearchGoodsEvent searchGoodsEvent) {
        // Each event overwrites all four filters, including with empty values, then reloads from
        // page 1.
        selectRouteId = searchGoodsEvent.getRoute_id();
        date_name_type = searchGoodsEvent.getDate_type();
        car_length_id = searchGoodsEvent.getVehicle_length_id();
        car_type_id = searchGoodsEvent.getVehicle_category_id();
        pageIndex = 1;
        getGoodsList();
    }

    /**
     * Filters copied from the last SearchGoodsEvent; ones that isEmpty accepts are left out of the
     * query.
     */
    private String date_name_type;
private String car_length_id;
private String car_length_value;
private String car_type_id;
private String car_type_name;

    private void getGoodsList() {
        // A filter key is sent only when it has a value, so the server never sees a blank filter.
        Map<String, String> map = MapUtils.createMap();
        map.put("order_type", "2");
        if (!isEmpty(selectRouteId)) {
            map.put("route_id", selectRouteId);
        }
       if (!isEmpty(date_name_type)){
           map.put("date_type",date_name_type);
       }
        if (!isEmpty(car_length_id)){
            map.put("vehicle_length_id",car_length_id);
        }
        if (!isEmpty(car_type_id)){
            map.put("vehicle_category_id",car_type_id);
        }
        map.put("page_index", "" + pageIndex);
        map.put("page_size", "" + pageSize);
        // Captured so a reply can tell whether a refresh or another page has started since.
        // Example: load-more raises pageIndex to 3, then a pull-to-refresh sets it to 1; when the
        // page-3 reply arrives, requestPage 3 does not match and the reply is ignored.
        final int requestPage = pageIndex;
        Observable<HttpResult<List<GoodsModel>>> observable = Api.getDefault().my_goods_order(map);
        // The trailing arguments tag the request goods_index and tie it to the host activity's
        // lifecycleSubject at DESTROY. getContext must be a BaseActivity, or the cast throws.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsModel>>(getContext()) {
            @Override
            protected void _onNext(List<GoodsModel> goodsBeanList) {
                // Also returns once onDestroyView has nulled the views, since the request can
                // outlive them.
                if (refreshlayout == null || llEmpty == null || requestPage != pageIndex) {
                    return;
                }

                llEmpty.setVisibility(View.GONE);
                // Page 1 replaces the list's contents; later pages append to the same list the
                // adapter holds.
                if (pageIndex == 1) {
                    refreshlayout.finishRefresh();
                    mGoodsBeanList.clear();
                    mGoodsBeanList.addAll(goodsBeanList);
                    adapter.setmGoodsModelList(mGoodsBeanList);
                    // A short page means the server has no more rows, so load-more is switched
                    // off. Example: 7 items on page 1 disables it, while a full 10-row page leaves
                    // it on.
                    if (goodsBeanList.size() < 10) {
                        refreshlayout.setNoMoreData(true);
                    }
                } else {

                    refreshlayout.finishLoadMore();
                    mGoodsBeanList.addAll(goodsBeanList);
                    adapter.setmGoodsModelList(mGoodsBeanList);
                    if (goodsBeanList.size() < pageSize) {
                        refreshlayout.setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // Same stale-reply and unbound-view check as _onNext, done after the dialog is
                // dismissed so the dialog still closes for dropped replies.
                if (refreshlayout == null || llEmpty == null || requestPage != pageIndex) {
                    return;
                }
                // A failed first page shows the empty view and clears the list. A failed later
                // page keeps the rows already loaded and stops further load-more.
                if (pageIndex == 1) {
                    llEmpty.setVisibility(View.VISIBLE);

                    // The argument delays closing the refresh header by 200 ms.
                    refreshlayout.finishRefresh(200);
                    mGoodsBeanList.clear();
                    adapter.setmGoodsModelList(mGoodsBeanList);
                } else {

                    refreshlayout.finishLoadMore(200);
                    refreshlayout.setNoMoreData(true);
                }
            }
        }, "goods_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false
                , false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, which the request callbacks check before touching the UI.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    private void initData() {
    }

}
