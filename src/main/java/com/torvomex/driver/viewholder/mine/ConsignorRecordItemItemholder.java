/*
 * Row for one recharge line: setData copies the model's price and number text straight into two
 * text views of consignor_record_item2_layout. ConsignorRecordItemholder uses it as the inner row
 * when its type is "truck_recharge".
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.CinsignorRechangeItemMdoel;

public class ConsignorRecordItemItemholder extends BaseViewHolder<CinsignorRechangeItemMdoel> {
    TextView tv_price =$(R.id.tv_price);;
    TextView tv_number_text =$(R.id.tv_number_text);;

    public ConsignorRecordItemItemholder(ViewGroup parent) {
        super(parent, R.layout.consignor_record_item2_layout);
    }

    @Override
    public void setData(CinsignorRechangeItemMdoel data) {
        super.setData(data);
        tv_price.setText(data.getPrice());
        tv_number_text.setText(data.getNumber_text());
    }
}
