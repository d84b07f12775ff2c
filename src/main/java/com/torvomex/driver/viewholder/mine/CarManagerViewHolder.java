/*
 * Renders one vehicle in the driver's vehicle list and explains rejections. setData writes the
 * plate, type and load behind fixed labels, then maps the review status to a status text. Rows
 * that are neither approved nor under review show the query icon. They also get a click listener
 * that opens a warning dialog with the audit remark.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.CarManagerModel;

public class CarManagerViewHolder extends BaseViewHolder<CarManagerModel> {
    private TextView carNum;
    private TextView carType;
    private TextView carWeight;
    private TextView tvStatus;
    private ImageView ivQuery;
    private ImageView ivrefuse;


    private LinearLayout ll;
    private Context context;

    public CarManagerViewHolder(ViewGroup viewGroup, Context context) {
        super(viewGroup, R.layout.car_manager_layout);
        this.context = context;
        carNum = (TextView) $(R.id.carmanager_carnum);
        carType = (TextView) $(R.id.carmanager_cartype);
        carWeight = (TextView) $(R.id.carmanager_carweight);
        tvStatus = (TextView) $(R.id.carmanager_tvstatus);
        ivQuery = (ImageView) $(R.id.carmanager_ivquery);
        ll = (LinearLayout) $(R.id.carmanager_ll);
        ivrefuse = (ImageView) $(R.id.manager_refuse);
    }

    @Override
    public void setData(final CarManagerModel data) {
        super.setData(data);
        carNum.setText("车牌号：" + data.getPlate_number());
        carType.setText("车辆类型：" + data.getVehicle_category_name());
        carWeight.setText("载重（吨）：" + data.getLoad());
        // Holders are recycled, so the listener is cleared first. Otherwise a row bound earlier as
        // rejected would keep opening the dialog after being rebound to an approved record.
        ll.setOnClickListener(null);
        // Status 1 shows the approved text and 0 the in-review text. In both cases the query icon
        // is INVISIBLE, so it still takes its space. Every other value is treated as not approved.
        if (data.getStatus().equals(("1"))) {
            tvStatus.setText("已通过");
            ivQuery.setVisibility(View.INVISIBLE);
        } else if (data.getStatus().equals("0")) {
            tvStatus.setText("审核中");
            ivQuery.setVisibility(View.INVISIBLE);
        } else {
            tvStatus.setText("未通过");
            ivQuery.setVisibility(View.VISIBLE);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setConfirmText("我知道了")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Only closes the dialog; the row's state is not changed.
                                    sweetAlertDialog.cancel();
                                }
                            })
                            .setContentText(data.getRemark_audit())
                            .show();

                }
            });

        }
    }
}
