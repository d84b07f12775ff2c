/*
 * Binds one comment record into the consignor_comment_item row. setData fills six text views from
 * the model's getters. It also wires the delete area so that a tap posts a
 * ConsignorDeleteCommentModel on the default EventBus, carrying the row's adapter position, and
 * whichever subscriber handles that event does the removal.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.ConsignorDeleteCommentModel;
import com.torvomex.driver.retrofit.model.consignor.ConsignorMyCommentModel;

import de.greenrobot.event.EventBus;

public class ConsignorCommentItemholder extends BaseViewHolder<ConsignorMyCommentModel> {

    /**
     * Field initializers run after the super constructor has inflated the row, so $ can already
     * find these views in it.
     */
    TextView tv_name =$(R.id.tv_name);
    TextView tv_time =$(R.id.tv_time);
    TextView tv_plate_number =$(R.id.tv_plate_number);
    TextView tv_rate =$(R.id.tv_rate);
    TextView tv_content =$(R.id.tv_content);
    TextView tv_originAddress =$(R.id.tv_originAddress);
    LinearLayout ll_delete=$(R.id.ll_delete);

    public ConsignorCommentItemholder(ViewGroup parent) {
        super(parent, R.layout.consignor_comment_item);
    }

    @Override
    public void setData(ConsignorMyCommentModel data) {
        super.setData(data);
        tv_name.setText(data.getRealname());
        tv_time.setText(data.getCreate_time());
        tv_plate_number.setText("车牌号："+data.getPlate_number());
        tv_rate.setText(data.getAppraise());
        tv_content.setText(data.getContent());
        tv_originAddress.setText(data.getAddress());
        // The listener is replaced on every bind, and getAdapterPosition is read at click time, so
        // a recycled row reports its current position rather than the one it was first bound at.
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsignorDeleteCommentModel model=new ConsignorDeleteCommentModel(getAdapterPosition());
                EventBus.getDefault().post(model);
            }
        });
    }
}
