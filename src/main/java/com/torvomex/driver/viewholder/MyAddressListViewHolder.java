/*
 * Binds one saved address row and turns its taps into AddressItemClickEvent posts on the default
 * EventBus. The actual edit, delete or default change is left to whichever subscriber receives
 * them. The default flag drives the check icon, the tip text and a badge.
 */
package com.torvomex.driver.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.event.AddressItemClickEvent;
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;

import org.greenrobot.eventbus.EventBus;

public class MyAddressListViewHolder extends BaseViewHolder<MyReceiveAddressModel> {

    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    RelativeLayout rlEdit;
    ImageView ivIsDefault;
    RelativeLayout rlDelete;
    TextView tvIsDefaultTip;

    TextView tvIsDefault;

    public MyAddressListViewHolder(ViewGroup parent) {
        super(parent, R.layout.address_list_item_layout);

        tvName = $(R.id.tvName);
        tvPhone = $(R.id.tvPhone);
        tvAddress = $(R.id.tvAddress);
        rlEdit = $(R.id.rlEdit);
        ivIsDefault = $(R.id.ivIsDefault);
        rlDelete = $(R.id.rlDelete);
        tvIsDefaultTip = $(R.id.tvIsDefaultTip);
        tvIsDefault = $(R.id.tvIsDefault);
    }

    @Override
    public void setData(MyReceiveAddressModel data) {
        super.setData(data);

        tvName.setText(data.getContact_name());
        tvPhone.setText(data.getContact_phone());
        tvAddress.setText(data.getAddress());
        // "1".equals(...) is null-safe, so a missing flag reads as not default, and all three
        // views then show the non-default state.
        ivIsDefault.setImageResource("1".equals(data.getDefaultX()) ? R.mipmap.icon_address_select : R.mipmap.icon_address_unselect);
        tvIsDefaultTip.setText("1".equals(data.getDefaultX()) ? "默认地址" : "设为默认地址");
        tvIsDefault.setVisibility("1".equals(data.getDefaultX()) ? View.VISIBLE : View.GONE);

        // Each event carries getAdapterPosition() read at tap time, not at bind time, so it
        // reflects the row's current place after inserts or removals. The action string is "edit",
        // "delete" or "default".
        rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddressItemClickEvent(getAdapterPosition(), "edit"));

            }
        });

        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new AddressItemClickEvent(getAdapterPosition(), "delete"));

            }
        });

        // The icon and the tip text post the same "default" action, so either one works as the tap
        // target.
        ivIsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddressItemClickEvent(getAdapterPosition(), "default"));
            }
        });

        tvIsDefaultTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddressItemClickEvent(getAdapterPosition(), "default"));
            }
        });
    }
}
