/*
 * Shows one menu entry of the mine screen as an icon with a title, taking both directly from a
 * NewMineActionModel.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.NewMineActionModel;

public class NewMineActionViewHolder extends BaseViewHolder<NewMineActionModel> {

    private ImageView iv_img;
    TextView tv_title;

    public NewMineActionViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_mine_action_layout);
        iv_img = $(R.id.iv_img);
        tv_title = $(R.id.tv_title);
    }

    @Override
    public void setData(NewMineActionModel data) {
        super.setData(data);
        // getImgResId must be a valid drawable resource id, because setImageResource resolves it
        // as a resource rather than a URL.
        iv_img.setImageResource(data.getImgResId());
        tv_title.setText(data.getTitle());

    }


}
