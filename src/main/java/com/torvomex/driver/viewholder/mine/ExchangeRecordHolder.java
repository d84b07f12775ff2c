/*
 * Row for one points-exchange record. setData loads the goods image through Glide, using the
 * options GlideUtils.applyCorner builds from 5 and default_y. It fills the name, the point count
 * suffixed with the "积分" label, and the time. Both buttons post a DeleteExchangeGoodsEvent on the
 * default EventBus with the row's data position: bt1 sends action "delete" and bt2 sends "again",
 * and the subscriber acts on the action string.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.DeleteExchangeGoodsEvent;
import com.torvomex.driver.retrofit.model.mine.PointModel;
import com.torvomex.driver.utils.GlideUtils;

import de.greenrobot.event.EventBus;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExchangeRecordHolder extends BaseViewHolder<PointModel> {

    ImageView iv_img=$(R.id.iv_img);
    TextView tv_integral=$(R.id.tv_integral);
    TextView tv_name=$(R.id.tv_name);
    FancyButton bt1=$(R.id.bt1);
    FancyButton bt2=$(R.id.bt2);
    TextView tv_time=$(R.id.tv_time);

    public ExchangeRecordHolder(ViewGroup parent) {
        super(parent, R.layout.exchange_record_item);
    }

    @Override
    public void setData(PointModel data) {
        super.setData(data);
        Glide.with(getContext()).load(data.getImage())
                .apply(GlideUtils.getInstance().applyCorner(5,R.mipmap.default_y)).into(iv_img);
        tv_name.setText(data.getGname());
        tv_integral.setText(data.getOrderjf()+"积分");
        tv_time.setText(data.getCreate_time());
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getDataPosition is read at click time, not at bind time. This holder uses it
                // where ConsignorCommentItemholder uses getAdapterPosition.
                DeleteExchangeGoodsEvent event=new DeleteExchangeGoodsEvent(getDataPosition(),"delete");
            EventBus.getDefault().post(event);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteExchangeGoodsEvent event=new DeleteExchangeGoodsEvent(getDataPosition(),"again");
                EventBus.getDefault().post(event);
            }
        });
    }
}
