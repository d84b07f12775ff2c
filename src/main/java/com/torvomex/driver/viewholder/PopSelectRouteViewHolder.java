/*
 * Binds one selectable route with a one-based number, its source and destination, and a selected
 * or unselected icon. The icon is chosen by comparing the route id to
 * ServiceFragment.selectRouteId.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.goods.RouteModel;
import com.torvomex.driver.view.home.ServiceFragment;

public class PopSelectRouteViewHolder extends BaseViewHolder<RouteModel> {
    TextView tvNum = $(R.id.tvNum);
    TextView tvSourceAddress = $(R.id.tvSourceAddress);
    TextView tvDestinationAddress = $(R.id.tvDestinationAddress);
    ImageView ivSelected = $(R.id.ivSelected);

    public PopSelectRouteViewHolder(ViewGroup parent) {
        super(parent, R.layout.pop_select_route_item_layout);
    }

    @Override
    public void setData(RouteModel data) {
        super.setData(data);
        tvNum.setText((getAdapterPosition() + 1) + "");
        tvSourceAddress.setText(data.getSource());
        tvDestinationAddress.setText(data.getDestination());
        // The selection lives in a static field on ServiceFragment rather than in the model, so
        // the list must be rebound after that field changes for the icons to update.
        // getDriver_route_id() must be non-null here, since equals is called on it.
        if (data.getDriver_route_id().equals(ServiceFragment.selectRouteId)) {
            ivSelected.setImageResource(R.mipmap.icon_reg_selected);
        } else {
            ivSelected.setImageResource(R.mipmap.icon_reg_unselected);
        }

    }
}
