/*
 * Shows one service entry as an icon and a label. Field initializers find the image and text views
 * in item_logistics_action as the holder is built. setData has Glide load the entry's image with
 * the options GlideUtils builds around the default_z resource, then sets the name.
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

public class LogisticsActionHolder extends BaseViewHolder<ConsignorServiceIndexModel.ListBean> {

    private ImageView img = $(R.id.item_action_img);
    private TextView tv = $(R.id.item_action_text);

    public LogisticsActionHolder(ViewGroup parent) {
        super(parent, R.layout.item_logistics_action);
    }

    @Override
    public void setData(ConsignorServiceIndexModel.ListBean data) {
        Glide.with(getContext()).load(data.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(img);
        tv.setText(data.getName());
    }
}
