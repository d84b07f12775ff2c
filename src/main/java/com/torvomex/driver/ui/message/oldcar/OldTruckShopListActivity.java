/*
 * Lists used-truck shops. onCreate binds the views and calls initData, which fills a vertical list
 * with ten rows drawn by RecommandShopViewHolder. A tap on the back view ends the activity through
 * onViewClicked.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.viewholder.message.oldtruck.RecommandShopViewHolder;

public class OldTruckShopListActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_truck_shop_list);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses RecommandShopViewHolder whatever the viewType.
        adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecommandShopViewHolder(parent);
            }
        };
        easyrecycleview.setAdapter(adapter);
        // Adds ten empty strings for ten rows. Nothing clears the adapter first, so a second call
        // would append ten more, giving twenty.
        for (int i = 0; i < 10; i++) {
            adapter.add("");
        }
    }


    /**
     * Both the back and search ids are routed here, but only ll_back has a case, which finishes
     * the activity.
     */
    @OnClick({R.id.ll_back, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
