/*
 * Shows a history address, cut down to the part after the first dash when the string contains one.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class HistoryAddressViewHolder extends BaseViewHolder<String> {
    TextView tvName;

    public HistoryAddressViewHolder(ViewGroup parent) {
        super(parent, R.layout.history_address_item);
        tvName = $(R.id.tvName);
    }

    @Override
    public void setData(String s) {
        super.setData(s);
        if (s.contains("-")) {
            // Limit -1 keeps trailing empty parts, so "A-" gives ["A", ""] and shows empty text,
            // while "A-B-C" shows "B".
            String[] split = s.split("-", -1);
            tvName.setText(split[1]);
        } else {
            tvName.setText(s);
        }
    }
}
