/*
 * Binds one saved bank card into a bankcard_item_layuout row and reports taps on its set-default
 * area. setData loads the background image and the bank icon through Glide, using the Context
 * passed in by the adapter. It then picks a state icon from the show status and fills the state,
 * expiry, bank name and card number texts. Finally it installs a click listener that posts a
 * SetDefBankEvent on the default EventBus, for whichever subscriber handles the change.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.MyBankCard;
import com.torvomex.driver.retrofit.model.event.SetDefBankEvent;
import com.torvomex.driver.utils.GlideUtils;

import de.greenrobot.event.EventBus;

public class BankCardViewHolder extends BaseViewHolder<MyBankCard> {
	private Context context;
	private RelativeLayout bg;
	private ImageView backimg;
	private ImageView icon;
	private TextView bankname;
	private TextView banktype;
	private TextView num1;
	private TextView num2;
	private TextView num3;
	private TextView num4;
	LinearLayout ll_set_default;
	private ImageView iv_state;
	private TextView tv_state;
	private TextView tv_expire;

	public BankCardViewHolder(ViewGroup itemView, Context context) {
		super(itemView, R.layout.bankcard_item_layuout);
		this.context = context;
		bg = $(R.id.mycard_item_bg);
		backimg = $(R.id.mycard_item_backimg);
		icon = $(R.id.mycard_item_icon);
		bankname = $(R.id.mycard_item_name);
		banktype = $(R.id.mycard_item_type);
		num1 = $(R.id.card_num1);
		num2 = $(R.id.card_num2);
		num3 = $(R.id.card_num3);
		num4 = $(R.id.card_num4);
		ll_set_default = $(R.id.ll_set_default);

		iv_state = $(R.id.iv_state);
		tv_state = $(R.id.tv_state);
		tv_expire = $(R.id.tv_expire);


	}

	@Override
	public void setData(MyBankCard data) {
		super.setData(data);
		Glide.with(context).load(data.getBackground_image()).into(backimg);
		// The round crop comes from the GlideUtils options, so the icon is drawn as a circle
		// whatever its source shape.
		Glide.with(context).load(data.getBank_icon()).apply(GlideUtils.getInstance().applyCircle()).into(icon);
		// Show status 1, 2 and 3 select the pressed, normal and invalid state icons; the state
		// text below comes from the model's label.
		switch (data.getShow_status()) {
			case "1":
				Glide.with(context).load(R.mipmap.icon_pressed_bank).into(iv_state);
				break;
			case "2":
				Glide.with(context).load(R.mipmap.icon_normal_bank).into(iv_state);
				break;
			case "3":
				Glide.with(context).load(R.mipmap.icon_invalid_bank).into(iv_state);
				break;
		}
		tv_state.setText(data.getShow_status_text());
		tv_expire.setText(data.getExpire_time());
		bankname.setText(data.getBank_name());
				// The model's full card number goes into the fourth number field.
				num4.setText(data.getCard_no());

		ll_set_default.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The position is read when the tap happens, not when the row is bound, so it
				// matches the row's current place in the adapter even after items shift.
				EventBus.getDefault().post(new SetDefBankEvent(getAdapterPosition()));
			}
		});

	}
}
