/*
 * Binds one tile of the mall's top action row; the icon and caption come from the adapter
 * position, not from the MallActionModel passed in.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.home.MallActionModel;

public class MallActionViewHolder extends BaseViewHolder<MallActionModel> {

    ImageView ivIcon;

    TextView tvTitle;

    public MallActionViewHolder(ViewGroup parent) {
        super(parent, R.layout.mall_top_action);

        ivIcon = $(R.id.ivIcon);
        tvTitle = $(R.id.tvTitle);
    }

    @Override
    public void setData(MallActionModel data) {
        super.setData(data);

        // Positions 0, 1 and 2 each get a fixed icon and caption. A later position keeps whatever
        // the views last showed.
        switch (getAdapterPosition()) {
            case 0:
                ivIcon.setImageResource(R.mipmap.icon_mall_insure);
                tvTitle.setText("买保险");
                break;
            case 1:
                ivIcon.setImageResource(R.mipmap.icon_mall_buytryck);
                tvTitle.setText("买新车");
                break;
            case 2:

                ivIcon.setImageResource(R.mipmap.icon_mall_loan);
                tvTitle.setText("司机贷");
                break;
        }
    }
}
