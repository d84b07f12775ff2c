/*
 * Binds one discount entry row with a rounded icon, a title, a subtitle and an optional action
 * button styled from the data. The type given at construction decides where the button leads:
 * "etc" opens ProtocolActivity with the entry's title and url, any other type opens AddOilActivity
 * with no extras. Both targets open only for a logged-in user.
 */
package com.torvomex.driver.viewholder.message;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.ServiceRoomModel;
import com.torvomex.driver.ui.message.oil.AddOilActivity;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GlideUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class DiscountItemHolder extends BaseViewHolder<ServiceRoomModel.DataListBean> {
    ImageView iv_icon;
    TextView tv_title;
    TextView tv_sub_title;
    FancyButton fb_want;
    private Intent intent;
    String type = "";

    public DiscountItemHolder(ViewGroup parent, String type) {
        super(parent, R.layout.discount_item_layout);
        this.type = type;
        iv_icon = $(R.id.iv_icon);
        tv_title = $(R.id.tv_title);
        tv_sub_title = $(R.id.tv_sub_title);
        fb_want = $(R.id.fb_want);
    }


    @Override
    public void setData(final ServiceRoomModel.DataListBean data) {
        Log.d("flag", "setData: " + data.getImage_path());
        // Icon corners are rounded with radius argument 5, and default_z is the fallback image
        // from GlideUtils.
        Glide.with(getContext()).load(data.getImage_path()).apply(GlideUtils.getInstance().applyCorner(5, R.mipmap.default_z)).into(iv_icon);
        tv_title.setText(data.getTitle());
        tv_sub_title.setText(data.getSubtitle());
        // The button appears only when it has text. Colors arrive as hex without "#", so "ff9600"
        // becomes "#ff9600"; a bad or null color makes Color.parseColor throw.
        if (!TextUtils.isEmpty(data.getButton_text())) {
            fb_want.setVisibility(View.VISIBLE);
            fb_want.setText(data.getButton_text());
            fb_want.setTextColor(Color.parseColor("#" + data.getButton_text_color()));
            fb_want.setBackgroundColor(Color.parseColor("#" + data.getButton_bg_color()));

        } else {
            fb_want.setVisibility(View.GONE);
        }
        fb_want.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    // type is fixed per holder, so every row built by one adapter leads to the
                    // same kind of screen. A null type would throw here, since equals is called on
                    // it.
                    if (type.equals("etc")) {

                        intent = new Intent(getContext(), ProtocolActivity.class);
                        intent.putExtra("type", "common");
                        intent.putExtra("title", data.getTitle());
                        intent.putExtra("url", data.getUrl());

                    } else {
                        // This branch carries no data from the entry, so AddOilActivity opens the
                        // same way for every row.
                        intent = new Intent(getContext(), AddOilActivity.class);
                    }
                    getContext().startActivity(intent);
                }
            }
        });
    }


}
