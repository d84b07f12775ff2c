/*
 * Binds one account transaction record into an accountdetail_item row. The Context passed in by
 * the adapter is kept to resolve color resources. setData colors the amount by trade type and the
 * status by transfer status, then fills the category, status and time texts from the model's
 * prebuilt labels.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.AccountDetailModel;

public class AccountDetailsViewHolder extends BaseViewHolder<AccountDetailModel> {
	private Context context;
	private TextView cate;
	private TextView time;
	private TextView number;
	private TextView status;

	public AccountDetailsViewHolder(ViewGroup itemView, Context context) {
		super(itemView, R.layout.accountdetail_item);
		this.context = context;
		cate = $(R.id.accdetail_item_cate);
		time = $(R.id.accdetail_item_time);
		number = $(R.id.accdetail_item_number);
		status = $(R.id.accdetail_item_status);

	}

	@Override
	public void setData(AccountDetailModel data) {
		super.setData(data);
		// Trade types 1 and 2 get the orange amount color and every other type the dark one. Both
		// branches set a color, so a recycled row never keeps the previous row's amount color.
		if (data.getTrade_type().equals("1") || data.getTrade_type().equals("2")) {
			number.setTextColor(context.getResources().getColor(R.color.orange_ff9600));
			number.setText(data.getAmount());
		} else {
			number.setTextColor(context.getResources().getColor(R.color.black_212121));
			number.setText(data.getAmount());
		}
		// Status 0 is shown in orange, 1 in dark and 2 in red. The displayed text comes from the
		// model's own label, not from these codes.
		if (data.getTrans_status().equals("0")) {
			status.setTextColor(context.getResources().getColor(R.color.orange_ff9600));
		} else if (data.getTrans_status().equals("1")) {
			status.setTextColor(context.getResources().getColor(R.color.black_212121));
		} else if (data.getTrans_status().equals("2")) {
			status.setTextColor(context.getResources().getColor(R.color.red_f05a5a));
		}
		status.setText(data.getTrans_status_text());

		cate.setText(data.getTrade_type_text());
		time.setText(data.getCreate_time());
	}
}
