/*
 * Shows the driver's goods orders (order_type "1") from my_goods_order as a paged list with
 * pull-to-refresh and load-more, and reloads page 1 when a SearchGoodsEvent brings new filters.
 * initFragmentData registers with EventBus, puts the adapter over mGoodsBeanList, wires the
 * refresh listeners and asks for the first page. Every request goes through getGoodsList, which
 * reads pageIndex and the filter fields that its callers set just before. The response callbacks
 * use pageIndex to choose between replacing and appending. onDestroyView clears the bound views,
 * so a late callback finds refreshlayout null and returns.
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
import com.torvomex.driver.adapter.RecordOfferAdapter;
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

public class MyOfferRecordFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    private List<GoodsModel> mGoodsBeanList;
    RecordOfferAdapter adapter;
    private List<TimeDownBean> mTimeDownBeanList;
    /**
     * pageIndex starts at 1, and 1 always means "replace the list"; pageSize is sent as page_size
     * on every request.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Static, so the route filter is shared by all instances of this fragment and outlives any one
     * of them; a new instance still sends it on its first request.
     */
    public static String selectRouteId = "";
    private String date_name_type;
    private String car_length_id;
    private String car_type_id;
    private String car_length_value;
    private String car_type_name;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mygrab_record_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {
        EventBus.getDefault().register(this);
        mGoodsBeanList = new ArrayList<>();
        adapter = new RecordOfferAdapter(getContext(), mGoodsBeanList);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        recycleView.setAdapter(adapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to page 1 so the callbacks clear and replace the list instead of appending.
                pageIndex = 1;
                getGoodsList();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request; if it fails, onError leaves pageIndex advanced
                // and marks the list as having no more data.
                pageIndex++;
                getGoodsList();
            }
        });
        initData();
        getGoodsList(); //请求网络获取货源
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void event(SearchGoodsEvent event) {
        selectRouteId = event.getRoute_id();
        date_name_type = event.getDate_type();
        car_length_id = event.getVehicle_length_id();
        car_type_id = event.getVehicle_category_id();
        pageIndex = 1;
        getGoodsList();
    }

    /**
     * 获取goodslist
     */
    private void getGoodsList() {
        // order_type is always sent, each filter only when non-empty, and paging always; for
        // example the third load-more sends page_index "3" and page_size "10".
        Map map = MapUtils.createMap();
        map.put("order_type", "1");
        if (!isEmpty(selectRouteId)) {
            map.put("route_id", selectRouteId);
        }
        if (!isEmpty(date_name_type)) {
            map.put("date_type", date_name_type);
        }
        if (!isEmpty(car_length_id)) {
            map.put("vehicle_length_id", car_length_id);
        }
        if (!isEmpty(car_type_id)) {
            map.put("vehicle_category_id", car_type_id);
        }
        map.put("page_index", "" + pageIndex);
        map.put("page_size", "" + pageSize);
        Observable<HttpResult<List<GoodsModel>>> observable = Api.getDefault().my_goods_order(map);
        // The subscription is tied to the host activity's DESTROY event through its
        // lifecycleSubject, so getContext() must be a BaseActivity or the cast throws.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsModel>>(getContext()) {
            @Override
            protected void _onNext(List<GoodsModel> mGoodsBeen) {
                // The response can arrive after onDestroyView has nulled the bound views, so it is
                // dropped.
                if (refreshlayout == null) {
                    return;
                }
                // The empty view shows only when the first page is empty; an empty later page
                // hides it.
                llEmpty.setVisibility(pageIndex == 1 && mGoodsBeen.isEmpty() ? View.VISIBLE : View.GONE);
                if (pageIndex == 1) {
                    refreshlayout.finishRefresh();
                    mGoodsBeanList.clear();
                    mGoodsBeanList.addAll(mGoodsBeen);
                    adapter.setmGoodsModelList(mGoodsBeanList);
                    // A first page shorter than 10 means nothing follows, e.g. 7 items, so
                    // load-more is turned off.
                    if (mGoodsBeen.size() < 10) {
                        refreshlayout.setNoMoreData(true);
                    }
                } else {
                    refreshlayout.finishLoadMore();
                    // Later pages are appended to the same list instance that is passed back to
                    // the adapter.
                    mGoodsBeanList.addAll(mGoodsBeen);
                    adapter.setmGoodsModelList(mGoodsBeanList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // This override handles the progress dialog itself before the null check, so the
                // dialog closes even when the view is gone.
                dismissProgressDialog();
                if (refreshlayout == null) {
                    return;
                }
                // A failed first page empties the list and shows the empty view; a failed later
                // page keeps the rows, finishes after 200 ms and stops further loading.
                if (pageIndex == 1) {
                    llEmpty.setVisibility(View.VISIBLE);
                    refreshlayout.finishRefresh(200);
                    mGoodsBeanList.clear();
                    adapter.setmGoodsModelList(mGoodsBeanList);
                } else {
                    refreshlayout.finishLoadMore(200);
                    refreshlayout.setNoMoreData(true);
                }
            }
        }, "goods_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views that the callbacks check; unregistering pairs with the
        // register call in initFragmentData.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {

    }
}
