package com.torvomex.driver.viewholder.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.ReportRecordModel;

/**
 * One complaint record. key "1" lists complaints the user filed (the row names whom they are
 * about), "2" complaints about the user (the row names who filed them).
 */
public class ReprotRecordHolder extends BaseViewHolder<ReportRecordModel> {

    TextView tv_name, tv_state, tv_time;
    String key;

    public ReprotRecordHolder(ViewGroup parent, String key) {
        super(parent, R.layout.item_report_record);
        tv_name = $(R.id.tv_name);
        tv_state = $(R.id.tv_state);
        tv_time = $(R.id.tv_time);
        this.key = key;
    }

    @Override
    public void setData(ReportRecordModel data) {
        tv_name.setText(("1".equals(key) ? "投诉对象：" : "投诉人：") + counterpart(data.getDriver_real_name(),
                data.getPlate_number(), data.getShow_nickname()));
        tv_state.setText(data.getReport_status_text());
        if (!TextUtils.isEmpty(data.getReport_status_color())) {
            String color = data.getReport_status_color();
            tv_state.setTextColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
        }
        tv_time.setText(data.getCreate_time());
    }

    /**
     * A driver is named with the plate number, anyone else by nickname.
     */
    public static String counterpart(String driverName, String plateNumber, String nickname) {
        if (!TextUtils.isEmpty(driverName)) {
            return driverName + (TextUtils.isEmpty(plateNumber) ? "" : " " + plateNumber);
        }
        return nickname == null ? "" : nickname;
    }
}
