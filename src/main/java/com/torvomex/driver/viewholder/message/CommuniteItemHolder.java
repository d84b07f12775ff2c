/*
 * Binds one service entry row with a title, a subtitle and an optional action button whose text
 * and colors come from the data. Tapping the button opens ProtocolActivity in its "common" mode
 * with the entry's title and url, but only for a logged-in user.
 */
package com.torvomex.driver.viewholder.message;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.ServiceRoomModel;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.utils.CommonUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class CommuniteItemHolder extends BaseViewHolder<ServiceRoomModel.DataListBean> {

    TextView tv_title, tv_sub_title;
    FancyButton fb_want;
    private Intent intent;

    public CommuniteItemHolder(ViewGroup parent) {
        super(parent, R.layout.communite_item_layout);
        tv_title = $(R.id.tv_title);
        tv_sub_title = $(R.id.tv_sub_title);
        fb_want = $(R.id.fb_want);
    }



    @Override
    public void setData(final ServiceRoomModel.DataListBean data) {
        super.setData(data);
        tv_title.setText(data.getTitle());
        tv_sub_title.setText(data.getSubtitle());
        // The button appears only when it has text. Both colors arrive as hex without "#", e.g.
        // "ffffff" becomes "#ffffff"; a missing or malformed color makes Color.parseColor throw.
        if (!TextUtils.isEmpty(data.getButton_text())) {
            fb_want.setVisibility(View.VISIBLE);
            fb_want.setText(data.getButton_text());
            fb_want.setTextColor(Color.parseColor("#" + data.getButton_text_color()));
            fb_want.setBackgroundColor(Color.parseColor("#" + data.getButton_bg_color()));

        } else {
            fb_want.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden; a gone button receives no taps, so
        // it only matters once a later binding shows it.
        fb_want.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built only after the login check, carrying type "common" plus the
                // entry's title and url as extras.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), ProtocolActivity.class);
                    intent.putExtra("type", "common");
                    intent.putExtra("title", data.getTitle());
                    intent.putExtra("url", data.getUrl());
                    getContext().startActivity(intent);
                }
            }
        });
    }


}
