/*
 * Binds a goods entry to a list row and masks its details until the application's driver status is
 * "1". With that status the row shows the shipper's full name and the full city-and-district
 * route. With any other status it shows placeholder route text and only the first character of the
 * name followed by "**". When the depute flag is "1", a small image is appended after the route.
 * Quantity, category, vehicle length and type, and creation time are then filled in.
 */
package com.torvomex.driver.viewholder.goods;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.model.goods.GoodsModel;

public class GoodsHolder extends BaseViewHolder<GoodsModel> {
    private TextView tv_address;
    private TextView tv_t2;
    private TextView tv_t4;
    private TextView tv_driver;
    private TextView tv_time;
    private TextView tv_logisitics;



    public GoodsHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_goods);

        tv_address=(TextView)$(R.id.item_address);
        tv_t2=(TextView)$(R.id.item_t2);
        tv_t4=(TextView)$(R.id.item_t4);
        tv_driver=(TextView)$(R.id.item_driver);
        tv_time=(TextView)$(R.id.item_time);
        tv_logisitics=(TextView)$(R.id.item_logisitics);

    }

    @Override
    public void setData(final GoodsModel data) {
        // The status is read on every bind, so rows bound after the status changes pick up the new
        // mode.
        if(MyApplication.getInstances().getDriverStatus().equals("1")){//司机认证后
            tv_driver.setText("货主："+(data.getRealname()!=null?data.getRealname():""));
            tv_address.setText(data.getSource_city()+data.getSource_district()+" → "+data.getDestination_city()+data.getDestination_district());
        }else{
            tv_address.setText("发货地 *** → 目的地 ***    认证后查看");
            // An empty or null name gives just the prefix; otherwise "Lee" becomes "Lee"'s first
            // letter plus "**", i.e. "L**".
            tv_driver.setText("货主："+(!TextUtils.isEmpty(data.getRealname())?data.getRealname().substring(0,1)+"**":""));
        }
        if(data.getDepute().equals("1")){//农源优品
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.farming_source);
            ImageSpan span=new ImageSpan(getContext(),bitmap);
            // The span covers the whole four-character text from 0 to 4, so only the image is
            // drawn. The range has to match the string's length.
            SpannableString string=new SpannableString("icon");
            string.setSpan(span,0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_address.append(string);
        }
        tv_t2.setText((data.getNumber()!=null?data.getNumber():"")+" "+(data.getCategory_name()!=null?data.getCategory_name():""));
        // When length and type text are equal, including both null, only the length is shown, so
        // the same text never appears twice.
        if(!TextUtils.equals(data.getCar_length_value(), data.getCar_type_name())){
            tv_t4.setText((data.getCar_length_value()!=null?data.getCar_length_value():"")+" "+(data.getCar_type_name()!=null?data.getCar_type_name():""));
        }else{
            tv_t4.setText((data.getCar_length_value()!=null?data.getCar_length_value():""));
        }
        tv_time.setText(data.getCreated_time());

        //查看物流
        tv_logisitics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
