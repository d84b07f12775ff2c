/*
 * Binds one choice in a filter list, showing its name and marking its selected state from
 * PopSelectModel.getIsSelect().
 */
package com.torvomex.driver.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.home.PopSelectModel;

public class PopFilterViewHolder extends BaseViewHolder<PopSelectModel> {

    LinearLayout llCon=$(R.id.llCon);
    TextView tvName=$(R.id.tvName);
    ImageView ivSelected=$(R.id.ivSelected);

    public PopFilterViewHolder(ViewGroup parent) {
        super(parent, R.layout.choose_goods_item_layout);
    }

    @Override
    public void setData(PopSelectModel data) {
        tvName.setText(data.getName());
        // Selected rows get the selected container state, green text and a visible tick. Other
        // rows get black text and have the tick removed with GONE. Both branches set all three so
        // a reused holder never keeps the previous row's look.
        if(data.getIsSelect()){
            llCon.setSelected(true);
            tvName.setTextColor(getContext().getResources().getColor(R.color.green_2DCD73));
            ivSelected.setVisibility(View.VISIBLE);
        }else{
            llCon.setSelected(false);
            tvName.setTextColor(getContext().getResources().getColor(R.color.black_222));
            ivSelected.setVisibility(View.GONE);
        }
    }
}
