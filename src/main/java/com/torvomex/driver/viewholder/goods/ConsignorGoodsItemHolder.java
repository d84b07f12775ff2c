/*
 * Binds a consignor goods entry to a list row. The row shows the route ends, contact name, vehicle
 * length and category, expected loading time and an optional rating. Views are looked up once in
 * the constructor, and setData fills them on every bind. It also wires the contact button to open
 * the truck detail screen for the entry's vehicle source id.
 */
package com.torvomex.driver.viewholder.goods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.ConsignorGoodsItemModel;
import com.torvomex.driver.ui.order.ConsignorTruckDetailActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class ConsignorGoodsItemHolder extends BaseViewHolder<ConsignorGoodsItemModel> {
    TextView tv_source_text;
    TextView tv_destination_text;
    TextView tv_contact_realname;
    TextView tv_vehicle_type;
    TextView tv_expect_time;
    TextView tv_appraise;
    LinearLayout ll_right_rate;
    FancyButton fb_connect;
    public ConsignorGoodsItemHolder(ViewGroup itemView) {
        super(itemView, R.layout.consignor_item_goods);
        tv_source_text=$(R.id.tv_source_text);
        tv_destination_text=$(R.id.tv_destination_text);
        tv_contact_realname=$(R.id.tv_contact_realname);
        tv_vehicle_type=$(R.id.tv_vehicle_type);
        tv_expect_time=$(R.id.tv_expect_time);
        tv_appraise=$(R.id.tv_appraise);
        ll_right_rate=$(R.id.ll_right_rate);
        fb_connect=$(R.id.fb_connect);
    }

    @Override
    public void setData(final ConsignorGoodsItemModel data) {
        // Only the exact string "0" hides the rating block; any other value shows it with the raw
        // text. Visibility is set in both branches, so a recycled row never keeps the previous
        // entry's state.
        if(data.getAppraise().equals("0")){
            ll_right_rate.setVisibility(View.GONE);
        }else{
            ll_right_rate.setVisibility(View.VISIBLE);
            tv_appraise.setText(data.getAppraise());
        }
        tv_source_text.setText(data.getSource_text());
        tv_destination_text.setText(data.getDestination_text());
        tv_contact_realname.setText(data.getContact_realname());
        // The two names are joined with two spaces, e.g. "A" and "B" give "A  B".
        tv_vehicle_type.setText(data.getVehicle_length_name()+"  "+data.getVehicle_category_name());
        tv_expect_time.setText("装货时间："+data.getExpect_time());
        // The lambda captures this bind's model, so a recycled row opens the detail for the entry
        // it shows now.
        fb_connect.setOnClickListener(view -> {
            Intent intent=new Intent(getContext(),ConsignorTruckDetailActivity.class);
            // Whatever reads this Intent has to use the key vehicle_source_id to get the id.
            intent.putExtra("vehicle_source_id",data.getVehicle_source_id());
            getContext().startActivity(intent);

        });
    }
}
