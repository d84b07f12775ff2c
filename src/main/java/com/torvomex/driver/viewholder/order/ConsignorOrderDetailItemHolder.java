/*
 * Fills one vehicle row of an order detail with plate, loaded quantity and rating text plus two
 * status badges. The row button becomes a call to the vehicle's contact phone.
 */
package com.torvomex.driver.viewholder.order;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.GoodsVehicleModel;
import com.torvomex.driver.utils.CommonUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class ConsignorOrderDetailItemHolder extends BaseViewHolder<GoodsVehicleModel> {

    TextView tv_plate;
    FancyButton item_bt;
    TextView tv_number;
    TextView tv_rate;
    ImageView iv_vehicle;
    ImageView iv_driver;

    public ConsignorOrderDetailItemHolder(ViewGroup parent) {
        super(parent, R.layout.consignor_item_order_detail);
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
        // A badge is visible only for a status of exactly "1". A null status hides it instead of
        // being compared.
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

        // A null or empty phone hides the button. Otherwise the button is shown and rebound to
        // dial this row's number through CommonUtils.
        if (TextUtils.isEmpty(data.getContact_phone())) {
            item_bt.setVisibility(View.GONE);
        } else {
            item_bt.setVisibility(View.VISIBLE);
            item_bt.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    CommonUtils.getInstance().call(getContext(), data.getContact_phone());
                }
            });
        }
    }
}
