/*
 * Renders one certification entry: its title, a status label styled with colors from the model,
 * and a background image chosen by the entry's type.
 */
package com.torvomex.driver.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.AuthIndexModel;
import com.torvomex.driver.utils.PxDp;

public class CertificationItemViewHolder extends BaseViewHolder<AuthIndexModel> {

    ImageView ivBg;
    TextView tvState, tvTitle;

    public CertificationItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.certification_item);

        ivBg = $(R.id.ivBg);
        tvState = $(R.id.tvState);
        tvTitle = $(R.id.tvTitle);
    }

    @Override
    public void setData(AuthIndexModel authIndexModel) {
        super.setData(authIndexModel);
        tvTitle.setText(authIndexModel.getTitle());
        // A new drawable is made on each bind, so rows never share one. The radii array holds x
        // and y pairs for top-left, top-right, bottom-right and bottom-left in that order, which
        // rounds only the top-right and bottom-left corners by 10dp.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{
                0,
                0,
                PxDp.dip2px(getContext(), 10),
                PxDp.dip2px(getContext(), 10),
                0,
                0,
                PxDp.dip2px(getContext(), 10),
                PxDp.dip2px(getContext(), 10)
        });
        // Colors arrive as hex without the leading #, so "FF6600" becomes "#FF6600"; parseColor
        // throws IllegalArgumentException on anything it cannot parse.
        drawable.setColor(Color.parseColor("#" + authIndexModel.getAuth_status_bg_color()));
        tvState.setBackground(drawable);
        tvState.setTextColor(Color.parseColor("#" + authIndexModel.getAuth_status_color()));
        tvState.setText(authIndexModel.getAuth_status_text());
        // Types 1, 2 and 3 pick the driver, truck and bank backgrounds; any other type leaves the
        // image as it was.
        switch (authIndexModel.getType()) {
            case 1:
                ivBg.setImageResource(R.mipmap.icon_driver_auth_bg);
                break;
            case 2:
                ivBg.setImageResource(R.mipmap.icon_truck_auth_bg);
                break;
            case 3:
                ivBg.setImageResource(R.mipmap.icon_bank_auth_bg);
                break;
        }

    }

}
