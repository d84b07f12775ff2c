/*
 * Shows a paged, pull-to-refresh list of FastInfoModel news items fetched through Api.fastInfo,
 * ten per page. getData does all the loading: a refresh resets to page 1 and replaces both
 * dataList and the adapter's items, while a load-more appends the next page and steps the page
 * back on failure. The first page is requested at the end of initFragmentData, and lazyLoad does
 * nothing. Tapping an item opens ProtocolActivity with type "share" and that item's page and share
 * fields.
 */
package com.torvomex.driver.ui.message.communite;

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
import com.torvomex.driver.retrofit.model.service.FastInfoModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.message.NewsViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CommuniteNewsFragment extends MyBaseFragment {

    Unbinder unbinder;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyRecyclerView;
    /**
     * Kept in the adapter's order so that click positions index it directly.
     */
    private List<FastInfoModel> dataList = new ArrayList<>();
    private RecyclerArrayAdapter<FastInfoModel> adapter;
    /**
     * Set to 1 on a refresh, incremented for each load-more, and decremented when that load-more
     * fails.
     */
    private int page;

    @Override
    protected int setLayout() {
        return R.layout.fragment_communite_nes_layout;
    }

    @Override
    protected void initFragmentData() {
        initSwipToRefresh(easyRecyclerView, getContext());
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        easyRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<FastInfoModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsViewHolder(parent);
            }
        });
        // The error and no-more footers both answer show and click by calling resumeMore on the
        // adapter.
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
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // unbind sets easyRecyclerView to null, so a refresh that fires after the
                        // view is destroyed stops here.
                        if (easyRecyclerView == null) {
                            return;
                        }
                        // The spinner is stopped before the request is sent, not when its answer
                        // arrives.
                        easyRecyclerView.setRefreshing(false);
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Deferred by 100 ms; the getContext check drops the load if the fragment has been
                // detached by then.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        getData(false);
                    }
                }, 100);
            }
        });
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
                // ProtocolActivity receives the type "share" and the item's title, web_url under
                // "url", share title, description and url, and its id.
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtra("type", "share");
                intent.putExtra("title", dataList.get(position).getTitle());
                intent.putExtra("url", dataList.get(position).getWeb_url());
                intent.putExtra("share_title", dataList.get(position).getShare_title());
                intent.putExtra("share_desc", dataList.get(position).getShare_desc());
                intent.putExtra("share_url", dataList.get(position).getShare_url());
                intent.putExtra("id", dataList.get(position).getId());
                startActivity(intent);
            }
        });
        // Loads the first page right away; because lazyLoad is empty, this is the only initial
        // load.
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // Example: with page at 2, a load-more requests page 3. If that request fails, onError
        // sets page back to 2, so the retry asks for page 3 again.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> args = MapUtils.createMap();
        args.put("pageIndex", "" + page);
        args.put("pageSize", "10");

        Observable<HttpResult<List<FastInfoModel>>> result = Api.getDefault().fastInfo(args);
        // The cast on the continuation line requires the host activity to be a BaseActivity.
        HttpUtil.getInstance().toSubscribe(result, new ProgressSubscriber<List<FastInfoModel>>(getContext()) {
            @Override
            protected void _onNext(List<FastInfoModel> list) {
                // A refresh clears both lists before adding, so its answer replaces the content; a
                // load-more answer is appended to it.
                if (isRefresh) {
                    adapter.clear();
                    dataList.clear();
                }
                adapter.addAll(list);
                dataList.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A first-page failure empties the list and toasts when offline. A later-page
                // failure steps the page back and stops the load-more footer.
                if (isRefresh) {
                    adapter.clear();
                    dataList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        "".equals(e.getMessage());
                    }
                }else{
                    page--;
                    adapter.stopMore();
                }
            }
        }, "fastInfo", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject,
                false, false, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // easyRecyclerView stays null until this binding runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view binding is released here, because this fragment registers no EventBus
        // subscriber and clears no cache.
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }
}
