/*
 * Shows a paged list of delivery addresses in an EasyRecyclerView with pull-to-refresh and
 * load-more, fetching ten per page through getData. modelList mirrors the adapter's rows so that
 * positions from taps and events map to records. Row actions arrive on EventBus as
 * AddOrEditReceiveSuccessEvent: the types default, edit and delete act on the record at the
 * event's position, and an event with no type reloads page 1. When the activity is started with
 * is_select true, tapping a row returns that record to the caller and closes the screen.
 */
package com.torvomex.driver.ui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.torvomex.driver.retrofit.model.event.AddOrEditReceiveSuccessEvent;
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.mine.MyReceiveAddressHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * desc:收货地址管理
 */
public class AddressManagerActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    RecyclerArrayAdapter<MyReceiveAddressModel> adapter;
    /**
     * Page last requested. It is set to 1 on refresh, increased on load-more, and moved back if
     * that load fails.
     */
    private int page;
    /**
     * Read from the is_select extra. Row taps return a result only when it is true.
     */
    boolean is_select;
    /**
     * Copy of the adapter's rows, cleared and filled at the same points so that a position indexes
     * the same record in both.
     */
    private List<MyReceiveAddressModel> modelList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();


    }

    @Override
    protected void initData() {
        tvTitleContent.setText("收货地址");
        is_select = getIntent().getBooleanExtra("is_select", false);
        // Registered here and unregistered in onDestroy, so events reach only a live activity.
        EventBus.getDefault().register(this);
        initSwipToRefresh(easyrecycleview, this);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<MyReceiveAddressModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyReceiveAddressHolder(parent);
            }
        };
        easyrecycleview.setAdapterWithProgress(adapter);
        // Both the no-more footer and the error footer call resumeMore when shown and when
        // clicked.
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
        //下拉刷新
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 800 ms and load-more waits 500 ms. Both post to the view's
                // handler, so getData runs on the main thread.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });
        //加载更多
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
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (is_select) {
                    Intent intent = new Intent();
                    // The record is returned under the "model" extra with RESULT_OK. The cast
                    // requires the model class to implement Serializable.
                    intent.putExtra("model", (Serializable) modelList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Initial load of page 1.
        getData(true);
    }

    /**
     * Chooses the page from isRefresh and requests it with pageSize 10. For example, after a
     * refresh and two load-mores page is 3; if that third request fails, page drops back to 2, so
     * the next load-more asks for page 3 again.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();
        // Both values go in as strings because the request map holds strings.
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<MyReceiveAddressModel>>> observable = Api.getDefault().receive_address_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyReceiveAddressModel>>(this) {
            @Override
            protected void _onNext(List<MyReceiveAddressModel> list) {
                // Page 1 (a refresh) replaces both lists, and any other page appends to them.
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(list);
                adapter.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is closed here explicitly, before either branch runs.
                dismissProgressDialog();
                // A failed first page empties the list. A failed later page only stops the
                // load-more footer and keeps the rows already loaded, and page steps back so a
                // retry asks for the same page again.
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    // After a failed refresh, the check-network toast appears only when no network
                    // is available.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if ("".equals(e.getMessage())) {
                        } else {
                        }
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "receive_address_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Marks the record as default on the server. On success it reloads page 1 so the list shows
     * the new state, then shows a success message.
     */
    private void setDefault(String id) {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().default_address(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<String>>(this) {
            @Override
            protected void _onNext(List<String> strings) {
                getData(true);
                CommonUtils.setSuccessNoFinish(AddressManagerActivity.this,"设置成功");
            }
        }, "default_address", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Deletes by id. On success it reloads page 1 so that modelList positions match the server
     * again.
     */
    private void delete(String id) {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().del_receive_address(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                getData(true);
                CommonUtils.setSuccessNoFinish(AddressManagerActivity.this,"删除成功");
            }
        }, "del_receive_address", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.top_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_add://添加地址
                // Opens the form in add mode, since no id extra is passed.
                openActivity(AddOrEditAddressActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Handles row actions by position: default and delete call the server with that record's id,
     * and edit opens the form with it. Any other non-empty type does nothing. The position must
     * fall within modelList as currently loaded.
     */
    @Subscribe
    public void event(AddOrEditReceiveSuccessEvent event) {
        String type = event.getType();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("default")) {//默认
                setDefault(modelList.get(event.getPosition()).getId());
            } else if (type.equals("edit")) {//编辑
                Intent intent = new Intent(this, AddOrEditAddressActivity.class);
                intent.putExtra("id",modelList.get(event.getPosition()).getId());
                startActivity(intent);
            } else if (type.equals("delete")) {
                delete(modelList.get(event.getPosition()).getId());

            }
        }else {
            // An event with an empty or null type reloads page 1.
            getData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this destroyed activity and calling into it.
        EventBus.getDefault().unregister(this);
    }
}
