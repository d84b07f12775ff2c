/*
 * Shows one tab of the user's coupons as a paged list, fetched ten at a time from the my_coupon
 * request, with the tab index sent as the coupon type. The index is passed to the constructor,
 * stored in the arguments bundle, and read back from it in initFragmentData. onCreateView must
 * bind the views before initFragmentData uses the list. initFragmentData sets up the adapter,
 * footers, pull-to-refresh and load-more, then loads page 1. getData keeps the page counter in
 * step with the results: a refresh resets it, load-more advances it, and a failed load-more steps
 * it back.
 */
package com.torvomex.driver.ui.mine;

import android.annotation.SuppressLint;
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

/**
 * The tab index arrives through a constructor argument, which also keeps it in the arguments for
 * the no-argument constructor that Android re-creates the fragment with. The lint check for a
 * no-argument fragment constructor is silenced here and on the constructor.
 */
@SuppressLint("ValidFragment")

public class MyDiscountCardFragment extends MyBaseFragment {
    /**
     * Set by the binding made in onCreateView and cleared to null by unbind in onDestroyView, so
     * it is only usable while the view exists.
     */
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    RecyclerArrayAdapter<MyDiscountCardModel> adapter;
    /**
     * Last page requested, counted from 1. For example, a refresh sets it to 1, and two load-mores
     * take it to 3; if the third page fails it goes back to 2, so the next load-more asks for page
     * 3 again.
     */
    private int page;
    /**
     * Holds the same items as the adapter, in arrival order; success callbacks clear and fill it
     * together with the adapter.
     */
    List<MyDiscountCardModel> modelList = new ArrayList<>();
    int index;

    /**
     * Writing the index into the arguments lets initFragmentData recover it after Android
     * re-creates the fragment through the empty constructor, which leaves this field at 0.
     */
    @SuppressLint("ValidFragment")
    public MyDiscountCardFragment(int index) {
        this.index = index;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    public MyDiscountCardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_discount_card, container, false);
        // Binding here, before the view is returned, is what makes easyrecycleview non-null by the
        // time initFragmentData configures it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        // Needs the arguments set by the index constructor; if no arguments were ever set,
        // getArguments returns null and this call throws.
        index = getArguments().getInt("index");
        initSwipToRefresh(easyrecycleview, getContext());
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyDiscountCardModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder gets the same number sent as the request's type, so rows render for
                // the tab they were fetched for.
                return new MyDiscountCardViewHolder(parent, index + 1);
            }
        });
        // Showing or tapping the no-more footer calls resumeMore, which lets load-more fire again
        // later.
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
                // Waits 800 ms before reloading. The context check skips the reload if the
                // fragment was detached during the wait.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same detach guard, with a 500 ms wait before fetching the next page.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        getData(false);
                    }
                }, 500);
            }
        });
        // First load, as a refresh, so page starts at 1.
        getData(true);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        Map<String, String> map = MapUtils.createMap();
        // Type is the index plus 1, sent as text; index 0 becomes "1", index 2 becomes "3".
        map.put("type", index + 1 + "");
        map.put("page_index", page + "");
        map.put("page_size", "10");
        Observable<HttpResult<List<MyDiscountCardModel>>> observable = Api.getDefault().my_coupon(map);
        // Casts the context to BaseActivity so the request can use that activity's
        // lifecycleSubject and end on its DESTROY event. This means the host activity must be a
        // BaseActivity.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyDiscountCardModel>>(getContext()) {
            @Override
            protected void _onNext(List<MyDiscountCardModel> myAccountBeen) {
                // A refresh replaces everything shown; a load-more appends the new page after the
                // existing rows.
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
                // A failed refresh leaves an empty list and shows a network toast only when no
                // connection is available.
                if (isRefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if ("".equals(e.getMessage())) {

                        }
                    }
                } else {
                    // Undoes the increment from getData and stops the load-more footer, so the
                    // same page is requested on the next attempt.
                    page -= 1;
                    adapter.stopMore();
                }
            }
        }, "my_coupon", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, easyrecycleview is null until the view is created and bound again.
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Names the same layout that onCreateView inflates.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_my_discount_card;
    }
}
