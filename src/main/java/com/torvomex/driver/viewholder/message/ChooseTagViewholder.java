/*
 * Binds one selectable tag row: the tag name is shown and, when its id equals the host
 * ChooseTagActivity's id_pro, the box is checked and the text turns orange; otherwise it is
 * unchecked and black.
 */
package com.torvomex.driver.viewholder.message;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.service.TagModel;
import com.torvomex.driver.ui.message.communite.ChooseTagActivity;

public class ChooseTagViewholder extends BaseViewHolder<TagModel>{
    TextView tag;
    CheckBox checkBox;
    public ChooseTagViewholder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.select_item_layout);
        tag = $(R.id.tv_tag);
        checkBox = $(R.id.ck_box);
    }

    @Override
    public void setData(TagModel data) {
        super.setData(data);
        tag.setText(data.getName());
        // The host context must be a ChooseTagActivity. While id_pro is null, the box and color
        // stay as an earlier binding of this view left them.
        if(((ChooseTagActivity)getContext()).id_pro!=null) {
            if (((ChooseTagActivity) getContext()).id_pro.equals(data.getId())) {
                checkBox.setChecked(true);
                tag.setTextColor(getContext().getResources().getColor(R.color.orange_ff9600));
            } else {
                checkBox.setChecked(false);
                tag.setTextColor(getContext().getResources().getColor(R.color.text_black));
            }
        }
    }
}
