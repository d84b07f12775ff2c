/*
 * Inflates communicate_video_item_layout and looks up its tv_tag view once. Binding a String item
 * passes it to the base class and leaves the tag text as the layout sets it.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class CommunicateVideoItemholder extends BaseViewHolder<String> {
  TextView tag;

  public CommunicateVideoItemholder(ViewGroup itemView) {
    super(itemView, R.layout.communicate_video_item_layout);
    tag = (TextView) $(R.id.tv_tag);
  }



  @Override
  public void setData(String data) {
    super.setData(data);
  }
}
