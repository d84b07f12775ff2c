/*
 * Shows the same three fixed labels as tags in a flow layout inside a list row. The constructor
 * finds the TagFlowLayout and fills the label list once. Each bind then builds a new TagAdapter
 * over that list, whose tag views are inflated TextViews, and sets it on the layout.
 */
package com.torvomex.driver.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FilterViewHolder extends BaseViewHolder<String> {

    TagFlowLayout tagFlowLayout;
    TagAdapter<String> adapter;
    /**
     * Filled only in the constructor, so every bind shows the same three labels in insertion
     * order.
     */
    List<String> dataList=new ArrayList<>();

    public FilterViewHolder(ViewGroup parent) {
        super(parent, R.layout.filter_item_layout);
        tagFlowLayout=$(R.id.tagflowlayout);
        dataList.add("不限");
        dataList.add("油罐车");
        dataList.add("牵引车");

    }

    @Override
    public void setData(String data) {
        super.setData(data);
        adapter=new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with attachToRoot false keeps the item layout's params, and leaves
                // adding the view to the TagFlowLayout.
                TextView tv=(TextView)LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,tagFlowLayout,false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(adapter);
    }
}
