/*
 * Shows a fixed set of tag chips in a TagFlowLayout for each resume row. The constructor fills a
 * per-holder list with three tag strings. Every bind builds a new TagAdapter over that list and
 * sets it on the flow layout; the bound String is not displayed.
 */
package com.torvomex.driver.viewholder.message.recuit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumeItemViewHolder extends BaseViewHolder<String>{
  TagFlowLayout tagflowlayout;
  TagAdapter<String> adapter;

  /**
   * Owned by this holder and filled once in the constructor, so each bind shows the same three
   * tags.
   */
  private List<String> modelList=new ArrayList<>();

  public ResumeItemViewHolder(ViewGroup itemView) {
    super(itemView, R.layout.resume_item_layout);
    tagflowlayout = $(R.id.tagflowlayout);
    modelList.add("包吃");
    modelList.add("包住");
    modelList.add("五险一金");
  }

  @Override
  public void setData(String data) {
    super.setData(data);

    adapter = new TagAdapter<String>(modelList) {

      @Override
      public View getView(FlowLayout parent, int position, String o) {
        // Inflated with attachToRoot false, so the view gets the flow layout's layout params while
        // the flow layout adds it itself.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.driver_treatment_item, tagflowlayout, false);
        tv.setText(o);
        return tv;
      }
    };
    tagflowlayout.setAdapter(adapter);
  }
}
