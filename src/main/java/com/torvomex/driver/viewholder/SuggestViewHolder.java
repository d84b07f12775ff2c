/*
 * Shows one image from its string source, loaded through Glide. The close button does not remove
 * the item itself. It posts a SuggestEvent with the row position on the default EventBus, and the
 * subscriber does the removal.
 */
package com.torvomex.driver.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.SuggestEvent;

import org.greenrobot.eventbus.EventBus;

public class SuggestViewHolder extends BaseViewHolder<String> {
    ImageView image,close;
    public SuggestViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_suggest_item);
        image= $(R.id.suggest_item_image);
        close=$(R.id.suggest_item_close);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        Glide.with(getContext()).load(data).into(image);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so it matches the
                // row's current place after earlier removals.
                EventBus.getDefault().post(new SuggestEvent(getAdapterPosition()));
            }
        });

    }
}
