/*
 * Binds one news row: title, category tag and view count as text, and the cover image loaded by
 * Glide as a bitmap with a placeholder and rounded corners.
 */
package com.torvomex.driver.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.news.NewsModel;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.glide.GlideRoundTransform;

public class NewsItemViewHolder extends BaseViewHolder<NewsModel> {

    ImageView ivImg;
    TextView tvTitle;
    TextView tvTag;
    TextView tvViews;

    View line;

    public NewsItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_item_layout);

        ivImg = $(R.id.ivImg);
        tvTitle = $(R.id.tvTitle);
        tvTag = $(R.id.tvTag);
        tvViews = $(R.id.tvViews);
        line = $(R.id.line);

    }

    @Override
    public void setData(NewsModel data) {
        super.setData(data);

        tvTitle.setText(data.getTitle());
        tvTag.setText(data.getCategory_name());
        tvViews.setText(data.getViews());

        // The same default_x image is shown while loading and on failure. The transformations
        // center-crop the bitmap and then round its corners by 2dp converted to pixels, and they
        // run in that array order.
        Glide.with(getContext()).asBitmap().load(data.getImage())
                .fitCenter()
                .placeholder(R.mipmap.default_x)
                .error(R.mipmap.default_x)
                .transform(new BitmapTransformation[]{new CenterCrop(), new GlideRoundTransform(getContext(),
                        PxDp.dip2px(getContext(), 2))}
                ).into(ivImg);
    }
}
