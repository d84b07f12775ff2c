/*
 * Coupon picker that lists coupons of type "1", ten per page. Tapping a row returns that coupon to
 * the calling activity as the "model" extra with RESULT_OK, then closes the screen. Paging follows
 * the same pattern as the coupon tab fragment: refresh resets to page 1, load-more advances the
 * page, and a failed load-more steps it back. modelList must stay aligned with the adapter rows,
 * because the click position is looked up in it.
 */
package com.torvomex.driver.ui.mine;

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
import com.torvomex.driver.retrofit.model.mine.MyDiscountCardModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.mine.MyDiscountCardViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyDiscountCardNoUseActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    RecyclerArrayAdapter<MyDiscountCardModel> adapter;
    /**
     * Page last requested, counted from 1; a failed load-more steps it back so the same page is
     * retried.
     */
    private int page;

    /**
     * Indexed by the adapter's click position, so every path that clears or fills the adapter does
     * the same here.
     */
    List<MyDiscountCardModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData runs, because initData uses the title and the list.
        setContentView(R.layout.activity_my_discount_card_no_use);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("选择卡券");
        initSwipToRefresh(easyrecycleview, this);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyDiscountCardModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows here always use holder type 4, whatever type the coupons were fetched with.
                return new MyDiscountCardViewHolder(parent, 4);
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
                // Refresh runs after an 800 ms delay, and load-more after 500 ms.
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
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Hands the tapped coupon back to the caller and finishes, so the selection ends
                // the screen.
                Intent intent = new Intent();
                intent.putExtra("model",modelList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        getData(true);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        Map<String, String> map = MapUtils.createMap();
        // Type is fixed at "1" rather than taken from a tab index.
        map.put("type", "1");
        map.put("page_index", page + "");
        map.put("page_size", "10");
        Observable<HttpResult<List<MyDiscountCardModel>>> observable = Api.getDefault().my_coupon(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyDiscountCardModel>>(this) {
            @Override
            protected void _onNext(List<MyDiscountCardModel> myAccountBeen) {
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(myAccountBeen);
                adapter.addAll(myAccountBeen);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (isRefresh) {
                    adapter.clear();
                    // On a failed refresh both the adapter and modelList are emptied, so positions
                    // still match.
                    modelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        // Besides the no-network case, shows the error's own message, but only
                        // when it is neither null nor empty.
                        if (e.getMessage() != null && !e.getMessage().equals("")) {
                            ToastUtils.getInstance().toastShow(e.getMessage());
                        }
                    }
                } else {
                    // Undoes the page increment and stops the load-more footer.
                    page -= 1;
                    adapter.stopMore();
                }
            }
        }, "my_coupon", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Back button closes without calling setResult here, so no coupon is returned.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
