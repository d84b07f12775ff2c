/*
 * Shows a paged list of news articles in a pull-to-refresh recycler view and opens the tapped
 * article's URL in a web view screen. initData sets up the list and its refresh and load-more
 * callbacks, then fires the first request. Both callbacks change the shared page counter and then
 * call getData. Its subscriber either replaces the list when page is 1 or appends to it. The
 * adapter and modelList are filled together, so an adapter position also indexes modelList.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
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

public class NewsActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.anEasyRecycleView)
    EasyRecyclerView easyRecycleView;

    RecyclerArrayAdapter<NewsModel> adapter;
    /**
     * Holds the same items in the same order as the adapter, and the item click handler reads it
     * to find the tapped article.
     */
    private List<NewsModel> modelList = new ArrayList<>();
    /**
     * One-based index of the page last requested; while it is 1, a result replaces the list
     * instead of extending it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        setStatusBarWhite();
        // Binding has to come before initData, which uses tvTitle and easyRecycleView.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("新闻资讯");
        initSwipToRefresh(easyRecycleView, this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setVerticalScrollBarEnabled(false);// 滚动条隐藏
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<NewsModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsItemViewHolder(parent);
            }
        });
        // Pull-to-refresh resets to page 1 after an 800 ms delay, so the result clears both lists
        // before the first page is added.
        easyRecycleView.setRefreshListener(() -> easyRecycleView.getHandler().postDelayed(() -> {
            page = 1;
            getData();
        }, 800));
        // The page is incremented before the request and decremented again if that request fails,
        // so the next load-more asks for the same page.
        adapter.setMore(R.layout.view_nomore_null, () -> easyRecycleView.getHandler().postDelayed(() -> {
            page += 1;
            getData();
        }, 500));
        adapter.setNoMore(R.layout.view_nomore_null);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(NewsActivity.this, WebviewActivity.class);
                // Positions match modelList indexes; with pages of 10, the third item of page 2 is
                // position 12 in both.
                intent.putExtra("title", modelList.get(position).getTitle());
                intent.putExtra("url", modelList.get(position).getWeb_url());
                startActivity(intent);
            }
        });
        // The first load runs with page still at its initial 1.
        getData();
    }

    private void getData() {
        Map map = MapUtils.createMap();
        // The page and a fixed size of 10 are sent as strings; page 3, for example, gives
        // pageIndex "3".
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<NewsModel>>> observable = Api.getDefault().article_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NewsModel>>(this) {
            @Override
            protected void _onNext(List<NewsModel> t) {
                // A page-1 result replaces the rows, so a refresh never leaves older rows behind;
                // later pages append.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(t);
                adapter.addAll(t);
            }

            @Override
            public void onError(Throwable e) {
                // The error path dismisses the progress dialog itself before it handles the
                // failure.
                dismissProgressDialog();
                // A failed first page empties both lists; a failed later page rolls page back and
                // stops the load-more footer, leaving the rows already shown in place.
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
        }, "article_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }
}
