/*
 * Shows a list screen with a title set in code and a list filled with five rows drawn by
 * SaleTruckItemViewHolder. onCreate inflates the layout, binds views with ButterKnife and then
 * calls initData, which relies on those bound views. Clicks on the back button, the publish entry
 * and the filter area all go to one handler that branches on the view id.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvomex.driver.viewholder.message.oldtruck.SaleTruckItemViewHolder;

public class IWantSaleTruckActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.ll_pub_buy_truck)
    LinearLayout llPubBuyTruck;
    @BindView(R.id.easyrecycleview_action)
    EasyRecyclerView easyrecycleviewAction;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_want_buy_truck);
        // Binding must come after setContentView, because lookups search the inflated layout, and
        // before initData, which writes to tvTitleContent.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * Created in initData; each row is backed by one String item.
     */
    RecyclerArrayAdapter<String> adapter;
    @Override
    protected void initData() {

        tvTitleContent.setText("我要卖车");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SaleTruckItemViewHolder(parent);
            }
        };
        easyrecycleview.setAdapter(adapter);
        // Clearing first keeps the count at five if initData runs again; without it a second run
        // would give ten rows.
        adapter.clear();
        for (int i = 0; i < 5; i++) {
            adapter.add("");
        }
    }

    @OnClick({R.id.top_back, R.id.ll_pub_buy_truck, R.id.rl_filter})
    public void onViewClicked(View view) {
        // Back calls finish() to end this activity; the publish entry passes PubSaleTruckActivity
        // to openActivity.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_pub_buy_truck:
                openActivity(PubSaleTruckActivity.class);
                break;
            case R.id.rl_filter:
                break;
        }
    }
}
