/*
 * Inflates a fixed VIP row layout, and setData does nothing, so each such row looks the same
 * whatever string is bound.
 */
package com.torvomex.driver.viewholder.goods;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class ConsignorVipItemHolder extends BaseViewHolder<String> {

    public ConsignorVipItemHolder(ViewGroup itemView) {
        super(itemView, R.layout.consignor_item_vip);
    }

    @Override
    public void setData(String data) {

    }
}
