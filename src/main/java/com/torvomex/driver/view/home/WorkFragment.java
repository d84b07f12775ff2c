/*
 * Drives the work tab. initFragmentData sets up a four-column entry grid that opens screens by
 * position, and a waybill list whose taps open the detail screen for that row's transport_id.
 * getOrderList fills the list from the server on resume and on pull-to-refresh. It replaces the
 * adapter's contents and shows llEmpty when there is nothing to list or the request fails. The
 * host must be a BaseActivity, because the request uses that activity's lifecycleSubject.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.model.order.OrderListModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.view.order.OrderDetailActivity;
import com.torvomex.driver.view.order.OrderListActivity;
import com.torvomex.driver.view.order.SettlementActivity;
import com.torvomex.driver.viewholder.HomeActionViewHolder;
import com.torvomex.driver.viewholder.HomeOrderItemViewHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Tab 0 of view.home.MainActivity: four work entries (certification, waybills, settlement, news)
 * and the driver's in-transit waybills (transportIndex, status "2"), reloaded on every resume.
 */
public class WorkFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyrecycleview_action)
    RecyclerView easyrecycleviewAction;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Holds the four entry labels. The click switch reads only each label's position.
     */
    RecyclerArrayAdapter<String> actionAdapter;
    /**
     * getOrderList empties and refills this adapter on each load.
     */
    RecyclerArrayAdapter<OrderListModel> orderAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initFragmentData() {
        tvTitle.setText("工作台");
        // With four columns, the four entries fit in a single row.
        easyrecycleviewAction.setLayoutManager(new GridLayoutManager(getContext(), 4));
        actionAdapter = new RecyclerArrayAdapter<String>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeActionViewHolder(parent);
            }
        };
        // 顺序与 HomeActionViewHolder 的图标、标题一致
        actionAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        openActivity(getContext(), CertificationAuthActivity.class);
                        break;
                    case 1:
                        openActivity(getContext(), OrderListActivity.class);
                        break;
                    case 2:
                        openActivity(getContext(), SettlementActivity.class);
                        break;
                    case 3:
                        openActivity(getContext(), NewsActivity.class);
                        break;
                }
            }
        });
        easyrecycleviewAction.setAdapter(actionAdapter);
        // Reordering this list changes which screen each tile opens, because the switch above goes
        // by position.
        actionAdapter.addAll(Arrays.asList("证件认证", "运单管理", "运费结算", "新闻资讯"));

        easyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new RecyclerArrayAdapter<OrderListModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeOrderItemViewHolder(parent);
            }
        };
        orderAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The detail screen gets only the id under "transport_id", not the whole model.
                intent.putExtra("transport_id", orderAdapter.getItem(position).getTransport_id());
                startActivity(intent);
            }
        });
        easyRecycleView.setAdapter(orderAdapter);
        // Pull-to-refresh reuses getOrderList, which stops the spinner on both success and
        // failure.
        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList();
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a screen opened here, so the list shows
        // changes made there.
        getOrderList();
    }

    /**
     * 运输中的运单
     */
    private void getOrderList() {
        Map<String, String> params = MapUtils.createMap();
        params.put("transport_status", "2");
        // Only page 1 with size 10 is requested. No later page is ever fetched.
        params.put("pageIndex", "1");
        params.put("pageSize", "10");
        Observable<HttpResult<List<OrderListModel>>> call = Api.getDefault().transportIndex(params);
        HttpUtil.getInstance().toSubscribe(call, new ProgressSubscriber<List<OrderListModel>>(getContext()) {
            @Override
            protected void _onNext(List<OrderListModel> list) {
                easyRecycleView.setRefreshing(false);
                // Clearing before addAll replaces the rows instead of appending them, so repeated
                // loads do not duplicate rows.
                orderAdapter.clear();
                orderAdapter.addAll(list);
                // For example, zero waybills shows llEmpty, while three waybills show three rows
                // and hide it.
                llEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                // _onNext does not run on error, so the dialog and spinner are dismissed here.
                // super.onError then does the subscriber's own handling.
                dismissProgressDialog();
                easyRecycleView.setRefreshing(false);
                // Old rows are dropped on failure, so stale waybills never appear beside the empty
                // view.
                orderAdapter.clear();
                llEmpty.setVisibility(View.VISIBLE);
                super.onError(e);
            }
        }, "workTransportIndex", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }
}
