/*
 * Binds one transport order to a row that lists phone, route, shipper name, status and creation
 * date, and offers a report button. Tapping the button opens OrderReportActivity and hands the
 * whole model over as the "model" extra, so the report screen works on this exact row's data.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.MyTransportListModel;
import com.torvomex.driver.ui.order.OrderReportActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class ReportViewHolder extends BaseViewHolder<MyTransportListModel>{

    TextView tv_phone_number,tv_line_way,tv_name,tv_state,tv_date;
    FancyButton fb_report;

    public ReportViewHolder(ViewGroup parent) {
        super(parent, R.layout.report_order_item);
        tv_phone_number = $(R.id.tv_phone_number);
        fb_report = $(R.id.fb_report);
        tv_line_way = $(R.id.tv_line_way);
        tv_name = $(R.id.tv_name);
        tv_state = $(R.id.tv_state);
        tv_date = $(R.id.tv_date);
    }

    @Override
    public void setData(final MyTransportListModel data) {
        // The label and number are separated by three spaces, so phone 13800000000 becomes "手机号
        // 13800000000".
        tv_phone_number.setText("手机号   "+data.getPhone());
        // 线路
        tv_line_way.setText(data.getSource_province()+data.getSource_city()+data.getSource_district()+"——"
                +data.getDestination_province()+data.getDestination_city()+data.getDestination_district());
        // 货主
        tv_name.setText(data.getComname());
        // 状态
        tv_state.setText(data.getTransport_status());
        // 日期
        tv_date.setText(data.getCreate_time());
        // data is final so that the anonymous listener can capture it, and each bind replaces the
        // listener so it always carries the model last bound.
        fb_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OrderReportActivity.class);
                // putExtra only compiles here because MyTransportListModel is Serializable or
                // Parcelable, so the receiving activity gets the model back through the same
                // interface.
                intent.putExtra("model", data);
                getContext().startActivity(intent);
            }
        });
    }

}
