/*
 * Inflates recommand_truck_item_layout as a list row, adding no view lookups or binding beyond the
 * base holder.
 */
package com.torvomex.driver.viewholder.message.oldtruck;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class RecommandTruckViewHolder extends BaseViewHolder<String> {

    public RecommandTruckViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.recommand_truck_item_layout);
    }
}
