/*
 * Lists the user's own reviews with pull-to-refresh and page-by-page loading, and deletes a review
 * after the user confirms. getData(true) restarts at page 1 and replaces the list, while
 * getData(false) requests the next page and appends it. Delete requests arrive as
 * ConsignorDeleteCommentModel events on EventBus, so the activity registers in initData and
 * unregisters in onDestroy. A successful delete reloads from page 1. modelList mirrors the adapter
 * so the event's position can be turned into a review_id.
 */
package com.torvomex.driver.ui.consignor.auth;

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
import com.torvomex.driver.retrofit.model.consignor.ConsignorDeleteCommentModel;
import com.torvomex.driver.retrofit.model.consignor.ConsignorMyCommentModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.mine.ConsignorCommentItemholder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConsignorCommentActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;

    List<ConsignorMyCommentModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<ConsignorMyCommentModel> adapter;
    /**
     * Current page number. A refresh sets it to 1. A load-more raises it before the request and
     * lowers it again if the request fails, so the next attempt asks for the same page.
     */
    private double page;
    private Observable ob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_comment);
        ButterKnife.bind(this);
        setStatusBarWhite();

        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("我的评价");
        // Registering here pairs with the unregister in onDestroy. Without it, delete events would
        // never reach event().
        EventBus.getDefault().register(this);
        initSwipToRefresh(easyrecyclerview, this);
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        easyrecyclerview.setAdapter(adapter = new RecyclerArrayAdapter<ConsignorMyCommentModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                return new ConsignorCommentItemholder(parent);
            }
        });
        // Both no-more callbacks call resumeMore on the adapter.
        adapter.setNoMore(R.layout.view_nomore,
                new RecyclerArrayAdapter.OnNoMoreListener() {
                    @Override
                    public void onNoMoreShow() {
                        adapter.resumeMore();
                    }

                    @Override
                    public void onNoMoreClick() {
                        adapter.resumeMore();
                    }
                });

        // The error footer, shown after stopMore in onError, also calls resumeMore when it is
        // shown or tapped.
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

        easyrecyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh posts getData(true) to the view's handler to run 800 ms later. Load-more
                // below waits 500 ms.
                easyrecyclerview.getHandler().postDelayed(new Runnable() {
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
                easyrecyclerview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });

        getData(true);
    }

    private void getData(boolean isRefersh) {
        if (isRefersh) {
            // Example: after a refresh, three load-mores ask for pages 2, 3 and 4. If a fourth one
            // fails, page goes from 5 back to 4.
            page = 1;
        } else {
            page++;
        }
        Map map = MapUtils.createMap();
        map.put("page_index", "" + page);
        // Each request asks for at most 10 reviews.
        map.put("page_size", "10");
        ob = Api.getDefault().appraise_my_review(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ConsignorMyCommentModel>>(this) {
            @Override
            protected void _onNext(List<ConsignorMyCommentModel> consignorModelList) {
                // A refresh replaces both lists, and a load-more only appends, so modelList and
                // the adapter keep the same order.
                if (isRefersh) {
                    adapter.clear();
                    modelList.clear();

                }
                modelList.addAll(consignorModelList);
                adapter.addAll(consignorModelList);
            }

            @Override
            public void onError(Throwable e) {
                // Because onError is overridden here, this handler dismisses the progress dialog
                // itself.
                dismissProgressDialog();

                // When a refresh fails, both lists are emptied, and a toast appears only if no
                // network is available. When a load-more fails, the page is rolled back and
                // stopMore shows the adapter's error footer.
                if (isRefersh) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if ("".equals(e.getMessage())) {

                    }
                } else {
                    page--;
                    adapter.stopMore();
                }


            }
        }, "appraise_my_review", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void event(ConsignorDeleteCommentModel model) {
        // The first callback does nothing and the second deletes. The event's position indexes
        // modelList, so it must still match the displayed order.
        DialogUtils.getInstance().showTipDialog(this, "是否删除该评价？", () -> {
        }, () -> {
            requestDetele(modelList.get(model.getPosition()).getReview_id());
        });
    }

    private void requestDetele(String review_id) {
        Map<String, String> map = MapUtils.createMap();
        map.put("review_id", review_id);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().del_review(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> driverModelList) {
                CommonUtils.setSuccessNoFinish(ConsignorCommentActivity.this, "删除成功!");
                // Reloading from page 1 rebuilds modelList, so later positions match the list
                // without the deleted review.
                getData(true);
            }
        }, "del_review", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
