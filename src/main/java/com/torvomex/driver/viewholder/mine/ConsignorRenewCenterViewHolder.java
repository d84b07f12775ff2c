/*
 * Inflates consignor_renew_center_item and strikes through the old-price text once, in the
 * constructor; setData only forwards the string to the base class.
 */
package com.torvomex.driver.viewholder.mine;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

public class ConsignorRenewCenterViewHolder extends BaseViewHolder<String> {
    TextView tv_price_old;

    public ConsignorRenewCenterViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.consignor_renew_center_item);
        tv_price_old=$(R.id.tv_price_old);
        // ORing the flag into the existing paint flags keeps flags already set, such as
        // antialiasing; calling setFlags with the constant alone would clear them.
        tv_price_old.getPaint().setFlags(tv_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    @Override
    public void setData(String data) {
        super.setData(data);
    }
}
