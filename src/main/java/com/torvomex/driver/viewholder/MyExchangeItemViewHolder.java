/*
 * Binds one exchange-order row: the goods image loaded with Glide, the prefixed order number,
 * title, creation time, score and quantity, plus a copy icon.
 */
package com.torvomex.driver.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.MyExchangeGoodsModel;
import com.torvomex.driver.utils.CommonUtils;

public class MyExchangeItemViewHolder extends BaseViewHolder<MyExchangeGoodsModel> {

    TextView tvNo;
    ImageView ivImg;
    TextView tvGoodsTitle;
    TextView tvDate;
    TextView tvPrice;
    TextView tvNum;
    ImageView ivCopy;


    public MyExchangeItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.my_exchange_item_layout);


        tvNo = $(R.id.tvNo);
        ivImg = $(R.id.ivImg);
        tvGoodsTitle = $(R.id.tvGoodsTitle);
        tvDate = $(R.id.tvDate);
        tvPrice = $(R.id.tvPrice);
        tvNum = $(R.id.tvNum);
        ivCopy = $(R.id.ivCopy);
    }

    @Override
    public void setData(MyExchangeGoodsModel data) {
        super.setData(data);

        // Loading into the same ImageView on rebind replaces Glide's earlier request for that
        // view. A recycled row therefore ends with the new image, not the old one.
        Glide.with(getContext()).load(data.getImage_path()).into(ivImg);
        tvNo.setText("兑换单号："+data.getOrder_no());
        tvGoodsTitle.setText(data.getGoods_title());
        tvDate.setText(data.getCreate_time());
        // The score field fills the price view.
        tvPrice.setText(data.getScore());
        tvNum.setText(data.getNumber());

        // The copy goes through CommonUtils with this row's order number, captured afresh on each
        // bind.
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getInstance().copy(getContext(),data.getOrder_no());
            }
        });
    }
}
