/*
 * Row holder for the old-truck publication list whose icon is set once, when the holder is built;
 * binding a String item adds nothing beyond the base class.
 */
package com.torvomex.driver.viewholder.message.oldtruck;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class OldTruckMyPubHolder extends BaseViewHolder<String> {
    ImageView iv_icon;
    public OldTruckMyPubHolder(ViewGroup viewGroup,int status ) {
        super(viewGroup, R.layout.old_truck_my_pub_item);
        iv_icon = $(R.id.iv_icon);
        // Status 0 selects the buy icon and any other value the sell icon, so a holder keeps the
        // icon for its whole life.
        if(status==0){
            iv_icon.setImageResource(R.mipmap.icon_buy);
        }else {
            iv_icon.setImageResource(R.mipmap.icon_sell);
        }
    }

    @Override
    public void setData(String date) {
        super.setData(date);

    }
}
