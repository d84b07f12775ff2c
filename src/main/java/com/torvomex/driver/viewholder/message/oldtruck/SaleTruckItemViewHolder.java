/*
 * Inflates sale_truck_item_layout as a row holder for String items, with no lookups or binding of
 * its own.
 */
package com.torvomex.driver.viewholder.message.oldtruck;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class SaleTruckItemViewHolder extends BaseViewHolder<String>{
  public SaleTruckItemViewHolder(ViewGroup itemView) {
    super(itemView, R.layout.sale_truck_item_layout);
  }
}
