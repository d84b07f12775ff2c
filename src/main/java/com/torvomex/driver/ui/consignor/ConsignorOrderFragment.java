/*
 * Shows the consignor's vehicle-source orders as a paged list with pull-to-refresh, load-more and
 * tap-to-open detail. initFragmentData wires the adapter and its listeners, then loads the first
 * page. Every load goes through getData, which reads the shared page counter to decide whether the
 * response replaces the rows or extends them. The adapter's rows and modelList are cleared and
 * appended together, so a tapped position can be looked up in modelList. A CancelSuccessModel
 * posted on EventBus reloads from page 1; the fragment registers in initFragmentData and
 * unregisters in onDestroyView.
 */
package com.torvomex.driver.ui.consignor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.ConsignorVehicleSourceOrderModel;
import com.torvomex.driver.retrofit.model.event.CancelSuccessModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.order.ConsignorOrderItemHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConsignorOrderFragment extends MyBaseFragment {


    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Page index sent to the server, from 1.
     */
    private int page = 1;
    /**
     * Holds the same rows in the same order as the adapter, so item-click positions index into it
     * directly.
     */
    private List<ConsignorVehicleSourceOrderModel> modelList = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.fragment_consignor_order;
    }

    @Override
    protected void lazyLoad() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定到butterknife
        View view = inflater.inflate(R.layout.fragment_consignor_order, container, false);
        // The returned Unbinder is kept so onDestroyView can clear easyrecycleview.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    /**
     * Created in initFragmentData and used by the getData callbacks, so getData needs
     * initFragmentData to have run first.
     */
    RecyclerArrayAdapter<ConsignorVehicleSourceOrderModel> adapter;

    @Override
    protected void initFragmentData() {
        EventBus.getDefault().register(this);
        initSwipToRefresh(easyrecycleview,getContext());

        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setVerticalScrollBarEnabled(false); //隐藏系统滚动条
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<ConsignorVehicleSourceOrderModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsignorOrderItemHolder(parent, getActivity());
            }
        });
        // Both the show and the tap of the no-more footer call resumeMore on the adapter, and the
        // error footer below does the same.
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
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is delayed 800 ms. The getView() check skips it if the view was
                // destroyed during the wait.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;

                        // Resetting to 1 makes getData treat the response as a refresh and clear
                        // the old rows.
                        page = 1;
                        getData();

                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;

                        // Incremented before the request. onError steps it back on failure, so the
                        // same page is requested again next time.
                        page++;

                        getData();

                    }
                }, 500);
            }
        });


        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转到详情
                Intent intent = new Intent(getContext(), ConsignorOrderBookedActivity.class);
                // Safe to index by position only because modelList mirrors the adapter's rows.
                intent.putExtra("vehicle_source_order_id", modelList.get(position).getVehicle_source_order_id());
                startActivity(intent);
            }
        });

        getData();

    }

    private void getData() {
        // Captured before the request, so a later change to page does not alter how this response
        // is applied. For example, page 3 gives false and the rows are appended.
        final boolean isRefresh = page == 1;


        Map<String, String> map = MapUtils.createMap();
        // For example, page 2 sends page_index "2" with page_size "10".
        map.put("page_index", "" + page);
        map.put("page_size", "10");
        Observable<HttpResult<List<ConsignorVehicleSourceOrderModel>>> observable = Api.getDefault().vehicle_source_order(map);
        // The host activity must be a BaseActivity, because its lifecycleSubject is passed to
        // toSubscribe so the request is tied to the DESTROY event under the key "goodslist".
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConsignorVehicleSourceOrderModel>>(getContext()) {
            @Override
            protected void _onNext(List<ConsignorVehicleSourceOrderModel> list) {


                // Only page 1 clears existing rows. Every other page appends.
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                }

                adapter.addAll(list);
                modelList.addAll(list);

            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh empties the list. A failed load-more steps page back and stops
                // the footer: if page 3 fails, page returns to 2 and the next load-more asks for 3
                // again.
                dismissProgressDialog();
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    //判断网络是否连接
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if("".equals(e.getMessage())){}
                    }

                } else {
                    page--;
                    adapter.stopMore();
                }
            }


        }, "goodslist", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)getContext()).lifecycleSubject, true, true, false);


    }
    /**
     * Any posted CancelSuccessModel reloads from page 1, replacing every row.
     */
    @Subscribe
    public void event(CancelSuccessModel cancelSuccessModel) {
        //刷新列表

        page = 1;
        getData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getView() returns null, which is what the delayed refresh and load-more
        // runnables check before calling getData.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
