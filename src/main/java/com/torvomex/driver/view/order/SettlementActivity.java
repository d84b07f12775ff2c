/*
 * Shows a paged list of freight settlement rows, two summary totals, and a popup that filters the
 * list by pay status. initData wires the recycler's pull-to-refresh and load-more footer to
 * getData, then starts getTopData and a first getData(true). getData and the popup share the
 * fields page and freight_pay_status. A refresh resets page to 1 and replaces the rows, while
 * load-more advances page and appends. Both requests are tied to the activity's DESTROY lifecycle
 * event.
 */
package com.torvomex.driver.view.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.order.SettmentListDataModel;
import com.torvomex.driver.model.order.SettmentTopModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.SettlementItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SettlementActivity extends BaseActivity {
    /**
     * Rows on screen; created in initData, so getData and the load-more callbacks must not run
     * before initData.
     */
    RecyclerArrayAdapter<SettmentListDataModel> adapter;
    /**
     * Cleared and appended in step with the adapter, so it holds the same rows.
     */
    private List<SettmentListDataModel> modelList = new ArrayList<>();
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFilterText)
    TextView tvFilterText;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.tvHasSettlementNum)
    TextView tvHasSettlementNum;
    @BindView(R.id.tvNoSettlementNum)
    TextView tvNoSettlementNum;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_list_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();

        // Runs after ButterKnife.bind, because initData reads the bound views.
        initData();
    }

    /**
     * Sent as freight_pay_status on every list request; 0 until the popup picks another option.
     */
    private int freight_pay_status=0;
    /**
     * 1-based index of the last page requested; getData moves it before sending.
     */
    int page=1;
    @Override
    protected void initData() {
        tvTitle.setText("运费结算");
        initSwipToRefresh(easyRecycleView,this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapterWithProgress(adapter=new RecyclerArrayAdapter<SettmentListDataModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SettlementItemViewHolder(parent);
            }
        });
        // Pull-to-refresh waits 800 ms, then reloads from page 1.
        easyRecycleView.setRefreshListener(() -> easyRecycleView.getHandler().postDelayed(() ->getData(true), 800));
        // When the list reaches the load-more footer, it waits 500 ms and then requests the next
        // page.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyRecycleView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        // When the no-more footer is shown or clicked, resumeMore puts the adapter back into
        // load-more state, so reaching the end asks for another page.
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

        getTopData();
        getData(true);
    }

    /**
     * Requests one page of 10 rows for the current filter. For example, after two load-mores page
     * is 3; a refresh sets it back to 1, and the reply replaces the whole list.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh){
            page=1;
        }else{
            page++;
        }

        Map<String, String> map = MapUtils.createMap();
        map.put("freight_pay_status", freight_pay_status+"");
        map.put("page_index", page+"");
        map.put("page_size", "10");
        Observable<HttpResult<List<SettmentListDataModel>>> observable = Api.getDefault().freight(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<SettmentListDataModel>>(this) {
            @Override
            protected void _onNext(List<SettmentListDataModel> settmentListDataModels) {
                // Clearing happens here, after the reply arrives, so the old rows stay visible
                // while a refresh is in flight.
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                }

                modelList.addAll(settmentListDataModels);
                adapter.addAll(settmentListDataModels);

            }

            @Override
            public void onError(Throwable e) {
                // This override replaces the subscriber's own error handling, so the progress
                // dialog has to be dismissed here.
                dismissProgressDialog();
                // A failed refresh empties the list. The error text is toasted only when the
                // network is available and the message is non-empty.
                if (isRefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    if (NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        String msg = e.getMessage();
                        if (msg != null && !msg.equals("")) {
                            ToastUtils.getInstance().toastShow(msg);
                        }
                    }

                }else{
                    // Undoes the page++ so the next load-more asks for the same page again, and
                    // halts the load-more footer.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "freight", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);//销毁时取消请求
    }

    /**
     * Fetches the summary totals. Only the first element of the returned list is read, and its
     * pay_freight and freight values fill the two count views.
     */
    private void getTopData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<SettmentTopModel>>> observable = Api.getDefault().freightTop(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<SettmentTopModel>>(this) {
            @Override
            protected void _onNext(List<SettmentTopModel> settmentTopModels) {
                SettmentTopModel data=settmentTopModels.get(0);
                tvHasSettlementNum.setText(data.getPay_freight());
                tvNoSettlementNum.setText(data.getFreight());
            }

        }, "freightTop", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);//销毁时取消请求
    }
    /**
     * Built on the first filter tap and reused after that.
     */
    private SortPopWindow cataPopWindow;
    @OnClick({R.id.rlBack, R.id.llFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llFilter:
                if (cataPopWindow == null)
                    cataPopWindow = (SortPopWindow) new SortPopWindow(this)
                            .alignCenter(true)
                            .anchorView(tvFilterText)
                            .gravity(Gravity.BOTTOM)
                            .offset(0, 0)
                            .dimEnabled(false);
                // Tapping the filter while the popup is open closes it.
                if (cataPopWindow.isShowing()) {
                    cataPopWindow.dismiss();
                } else {
                    cataPopWindow.show();
                }
                break;
        }
    }

    /**
     * Popup with three filter choices. Each choice sets the label and freight_pay_status, then
     * reloads from page 1.
     */
    public class SortPopWindow extends BasePopup<SortPopWindow> implements View.OnClickListener {
        public SortPopWindow(Context context) {
            super(context);
        }

        private TextView all;
        private TextView income;
        private TextView expand;

        /**
         * Keeps the three option views so that setUiBeforShow can attach listeners; this method
         * must run before setUiBeforShow.
         */
        @Override
        public View onCreatePopupView() {
            View view = LayoutInflater.from(SettlementActivity.this).inflate(R.layout.choose_dialog_cate, null);
            all = view.findViewById(R.id.dialog_cate_all);
            income = view.findViewById(R.id.dialog_cate_income);
            expand = view.findViewById(R.id.dialog_cate_expand);
            return view;
        }

        @Override
        public void setUiBeforShow() {
            //listenter
            all.setOnClickListener(this);
            income.setOnClickListener(this);
            expand.setOnClickListener(this);
        }

        /**
         * The options map to status 0, 2 and 1. Each one calls getData(true), so page returns to 1
         * and the list is replaced.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_cate_all:
                    tvFilterText.setText("全部");
                    freight_pay_status=0;
                    getData(true);
                    break;
                case R.id.dialog_cate_income:
                    tvFilterText.setText("未结算");
                    freight_pay_status=2;
                    getData(true);
                    break;
                case R.id.dialog_cate_expand:
                    tvFilterText.setText("已结算");
                    freight_pay_status=1;
                    getData(true);
                    break;
            }
            // Dismisses the popup after any click, including an id that matches no case.
            cataPopWindow.dismiss();
        }
    }
}
