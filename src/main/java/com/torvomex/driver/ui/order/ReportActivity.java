/*
 * Shows transports as a paged list, ten per page, with pull-to-refresh and load-more. It also
 * links to the complaint record screen, the free-form complaint screen and a time picker. initData
 * wires the adapter's footers and listeners, then loads page 1. Every later load goes through
 * getData, whose page counter is the only paging state. The list query sends the fixed values type
 * 2 and transport_status 5.
 */
package com.torvomex.driver.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.MyTransportListModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.mine.ReportViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_other_report)
    TextView tvOtherReport;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.rl_time_choose)
    RelativeLayout rlTimeChoose;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * The last page requested; getData updates it before each request.
     */
    private int page;
    RecyclerArrayAdapter<MyTransportListModel> adapter;
    /**
     * Mirrors the adapter contents: both are cleared on refresh and receive the same pages.
     */
    private List<MyTransportListModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("举报投诉");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<MyTransportListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ReportViewHolder(parent);
            }
        });
        // The no-more and error footers both call resumeMore, whether shown or tapped, so
        // load-more can fire again instead of staying stopped.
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
                // Refresh waits 800 ms and load-more 500 ms before requesting. Both are posted on
                // the list's handler, so getData runs on the main thread.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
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
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
       // The first load is a refresh, which sets page to 1.
       getData(true);
    }

    @OnClick({R.id.top_back, R.id.tv_record, R.id.rl_time_choose, R.id.tv_other_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_record:
                openActivity(ReportProgressActivity.class);
                break;
            case R.id.rl_time_choose:
                CommonUtils.getPickTime(this, tvTime);
                break;
            case R.id.tv_other_report:
                openActivity(OtherReportActivity.class);
                break;
        }
    }

    /**
     * isrefresh restarts at page 1 and replaces the list; otherwise the next page is appended.
     * page is advanced before the request and stepped back after a failed load-more, so the next
     * load-more asks for the same page again.
     */
    public void getData(final boolean isrefresh) {
        // Example: a refresh requests page 1, and two load-mores then request pages 2 and 3.
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> parms = MapUtils.createMap();
        parms.put("type", "2");
        parms.put("transport_status", "5");
        parms.put("pageIndex", page + "");
        // The page size is fixed at ten, and pageIndex is the one-based counter sent as a string.
        parms.put("pageSize", "10");
        Observable<HttpResult<List<MyTransportListModel>>> observable = Api.getDefault().my_transport_list(parms);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyTransportListModel>>(this) {
            @Override
            protected void _onNext(List<MyTransportListModel> dataList) {
                // A refresh replaces both lists only once the response arrives, so the old rows
                // stay visible until then.
                if (isrefresh) {
                    adapter.clear();
                    modelList.clear();
                }
                adapter.addAll(dataList);
                modelList.addAll(dataList);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and shows a toast only when no network is
                // available. A failed load-more instead steps page back and ends the loading
                // footer.
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "my_transport_list2", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }
}
