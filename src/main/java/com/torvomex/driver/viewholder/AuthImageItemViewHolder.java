/*
 * Shows one image URL per list row, loading it with Glide into the row's image view and showing a
 * default image if the load fails.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class AuthImageItemViewHolder extends BaseViewHolder<String> {
    ImageView ivImg;

    public AuthImageItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.auth_item_item);
        ivImg = $(R.id.ivImg);
    }

    @Override
    public void setData(String url) {
        super.setData(url);
        Glide.with(getContext()).load(url).error(R.mipmap.default_x).into(ivImg);
    }
}
