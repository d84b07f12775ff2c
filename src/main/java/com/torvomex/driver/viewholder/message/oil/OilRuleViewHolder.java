/*
 * Row holder for OilRuleModel items: it inflates oil_rule_layout, finds the title view once in the
 * constructor, and shows the model's title there on every bind.
 */
package com.torvomex.driver.viewholder.message.oil;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.OilRuleModel;

public class OilRuleViewHolder extends BaseViewHolder<OilRuleModel>{
  TextView tv_title;
  public OilRuleViewHolder(ViewGroup itemView) {
    super(itemView, R.layout.oil_rule_layout);
    tv_title = $(R.id.tv_title);
  }

  @Override
  public void setData(OilRuleModel data) {
    super.setData(data);
    tv_title.setText(data.getTitle());
  }
}
