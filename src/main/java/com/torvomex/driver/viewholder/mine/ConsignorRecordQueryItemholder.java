/*
 * Inflates consignor_record_query_item_layout for a String item; setData stores the value through
 * the base class without writing it to any view.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class ConsignorRecordQueryItemholder extends BaseViewHolder<String> {

    public ConsignorRecordQueryItemholder(ViewGroup parent) {
        super(parent,R.layout.consignor_record_query_item_layout);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
    }
}
