/*
 * Draws one entry of a transport track timeline: location title, time, and an icon with a
 * connecting line. The row at adapter position 0 gets the logistics_now icon and no line above it,
 * so the timeline starts there. Every later row gets the logistics_carriage icon and a visible top
 * line.
 */
package com.torvomex.driver.viewholder.order;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.TransportTrackModel;

public class LogisticsViewHolder extends BaseViewHolder<TransportTrackModel.ListBean> {


    /**
     * The context passed in is used only to decode the icon bitmaps on each bind.
     */
    private Context context;

    private ImageView icon;
    private TextView info;
    private TextView time;
    //显示在里程碑图标上部的线  line_top
    private View linetop;
    private View line;

    public LogisticsViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.logistics_item);
        this.context = context;
        linetop = $(R.id.line_top);
        line = $(R.id.line);
        icon = $(R.id.logistics_icon);
        info = $(R.id.logistics_info);
        time = $(R.id.logistics_time);
    }

    @Override
    public void setData(TransportTrackModel.ListBean bean) {
        super.setData(bean);
        info.setText(bean.getLocation_title());
        time.setText(bean.getLocation_time());
        // Both branches set the icon and the top line, so a recycled row never keeps the look of
        // the other kind of row.
        if (getAdapterPosition() == 0) {
            icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logistics_now));
            linetop.setVisibility(View.GONE);
        } else {
            icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logistics_carriage));
            linetop.setVisibility(View.VISIBLE);
        }
    }
}
