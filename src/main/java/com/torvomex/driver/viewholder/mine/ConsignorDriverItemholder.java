/*
 * Inflates consignor_driver_item for a String item; setData only passes the value to the base
 * class, and nothing here writes it into a view.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class ConsignorDriverItemholder extends BaseViewHolder<String> {

    TextView tag;

    public ConsignorDriverItemholder(ViewGroup parent) {
        super(parent, R.layout.consignor_driver_item);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
    }


}
