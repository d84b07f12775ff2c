/*
 * Shows the user's messages in pages from message_index, with pull-to-refresh and a load-more
 * footer sharing one page counter. Tapping a message sends message_read for its id; on success the
 * list reloads from page 1 and a ReadMsgEvent is posted on EventBus. A page shorter than pageSize
 * stops loading, and a failed load-more steps the counter back.
 */
package com.torvomex.driver.view.msg;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.torvomex.driver.model.event.ReadMsgEvent;
import com.torvomex.driver.model.user.MessageListModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.MessageListItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 消息-消息列表
 */
public class MessageListActivity extends BaseActivity {
    RecyclerArrayAdapter<MessageListModel> adapter;
    /**
     * 1-based index sent as pageIndex; refresh resets it to 1, and each load-more increments it
     * first.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Kept in the same order as the adapter so that a click position indexes the matching message.
     */
    private List<MessageListModel> mModelList = new ArrayList<>();

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("消息");
        initSwipToRefresh(easyRecycleView, this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<MessageListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MessageListItemViewHolder(parent);
            }
        });

        // Both no-more callbacks call resumeMore, so showing or tapping the no-more footer puts
        // the adapter back into its load-more state.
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

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more waits 500 ms and refresh waits 800 ms; both post on the list view's
                // handler.
                easyRecycleView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });

        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                easyRecycleView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });


        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The message id comes from mModelList at the clicked position.
                requestRead(mModelList.get(position).getMessage_id());
            }
        });

        getData(true);
    }

    private void getData(boolean isRefresh) {
        // Example: with pages 1 and 2 loaded, a refresh requests pageIndex 1, and the next
        // load-more requests 2.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        Map<String, String> map = MapUtils.createMap();
        map.put("pageIndex", page + "");
        map.put("pageSize", pageSize + "");

        Observable<HttpResult<List<MessageListModel>>> observable = Api.getDefault().message_index(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MessageListModel>>(this) {
            @Override
            protected void _onNext(List<MessageListModel> o) {
                // Only a refresh replaces the list; load-more results are appended after what is
                // shown.
                if (isRefresh) {
                    adapter.clear();
                    mModelList.clear();
                }
                adapter.addAll(o);
                mModelList.addAll(o);
                // Fewer than 10 items marks the last page; exactly 10 leaves loading open, so the
                // following request may return an empty page, which then stops it.
                if (o.size() < pageSize)
                    adapter.stopMore();
            }

            @Override
            public void onError(Throwable e) {
                // Because onError is overridden, the progress dialog is closed here.
                dismissProgressDialog();
                // A failed refresh empties the list, prints the stack trace, and shows the network
                // toast only when no network is available.
                if (isRefresh) {
                    adapter.clear();
                    mModelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    // A failed load-more undoes its increment so that the same page is requested
                    // next time, and stops the footer.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "message_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    public void requestRead(String message_id) {
        Map<String, String> map = MapUtils.createMap();
        map.put("message_id", message_id);

        Observable<HttpResult<List<Object>>> observable = Api.getDefault().message_read(map);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> o) {
                // Reloading from page 1 replaces any further pages loaded so far with the first
                // page only; the ReadMsgEvent then informs other EventBus subscribers.
                getData(true);
                EventBus.getDefault().post(new ReadMsgEvent());
            }
        }, "message_read", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }
}
