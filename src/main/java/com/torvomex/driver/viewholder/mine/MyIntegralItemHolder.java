/*
 * Inflates the static my_integral_item_layout for a String item; setData only hands the value to
 * the base class and fills no view.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class MyIntegralItemHolder extends BaseViewHolder<String> {

    public MyIntegralItemHolder(ViewGroup parent) {
        super(parent, R.layout.my_integral_item_layout);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
    }
}
