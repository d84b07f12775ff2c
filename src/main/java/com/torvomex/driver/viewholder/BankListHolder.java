/*
 * Shows one bank in a list with its icon and name, and picks which of two divider lines to show.
 * The caller passes in the whole list so the holder can tell whether it is binding the last row.
 */
package com.torvomex.driver.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.BankListModel;

import java.util.ArrayList;
import java.util.List;

public class BankListHolder extends BaseViewHolder<BankListModel> {
    private Context context;
    private ImageView bankIcon;
    private TextView bankName;
    private View line1;
    private View line2;
    List<BankListModel> bankListModels = new ArrayList<>();

    public BankListHolder(ViewGroup parent, Context context, List<BankListModel> bankListModels) {
        super(parent, R.layout.bank_list_item);
        this.context = context;
        this.bankListModels = bankListModels;
        bankName = $(R.id.bank_name);
        bankIcon = $(R.id.bank_icon);
        line1 = $(R.id.bank_line1);
        line2 = $(R.id.bank_line2);
    }

    @Override
    public void setData(BankListModel data) {
        super.setData(data);

        // The last row, where position equals size minus one, shows line2 and hides line1, and
        // every other row does the reverse. For example, with 5 banks, position 4 gets line2. The
        // list must be the same one the adapter shows, or the check lands on the wrong row.
        if(bankListModels.size()-1 == getAdapterPosition()){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }
        if (data != null) {
            Glide.with(getContext()).load(data.getBank_icon()).into(bankIcon);

        }
        bankName.setText(data.getBank_name());
    }
}
