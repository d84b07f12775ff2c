/*
 * Shows a truck row with image, title and price, and opens BuyNewCarDetailActivity on tap. The
 * incoming model is replaced by one of six fixed models chosen by the row's position modulo 6. So
 * the content shown repeats every six rows whatever data is passed in.
 */
package com.torvomex.driver.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.home.MallTruckModel;
import com.torvomex.driver.view.mall.BuyNewCarDetailActivity;

public class BuyNewCarListViewHolder extends BaseViewHolder<MallTruckModel> {
    ImageView ivImg;
    TextView tvTitle, tvPrice;
    LinearLayout llCon;

    public BuyNewCarListViewHolder(ViewGroup parent) {
        super(parent, R.layout.buy_new_car_list_item_layout);
        ivImg = $(R.id.ivImg);
        tvTitle = $(R.id.tvTitle);
        tvPrice = $(R.id.tvPrice);
        llCon = $(R.id.llCon);
    }

    /**
     * Six fixed models, one for each remainder 0 to 5, each holding an image resource, a title and
     * a price string shown as it is.
     */
    MallTruckModel model1 = new MallTruckModel(R.mipmap.icon_new_car1, "一汽解放J6L 中重卡", " 14.3-3*.8");
    MallTruckModel model2 = new MallTruckModel(R.mipmap.icon_new_car2, "青岛解放JH6 中重卡", "16.3-3*.8");
    MallTruckModel model3 = new MallTruckModel(R.mipmap.icon_new_car3, "鑫源汽车T50 EV纯电动轻卡", "14.3-3*.8");
    MallTruckModel model4 = new MallTruckModel(R.mipmap.icon_new_car4, "东风天锦KR 中重卡", "15.27-3*.82");
    MallTruckModel model5 = new MallTruckModel(R.mipmap.icon_new_car5, "一汽解放J6L 中重卡", "14.3-2*.98");
    MallTruckModel model6 = new MallTruckModel(R.mipmap.icon_new_car6, "青岛解放JH6 中重卡", "13.3-2*.98");

    @Override
    public void setData(MallTruckModel data) {
        // For example, position 13 gives 13 % 6 = 1, so model2 is shown. getAdapterPosition can
        // return -1, and -1 % 6 is -1 in Java, so no case matches and the passed data is kept.
        if (getAdapterPosition() % 6 == 0) data = model1;
        if (getAdapterPosition() % 6 == 1) data = model2;
        if (getAdapterPosition() % 6 == 2) data = model3;
        if (getAdapterPosition() % 6 == 3) data = model4;
        if (getAdapterPosition() % 6 == 4) data = model5;
        if (getAdapterPosition() % 6 == 5) data = model6;
        ivImg.setImageResource(data.getImgSrcId());
        tvTitle.setText(data.getTitle());
        tvPrice.setText(data.getPrice());
        // A final copy is needed because data is reassigned above, and the anonymous listener can
        // only capture an effectively final local.
        MallTruckModel finalData = data;
        llCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BuyNewCarDetailActivity.class);
                // The model goes into the intent under the key "model", so the detail screen must
                // read it with that same key.
                intent.putExtra("model", finalData);
                getContext().startActivity(intent);
            }
        });
    }
}
