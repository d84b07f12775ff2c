/*
 * Binds one consignor asset entry into a row. It loads the image through Glide with GlideUtils
 * options built from the default_x image, sets the title, and shows two description lines only
 * when the model has text for them.
 */
package com.torvomex.driver.viewholder.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.ConsignorAssetsListModel;
import com.torvomex.driver.utils.GlideUtils;

public class ConsignorAssetsViewHolder extends BaseViewHolder<ConsignorAssetsListModel>{

  ImageView iv_icon;
  TextView tv_title;
  TextView tv_top_des;
  TextView tv_bottom_des;

  public ConsignorAssetsViewHolder(ViewGroup itemView) {
    super(itemView, R.layout.consignor_assets_item);
    iv_icon = $(R.id.iv_icon);
    tv_title = $(R.id.tv_title);
    tv_top_des = $(R.id.tv_top_des);
    tv_bottom_des = $(R.id.tv_bottom_des);
  }

  @Override
  public void setData(ConsignorAssetsListModel data) {
    super.setData(data);
    Glide.with(getContext()).load(data.getImage_path()).apply(GlideUtils.getInstance().apply(R.mipmap.default_x)).into(iv_icon);

    tv_title.setText(data.getTitle());
    // TextUtils.isEmpty treats null and empty alike. Both branches set the visibility, so a
    // recycled row never keeps a line hidden or shown from its previous item.
    if(!TextUtils.isEmpty(data.getTop_desc())){
      tv_top_des.setVisibility(View.VISIBLE);
      tv_top_des.setText(data.getTop_desc());
    }else {
      tv_top_des.setVisibility(View.GONE);
    }
    // Follows the same rule as the top line: the bottom line is shown with its text when present
    // and GONE otherwise.
    if(!TextUtils.isEmpty(data.getBottom_desc())){
      tv_bottom_des.setVisibility(View.VISIBLE);
      tv_bottom_des.setText(data.getBottom_desc());
    }else {
      tv_bottom_des.setVisibility(View.GONE);
    }
  }
}
