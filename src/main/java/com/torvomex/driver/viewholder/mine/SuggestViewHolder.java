/*
 * Shows one picked image in the suggestion form with a close icon. The image is loaded from the
 * string item through Glide, and a tap on close posts a SuggestEvent with the row's position so
 * the screen listening on EventBus can handle removal.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.SuggestEvent;

import de.greenrobot.event.EventBus;

public class SuggestViewHolder extends BaseViewHolder<String> {
    private Context context;
    ImageView image, close;

    public SuggestViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.layout_suggest_item);
        this.context = context;

        image = $(R.id.suggest_item_image);
        close = $(R.id.suggest_item_close);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        // The Context passed to the constructor, not the holder's own view context, is what Glide
        // ties this load to.
        Glide.with(context).load(data).into(image);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SuggestEvent(getAdapterPosition()));
            }
        });
    }
}
