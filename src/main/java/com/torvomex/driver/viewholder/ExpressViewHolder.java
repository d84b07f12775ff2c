/*
 * Shows one title and detail pair from an exchange detail's express entries, with the title in
 * tvTitle and the detail in tvValue.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.MyExchangeDetailModel;

public class ExpressViewHolder extends BaseViewHolder<MyExchangeDetailModel.ExpressModel> {
    TextView tvTitle, tvValue;

    public ExpressViewHolder(ViewGroup parent) {
        super(parent, R.layout.express_item_layout);
        tvTitle = $(R.id.tvTitle);
        tvValue = $(R.id.tvValue);
    }

    @Override
    public void setData(MyExchangeDetailModel.ExpressModel expressModel) {
        super.setData(expressModel);
        tvTitle.setText(expressModel.getTitle());
        // A null detail shows as empty text, since TextView.setText treats null that way.
        tvValue.setText(expressModel.getDetail());
    }
}
