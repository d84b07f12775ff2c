/*
 * Binds an order row. setData writes only the dispatch time, with a fixed label; the address and
 * company views are looked up in the constructor and left as the layout defines them.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.order.OrderListModel;

public class OrderListItemViewHolder extends BaseViewHolder<OrderListModel> {

    TextView tvSourceAddress;

    TextView tvDestinationAddress;

    TextView tvSourceCompany;

    TextView tvDestinationCompany;

    TextView tvCreateTime;

    public OrderListItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.order_list_item);

        tvSourceAddress = $(R.id.tvSourceAddress);
        tvDestinationAddress = $(R.id.tvDestinationAddress);

        tvSourceCompany = $(R.id.tvSourceCompany);
        tvDestinationCompany = $(R.id.tvDestinationCompany);

        tvCreateTime = $(R.id.tvCreateTime);
    }

    @Override
    public void setData(OrderListModel data) {
        super.setData(data);

        // The creation time string is shown as given, with no formatting.
        tvCreateTime.setText("派单时间："+data.getCreate_time());

    }
}
