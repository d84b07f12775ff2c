/*
 * Binds one tile of the home action row; the icon and caption come from the tile's adapter
 * position, not from the bound string. The constructor looks up both views once, and setData picks
 * the pair for the position.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class HomeActionViewHolder extends BaseViewHolder<String> {

    ImageView ivIcon;

    TextView tvTitle;

    public HomeActionViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_top_action);

        ivIcon = $(R.id.ivIcon);
        tvTitle = $(R.id.tvTitle);
    }

    @Override
    public void setData(String data) {
        super.setData(data);

        // Positions 0 to 3 each map to one fixed icon and caption. Any later position leaves the
        // views as they were last bound.
        switch (getAdapterPosition()) {
            case 0:
                ivIcon.setImageResource(R.mipmap.icon_home_action);
                tvTitle.setText("证件认证");
                break;
            case 1:
                ivIcon.setImageResource(R.mipmap.icon_home_manager);
                tvTitle.setText("运单管理");
                break;
            case 2:
                ivIcon.setImageResource(R.mipmap.icon_home_fright);
                tvTitle.setText("运费结算");
                break;
            case 3:

                ivIcon.setImageResource(R.mipmap.icon_home_mall);
                tvTitle.setText("新闻资讯");
                break;
        }
    }
}
