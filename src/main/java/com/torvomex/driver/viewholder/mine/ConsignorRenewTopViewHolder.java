/*
 * Inflates consignor_renew_top_item and looks up three text views once in the constructor, so
 * later binds need not search the layout; setData itself only forwards the string to the base
 * class.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class ConsignorRenewTopViewHolder extends BaseViewHolder<String> {

    TextView tv_tip, tv_number;
    TextView tv_bottom_number;

    public ConsignorRenewTopViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.consignor_renew_top_item);
        tv_tip = $(R.id.tv_tip);
        tv_number = $(R.id.tv_number);
        tv_bottom_number = $(R.id.tv_bottom_number);
    }


    @Override
    public void setData(String data) {
        super.setData(data);
    }
}
