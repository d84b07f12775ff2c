/*
 * Shows one reservation (number, expected loading time, loading and unloading places, publish
 * time) plus a note line. The note is styled by a side value fixed at construction. For "left" it
 * reads as a remark, and for "right" it reads as a reply.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.goods.MyReserveModel;

public class ReplyHolder extends BaseViewHolder<MyReserveModel> {
    TextView tv_no, tv_load_time, tv_load_address, tv_unload_address, tv_mark, tv_pubtime;
    String type;
    public ReplyHolder(ViewGroup parent,String type) {
        super(parent, R.layout.my_reply_item_layout);
        tv_no = $(R.id.tv_no);
        tv_load_time = $(R.id.tv_load_time);
        tv_load_address = $(R.id.tv_load_address);
        tv_unload_address = $(R.id.tv_unload_address);
        tv_mark = $(R.id.tv_mark);
        tv_pubtime = $(R.id.tv_pubtime);
        this.type=type;
    }

    @Override
    public void setData(MyReserveModel data) {
        super.setData(data);
        // Each field is prefixed with its Chinese label, for example number 1024 becomes
        // "编号：1024". Appending the empty string does not change the text.
        tv_no.setText("编号：" + data.getOrder_number() + "");
        tv_load_time.setText("预约装货时间：" + data.getExpect_time());
        tv_load_address.setText("预约装货地：" + data.getSource_text());
        tv_unload_address.setText("预约卸货地：" + data.getDestination_text());
        tv_pubtime.setText("发布时间：" + data.getCreate_time());
        // For "left" the note is labelled "备注：" (remark) in black_333. For "right" it is labelled
        // "回复：" (reply) in orange_FFAF15. Any other type leaves tv_mark's text and colour as they
        // were before this bind.
        if (type.equals("left")) {
            tv_mark.setText("备注：" + data.getNote());
            tv_mark.setTextColor(getContext().getResources().getColor(R.color.black_333));
        }else if (type.equals("right")){
            tv_mark.setText("回复：" + data.getNote());
            tv_mark.setTextColor(getContext().getResources().getColor(R.color.orange_FFAF15));
        }
    }
}
