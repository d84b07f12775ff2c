/*
 * Binds one Invoice to a ticket row that shows its serial code, receiver, tax rate, tax amount,
 * amount and total including tax. The constructor takes a list type that fixes, once per holder,
 * whether the agree button is shown. Tapping that button posts a MyTicketEvent with the row's
 * adapter position so the listening screen can act on that invoice.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alct.mdp.model.Invoice;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.MyTicketEvent;

import de.greenrobot.event.EventBus;

public class MyTicketViewHolder extends BaseViewHolder<Invoice> {
    private TextView tvOrderNum,tvShoupiaofang,tvShuilv,tvShuiE,tvJinE,tvZongJine,tvLiushuihao,tvAgree;
    String type;
    public MyTicketViewHolder(ViewGroup parent,String type) {
        super(parent, R.layout.myticket_layout);
        this.type=type;
        tvOrderNum=$(R.id.ticket_ordernum1);
        tvShoupiaofang=$(R.id.ticket_shoupiaofang);
        tvShuilv=$(R.id.ticket_shuilv);
        tvShuiE=$(R.id.ticket_shuie);
        tvJinE=$(R.id.ticket_jine);
        tvZongJine=$(R.id.ticket_zongjine);
        tvLiushuihao=$(R.id.ticket_liushuihao);
        tvAgree=$(R.id.ticket_tongyi);
        // Only the exact type "agree" hides the button, and every other value shows it. Because
        // this runs in the constructor, a holder never switches modes when it is rebound.
        if (type.equals("agree")){
            tvAgree.setVisibility(View.GONE);
        }else {
            tvAgree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(Invoice data) {
        super.setData(data);
        // The labelled serial code ("流水号：" plus the driver invoice code) is written to two views,
        // tvOrderNum and tvLiushuihao, so both always show the same text.
        String liushuihao="流水号："+data.getDriverInvoiceCode();
        tvOrderNum.setText(liushuihao);
        tvLiushuihao.setText(liushuihao);
        tvShoupiaofang.setText("收票方："+data.getInvoiceReceiverName());
        tvShuilv.setText("税率："+data.getTaxRate());
        tvShuiE.setText("税额（元）："+data.getTaxAmount());
        tvJinE.setText("金额（元）："+data.getTotalAmount());
        tvZongJine.setText("总金额（元）："+data.getTotalAmountIncludeTax());
        // The position is read at click time, not bind time, so it stays correct if rows above
        // have shifted.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MyTicketEvent(getAdapterPosition()));
            }
        });
    }
}
