/*
 * Shows a paged list of messages from the message_index request, with pull-to-refresh, load-more
 * paging and a header whose three rows filter the list by type. onCreate binds the views and then
 * calls initData, which builds the adapter, its footers and header, and loads the first page.
 * Every load goes through getData, which shares the page counter and type filter with the
 * listeners. A refresh resets to page 1 and replaces the rows, and a load-more moves to the next
 * page and appends.
 */
package com.torvomex.driver.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.model.user.MessageListModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.message.SystemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SystemMesssageActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_has_read)
    TextView tvHasRead;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Last requested page: set to 1 by a refresh, raised by one for each load-more, and lowered
     * again when a load-more fails.
     */
    private int page;
    RecyclerArrayAdapter<MessageListModel> adapter;
    /**
     * On success, receives the same rows as the adapter, cleared on refresh and appended page by
     * page.
     */
    private List<MessageListModel> modelList = new ArrayList<>();
    LinearLayout llAssistant;
    LinearLayout llRemaind;
    LinearLayout llNews;
    /**
     * Type sent with every request. It stays empty until a header row sets it to 1, 2 or 3, and
     * the chosen value then carries over to later refreshes and load-more calls.
     */
    String type="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_system);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // initData uses the bound views, so it must run after ButterKnife.bind.
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("消息");
        initSwipToRefresh(easyrecycleview,this);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inside this call so the listeners below can reach it, and every
        // row is built as a SystemViewHolder.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MessageListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SystemViewHolder(parent);
            }
        });
        // Both showing and tapping the no-more footer call resumeMore, so loading more is
        // re-enabled as soon as that footer appears.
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
        // The error footer acts the same way, letting the user retry a failed page by tapping it.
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
                // The refresh waits 800 ms on the view's handler before reloading page 1.
                easyrecycleview.getHandler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                getData(true);
                            }
                        }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more waits 500 ms before requesting the next page.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        // The header's rows each set type and reload from page 1. For example, tapping ll_remaind
        // sends pageIndex 1, pageSize 10 and type 2, and the result replaces the current rows.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View header_view = LayoutInflater.from(SystemMesssageActivity.this).inflate(R.layout.msg_head_item, null);
                llAssistant = (LinearLayout) header_view.findViewById(R.id.ll_assistant);
                llRemaind = (LinearLayout) header_view.findViewById(R.id.ll_remaind);
                llNews = (LinearLayout) header_view.findViewById(R.id.ll_news);
                llAssistant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type="1";
                        getData(true);
                    }
                });
                llRemaind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type="2";
                        getData(true);
                    }
                });
                llNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type="3";
                        getData(true);
                    }
                });
                return header_view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // The first load runs with the empty type.
        getData(true);
    }

    /**
     * Page arithmetic example: after a refresh page is 1, and two load-mores request pages 2 and
     * 3. If page 3 fails, page drops back to 2, so the next load-more asks for page 3 again.
     */
    private void getData(final boolean isFresh) {
        if (isFresh) {
            page = 1;
        } else {
            ++page;
        }
        Map<String, String> params = MapUtils.createMap();
        params.put("pageIndex", "" + page);
        params.put("pageSize", "10");
        params.put("type", type);
        Observable<HttpResult<List<MessageListModel>>> observable = Api.getDefault().message_index(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MessageListModel>>(SystemMesssageActivity.this) {
            @Override
            protected void _onNext(List<MessageListModel> list) {
                // Clearing here, not before the request, keeps the old rows visible until the new
                // page arrives.
                if (isFresh) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(list);
                adapter.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // If the first page fails, the list is emptied and a toast is shown only when
                // there is no network. If a later page fails, the page counter is stepped back, the
                // load-more footer is stopped and loaded items stay.
                if (isFresh) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if ("".equals(e.getMessage())) {
                    }
                } else {
                    --page;
                    adapter.stopMore();
                }
            }
        }, "message_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Only top_back has a case, and it closes the activity.
     */
    @OnClick({R.id.top_back, R.id.tv_has_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }
}
