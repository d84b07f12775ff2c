/*
 * Binds one recharge record from the consignor model into a list row. The constructor looks up
 * five text views once, and each setData call fills all five from the model's getters, so
 * rebinding a recycled row overwrites every field.
 */
package com.torvomex.driver.viewholder.mine.consignor;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.CinsignorRechangeRecordItemMdoel;

public class RecordItemholder extends BaseViewHolder<CinsignorRechangeRecordItemMdoel> {

    TextView tv_order_id;
    TextView tv_pay_state;
    TextView tv_pay_amount;
    TextView tv_number_text;
    TextView tv_create_time;

    public RecordItemholder(ViewGroup parent) {
        super(parent, R.layout.record_item_layout);
        tv_order_id = $(R.id.tv_order_id);
        tv_pay_state = $(R.id.tv_pay_state);
        tv_pay_amount = $(R.id.tv_pay_amount);
        tv_number_text = $(R.id.tv_number_text);
        tv_create_time = $(R.id.tv_create_time);
    }

    @Override
    public void setData(CinsignorRechangeRecordItemMdoel data) {
        super.setData(data);

        // Only the order id gets a label prefix, so an id of 1024 shows as "ID：1024". The other
        // four values are shown as the model returns them.
        tv_order_id.setText("ID：" + data.getRecharge_order_id());
        tv_pay_state.setText(data.getPay_status_text());
        tv_pay_amount.setText(data.getPay_amount());
        tv_number_text.setText(data.getNumber_text());
        tv_create_time.setText(data.getCreate_time());
    }
}
