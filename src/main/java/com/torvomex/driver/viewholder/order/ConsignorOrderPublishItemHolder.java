/*
 * Shows one published goods order as a card with number, freight, route cities, status, goods,
 * quantity, vehicle needs and times. Neither button does work itself. Each posts a
 * ConsignorGoodsClickEvent on the default EventBus with an action word and the row's adapter
 * position: "edit" for the left button and "delete" for the right. The subscriber then looks up
 * the item and acts.
 */
package com.torvomex.driver.viewholder.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.ConsignorGoodsClickEvent;
import com.torvomex.driver.retrofit.model.goods.GoodsModel;

import de.greenrobot.event.EventBus;

import mehdi.sakout.fancybuttons.FancyButton;

public class ConsignorOrderPublishItemHolder extends BaseViewHolder<GoodsModel> {

    TextView tv_order_no;
    TextView tv_fright;
    TextView item_source_address;
    TextView item_destination_address;
    TextView tv_state;
    TextView tv_goods_name;
    TextView tv_rate;
    TextView tv_number;
    TextView tv_car_type;
    TextView tv_load_time;
    TextView tv_create_time;
    FancyButton btn_preview_right;
    FancyButton btn_preview_left;

    public ConsignorOrderPublishItemHolder(ViewGroup parent) {
        super(parent, R.layout.consignor_publish_item_order);

        tv_order_no = $(R.id.tv_order_no);
        tv_fright = $(R.id.tv_fright);
        item_source_address = $(R.id.item_source_address);
        item_destination_address = $(R.id.item_destination_address);
        tv_state = $(R.id.tv_state);
        tv_goods_name = $(R.id.tv_goods_name);
        tv_rate = $(R.id.tv_rate);
        tv_number = $(R.id.tv_number);
        tv_car_type = $(R.id.tv_car_type);
        tv_load_time = $(R.id.tv_load_time);
        tv_create_time = $(R.id.tv_create_time);
        btn_preview_right = $(R.id.btn_preview_right);
        btn_preview_left = $(R.id.btn_preview_left);
    }

    @Override
    public void setData(GoodsModel data) {
        tv_order_no.setText("订单编号：" + data.getOrder_number());
        tv_fright.setText("运费：" + data.getFreight());
        item_source_address.setText(data.getSource_city());
        item_destination_address.setText(data.getDestination_city());
        // Only statuses "1" and "2" set text. Any other value leaves tv_state as the row's
        // previous binding set it, and a null status throws in the string switch.
        switch (data.getGoods_status()) {
            case "1":
                tv_state.setText("找车中");
                break;
            case "2":
                tv_state.setText("已派车");
                break;
        }
        tv_goods_name.setText(data.getCategory_name());
        tv_number.setText(data.getNumber());
        // Length and type name are joined by two spaces, so a length of "9.6" and a type name T
        // show as "9.6  T".
        tv_car_type.setText(data.getCar_length_value() + "  " + data.getCar_type_name());
        tv_load_time.setText(data.getPlan_pickup_time());
        tv_create_time.setText(data.getCreated_time());

        btn_preview_left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The position is read at click time, so it matches the row's place when tapped
                // even after rows above it have moved.
                EventBus.getDefault().post(new ConsignorGoodsClickEvent("edit", getAdapterPosition()));
            }
        });

        btn_preview_right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                EventBus.getDefault().post(new ConsignorGoodsClickEvent("delete", getAdapterPosition()));
            }
        });
    }
}
