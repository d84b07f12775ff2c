/*
 * Shows one vehicle booking row with route, contact and booking time, plus a status icon and
 * button chosen from the order status, and lets the user cancel a booking. Clicking the button of
 * a status "1" row opens a confirmation dialog. Confirming sends vehicle_source_order_clean with
 * the order id. On success, the holder posts a CancelSuccessModel on the default EventBus and
 * shows a success message through the activity given to the constructor, without finishing that
 * activity.
 */
package com.torvomex.driver.viewholder.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.ConsignorVehicleSourceOrderModel;
import com.torvomex.driver.retrofit.model.event.CancelSuccessModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class ConsignorOrderItemHolder extends BaseViewHolder<ConsignorVehicleSourceOrderModel> {

    ImageView iv_right_state;
    TextView tv_source_text;
    TextView tv_destination_text;
    TextView tv_contract_name;
    TextView tv_create_time;
    FancyButton fb_connect;

    /**
     * Used only for the success message after a cancel. The request itself is built from
     * getContext().
     */
    Activity activity;

    public ConsignorOrderItemHolder(ViewGroup parent, Activity activity) {
        super(parent, R.layout.consignor_item_order);
        iv_right_state = $(R.id.iv_right_state);
        tv_source_text = $(R.id.tv_source_text);
        tv_destination_text = $(R.id.tv_destination_text);
        tv_contract_name = $(R.id.tv_contract_name);
        tv_create_time = $(R.id.tv_create_time);
        fb_connect = $(R.id.fb_connect);
        this.activity = activity;
    }

    @Override
    public void setData(final ConsignorVehicleSourceOrderModel data) {
        tv_source_text.setText(data.getSource_text());
        tv_destination_text.setText(data.getDestination_text());
        // Leading spaces indent the contact line: four spaces, then the name, two spaces, then the
        // phone.
        tv_contract_name.setText("    " + data.getContact_realname() + "  " + data.getContact_phone());
        tv_create_time.setText("订车时间：" + data.getCreate_time());
        // Status "1" gets a red cancel button. Statuses "2" and "3" get grey detail buttons with
        // their own icons. Any other value leaves the icon, colour and text from the row's
        // previous binding.
        switch (data.getOrder_status()) {
            case "1":
                iv_right_state.setImageResource(R.mipmap.icon_car_ordered);
                fb_connect.setBackgroundColor(getContext().getResources().getColor(R.color.red_f24230));
                fb_connect.setText("取消订车");
                break;
            case "2":
                iv_right_state.setImageResource(R.mipmap.icon_car_cancel);
                fb_connect.setBackgroundColor(getContext().getResources().getColor(R.color.gray_cccccc));
                fb_connect.setText("查看详情");
                break;
            case "3":
                iv_right_state.setImageResource(R.mipmap.icon_car_complete);
                fb_connect.setBackgroundColor(getContext().getResources().getColor(R.color.gray_cccccc));
                fb_connect.setText("查看详情");
                break;
        }
        fb_connect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The status is read at click time from the captured model and mapped to 0, 1 or
                // 2, with -1 for anything else. Only 0 leads to a cancel.
                String state = data.getOrder_status();
                int operate = -1;
                switch (state) {
                    case "1":
                        operate = 0;
                        break;
                    case "2":
                        operate = 1;
                        break;
                    case "3":
                        operate = 2;
                        break;
                }
                switch (operate) {
                    case 0:
                        cancelOrder(data.getVehicle_source_order_id());
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }
            }
        });
    }

    private void cancelOrder(final String id) {
        // Declining the dialog does nothing. Only the confirm callback starts the request.
        DialogUtils.getInstance().showTipDialog(getContext(), "是否取消该订单?", new DialogUtils.CancelClick() {
            @Override public void cancel() {

            }
        }, new DialogUtils.ConfirmClick() {
            @Override public void confirm() {
                requestCancel(id);
            }
        });
    }

    private void requestCancel(String id) {
        // The request map carries only vehicle_source_order_id.
        Map<String, String> mapRequest = MapUtils.createMap();
        mapRequest.put("vehicle_source_order_id", id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().vehicle_source_order_clean(mapRequest);
        // The call casts getContext() to BaseActivity, so the holder must sit inside a
        // BaseActivity or a ClassCastException is thrown. That activity's lifecycleSubject is
        // passed along with DESTROY.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(getContext()) {
            // Runs on a successful response. The posted CancelSuccessModel tells subscribers that
            // a booking was cancelled, and this holder does not change the list itself.
            @Override protected void _onNext(List<Object> list) {
                EventBus.getDefault().post(new CancelSuccessModel());
                CommonUtils.setSuccessNoFinish(activity, "取消成功");
            }
        }, "goodslist", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }

}
