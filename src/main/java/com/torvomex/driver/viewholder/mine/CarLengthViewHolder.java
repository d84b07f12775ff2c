/*
 * Row holder for car length options. Each bind writes the CarLengthModel's length value into the
 * single tv_item view of length_type_layout, the layout the car type holder also uses.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.CarLengthModel;

public class CarLengthViewHolder extends BaseViewHolder<CarLengthModel> {
	private TextView text;

	public CarLengthViewHolder(ViewGroup viewGroup) {
		super(viewGroup, R.layout.length_type_layout);
		text = $(R.id.tv_item);
	}

	@Override
	public void setData(CarLengthModel data) {
		super.setData(data);
		text.setText(data.getCar_length_value());
	}
}
