/*
 * Inflates the grab record row layout; binding only stores the string in the base holder, so the
 * row shows the layout's own content.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class RecordGrabItemViewHolder extends BaseViewHolder<String> {
    ImageView ivIsDefault;
    public RecordGrabItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.record_grab_item_layout);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
    }
}
