/*
 * Inflates the static consignor_message_item layout for a String item and binds no data of its
 * own.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class ConsignorMessageViewHolder extends BaseViewHolder<String> {

    public ConsignorMessageViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.consignor_message_item);

    }
}
