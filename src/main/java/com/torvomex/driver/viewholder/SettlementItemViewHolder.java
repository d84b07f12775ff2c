/*
 * Binds one settlement list entry onto a reused row. The constructor looks up the views and saves
 * the state label's background, the state label's text colors and the freight text colors before
 * any binding. setData writes the order fields and applies colors sent by the server, or restores
 * those saved defaults when the server sends none. Both branches set each styled property, so a
 * recycled row never keeps the colors of the entry it showed before. The edit and upload actions
 * are hidden once at construction.
 */
package com.torvomex.driver.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.order.SettmentListDataModel;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.PxDp;

public class SettlementItemViewHolder extends BaseViewHolder<SettmentListDataModel> {
    TextView tvOrderNo;
    TextView tvState;

    RelativeLayout rlCopy;
    TextView tvSourceAddress,tvDestinationAddress,tvSourceCompany,tvDestinationCompany,tvCreateTime,tvEdit,tvUploadPic,tvTotalFright;

    /**
     * These are saved from the inflated layout, so that the fallback branches in setData return
     * the row to its layout look.
     */
    private final Drawable defaultStateBg;
    private final ColorStateList defaultStateTextColor, defaultFreightTextColor;

    public SettlementItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.settlement_list_item);

        tvOrderNo = $(R.id.tvOrderNo);
        tvState = $(R.id.tvState);
        rlCopy = $(R.id.rlCopy);
        tvSourceAddress = $(R.id.tvSourceAddress);
        tvDestinationAddress = $(R.id.tvDestinationAddress);
        tvSourceCompany = $(R.id.tvSourceCompany);
        tvDestinationCompany = $(R.id.tvDestinationCompany);
        tvCreateTime = $(R.id.tvCreateTime);
        tvEdit = $(R.id.tvEdit);
        tvUploadPic = $(R.id.tvUploadPic);
        tvTotalFright = $(R.id.tvTotalFright);
        // This must run before any setData, because setData overwrites the background and the text
        // colors of these views.
        defaultStateBg = tvState.getBackground();
        defaultStateTextColor = tvState.getTextColors();
        defaultFreightTextColor = tvTotalFright.getTextColors();


        // setData never changes these views, so their visibility stays the same for every binding.
        tvEdit.setVisibility(View.GONE);
        tvUploadPic.setVisibility(View.GONE);
        tvTotalFright.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(final SettmentListDataModel data) {
        super.setData(data);
        tvOrderNo.setText("运单ID："+data.getTransport_no());
        tvCreateTime.setText("派单日期:"+data.getCreate_time());
        tvSourceAddress.setText(data.getSource());
        tvDestinationAddress.setText(data.getDestination());

        // A new listener replaces the old one on each bind, so it always copies the transport_no
        // of the entry shown now.
        rlCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getInstance().copy(getContext(),data.getTransport_no());
            }
        });

        final GradientDrawable drawable = new GradientDrawable();
        // There are eight values, one x/y pair for each corner in the order top-left, top-right,
        // bottom-right, bottom-left. Only the two left corners are rounded, by 12dp; the right
        // corners stay square.
        final float[] radios = {PxDp.dip2px(getContext(), 12), PxDp.dip2px(getContext(), 12), 0, 0, 0, 0, PxDp.dip2px(getContext(), 12), PxDp.dip2px(getContext(), 12)};
        drawable.setCornerRadii(radios);
        if(!TextUtils.isEmpty(data.getTransport_status_bg_color())){

            // The value is expected as two comma-separated hex colors without a "#", such as
            // "RRGGBB,RRGGBB". The code adds a "#" to each and uses only the first two as the
            // gradient ends.
            String[] color = data.getTransport_status_bg_color().split(",");
            drawable.setColors(new int[]{Color.parseColor("#" + color[0]), Color.parseColor("#" + color[1])});
            tvState.setBackground(drawable);
        } else {
            tvState.setBackground(defaultStateBg);
        }
        tvState.setText(data.getTransport_status_title());

        // The text color is also hex without a "#", so the code adds one before parsing.
        if(!TextUtils.isEmpty(data.getTransport_status_text_color()))
            tvState.setTextColor(Color.parseColor("#" + data.getTransport_status_text_color()));
        else
            tvState.setTextColor(defaultStateTextColor);

        // The company line collapses when the name is empty, so the row does not leave a blank
        // gap.
        if(!TextUtils.isEmpty(data.getSource_company_name())){

            tvSourceCompany.setText(data.getSource_company_name());
            tvSourceCompany.setVisibility(View.VISIBLE);
        } else {

            tvSourceCompany.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.getDestination_company_name())){

            tvDestinationCompany.setText(data.getDestination_company_name());
            tvDestinationCompany.setVisibility(View.VISIBLE);
        } else {

            tvDestinationCompany.setVisibility(View.GONE);
        }

        tvTotalFright.setText(data.getTotal_freight());
        if(!TextUtils.isEmpty(data.getTotal_freight_color()))
            tvTotalFright.setTextColor(Color.parseColor("#" + data.getTotal_freight_color()));
        else
            tvTotalFright.setTextColor(defaultFreightTextColor);
    }
}
