/*
 * Shows one record row whose body is a nested, non-scrolling list of child rows built by
 * PointRecordChildItemViewHolder. The constructor wires the inner list and its adapter once, and
 * each bind refills that adapter.
 */
package com.torvomex.driver.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;

public class PointRecordItemViewHolder extends BaseViewHolder<String> {
    EasyRecyclerView easyRecycleView=$(R.id.easyRecycleView);
    ImageView ivIsDefault;
    RecyclerArrayAdapter<String> adapter;
    public PointRecordItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.point_record_item);
        // Vertical scrolling is turned off so the inner list does not take scroll gestures from
        // the outer list that holds this row.
        easyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleView.setAdapter(adapter=new RecyclerArrayAdapter<String>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PointRecordChildItemViewHolder(parent);
            }
        });
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        // Clearing first matters because holders are reused; without it, a rebound row would add
        // five more children to the old ones. The count is fixed at five empty strings, and the
        // bound value is not used to fill them.
        adapter.clear();
        for (int i = 0; i <5 ; i++) {
            adapter.add("");
        }
    }
}
