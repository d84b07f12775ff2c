/*
 * Row holder for car type options. It inflates the shared length_type_layout and, on each bind,
 * writes the CarTypeModel's type name into its tv_item view.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.CarTypeModel;

public class CarTypeViewHolder extends BaseViewHolder<CarTypeModel> {

	private TextView text;

	public CarTypeViewHolder(ViewGroup viewGroup) {
		super(viewGroup, R.layout.length_type_layout);
		text = $(R.id.tv_item);
	}

	@Override
	public void setData(CarTypeModel data) {
		super.setData(data);
		text.setText(data.getCar_type_name());
	}

}
