/*
 * Displays one string unchanged as the text of a single-label row.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class ChooseTypeOrLengthItemViewHolder extends BaseViewHolder<String> {
    TextView tvName;

    public ChooseTypeOrLengthItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.truck_type_item_layout);
        tvName = $(R.id.tvName);
    }

    @Override
    public void setData(String s) {
        super.setData(s);
        tvName.setText(s);
    }

}
