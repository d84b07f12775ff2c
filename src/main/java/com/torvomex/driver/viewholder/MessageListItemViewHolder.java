/*
 * Binds one message row: title, subtitle, time, an unread dot and an icon chosen by message type.
 */
package com.torvomex.driver.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.MessageListModel;

public class MessageListItemViewHolder extends BaseViewHolder<MessageListModel> {

    ImageView ivIcon;
    TextView tvPoint;
    TextView tvTitle;
    TextView tvTime;
    TextView tvDes;
    View line;

    public MessageListItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.message_item_layout);

        ivIcon = $(R.id.ivIcon);
        tvPoint = $(R.id.tvPoint);
        tvTitle = $(R.id.tvTitle);
        tvTime = $(R.id.tvTime);
        tvDes = $(R.id.tvDes);
    }

    @Override
    public void setData(MessageListModel data) {
        super.setData(data);
        tvTitle.setText(data.getTitle());
        tvDes.setText(data.getSubtitle());
        tvTime.setText(data.getCreate_time());
        // Read status "1" hides the dot with INVISIBLE, so it keeps its space and the text does
        // not shift. Any other value shows the dot.
        tvPoint.setVisibility(data.getRead_status().equals("1")?View.INVISIBLE:View.VISIBLE);

        // Types "1", "2" and "3" select the icon_msg_system, icon_msg_order and icon_msg_card
        // images. Any other type sets no image, so the view keeps what it last showed.
        switch (data.getMessage_type()){
            case "1":
                ivIcon.setImageResource(R.mipmap.icon_msg_system);
                break;
            case "2":
                ivIcon.setImageResource(R.mipmap.icon_msg_order);
                break;
            case "3":
                ivIcon.setImageResource(R.mipmap.icon_msg_card);
                break;
        }
    }
}
