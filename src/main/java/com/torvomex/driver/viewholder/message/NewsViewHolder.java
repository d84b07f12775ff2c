/*
 * Binds one FastInfoModel to a news row: its title, a combined tags-and-time line, its comment
 * count, and an image loaded through Glide.
 */
package com.torvomex.driver.viewholder.message;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.service.FastInfoModel;
import com.torvomex.driver.utils.GlideUtils;

/*
新闻动态适配器
 */
public class NewsViewHolder extends BaseViewHolder<FastInfoModel>{
    ImageView icon;
    TextView content,titleTime,viewNum;
    /**
     * Working buffer for the second text line. It is reset at the start of each setData so that
     * text from a previously bound item cannot carry over.
     */
    String tagsAndTime="";
    public NewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.now_message_item_layout);
        icon= $(R.id.iv_image);
        content=  $(R.id.tv_content);
        titleTime= $(R.id.tv_title_time);
        viewNum= $(R.id.tv_view_number);

    }

    @Override
    public void setData(FastInfoModel data) {
        content.setText(data.getTitle());

        tagsAndTime="";

        // Empty or null parts are skipped. With tags "A" and time "B" the line reads "A    B".
        // With only a time it is just "B", and with only tags it is "A" followed by four spaces.
        if(!TextUtils.isEmpty(data.getTags())){
            tagsAndTime=tagsAndTime+data.getTags()+"    ";
        }
        if(!TextUtils.isEmpty(data.getCreate_time())){
          tagsAndTime=tagsAndTime+data.getCreate_time();
        }

        titleTime.setText(tagsAndTime);
        viewNum.setText(data.getComments());

        Glide.with(getContext()).load(data.getImage())
                .apply(GlideUtils.getInstance().applyCorner(5,R.mipmap.default_x)).into(icon);
    }
}
