/*
 * Shows the driver's vehicles in a list loaded from the vehicle_list endpoint and opens
 * TruckAuthResultActivity for the tapped vehicle. initData registers on EventBus, sets up a
 * non-scrolling list and its adapter, then fetches. A TruckAuthSubmitEvent posted elsewhere
 * triggers the same fetch, so the list reloads. modelList mirrors the adapter's contents and is
 * what item clicks read. The add row opens TruckAuthActivity, and onDestroy unregisters from
 * EventBus.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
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
import com.torvomex.driver.model.event.TruckAuthSubmitEvent;
import com.torvomex.driver.model.user.TruckManagerModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.TruckManagerItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * @Description 车辆管理
 */
public class TruckManagerActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.llAddTruckClick)
    LinearLayout llAddTruckClick;
    /**
     * Assigned in initData. getData's callback writes into it, so getData must not run before
     * initData creates it.
     */
    RecyclerArrayAdapter<TruckManagerModel> adapter;

    /**
     * Kept in the same order as the adapter's items, so a click position indexes the right model.
     */
    private List<TruckManagerModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_manager_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy. initData runs once per onCreate, and EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        tvTitle.setText("车辆管理");
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its rows itself.
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<TruckManagerModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TruckManagerItemViewHolder(parent);
            }
        });

        // position comes from the adapter, so it is valid in modelList only while both lists hold
        // the same items.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TruckManagerModel model = modelList.get(position);
                Intent it = new Intent(TruckManagerActivity.this, TruckAuthResultActivity.class);
                it.putExtra("model", model);
                startActivity(it);
            }
        });

        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<TruckManagerModel>>> callback = Api.getDefault().vehicle_list(map);
        HttpUtil.getInstance().toSubscribe(callback, new ProgressSubscriber<List<TruckManagerModel>>(this) {
            @Override
            protected void _onNext(List<TruckManagerModel> result) {
                // Clears and then refills both lists from the same result. A reload therefore
                // replaces the items rather than appending, and positions stay aligned.
                adapter.clear();
                modelList.clear();
                adapter.addAll(result);
                modelList.addAll(result);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                super.onError(e);
            }
        }, "vehicle_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    @OnClick({R.id.rlBack, R.id.llAddTruckClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llAddTruckClick:
                openActivity(TruckAuthActivity.class);
                break;
        }
    }

    /**
     * Any TruckAuthSubmitEvent posted while this screen is registered causes a full reload of the
     * list.
     */
    @Subscribe
    public void event(TruckAuthSubmitEvent event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
