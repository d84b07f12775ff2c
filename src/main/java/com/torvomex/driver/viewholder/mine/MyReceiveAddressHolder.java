/*
 * Shows one saved receiving address (contact name, phone, address text and a default marker) and
 * turns taps on its default, edit and delete areas into EventBus events. The holder changes no
 * data itself. Each tap posts an AddOrEditReceiveSuccessEvent carrying the row's adapter position
 * and an action word, and whichever subscriber receives it performs the change.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.AddOrEditReceiveSuccessEvent;
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;

import de.greenrobot.event.EventBus;

public class MyReceiveAddressHolder extends BaseViewHolder<MyReceiveAddressModel> {
    TextView name,phone,addContent,tvIsDef;
    LinearLayout llIsDef,llEdit,llDelete;
    ImageView ivIsDef;

    public MyReceiveAddressHolder(ViewGroup parent) {
        super(parent, R.layout.receive_address_item_layout);
        name= (TextView) $(R.id.tv_name);
        phone= (TextView) $(R.id.tv_phone);
        addContent= (TextView) $(R.id.tv_content);
        llIsDef= (LinearLayout) $(R.id.ll_default);
        ivIsDef= (ImageView) $(R.id.iv_is_def);
        tvIsDef= (TextView) $(R.id.tv_is_def);
        llEdit= (LinearLayout) $(R.id.ll_edit);
        llDelete= (LinearLayout) $(R.id.ll_delete);
    }

    @Override
    public void setData(MyReceiveAddressModel data) {
        name.setText(data.getContact_name());
        phone.setText(data.getContact_phone());
        addContent.setText(data.getAddress());
        // A default flag of exactly "0" shows the check_default image, and any other value shows
        // icon_selection. The flag is compared as a string, so a numeric 0 from the model would
        // never match here.
        if (data.getDefaultX().equals("0")){
            ivIsDef.setImageResource(R.mipmap.check_default);
        }else {
            ivIsDef.setImageResource(R.mipmap.icon_selection);
        }

        // The three listeners are set again on every bind, replacing the earlier ones.
        // getAdapterPosition is read only at click time, so the event carries the row's current
        // position even after items above it were inserted or removed.
        llIsDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action strings "default", "edit" and "delete" are the only thing that tells
                // the subscriber which button fired, so they must match what the receiving side
                // checks.
                EventBus.getDefault().post(new AddOrEditReceiveSuccessEvent(getAdapterPosition(),"default"));
            }
        });

        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddOrEditReceiveSuccessEvent(getAdapterPosition(),"edit"));
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddOrEditReceiveSuccessEvent(getAdapterPosition(),"delete"));
            }
        });
    }
}
