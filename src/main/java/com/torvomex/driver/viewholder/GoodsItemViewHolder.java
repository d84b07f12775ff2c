/*
 * Shows one points-shop item: its image loaded by Glide from the item's path, its title, and its
 * points price.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.PointGoodsModel;

public class GoodsItemViewHolder extends BaseViewHolder<PointGoodsModel> {
    ImageView ivImg;
    TextView tvGoodsTitle, tvPrice;

    public GoodsItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.godos_item_layout);
        ivImg = $(R.id.ivImg);
        tvGoodsTitle = $(R.id.tvGoodsTitle);
        tvPrice = $(R.id.tvPrice);
    }

    @Override
    public void setData(PointGoodsModel pointGoodsModel) {
        super.setData(pointGoodsModel);
        // Glide ties the request to the context's lifecycle and replaces any earlier request on
        // ivImg when the row is rebound.
        Glide.with(getContext()).load(pointGoodsModel.getImage_path()).into(ivImg);
        tvGoodsTitle.setText(pointGoodsModel.getGoods_title());
        tvPrice.setText(pointGoodsModel.getGoods_score());
    }
}
