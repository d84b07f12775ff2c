/*
 * Binds one vehicle entry: plate number, length and category, load in tons, and submit time. It
 * also draws a pill-shaped status badge whose gradient colors and label depend on the integer
 * status.
 */
package com.torvomex.driver.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.TruckManagerModel;
import com.torvomex.driver.utils.PxDp;

public class TruckManagerItemViewHolder extends BaseViewHolder<TruckManagerModel> {
    TextView tvPlate,tvResult,tvCategoryLength,tvWeight,tvDate;
    public TruckManagerItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.truck_manager_item_layout);

        tvPlate = $(R.id.tvPlate);
        tvResult = $(R.id.tvResult);
        tvCategoryLength = $(R.id.tvCategoryLength);
        tvWeight = $(R.id.tvWeight);
        tvDate = $(R.id.tvDate);
    }

    @Override
    public void setData(TruckManagerModel data) {
        super.setData(data);

        tvPlate.setText("车牌号："+data.getPlate_number());
        // The length and the category are joined with "/", in the order length then category.
        tvCategoryLength.setText(data.getLength_name()+"/"+data.getVehicle_category_name());
        tvWeight.setText("载重"+data.getLoad()+"吨");
        tvDate.setText("提交时间："+data.getCreate_time());

        GradientDrawable drawable = new GradientDrawable();
        // Only the top-left and bottom-left corners are rounded, each by dip2px of 36dp; the right
        // corners stay square. A new drawable is made on each bind, so no two rows share one
        // badge.
        float[] radios = {PxDp.dip2px(getContext(), 18*2), PxDp.dip2px(getContext(), 18*2), 0, 0, 0, 0, PxDp.dip2px(getContext(), 18*2), PxDp.dip2px(getContext(), 18*2)};
        drawable.setCornerRadii(radios);

        // Each of the three cases sets its own colors and label. A status other than 0, 1 or 2
        // matches no case, so tvResult keeps whatever background and text a previous binding left
        // on it.
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //审核状态：0=审核中；1=认证成功；2=认证失败
        switch (data.getStatus()){

            case 0:

                drawable.setColors(new int[]{Color.parseColor("#FF8A36"), Color.parseColor("#FFB760")});
                tvResult.setBackground(drawable);
                tvResult.setText("审核中");
                break;
            case 1:

                drawable.setColors(new int[]{Color.parseColor("#2DCD73"), Color.parseColor("#24A19A")});
                tvResult.setBackground(drawable);
                tvResult.setText("认证成功");
                break;
            case 2:

                drawable.setColors(new int[]{Color.parseColor("#F95B3C"), Color.parseColor("#FC0606")});

                tvResult.setBackground(drawable);
                tvResult.setText("认证失败");
                break;
        }

    }
}
