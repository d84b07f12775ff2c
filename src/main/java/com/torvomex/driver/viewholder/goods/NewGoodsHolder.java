/*
 * Binds a goods entry to a card row showing the shipper name, origin, destination, distance,
 * freight, time and a requested-vehicle summary. The contact button places a phone call. The
 * application's driver status decides what is revealed: "1" shows the full name and
 * city-plus-district addresses, and any other value shows masked placeholders and only the name's
 * first character. A depute value of "1" shows the self-sale badge; any other value hides it.
 */
package com.torvomex.driver.viewholder.goods;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.model.goods.GoodsModel;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.ToastUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class NewGoodsHolder extends BaseViewHolder<GoodsModel> {

    private TextView name;
    private TextView origin;
    private TextView target;
    private TextView time;
    private TextView content;
    ImageView head;
    ImageView iv_self_sale;
    FancyButton fb_fright;
    FancyButton fb_connect;
    private TextView tv_distance;
    private TextView tv_fright;


    public NewGoodsHolder(ViewGroup itemView) {
        super(itemView, R.layout.newitem_goods);
        head = (ImageView) $(R.id.iv_head);
        name = (TextView) $(R.id.tv_name);
        origin = (TextView) $(R.id.tv_originAddress);
        target = (TextView) $(R.id.tv_targetAddress);
        time = (TextView) $(R.id.tv_time);
        content = (TextView) $(R.id.tv_content);
        iv_self_sale = $(R.id.iv_self_sale);
        fb_fright = $(R.id.fb_fright);
        fb_connect = $(R.id.fb_connect);
        tv_distance = $(R.id.tv_distance);
        tv_fright = $(R.id.tv_fright);
    }


    @Override
    public void setData(final GoodsModel data) {
        if (data.getDepute().equals("1")) {
            iv_self_sale.setVisibility(View.VISIBLE);
        } else {
            iv_self_sale.setVisibility(View.GONE);
        }

        // The server-provided label replaces the button text only when it is non-empty. Otherwise
        // the button keeps whatever text it currently has.
        if (!TextUtils.isEmpty(data.getContact_button_text())) {
            fb_connect.setText(data.getContact_button_text());
        }
        if (MyApplication.getInstances().getDriverStatus().equals("1")) {//司机认证后
            name.setText(data.getRealname() != null ? data.getRealname() : "");
            origin.setText(data.getSource_city() + data.getSource_district());
            target.setText(data.getDestination_city() + data.getDestination_district());
        } else {
            origin.setText("发货地**");
            target.setText("目的地**");
            if(!TextUtils.isEmpty(data.getRealname())) {
                // A non-empty name is cut to its first character plus "**", e.g. "Lee" becomes
                // "L**".
                name.setText(data.getRealname() != null ? data.getRealname().substring(0, 1) + "**" : "");
            } else {
                name.setText("");
            }
        }

        tv_distance.setText(data.getDistance());
        tv_fright.setText(data.getFreight());



        time.setText(data.getCreated_time());
        // The length and type are joined with no space and the quantity follows after one space,
        // e.g. length "A", type "B", number "3" give "求AB 3". Any null part becomes empty.
        content.setText("求"+(data.getCar_length_value()!=null?data.getCar_length_value():"")+(data.getCar_type_name()!=null?data.getCar_type_name():"")+" "+(data.getNumber()!=null?data.getNumber():""));
        fb_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is placed only when a phone string is present. An empty or null phone
                // shows a toast instead of dialing.
                if(!TextUtils.isEmpty(data.getPhone())) {
                    CommonUtils.getInstance().call(getContext(), data.getPhone());
                }else{
                    ToastUtils.getInstance().toastShow("联系方式无效");
                }
            }
        });

    }


}
