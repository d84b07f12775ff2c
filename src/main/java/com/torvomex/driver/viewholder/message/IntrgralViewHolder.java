/*
 * Binds one points-exchange goods row: an image with a default fallback, the goods name and its
 * points price. Tapping the row's button opens ConfirmExchangeActivity and hands it the whole
 * bound model.
 */
package com.torvomex.driver.viewholder.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.integral.ConfirmExchangeActivity;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.viewholder.mine.IntegralGodosListModel;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntrgralViewHolder extends BaseViewHolder<IntegralGodosListModel> {
    FancyButton item_bt;
    TextView tv_name, tv_integral;
    ImageView iv_icon;

    public IntrgralViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.integral_item);
        item_bt = $(R.id.item_bt);
        tv_name = $(R.id.tv_name);
        tv_integral = $(R.id.tv_integral);
        iv_icon = $(R.id.iv_icon);


    }

    @Override
    public void setData(final IntegralGodosListModel data) {
        Glide.with(getContext()).load(data.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_y)).into(iv_icon);
        tv_name.setText(data.getGname());
        // The points price is shown with a "积分" suffix, so an orderjf of 100 reads "100积分".
        tv_integral.setText(data.getOrderjf() + "积分");

        item_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ConfirmExchangeActivity.class);
                // The full model travels under the key "model", so the receiving screen reads all
                // goods fields from it rather than refetching them.
                intent.putExtra("model", data);
                getContext().startActivity(intent);
            }
        });
    }


}
