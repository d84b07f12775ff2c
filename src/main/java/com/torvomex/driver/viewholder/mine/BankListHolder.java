/*
 * Renders one bank in a bank list and draws a different divider on the final row. The holder keeps
 * a reference to the adapter's list so it knows the list's length. On each bind it compares the
 * last index with the row's adapter position, then loads the circle-cropped icon with Glide and
 * sets the bank name.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.BankListModel;
import com.torvomex.driver.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class BankListHolder extends BaseViewHolder<BankListModel> {
	private Context context;
	private TextView bankName;
	private ImageView bankIcon;
	List<BankListModel>bankListModels=new ArrayList<>();
	private View line1,line2;


	public BankListHolder(ViewGroup itemView, Context context,List<BankListModel>bankListModels) {

		super(itemView, R.layout.bank_list_item);
		this.context = context;
		// The list is held by reference, so changes to the caller's list are seen at the next
		// bind.
		this.bankListModels=bankListModels;
		bankName = $(R.id.bank_name);
		bankIcon = $(R.id.bank_icon);
		line1 = $(R.id.bank_line1);
		line2 = $(R.id.bank_line2);
	}

	@Override
	public void setData(BankListModel data) {
		super.setData(data);
		Log.d("flag", "BankListHolder: "+(bankListModels.size()-1));
		Log.d("flag", "getAdapterPosition: "+getAdapterPosition());
		Log.d("flag", "getDataPosition: "+getDataPosition());
		// With five banks, for example, the row at adapter position 4 hides line1 and shows line2,
		// while every earlier row shows line1. Both views are set on every bind, so recycled rows
		// switch correctly.
		if(bankListModels.size()-1==getAdapterPosition()){
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.VISIBLE);
		} else {
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
		}
		if (data != null) {
			Glide.with(context).load(data.getBank_icon()).apply(GlideUtils.getInstance().applyCircle())
					.into(bankIcon);
		}
		bankName.setText(data.getBank_name());
	}
}
