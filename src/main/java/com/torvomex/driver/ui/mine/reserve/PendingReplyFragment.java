/*
 * Shows a paged list of reservations with reply_status 0, loading ten rows per request. The user
 * can pull to refresh, scroll to load more, or tap a row to open ReserveDetailActivity with that
 * row's vehicle_source_id. initFragmentData wires up the adapter and its listeners, then makes the
 * first refresh. Every load goes through getData, which tracks the page number and keeps modelList
 * and the adapter filled with the same rows in the same order. The fragment's context is cast to
 * BaseActivity to reach its lifecycleSubject, so the host activity must be a BaseActivity.
 */
package com.torvomex.driver.ui.mine.reserve;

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
import com.torvomex.driver.retrofit.model.goods.MyReserveModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.mine.ReplyHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PendingReplyFragment extends MyBaseFragment {
    /**
     * Last page index requested: getData resets it to 1 on refresh, raises it by one for
     * load-more, and lowers it again when a load-more fails.
     */
    private int page;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    /**
     * Holds the same rows as the adapter so the click listener can turn a position into a model;
     * getData always clears and appends both lists together.
     */
    List<MyReserveModel> modelList=new ArrayList<>();
    RecyclerArrayAdapter<MyReserveModel> adapter;
    @Override
    protected int setLayout() {
        return R.layout.fragment_pending_reply;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_reply, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row uses ReplyHolder with the "left" argument, whatever the view type.
        easyrecycleview.setAdapter(adapter=new RecyclerArrayAdapter<MyReserveModel>(getContext()) {


            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ReplyHolder(parent,"left");
            }
        });
        // The no-more and error footers both call resumeMore when shown or clicked, so the adapter
        // keeps offering load-more instead of staying stopped.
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
                // The refresh waits 800 ms before loading, and the null-context check skips the
                // load if the fragment was detached during the wait.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same deferral as refresh, here 500 ms, with the same detach check.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        getData(false);
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), ReserveDetailActivity.class);
                // Depends on modelList holding the same rows at the same positions as the adapter.
                intent.putExtra("vehicle_source_id",modelList.get(position).getVehicle_source_id());
                startActivity(intent);
            }
        });
        getData(true);

    }
    /**
     * When isrefresh is true it restarts from page 1 and replaces the list; when false it appends
     * the next page. Example: after a refresh and two load-mores, page is 3; if that request
     * fails, page drops back to 2, so the next scroll asks for page 3 again.
     */
    public void getData(boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("reply_status","0");
        map.put("page_index", page + "");
        map.put("page_size", "10");
        Observable<HttpResult<List<MyReserveModel>>> observable = Api.getDefault().vehicle_index(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyReserveModel>>(getContext()) {
            @Override
            protected void _onNext(List<MyReserveModel> list) {
                // On refresh the old rows are dropped only once new data arrives, so a successful
                // response replaces the list rather than appending to it.
                if (isrefresh) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(list);
                adapter.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and shows a toast when no network is
                // available; a failed load-more keeps the existing rows, undoes the page increment
                // and stops the load-more footer.
                if (isrefresh) {
                    adapter.clear();
                    modelList.clear();

                    e.printStackTrace();
                    boolean netflag = NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext());
                    if (!netflag) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {

                    page--;
                    adapter.stopMore();

                }

            }
        }, "vehicle_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) (getContext())).lifecycleSubject, false, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so that method must have run before the view is
        // destroyed.
        unbinder.unbind();
    }
}
