/*
 * Binds one bill entry to info_bill_item_layout: the four text views are found once in the
 * constructor, and setData copies time, title and subtitle into their matching views.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.MyBillItemModel;

public class InfoBillViewHolder extends BaseViewHolder<MyBillItemModel> {

    TextView tv_time, tv_title, tv_sub_title, tv_price;

    public InfoBillViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.info_bill_item_layout);
        tv_time = $(R.id.tv_time);
        tv_title = $(R.id.tv_title);
        tv_sub_title = $(R.id.tv_sub_title);
        tv_price = $(R.id.tv_price);
    }

    @Override
    public void setData(MyBillItemModel data) {
        super.setData(data);
        tv_time.setText(data.getTime());
        tv_title.setText(data.getTitle());
        tv_sub_title.setText(data.getSubtitle());
        // The view named tv_price is filled from getRight_time, so any change to what appears on
        // the right of the row is made here.
        tv_price.setText(data.getRight_time());
    }
}
