/*
 * Lists report records page by page in a pull-to-refresh recycler view whose footers drive
 * load-more, and opens a detail screen for a tapped row. initFragmentData reads the key, builds
 * the adapter and its listeners, then calls getData(true); swipe and load-more call getData again
 * after a short delay. getData picks one of two endpoints by the app-wide role and sends the key,
 * page and page size. On success it either replaces or extends both the adapter and modelList,
 * which must stay in step because item clicks index modelList by adapter position. The host must
 * be a BaseActivity, whose lifecycle subject ends each request on destroy.
 */
package com.torvomex.driver.ui.order;

import android.annotation.SuppressLint;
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
import com.torvomex.driver.retrofit.model.ReportRecordModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.order.ReprotRecordHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ReportRecordFragment extends MyBaseFragment {
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    RecyclerArrayAdapter<ReportRecordModel> adapter;
    /**
     * Mirrors the adapter's items in the same order, cleared and filled alongside it in getData,
     * so a clicked position maps to the right report id.
     */
    private List<ReportRecordModel> modelList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Stays "1" when the fragment is built through the no-argument constructor and has no
     * arguments. Android re-creates a fragment through that constructor, with the arguments that
     * the key constructor set.
     */
    String key = "1";
    private Observable ob;

    /**
     * Silences the lint check against non-default fragment constructors; this constructor sets
     * `key` and keeps it in the arguments.
     */
    @SuppressLint("ValidFragment")
    public ReportRecordFragment(String key) {
        this.key = key;
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        setArguments(bundle);
    }

    public ReportRecordFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_report_record;
    }

    /**
     * Page number last asked for: 0 before the first load, set to 1 on refresh, raised by one for
     * each load-more, and lowered again if that load-more fails.
     */
    private int page;
    @Override
    protected void initFragmentData() {
        // Arguments win over the field default, so a fragment re-created by the system gets back
        // the key that the key constructor stored.
        if (getArguments() != null) {
            key = getArguments().getString("key");
        }
        initSwipToRefresh(easyrecycleview, getContext());
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<ReportRecordModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ReprotRecordHolder(parent, key);
            }
        };
        easyrecycleview.setAdapterWithProgress(adapter);
        // The no-more and error footers both call resumeMore whether they are shown or tapped, so
        // either footer hands control back to load-more.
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
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed run checks getContext because the fragment may have been
                        // detached by the time the 800 ms post fires; load-more below does the
                        // same after 500 ms.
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
                Intent intent = new Intent(getContext(), ReportDetailActivity.class);
                intent.putExtra("id", modelList.get(position).getReport_id());
                intent.putExtra("key", key);
                startActivity(intent);
            }
        });
        getData(true);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            // Example: refresh sets page 1; two load-mores ask for 2 then 3; if page 3 fails, page
            // falls back to 2, so the next load-more asks for 3 again.
            page = 1;
        } else {
            page = page + 1;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("type", key);
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        // Role "1" uses the complaint history endpoint and any other role the report history one;
        // both take the same map.
        if (MyApplication.getInstances().getRole().equals("1")) {
            ob = Api.getDefault().complaint_report_history(map);
        } else {
            ob = Api.getDefault().report_history(map);
        }
        // The subscriber captures isRefresh, so success and failure handling follow the kind of
        // load that started it; the cast requires a BaseActivity host.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ReportRecordModel>>(getContext()) {
            @Override
            protected void _onNext(List<ReportRecordModel> reportRecordModels) {
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(reportRecordModels);
                adapter.addAll(reportRecordModels);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if ("".equals(e.getMessage())) {

                        }
                    }
                } else {
                    // A failed load-more undoes the page increment and stops the load-more footer,
                    // leaving already loaded rows in place.
                    page = page - 1;
                    adapter.stopMore();
                }
            }
        }, "report_history", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that super.onCreateView returns; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears easyrecycleview; a second unbind throws, as the binding class shows.
        unbinder.unbind();
    }

}
