/*
 * Shows a region name as a chip and highlights it in green when its id matches a selection in
 * ChooseAddressActivity's static selectMap. The map is read on every bind. The activity must
 * therefore update it and refresh the list for the highlight to move.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.greendao.City;
import com.torvomex.driver.view.common.ChooseAddressActivity;

public class ChooseAddressViewHolder extends BaseViewHolder<City> {
    TextView tvName;

    public ChooseAddressViewHolder(ViewGroup parent) {
        super(parent, R.layout.history_address_item);
        tvName = $(R.id.tvName);
    }

    @Override
    public void setData(City city) {
        super.setData(city);
        // Levels missing from the map stay 0.
        int province = 0;
        int city_id = 0;
        int district = 0;
        if (ChooseAddressActivity.selectMap.containsKey("province")) {
            province = ChooseAddressActivity.selectMap.get("province");
        }
        if (ChooseAddressActivity.selectMap.containsKey("city")) {
            city_id = ChooseAddressActivity.selectMap.get("city");
        }
        // The lookup uses the key "distract" exactly as written, so it must match the key the
        // activity stores.
        if (ChooseAddressActivity.selectMap.containsKey("distract")) {
            district = ChooseAddressActivity.selectMap.get("distract");
        }
        // A match on any of the three levels highlights the row; for example, with province 11
        // selected, the entry with id 11 turns green.
        if (province == city.getId() || city_id == city.getId() || district == city.getId()) {
            tvName.setBackground(getContext().getResources().getDrawable(R.drawable.green_def4ea_solid4_bg));
            tvName.setTextColor(getContext().getResources().getColor(R.color.green_2DCD73));
        } else {
            tvName.setBackground(getContext().getResources().getDrawable(R.drawable.white_solid4_bg));
            tvName.setTextColor(getContext().getResources().getColor(R.color.black_333));
        }
        tvName.setText(city.getName());
    }
}
