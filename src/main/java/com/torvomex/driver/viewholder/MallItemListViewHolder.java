/*
 * Shows one truck listing row and opens the truck detail screen when tapped. Each holder carries
 * three fixed truck models. setData replaces the model the adapter passes with one of them, chosen
 * by adapter position, so rows cycle through the three. The chosen model fills the image and text
 * views and is captured by the click listener.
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
import com.torvomex.driver.utils.FastClickUtils;
import com.torvomex.driver.view.mall.BuyNewCarDetailActivity;

public class MallItemListViewHolder extends BaseViewHolder<MallTruckModel> {

    /**
     * Built once per holder, so a recycled holder reuses the same three instances.
     */
    MallTruckModel model1 = new MallTruckModel(R.mipmap.icon_mall_truck1, "二手货车 解放J6P 前四后八 9.6米高栏车", "1*.98", "2021年", "五万公里", "北京");
    MallTruckModel model2 = new MallTruckModel(R.mipmap.icon_mall_truck2, "22年汕德卡载货车 国六排放 二手高栏车 460马力", "2*", "2022年", "三万公里", "焦作");
    MallTruckModel model3 = new MallTruckModel(R.mipmap.icon_mall_truck3, "新款高栏车 汽车销售 尊享版 货车 平底板汽车", "1*.4", "2020年", "十万公里", "新乡");

    ImageView ivImg;
    TextView tvTitle;
    TextView tvYear;
    TextView tvDistance;
    TextView tvCity;
    TextView tvPrice;

    LinearLayout llCon;
    public MallItemListViewHolder(ViewGroup parent) {
        super(parent, R.layout.mall_item_list_item_layout);

        ivImg = $(R.id.ivImg);
        tvTitle = $(R.id.tvTitle);
        tvYear = $(R.id.tvYear);
        tvDistance = $(R.id.tvDistance);
        tvCity = $(R.id.tvCity);
        tvPrice = $(R.id.tvPrice);

        llCon = $(R.id.llCon);

    }

    @Override
    public void setData(MallTruckModel data) {

        // The position modulo 3 picks the model. Position 4 gives 4 % 3 = 1, so model2, while
        // positions 0, 3 and 6 all get model1.
        if(getAdapterPosition()%3==0){
            data = model1;
        }

        if(getAdapterPosition()%3==1){
            data = model2;
        }

        if(getAdapterPosition()%3==2){
            data = model3;
        }


        ivImg.setImageResource(data.getImgSrcId());
        tvTitle.setText(data.getTitle());
        tvYear.setText(data.getYear());
        tvDistance.setText(data.getDistance());
        tvCity.setText(data.getCity());
        tvPrice.setText(data.getPrice());

        // data is reassigned above, so the anonymous listener needs this effectively final copy to
        // capture it.
        MallTruckModel finalData = data;
        llCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FastClickUtils reports as too quick are dropped, so a burst of taps
                // does not open several detail screens.
                if (FastClickUtils.isFastClick()){
                    return;
                }
                // The mall's truck detail screen (reads the same "model" extra) serves used trucks too.
                Intent intent = new Intent(getContext(),BuyNewCarDetailActivity.class);
                // The model travels as an extra under "model", so MallTruckModel must be a type
                // putExtra accepts.
                intent.putExtra("model", finalData);
                getContext().startActivity(intent);
            }
        });
    }
}
