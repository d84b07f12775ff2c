/*
 * Shows the same paged, pull-to-refresh article list as a fragment, with taps opening
 * WebviewActivity and the back button hidden. onCreateView binds the views. initFragmentData sets
 * up the list and its callbacks and fires the first request. getData fetches the current page into
 * the adapter and modelList together. The delayed callbacks check getContext before requesting,
 * and onDestroyView unbinds the views.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.news.NewsModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.view.WebviewActivity;
import com.torvomex.driver.viewholder.NewsItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;

    RecyclerArrayAdapter<NewsModel> adapter;
    private List<NewsModel> modelList = new ArrayList<>();
    /**
     * Page last requested: refresh sets it to 1, load-more raises it, and a failed later page
     * lowers it again.
     */
    private int page = 1;

    @Override
    protected int setLayout() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initFragmentData() {
        // The back button from the shared layout is hidden here, and it gets no click binding.
        rlBack.setVisibility(View.GONE);
        tvTitle.setText("新闻资讯");
        initSwipToRefresh(easyRecycleView, getContext());
        easyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecycleView.setVerticalScrollBarEnabled(false);// 滚动条隐藏
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<NewsModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsItemViewHolder(parent);
            }
        });
        easyRecycleView.setRefreshListener(() -> easyRecycleView.getHandler().postDelayed(() -> {
            // The refresh runs 800 ms after the pull; if the fragment has lost its context by
            // then, nothing is requested, since getData needs the context to build its subscriber
            // and reach the activity.
            if (getContext() == null) {
                return;
            }
            page = 1;
            getData();
        }, 800));
        // Load-more raises page before requesting, for example from 2 to 3; the context check
        // guards the 500 ms delay the same way.
        adapter.setMore(R.layout.view_nomore_null, () -> easyRecycleView.getHandler().postDelayed(() -> {
            if (getContext() == null) {
                return;
            }
            page += 1;
            getData();
        }, 500));
        adapter.setNoMore(R.layout.view_nomore_null);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                // modelList and the adapter hold the same items in the same order, so position
                // indexes both.
                intent.putExtra("title", modelList.get(position).getTitle());
                intent.putExtra("url", modelList.get(position).getWeb_url());
                startActivity(intent);
            }
        });
        getData();
    }

    @Override
    protected void lazyLoad() {
    }

    private void getData() {
        Map map = MapUtils.createMap();
        // Sends the page as pageIndex with a fixed pageSize of 10, both as strings.
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<NewsModel>>> observable = Api.getDefault().article_list(map);
        // The lifecycleSubject passed below is reached by casting getContext to BaseActivity, so
        // the fragment must be attached to a BaseActivity when this runs.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NewsModel>>(getContext()) {
            @Override
            protected void _onNext(List<NewsModel> t) {
                // Page 1 replaces the rows; later pages add to them.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(t);
                adapter.addAll(t);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed first page empties both lists. If a later page fails, say page 4, page
                // goes back to 3 and the footer stops, leaving shown rows in place so the next
                // load-more asks for page 4 again.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    if (NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        "".equals(e.getMessage());
                    }
                } else {
                    page -= 1;
                    adapter.stopMore();
                }

            }
        }, "article_list", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the superclass returns and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so the fragment holds no views between onDestroyView and
        // the next onCreateView.
        unbinder.unbind();
    }
}
