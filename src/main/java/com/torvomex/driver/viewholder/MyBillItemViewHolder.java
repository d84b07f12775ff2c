/*
 * Shows a bill row from its layout alone; setData hands the string to the base class and sets no
 * views.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class MyBillItemViewHolder extends BaseViewHolder<String> {

    ImageView ivIsDefault;

    public MyBillItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.my_bill_item_layout);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
    }
}
