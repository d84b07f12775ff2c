/*
 * Holds the views of one recommended-shop row: it inflates recommand_shop_item_layout and looks up
 * the avatar, name and go-to-shop views, but adds no binding of its own beyond the base holder.
 */
package com.torvomex.driver.viewholder.message.oldtruck;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class RecommandShopViewHolder extends BaseViewHolder<String> {
    ImageView iv_headIcon;
    TextView tv_name;
    TextView tv_go_shop;


    public RecommandShopViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.recommand_shop_item_layout);
        iv_headIcon = $(R.id.iv_headIcon);
        tv_name = $(R.id.tv_name);
        tv_go_shop = $(R.id.tv_go_shop);
    }
}
