/*
 * Fills a two-column row of a certificate query result, writing the model's title into one text
 * view and its value into the other.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.service.CerQueryResultModel;

public class QueryCerDetailHolder extends BaseViewHolder<CerQueryResultModel> {
    private TextView tv_title,tv_value;
    public QueryCerDetailHolder(ViewGroup parent) {
        super(parent, R.layout.item_cer_query_result);
        tv_title=$(R.id.tv_title);
        tv_value=$(R.id.tv_value);
    }

    @Override
    public void setData(CerQueryResultModel data) {
        tv_title.setText(data.getTitle());
        tv_value.setText(data.getValue());
    }
}
