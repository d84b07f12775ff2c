/*
 * Renders one slot of a photo picker grid, where an empty string marks a slot without a photo.
 * Each tap is reported as a SelectPhotoEvent on the default EventBus, carrying the slot's adapter
 * position and an action word. The close icon sends "close", an empty slot sends "click" and a
 * filled slot sends "brower". Changing the list is left to the subscriber.
 */
package com.torvomex.driver.viewholder.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.SelectPhotoEvent;
import com.torvomex.driver.utils.GlideUtils;

import de.greenrobot.event.EventBus;

public class ChoosePhotViewHolder extends BaseViewHolder<String> {

    ImageView image;
    ImageView close;

    public ChoosePhotViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.layout_suggest_item);
        image = $(R.id.suggest_item_image);
        close = $(R.id.suggest_item_close);
    }

    @Override
    public void setData(String data) {
        // The close icon appears only when the slot holds a non-empty path.
        if (TextUtils.isEmpty(data)) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new SelectPhotoEvent(getAdapterPosition(), "close", ""));
            }
        });
        // The slot at data position 9, the tenth item, is hidden entirely, so at most nine slots
        // are visible. Its close icon is hidden here again even when its data is non-empty.
        if (getDataPosition() == 9) {
            image.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Log.d("flag", getAdapterPosition() + "setData: " + data);
            Glide.with(getContext()).load(data).apply(GlideUtils.getInstance().apply(R.mipmap.add_photo)).into(image);
            if (TextUtils.isEmpty(data)) {
                Log.d("flag", getAdapterPosition() + "setData: empty" + data);
                // A fresh listener is set in both branches, so a recycled holder never keeps the
                // click action of the data it showed before.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new SelectPhotoEvent(getAdapterPosition(), "click", ""));
                    }
                });
            } else {
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("flag", "onClick: " + data);
                        EventBus.getDefault().post(new SelectPhotoEvent(getAdapterPosition(), "brower", ""));
                    }
                });
            }
        }
    }
}
