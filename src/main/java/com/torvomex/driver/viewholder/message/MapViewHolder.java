/*
 * Shows one map search result as its place name above its address, both read straight from the
 * PoiInfo fields.
 */
package com.torvomex.driver.viewholder.message;

import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class MapViewHolder extends BaseViewHolder<PoiInfo>{
    TextView item;
    TextView detail;
    public MapViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.map_layout);
        item = $(R.id.map_item);
        detail = $(R.id.map_detail);
    }

    @Override
    public void setData(PoiInfo data) {
        super.setData(data);
        item.setText(data.name);
        detail.setText(data.address);
    }
}
