/*
 * Renders one order card with the transport number, dispatch date, route, optional company names,
 * a status badge styled from colors the model supplies, and an optional upload button. The
 * constructor caches the badge's layout-defined background and text colors, and each bind falls
 * back to them when the model has no colors. This keeps a recycled row from showing the previous
 * order's style. Tapping the upload button leads to either the order detail screen or the upload
 * screen, and may stop first for an unsigned contract or disabled GPS.
 */
package com.torvomex.driver.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.event.ShowMainContractEvent;
import com.torvomex.driver.model.order.OrderListModel;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.CustomDialogManager;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.SystemUtil;
import com.torvomex.driver.view.order.OrderDetailActivity;
import com.torvomex.driver.view.order.UploadListActivity;

import org.greenrobot.eventbus.EventBus;

public class HomeOrderItemViewHolder extends BaseViewHolder<OrderListModel> {

    TextView tvOrderNo;

    TextView tvState;

    RelativeLayout rlCopy;

    TextView tvSourceAddress;

    TextView tvDestinationAddress;

    TextView tvSourceCompany;

    TextView tvDestinationCompany;

    TextView tvCreateTime;

    TextView tvEdit;

    TextView tvUploadPic;

    TextView tvTotalFright;

    /**
     * Layout background of the badge, restored when an order gives no background colors.
     */
    private Drawable defaultStateBackground;

    private ColorStateList defaultStateTextColors;

    public HomeOrderItemViewHolder(ViewGroup parent) {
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

        defaultStateBackground = tvState.getBackground();
        defaultStateTextColors = tvState.getTextColors();
    }

    @Override
    public void setData(OrderListModel data) {
        super.setData(data);

        tvOrderNo.setText("运单ID：" + data.getTransport_no());
        tvCreateTime.setText("派单日期:" + data.getCreate_time());
        tvSourceAddress.setText(data.getSource());
        tvDestinationAddress.setText(data.getDestination());

        // The listener is re-created on every bind so it captures the current row's model, and it
        // copies that model's transport number through CommonUtils.
        rlCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonUtils.getInstance().copy(getContext(), data.getTransport_no());

            }
        });

        //设置多个圆角
        GradientDrawable gd1 = new GradientDrawable();
        // Radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. Only the two left corners are rounded, by 12dp converted to pixels.
        gd1.setCornerRadii(new float[]{PxDp.dip2px(getContext(), 12), PxDp.dip2px(getContext(), 12),
                0, 0, 0, 0, PxDp.dip2px(getContext(), 12), PxDp.dip2px(getContext(), 12),});
        if (!TextUtils.isEmpty(data.getTransport_status_bg_color())) {
            // The field holds two comma-separated hex values without '#'. For example,
            // "FF8800,FF4400" gives a gradient from #FF8800 to #FF4400, and only the first two
            // parts are read.
            String[] cl = data.getTransport_status_bg_color().split(",");
            gd1.setColors(new int[]{Color.parseColor("#" + cl[0]), Color.parseColor("#" + cl[1])});
            tvState.setBackground(gd1);
        } else {
            tvState.setBackground(defaultStateBackground);
        }
        tvState.setText(data.getTransport_status_title());
        if (!TextUtils.isEmpty(data.getTransport_status_text_color())) {
            tvState.setTextColor(Color.parseColor("#" + data.getTransport_status_text_color()));
        } else {
            tvState.setTextColor(defaultStateTextColors);
        }

        // Empty company names are hidden with GONE, so the layout closes the gap instead of
        // leaving a blank line.
        if (!TextUtils.isEmpty(data.getSource_company_name())) {
            tvSourceCompany.setText(data.getSource_company_name());
            tvSourceCompany.setVisibility(View.VISIBLE);
        } else {
            tvSourceCompany.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getDestination_company_name())) {
            tvDestinationCompany.setText(data.getDestination_company_name());
            tvDestinationCompany.setVisibility(View.VISIBLE);
        } else {
            tvDestinationCompany.setVisibility(View.GONE);
        }

        // Empty button text means the order offers no upload step, so the button is hidden.
        if (!TextUtils.isEmpty(data.getUpload_button_text())) {
            tvUploadPic.setVisibility(View.VISIBLE);
            tvUploadPic.setText(data.getUpload_button_text());
            tvUploadPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // In non-debug builds, an order whose contract status is "0" posts a
                    // ShowMainContractEvent with the contract URL and goes no further. Debug
                    // builds skip this check.
                    if (!MyApplication.isApkInDebug()) {

                        if (data.getContract_status().equals("0")) {
                            EventBus.getDefault().post(new ShowMainContractEvent(data.getContract_url()));
                            return;
                        }
                    }

                    // Vehicle status 4 opens the order detail screen; every other status goes to
                    // the upload list. Both receive transport_id.
                    if (data.getVehicle_status() == 4) {
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        intent.putExtra("transport_id", data.getTransport_id());
                        getContext().startActivity(intent);
                    } else {
                        // The upload screen is reached only with GPS on; otherwise the tip dialog
                        // is shown. This requires the row's context to be a BaseActivity, since
                        // the context is cast to it.
                        if (!SystemUtil.getGpsState()) {
                            CustomDialogManager.getInstance().showGpsTip((BaseActivity)getContext());
                            return;
                        }
                        Intent intent = new Intent(getContext(), UploadListActivity.class);
                        intent.putExtra("transport_id", data.getTransport_id());
                        getContext().startActivity(intent);
                    }
                }
            });
        } else {
            tvUploadPic.setVisibility(View.GONE);
        }

    }
}
