/*
 * Binds one OilCardModel into an oil_card_layout row: the constructor looks up the views once, and
 * each bind copies the model's title, number and scale into the text views.
 */
package com.torvomex.driver.viewholder.message.oil;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.OilCardModel;

public class OilCardViewHolder extends BaseViewHolder<OilCardModel>{
  TextView tv_title;
  ImageView iv_i_want;
  TextView tv_num;
  TextView tv_scale;
  public OilCardViewHolder(ViewGroup itemView) {
    super(itemView, R.layout.oil_card_layout);
    tv_title = $(R.id.tv_title);
    iv_i_want = $(R.id.iv_i_want);
    tv_num = $(R.id.tv_num);
    tv_scale = $(R.id.tv_scale);
  }

  @Override
  public void setData(OilCardModel data) {
    super.setData(data);
    tv_title.setText(data.getTitle());
    tv_num.setText(data.getNumber());
    // The scale follows a fixed Chinese prefix, joined by plain string concatenation.
    tv_scale.setText("最高返利"+data.getScale());
  }
}
