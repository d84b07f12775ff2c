/*
 * Inflates driver_recruit_msg_item_layout and looks up its icon, date, title and content views
 * once in the constructor. setData passes the String item only to the base class and fills none of
 * those views.
 */
package com.torvomex.driver.viewholder.message.recuit;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class DriverRecruitMsgViewHolder extends BaseViewHolder<String>{
  TextView tv_title;
  ImageView iv_icon;
  TextView tv_date;
  TextView tv_content;
  public DriverRecruitMsgViewHolder(ViewGroup itemView) {
    super(itemView, R.layout.driver_recruit_msg_item_layout);
    iv_icon = $(R.id.iv_icon);
    tv_date = $(R.id.tv_date);
    tv_title = $(R.id.tv_title);
    tv_content = $(R.id.tv_content);
  }

  @Override
  public void setData(String data) {
    super.setData(data);
  }
}
