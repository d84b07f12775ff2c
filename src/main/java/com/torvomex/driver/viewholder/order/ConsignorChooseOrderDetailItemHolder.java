/*
 * Fills one vehicle row of an order detail with plate, loaded quantity and rating text, and shows
 * the vehicle and driver badges. The row button opens OrderCommentActivity for that vehicle's
 * transport. The click listener captures the bound model, so the id and number it sends belong to
 * the row it was bound for.
 */
package com.torvomex.driver.viewholder.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.GoodsVehicleModel;
import com.torvomex.driver.ui.order.OrderCommentActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class ConsignorChooseOrderDetailItemHolder extends BaseViewHolder<GoodsVehicleModel> {

    TextView tv_plate;
    FancyButton item_bt;
    TextView tv_number;
    TextView tv_rate;
    ImageView iv_vehicle;
    ImageView iv_driver;

    public ConsignorChooseOrderDetailItemHolder(ViewGroup parent) {
        super(parent, R.layout.consignor_item_choose_order_detail);
        tv_plate = $(R.id.tv_plate);
        item_bt = $(R.id.item_bt);
        tv_number = $(R.id.tv_number);
        tv_rate = $(R.id.tv_rate);
        iv_vehicle = $(R.id.iv_vehicle);
        iv_driver = $(R.id.iv_driver);
    }

    @Override
    public void setData(final GoodsVehicleModel data) {
        tv_plate.setText("车牌号：" + data.getPlate_number());
        tv_number.setText("装货数量：" + data.getPickup_number());
        tv_rate.setText("好评率：" + data.getAppraise());
        // Each badge shows only when its status is exactly "1". A null or any other value hides
        // it, so a recycled row never keeps a stale badge.
        if (data.getVehicle_status() != null) {
            iv_vehicle.setVisibility(data.getVehicle_status().equals("1") ? View.VISIBLE : View.GONE);
        } else {
            iv_vehicle.setVisibility(View.GONE);
        }

        if (data.getDriver_status() != null) {
            iv_driver.setVisibility(data.getDriver_status().equals("1") ? View.VISIBLE : View.GONE);
        } else {
            iv_driver.setVisibility(View.GONE);
        }

        item_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity receives the transport id under the "id" extra and the transport
                // number under "no".
                Intent intent = new Intent(getContext(), OrderCommentActivity.class);
                intent.putExtra("id", data.getTransport_id());
                intent.putExtra("no", data.getTransport_no());
                getContext().startActivity(intent);
            }
        });

    }
}
