/*
 * Binds one help type tab, showing its title and marking it selected when its adapter position
 * equals MySerivceActivity.select_position.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.HelpTypeModel;
import com.torvomex.driver.view.msg.MySerivceActivity;

public class ServiceTitleItemViewHolder extends BaseViewHolder<HelpTypeModel> {

    TextView tvTypeTitle=$(R.id.tvTypeTitle);
    RelativeLayout rlCon = $(R.id.rlCon);

    public ServiceTitleItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.help_type_item_layout);
    }

    @Override
    public void setData(HelpTypeModel data) {
        super.setData(data);
        tvTypeTitle.setText(data.getTitle());
        // The selected index is a static field on MySerivceActivity, so the owner must rebind the
        // rows after changing it, for example via notifyDataSetChanged, before the highlight
        // moves.
        if(getAdapterPosition()==MySerivceActivity.select_position){
            rlCon.setSelected(true);
            tvTypeTitle.setSelected(true);
        }else{
            rlCon.setSelected(false);
            tvTypeTitle.setSelected(false);
        }
    }
}
