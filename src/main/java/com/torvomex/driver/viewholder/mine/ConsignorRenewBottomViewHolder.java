/*
 * Inflates consignor_renew_bottom_item. Its three text view fields are declared but not looked up
 * here, and setData only forwards the string to the base class.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class ConsignorRenewBottomViewHolder extends BaseViewHolder<String> {

    TextView tv_tip, tv_number;
    TextView tv_bottom_number;

    public ConsignorRenewBottomViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.consignor_renew_bottom_item);

    }


    @Override
    public void setData(String data) {
        super.setData(data);
    }
}
