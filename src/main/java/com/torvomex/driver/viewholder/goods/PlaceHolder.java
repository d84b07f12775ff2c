/*
 * Binds a City record to a list row by showing its name in the item's TextView, which is looked up
 * once when the holder is created.
 */
package com.torvomex.driver.viewholder.goods;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.greendao.City;

public class PlaceHolder extends BaseViewHolder<City> {
    private TextView tv;

    public PlaceHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_place);
        tv = (TextView) $(R.id.item_name);
    }


    @Override
    public void setData(City data) {
        tv.setText(data.getName());
    }
}
