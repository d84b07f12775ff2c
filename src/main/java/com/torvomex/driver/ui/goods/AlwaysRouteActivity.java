/*
 * Lists the goods for one saved route in pages of ten, with pull-to-refresh and load-more. The
 * route id and the two address labels come from intent extras. getData reads page: page 1 replaces
 * the list, and any later page is appended. The adapter and goodsModelList are changed together so
 * an item click can look up goods_source_id by position. When a page after the first fails, page
 * is decremented so the next load-more asks for the same page again.
 */
package com.torvomex.driver.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvomex.driver.retrofit.model.goods.GoodsModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.goods.NewGoodsHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AlwaysRouteActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_originAddress)
    TextView tvOriginAddress;
    @BindView(R.id.tv_targetAddress)
    TextView tvTargetAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    private RecyclerArrayAdapter<GoodsModel> adapter;
    /**
     * Copy of the adapter's items that the item click listener reads; every clear and addAll on
     * the adapter is repeated on this list.
     */
    private List<GoodsModel> goodsModelList = new ArrayList<>();
    /**
     * Page index starting at 1; refresh sets it back to 1, and load-more increments it before
     * getData runs.
     */
    private int page = 1;
    private String id;
    private String del;
    private String des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_always_route);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }


    @Override
    protected void initData() {
        // id selects the route sent to route_goods_list; del and des are only shown in the header.
        del = getIntent().getStringExtra("del");
        des = getIntent().getStringExtra("des");
        id = getIntent().getStringExtra("id");
        tvOriginAddress.setText(del);
        tvTargetAddress.setText(des);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RecyclerArrayAdapter<GoodsModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewGoodsHolder(parent);
            }
        };
        easyrecycleview.setAdapterWithProgress(adapter);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                // Resuming when the no-more footer is shown or tapped lets load-more fire again
                // after the end of the list.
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
                // The error footer resumes load-more the same way, so showing or tapping it
                // retries loading.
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
                // Reloads from page 1 after 800 ms; setting page to 1 before getData is what makes
                // getData treat the call as a refresh.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                        // page is incremented before the request and onError undoes it, so a
                        // failed load of page 3 sets page back to 2.
                        page++;
                        getData();
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AlwaysRouteActivity.this, GoodsDetailActivity.class);
                // The position indexes goodsModelList, which holds the same items in the same
                // order as the adapter.
                intent.putExtra("id", goodsModelList.get(position).getGoods_source_id());
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        // Captured before the request, so the callbacks act on the kind of load that was started
        // even if page changes while it runs.
        final boolean isRefresh = page == 1;
        Map<String, String> map = MapUtils.createMap();
        map.put("driver_route_id", id);
        // The page is sent as a decimal string, so page 2 becomes "2", with a fixed page size of
        // 10.
        map.put("page_index", "" + page);
        map.put("page_size", "10");
        Observable<HttpResult<List<GoodsModel>>> observable = Api.getDefault().route_goods_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsModel>>(this) {
            @Override
            protected void _onNext(List<GoodsModel> goodsModels) {
                // On a refresh both lists are cleared before the new results are added, so they
                // replace the old ones instead of following them.
                if (isRefresh) {
                    adapter.clear();
                    goodsModelList.clear();
                }
                adapter.addAll(goodsModels);
                goodsModelList.addAll(goodsModels);
            }

            @Override
            public void onError(Throwable e) {
                // This override handles errors itself, so it closes the progress dialog here.
                dismissProgressDialog();
                if (isRefresh) {
                    adapter.clear();
                    goodsModelList.clear();
                    e.printStackTrace();
                    // A failed refresh leaves the list empty; it shows a network prompt when
                    // offline, otherwise the exception message if there is one.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (e.getMessage() != null && !e.getMessage().equals("")) {
                            ToastUtils.getInstance().toastShow(e.getMessage());
                        }
                    }


                } else {
                    // A failed later page keeps the items already loaded, steps page back, and
                    // stops the load-more footer.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "route_goods_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }


    @OnClick(R.id.top_back)
    public void onViewClicked() {
        // The back bar closes this screen.
        finish();
    }
}
