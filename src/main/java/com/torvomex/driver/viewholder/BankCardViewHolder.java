/*
 * Fills one bank card row from a BankManagerModel: background and logo through Glide, and bank
 * name, card number, holder name and expiry date as text, plus a default marker. Tapping either
 * the default text or its marker icon posts a SetDefaultBankEvent on the default EventBus with the
 * row's adapter position. The row does not change its own display on tap; a subscriber must act on
 * the event and rebind.
 */
package com.torvomex.driver.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.event.SetDefaultBankEvent;
import com.torvomex.driver.model.user.BankManagerModel;

import org.greenrobot.eventbus.EventBus;

public class BankCardViewHolder extends BaseViewHolder<BankManagerModel> {
    LinearLayout llContainer;
    ImageView ivBg;
    ImageView ivBankLogo;
    TextView tvBankName, tvBankNo;
    TextView tvDelegate;//托管
    TextView tvDefault;//默认 check_bank  未默认 uncheck_bank
    ImageView ivIsDefault;
    TextView tvName;
    TextView tvVisibleDate;

    public BankCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.bank_card_item);
        llContainer = $(R.id.llContainer);
        ivBg = $(R.id.ivBg);
        ivBankLogo = $(R.id.ivBankLogo);
        tvBankName = $(R.id.tvBankName);
        tvBankNo = $(R.id.tvBankNo);
        tvDelegate = $(R.id.tvDelegate);
        tvDefault = $(R.id.tvDefault);
        ivIsDefault = $(R.id.ivIsDefault);
        tvName = $(R.id.tvName);
        tvVisibleDate = $(R.id.tvVisibleDate);
    }

    @Override
    public void setData(BankManagerModel bankManagerModel) {
        super.setData(bankManagerModel);
        Glide.with(getContext()).load(bankManagerModel.getBackground_image()).into(ivBg);
        Glide.with(getContext()).load(bankManagerModel.getBank_icon()).into(ivBankLogo);
        tvBankName.setText(bankManagerModel.getBank_name());
        tvBankNo.setText(bankManagerModel.getCard_no());
        // An is_owner of "2" shows the delegate label and any other value hides it; equals is
        // called on the model's value, so it must not be null.
        if (bankManagerModel.getIs_owner().equals("2")) {
            tvDelegate.setVisibility(View.VISIBLE);
        } else {
            tvDelegate.setVisibility(View.GONE);
        }
        tvDefault.setText(bankManagerModel.getShow_status_text());
        tvName.setText(bankManagerModel.getRealname());
        tvVisibleDate.setText(bankManagerModel.getExpire_time());
        // Only show_status "1", "2" or "3" sets the icon: "1" gives the checked icon, "2" and "3"
        // the unchecked one, and any other value leaves the icon unchanged.
        switch (bankManagerModel.getShow_status()) {
            case "1":
                ivIsDefault.setImageResource(R.mipmap.icon_check_bank);
                break;
            case "2":
            case "3":
                ivIsDefault.setImageResource(R.mipmap.icon_uncheck_bank);
                break;
        }
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so it follows the row if
                // items move; RecyclerView returns NO_POSITION (-1) while a layout is pending.
                EventBus.getDefault().post(new SetDefaultBankEvent(getAdapterPosition()));
            }
        });
        ivIsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SetDefaultBankEvent(getAdapterPosition()));
            }
        });
    }
}
