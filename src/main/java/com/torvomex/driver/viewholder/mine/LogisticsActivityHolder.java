/*
 * Shows one activity entry: field initializers find the image, title and subtitle views in
 * item_logistics_activity. setData loads the entry's image_path through Glide with the options
 * GlideUtils builds around the default_z resource, then sets the title and subtitle. It binds the
 * same ListBean type as LogisticsActionHolder but reads different getters.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.ConsignorServiceIndexModel;
import com.torvomex.driver.utils.GlideUtils;

public class LogisticsActivityHolder extends BaseViewHolder<ConsignorServiceIndexModel.ListBean> {

    private ImageView img = $(R.id.iv_activity_img);
    private TextView subTitle = $(R.id.tv_activity_subTitle);
    private TextView title = $(R.id.tv_activity_title);

    public LogisticsActivityHolder(ViewGroup parent) {
        super(parent, R.layout.item_logistics_activity);
    }

    @Override
    public void setData(ConsignorServiceIndexModel.ListBean data) {
        Glide.with(getContext()).load(data.getImage_path()).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(img);
        title.setText(data.getTitle());
        subTitle.setText(data.getSubtitle());
    }
}
