/*
 * Shows one bank card in the withdraw screen's card list with a circular logo, a summary line and
 * a check mark. The card is selected only when its row position equals the clickPosition field of
 * the hosting WithDrawActivity, so that activity owns the selection state.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.MyBankCard;
import com.torvomex.driver.ui.mine.WithDrawActivity;
import com.torvomex.driver.utils.GlideUtils;

public class WithDrawCardViewHolder extends BaseViewHolder<MyBankCard> {
    private Context context;
    private ImageView logo, check;
    private TextView info;
    private RelativeLayout bankrl;

    public WithDrawCardViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.withdraw_card_item);
        this.context = context;
        logo = $(R.id.iv_bank_logo);
        info = $(R.id.tv_bank_info);
        check = $(R.id.iv_bank_ckeck);
        bankrl = $(R.id.bank_rl);
    }

    @Override
    public void setData(MyBankCard data) {
        super.setData(data);

        Glide.with(context).load(data.getBank_icon()).apply(GlideUtils.getInstance().applyCircle()).into(logo);
        // Bank name, the label "储蓄卡" (savings card) and card number are joined with four spaces on
        // each side, for example "Bank    储蓄卡    6222…".
        info.setText(data.getBank_name() + "    储蓄卡    " + data.getCard_no());

        // getContext is cast to WithDrawActivity, so this holder only works inside that activity
        // and throws ClassCastException anywhere else. After clickPosition changes, the rows must
        // be rebound for the check mark to move, because the comparison only runs in setData.
        if (((WithDrawActivity) getContext()).clickPosition == getAdapterPosition()) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }

    }
}
