/*
 * Binds one row of a route list with a one-based number, load and unload place names and a clear
 * control. Its three click targets do not change any data themselves. Each posts an EventBus event
 * carrying the row's adapter position, and the subscriber of RouteLineSelectLoadEvent,
 * RouteLineSelectUnLoadEvent or RouteLineClearEvent does the work.
 */
package com.torvomex.driver.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.event.RouteLineClearEvent;
import com.torvomex.driver.model.event.RouteLineSelectLoadEvent;
import com.torvomex.driver.model.event.RouteLineSelectUnLoadEvent;
import com.torvomex.driver.model.goods.RouteModel;

import org.greenrobot.eventbus.EventBus;

public class PopAwlaysRouteItemViewHolder extends BaseViewHolder<RouteModel> {
    TextView tvSortNum = $(R.id.tvSortNum);

    LinearLayout llLoad = $(R.id.llLoad);
    TextView tvLoad = $(R.id.tvLoad);
    LinearLayout llUnload = $(R.id.llUnload);
    TextView tvUnload = $(R.id.tvUnload);
    TextView tvClear = $(R.id.tvClear);

    public PopAwlaysRouteItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.pop_always_route_item_layout);
    }

    @Override
    public void setData(RouteModel data) {
        super.setData(data);
        // Adapter position is zero-based, so the first row shows "1".
        tvSortNum.setText((getAdapterPosition() + 1) + "");

        // Empty or null names are written as "" so a reused row does not keep the previous route's
        // text.
        if (!TextUtils.isEmpty(data.getSource())) {
            tvLoad.setText(data.getSource());
        } else {
            tvLoad.setText("");
        }
        if (!TextUtils.isEmpty(data.getDestination())) {
            tvUnload.setText(data.getDestination());
        } else {
            tvUnload.setText("");
        }
        // The position is read when the tap happens, not captured at bind time, so it reflects the
        // row's current place if items have moved since binding.
        llLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RouteLineSelectLoadEvent(getAdapterPosition()));
            }
        });
        llUnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RouteLineSelectUnLoadEvent(getAdapterPosition()));
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RouteLineClearEvent(getAdapterPosition()));
            }
        });
    }
}
