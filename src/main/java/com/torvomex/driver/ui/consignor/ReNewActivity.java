/*
 * Builds a VIP membership page from three lists filled with placeholder items. The top list is a
 * horizontal strip of four. The center list is a non-scrolling vertical list of two whose items
 * open ConsignorVipNumberActivity when tapped. The bottom list is a four-column grid of four. Each
 * list gets its own layout manager, adapter and view holder type, and the back bar closes the
 * page.
 */
package com.torvomex.driver.ui.consignor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.torvomex.driver.viewholder.mine.ConsignorRenewBottomViewHolder;
import com.torvomex.driver.viewholder.mine.ConsignorRenewCenterViewHolder;
import com.torvomex.driver.viewholder.mine.ConsignorRenewTopViewHolder;

/**
 * 续期
 */
public class ReNewActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview_top)
    EasyRecyclerView easyrecycleviewTop;
    @BindView(R.id.easyrecycleview_center)
    EasyRecyclerView easyrecycleviewCenter;
    @BindView(R.id.easyrecycleview_bottom)
    EasyRecyclerView easyrecycleviewBottom;

    /**
     * Each adapter is assigned inside its setAdapter call in initData, so it is null until
     * initData has run.
     */
    RecyclerArrayAdapter<String> adapter_top;
    RecyclerArrayAdapter<String> adapter_center;
    RecyclerArrayAdapter<String> adapter_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_new);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("VIP会员");

        // Horizontal and not reversed, so the top items run left to right in one row.
        easyrecycleviewTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        easyrecycleviewTop.setHorizontalScrollBarEnabled(false);
        easyrecycleviewTop.setAdapter(
                adapter_top = new RecyclerArrayAdapter<String>(this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new ConsignorRenewTopViewHolder(parent);
                    }
                });

        // Every item is an empty string, so only the count sets how many cells appear, here 4.
        adapter_top.clear();
        for (int i = 0; i < 4; i++) {
            adapter_top.add("");
        }


        // canScrollVertically returning false stops this list from handling vertical scroll
        // gestures itself.
        easyrecycleviewCenter.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        easyrecycleviewCenter.setAdapter(
                adapter_center = new RecyclerArrayAdapter<String>(this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new ConsignorRenewCenterViewHolder(parent);
                    }
                });

        adapter_center.clear();
        for (int i = 0; i < 2; i++) {
            adapter_center.add("");
        }

        // Every center item leads to the same screen; the position is not read.
        adapter_center.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openActivity(ConsignorVipNumberActivity.class);
            }
        });



        // Four spans with four items fill exactly one row of the grid; a fifth item would start a
        // second row.
        easyrecycleviewBottom.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        easyrecycleviewBottom.setAdapter(
                adapter_bottom = new RecyclerArrayAdapter<String>(this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new ConsignorRenewBottomViewHolder(parent);
                    }
                });

        adapter_bottom.clear();
        for (int i = 0; i < 4; i++) {
            adapter_bottom.add("");
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
