/*
 * Fills a RecyclerView with filter rows, each holding a TagFlowLayout of tag chips. The three tag
 * labels are fixed in the constructor, and every row shows the same three. The row count is a
 * constant rather than the size of any list. Each bind builds a new TagAdapter over dataList and
 * inflates each chip from truck_character_item.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选适配器
 */

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyLoadHolder> {

    Context context;
    List<String> dataList;
    TagAdapter<String> adapter;

    public FilterAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
        // The order of these additions is the order in which the chips appear in every row.
        dataList.add("不限");
        dataList.add("油罐车");
        dataList.add("牵引车");

    }

    @Override
    public MyLoadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item_layout, parent, false);
        return new MyLoadHolder(view);
    }

    @Override
    public void onBindViewHolder(MyLoadHolder holder, int position) {
        // Holders are kept out of recycling, so each row holds on to the tag adapter given to it
        // at bind time.
        holder.setIsRecyclable(false);

        // The adapter field is replaced on every bind and keeps only the last row's TagAdapter.
        adapter = new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each chip is inflated against the row's flow layout without being attached; the
                // flow layout attaches the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.truck_character_item, holder.tagflowlayout, false);
                tv.setText(o);
                return tv;
            }
        };

        holder.tagflowlayout.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The row count does not depend on dataList, so exactly ten identical rows are shown.
        return 10;
    }

    class MyLoadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tagflowlayout)
        TagFlowLayout tagflowlayout;

        public MyLoadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
