/*
 * Shows a driver's orders in order_list_item rows with the transport number, dispatch date, route,
 * optional company names and a status badge whose colours come from the order data. Each row's
 * upload button appears only when the order has upload button text. Depending on the order, a tap
 * posts a ShowContractEvent, opens OrderDetailActivity, or, after a GPS check, opens
 * UploadListActivity, passing transport_id to either screen. The ViewHolder remembers the status
 * view's layout background and text colours so that rows without colours from the order data can
 * be reset after recycling. Pages are appended with add, while setOrderModelList replaces the
 * whole list.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.ShowContractEvent;
import com.torvomex.driver.model.order.OrderListModel;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.CustomDialogManager;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.SystemUtil;
import com.torvomex.driver.view.order.OrderDetailActivity;
import com.torvomex.driver.view.order.UploadListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListAdapter extends RecyclerView.Adapter {

    private List<OrderListModel> mOrderModelList;
    private Context mContext;

    public OrderListAdapter(Context context) {
        super();
        mContext = context;
        // Starts with an empty list so that getItemCount and add work before any data is set.
        mOrderModelList = new ArrayList<>();
    }

    public void setOrderModelList(List<OrderListModel> orderModelList) {
        // Stores the given list itself, so later add calls append into the caller's list.
        mOrderModelList = orderModelList;
        notifyDataSetChanged();
    }

    /**
     * Appends a page and redraws all rows, not just the new ones.
     */
    public void add(List<OrderListModel> list) {
        mOrderModelList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.order_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RecyclerView.ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        final OrderListModel data = mOrderModelList.get(position);
        viewHolder.tvOrderNo.setText("运单ID："+data.getTransport_no());
        viewHolder.tvCreateTime.setText("派单日期:" + data.getCreate_time());
        viewHolder.tvSourceAddress.setText(data.getSource());
        viewHolder.tvDestinationAddress.setText(data.getDestination());
        // Copies the transport number through CommonUtils using this adapter's context.
        viewHolder.rlCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //复制订单ID
                CommonUtils.getInstance().copy(mContext, data.getTransport_no());
            }
        });
        if (!TextUtils.isEmpty(data.getUpload_button_text())) {
            viewHolder.tvUploadPic.setVisibility(View.VISIBLE);
            viewHolder.tvUploadPic.setText(data.getUpload_button_text());
            viewHolder.tvUploadPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //上传图片
                    if (data.getContract_status().equals("0")) {
                        EventBus.getDefault().post(new ShowContractEvent(data.getContract_url()));
                    } else if (data.getVehicle_status() == 4) {
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("transport_id", data.getTransport_id());
                        mContext.startActivity(intent);
                    } else {
                        // With GPS off, the user gets a tip dialog and no screen opens; the
                        // context is cast to BaseActivity here, so it must be one.
                        if(!SystemUtil.getGpsState()) {
                            CustomDialogManager.getInstance().showGpsTip((BaseActivity) mContext);
                            return;
                        }
                        Intent intent = new Intent(mContext, UploadListActivity.class);
                        intent.putExtra("transport_id", data.getTransport_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            viewHolder.tvUploadPic.setVisibility(View.GONE);
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two left corners are rounded, by 12 dp.
        gradientDrawable.setCornerRadii(new float[]{PxDp.dip2px(mContext, 12), PxDp.dip2px(mContext, 12), 0, 0, 0, 0, PxDp.dip2px(mContext, 12), PxDp.dip2px(mContext, 12)});

        if (!TextUtils.isEmpty(data.getTransport_status_bg_color())) {
            // The colour string holds two hex colours separated by a comma with no "#", such as
            // "FF8800,FF4400", which become a gradient from the first to the second; it must have
            // at least two parts for split[1] to exist.
            String[] split = data.getTransport_status_bg_color().split(",");
            gradientDrawable.setColors(new int[]{Color.parseColor("#" + split[0]), Color.parseColor("#" + split[1])});
            viewHolder.tvState.setBackground(gradientDrawable);
        } else {
            // A recycled holder may still carry another row's gradient, so the layout's original
            // background is put back.
            viewHolder.tvState.setBackground(viewHolder.stateBackground);
        }
        viewHolder.tvState.setText(data.getTransport_status_title());
        if (!TextUtils.isEmpty(data.getTransport_status_text_color())) {
            // Uses the same hex format without "#", e.g. "333333"; otherwise the layout's original
            // colours are restored.
            viewHolder.tvState.setTextColor(Color.parseColor("#" + data.getTransport_status_text_color()));
        } else {
            viewHolder.tvState.setTextColor(viewHolder.stateTextColors);
        }

        // Both branches set visibility because a recycled row may still show another order's
        // company.
        if (!TextUtils.isEmpty(data.getSource_company_name())) {
            viewHolder.tvSourceCompany.setText(data.getSource_company_name());
            viewHolder.tvSourceCompany.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSourceCompany.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getDestination_company_name())) {
            viewHolder.tvDestinationCompany.setText(data.getDestination_company_name());
            viewHolder.tvDestinationCompany.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDestinationCompany.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mOrderModelList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderNo;
        TextView tvSourceAddress;
        TextView tvDestinationAddress;
        TextView tvSourceCompany;
        TextView tvDestinationCompany;
        TextView tvCreateTime;
        TextView tvEdit;
        TextView tvUploadPic;
        TextView tvState;
        RelativeLayout rlCopy;
        Drawable stateBackground;
        ColorStateList stateTextColors;

        private ViewHolder(View inflate) {
            super(inflate);
            init(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getLayoutPosition()); //通过view 获取该item所在RecyclerView中的位置
                    }
                }
            });
        }

        private void init(View inflate) {
            tvOrderNo = inflate.findViewById(R.id.tvOrderNo);
            tvSourceAddress = inflate.findViewById(R.id.tvSourceAddress);
            tvDestinationAddress = inflate.findViewById(R.id.tvDestinationAddress);
            tvSourceCompany = inflate.findViewById(R.id.tvSourceCompany);
            tvDestinationCompany = inflate.findViewById(R.id.tvDestinationCompany);
            tvCreateTime = inflate.findViewById(R.id.tvCreateTime);
            tvEdit = inflate.findViewById(R.id.tvEdit);
            tvUploadPic = inflate.findViewById(R.id.tvUploadPic);
            tvState = inflate.findViewById(R.id.tvState);
            // Captured once, right after lookup and before any bind changes the view, so they hold
            // the layout's own styling.
            stateBackground = tvState.getBackground();
            stateTextColors = tvState.getTextColors();
            rlCopy = inflate.findViewById(R.id.rlCopy);
        }
    }

    // 为该adapter里的item提供的布局类定义一个监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The field and setter use CountDownAdapter.OnItemClickListener, so callers pass that type
     * rather than the interface declared just above.
     */
    public CountDownAdapter.OnItemClickListener itemClickListener;

    // 为该adapter添加set方法，方便在外部定义的时候添加监听。
    public void setItemClickListener(CountDownAdapter.OnItemClickListener l) {
        this.itemClickListener = l;
    }
}
