/*
 * Renders one vehicle-length option in a popup list. The row is marked selected when its id equals
 * the id held in a static field of GoodsFragment, and that field is read only at bind time.
 */
package com.torvomex.driver.viewholder.goods;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.CarLengthModel;
import com.torvomex.driver.ui.home.oldui.GoodsFragment;

public class PopupCarlenthHolder extends BaseViewHolder<CarLengthModel> {
    private TextView tv_name;
    private LinearLayout ln;
    public PopupCarlenthHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_popup_quality);
        tv_name = (TextView) $(R.id.item_name);
        ln = (LinearLayout) $(R.id.ln);
    }


    @Override
    public void setData(CarLengthModel data) {
        tv_name.setText((data.getCar_length_value()));
        // A null static id means nothing is chosen, so every row is cleared. If the field changes,
        // the list has to be rebound for the highlight to move.
        if(GoodsFragment.params_car_length_id==null) {
            ln.setSelected(false);
        }else{
            if(GoodsFragment.params_car_length_id.equals(data.getCar_length_id())) {
                ln.setSelected(true);
            }else{
                ln.setSelected(false);
            }
        }
    }
}
