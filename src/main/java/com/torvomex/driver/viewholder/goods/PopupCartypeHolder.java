/*
 * Renders one vehicle-type option in a popup list. The row is marked selected when its id equals
 * the id held in a static field of GoodsFragment, and that field is read only at bind time.
 */
package com.torvomex.driver.viewholder.goods;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.CarTypeModel;
import com.torvomex.driver.ui.home.oldui.GoodsFragment;

public class PopupCartypeHolder extends BaseViewHolder<CarTypeModel> {
    private TextView tv_name;
    private LinearLayout ln;
    public PopupCartypeHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_popup_quality);
        tv_name = (TextView) $(R.id.item_name);
        ln = (LinearLayout) $(R.id.ln);
    }


    @Override
    public void setData(CarTypeModel data) {
        tv_name.setText(data.getCar_type_name());
        // A null static id means nothing is chosen, so every row is cleared. If the field changes,
        // the list has to be rebound for the highlight to move.
        if(GoodsFragment.params_car_type_id==null) {
            ln.setSelected(false);
        }else{
            if(GoodsFragment.params_car_type_id.equals(data.getCar_type_id())) {
                ln.setSelected(true);
            }else{
                ln.setSelected(false);
            }
        }
    }
}
