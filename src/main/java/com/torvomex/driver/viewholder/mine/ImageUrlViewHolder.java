/*
 * Shows an image from a URL string: the constructor looks up the image view and keeps the Context
 * it is given, and each setData has Glide load the string into that view.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class ImageUrlViewHolder extends BaseViewHolder<String> {

    private ImageView imageUrl;
    private Context context;

    public ImageUrlViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.image_layout);

        imageUrl=$(R.id.iamge_url);
        this.context=context;
    }

    @Override
    public void setData(String data) {
        super.setData(data);

        // Glide.with(context) ties the request to the supplied Context rather than to the item
        // view's own context.
        Glide.with(context).load(data).into(imageUrl);
    }
}
