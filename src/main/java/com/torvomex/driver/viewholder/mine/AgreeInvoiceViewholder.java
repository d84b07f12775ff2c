/*
 * Row holder for Invoice items that reuses select_identity_layout. Its single tag view, found once
 * in the constructor, shows a fixed invoice-number prefix followed by the driver invoice code on
 * each bind.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alct.mdp.model.Invoice;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class AgreeInvoiceViewholder extends BaseViewHolder<Invoice>{
  TextView tag;
  public AgreeInvoiceViewholder(ViewGroup itemView) {
    super(itemView, R.layout.select_identity_layout);
    tag = $(R.id.tv_tag);
  }

  @Override
  public void setData(Invoice data) {
    super.setData(data);
    tag.setText("发票编号："+data.getDriverInvoiceCode());
  }
}
