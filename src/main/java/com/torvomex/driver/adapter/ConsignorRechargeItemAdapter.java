/*
 * Shows recharge options as RecyclerView rows, each with a label from getNumber_text and an amount
 * from getPrice. Tapping a row records its position in selectMap and posts a
 * ConsignorRechargeClickEvent with that position over EventBus. Each later bind then styles the
 * recorded row as selected and every other row as unselected. The adapter does not refresh itself
 * after a tap, so the new highlight shows the next time rows are bound.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.ConsignorRechageListModel;
import com.torvomex.driver.retrofit.model.event.ConsignorRechargeClickEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsignorRechargeItemAdapter extends RecyclerView.Adapter<ConsignorRechargeItemAdapter.MyHolder> {

    Context context;
    private List<ConsignorRechageListModel> list;
    /**
     * Scratch reference to the model of the row currently being bound; every bind overwrites it.
     */
    private ConsignorRechageListModel listModel;
    /**
     * Holds at most one entry, the position of the last tapped row stored under select_tag. It
     * stays empty until the first tap.
     */
    Map<String, Integer> selectMap = new HashMap<>();
    String select_tag = "index";
    public ConsignorRechargeItemAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<ConsignorRechageListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consignor_item_recharge, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Holders are never recycled, so each row's styling and click listener stay with the view
        // they were set on.
        holder.setIsRecyclable(false);
        listModel = list.get(position);
        holder.tvTip.setText(listModel.getNumber_text());
        holder.tvMoney.setText(listModel.getPrice());

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is recorded before the event is posted, so any rebind that follows
                // the event already sees the new position.
                selectMap.put(select_tag, position);
                EventBus.getDefault().post(new ConsignorRechargeClickEvent(position));
            }
        });

        // Until a row has been tapped, neither style is applied and every row keeps the look
        // defined in its layout.
        if (selectMap.size() > 0) {
            // Example: after row 2 is tapped, row 2 gets the consignor_recharge_bg background and
            // white text, while rows 0, 1, 3 and onward get the stroked drawable and black_333
            // text.
            if (position == selectMap.get(select_tag)) {
                holder.llContainer.setBackgroundResource(R.mipmap.consignor_recharge_bg);
                holder.tvTip.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvMoneyTip.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvMoney.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.llContainer.setBackgroundResource(R.drawable.orange_stroken_corner_6);
                holder.tvTip.setTextColor(context.getResources().getColor(R.color.black_333));
                holder.tvMoneyTip.setTextColor(context.getResources().getColor(R.color.black_333));
                holder.tvMoney.setTextColor(context.getResources().getColor(R.color.black_333));
            }
        }


    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_money_tip)
        TextView tvMoneyTip;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
