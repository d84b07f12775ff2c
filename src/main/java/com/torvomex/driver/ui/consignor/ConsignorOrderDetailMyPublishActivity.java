/*
 * Shows one published goods source with its assigned vehicles and lets the consignor delete it or
 * go on to the find-car screen. initData reads the id extra, registers with EventBus, sets up the
 * vehicle list, then starts the detail request and the vehicle-list request. The detail response
 * fills the text views through setData, and the list response fills the adapter. A confirmed
 * delete posts ConsignorGoodsClickEvent with type "success", which this activity also receives
 * through event and answers by reloading the detail. Registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.torvomex.driver.ui.consignor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.CinsignorRechangeRecordItemMdoel;
import com.torvomex.driver.retrofit.model.consignor.GoodsVehicleModel;
import com.torvomex.driver.retrofit.model.event.ConsignorGoodsClickEvent;
import com.torvomex.driver.retrofit.model.goods.GoodsDetailModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.goods.ConsignorDeliveryFindCarActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.viewholder.order.ConsignorOrderDetailItemHolder;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConsignorOrderDetailMyPublishActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_original_address)
    TextView tvOriginalAddress;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_original_name)
    TextView tvOriginalName;
    @BindView(R.id.tv_original_phone)
    TextView tvOriginalPhone;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_cate)
    TextView tvGoodsCate;
    @BindView(R.id.tv_truck_cate)
    TextView tvTruckCate;
    @BindView(R.id.tv_fright)
    TextView tvFright;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;
    private GoodsDetailModel detailModel;
    /**
     * Sent as goods_source_id in every request and passed on as the id extra to
     * ConsignorDeliveryFindCarActivity.
     */
    private String id;
    /**
     * Created in initData; every row is a ConsignorOrderDetailItemHolder.
     */
    RecyclerArrayAdapter<GoodsVehicleModel> adapter;
    /**
     * Mirror of the adapter's items, replaced together with it in getData.
     */
    private List<GoodsVehicleModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_publish_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("订单详情");
        id = getIntent().getStringExtra("id");

        // Registration here lets event receive ConsignorGoodsClickEvent, including the one
        // requestDelete posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // The layout manager refuses vertical scrolling, so the RecyclerView never scrolls its
        // rows itself.
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecyclerview.setAdapter(adapter = new RecyclerArrayAdapter<GoodsVehicleModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsignorOrderDetailItemHolder(parent);
            }
        });
        // Both requests start back to back and each callback writes only its own views, so neither
        // depends on the other finishing first.
        getDetailData();
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_source_id", id);
        Observable<HttpResult<List<GoodsVehicleModel>>> observable = Api.getDefault().gs_vehicle_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsVehicleModel>>(this) {

            @Override
            protected void _onNext(List<GoodsVehicleModel> models) {
                // Clearing both before adding makes a repeated load replace the list instead of
                // appending to it, and keeps modelList and the adapter in step.
                modelList.clear();
                adapter.clear();
                modelList.addAll(models);
                adapter.addAll(models);
            }
        }, "gs_vehicle_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getDetailData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_source_id", id);
        map.put("is_edit", "0");
        Observable<HttpResult<List<GoodsDetailModel>>> observable = Api.getDefault().goodDetail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsDetailModel>>(this) {
            @Override
            protected void _onNext(List<GoodsDetailModel> models) {
                // Only the first record is used; an empty response list would throw
                // IndexOutOfBoundsException.
                detailModel = models.get(0);
                setData();
            }
        }, "goodsdetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void setData() {
        tvOrderNo.setText("运单编号：" + detailModel.getOrder_number());
        // Status "1" shows the finding-vehicle state with an edit label, and "2" shows the
        // vehicle-dispatched state with a cancel-booking label; other values leave the state text
        // and right label as laid out. The label changes only the text: onViewClicked opens the
        // find-car screen for tv_bottom_right whatever the status.
        switch (detailModel.getGoods_status()) {
            case "1":
                tvState.setText("找车中");
                tvBottomRight.setText("编辑");
                break;
            case "2":
                tvState.setText("已派车");
                tvBottomRight.setText("取消订车");
                break;
        }
        tvCreateTime.setText("创建时间：" + detailModel.getCreated_time());
        tvOriginalAddress.setText(detailModel.getFahuodi());
        tvReceiveAddress.setText(detailModel.getMudidi());
        tvGoodsName.setText("物品名称：" + detailModel.getCategory_name());
        tvGoodsCate.setText("货物规格：" + detailModel.getNumber());
        tvTruckCate.setText("车辆类型：" + detailModel.getCar_length_value() + "  " + detailModel.getCar_type_name());
        tvFright.setText(detailModel.getFreight());
        tvMark.setText(detailModel.getRemark());
    }


    @OnClick({R.id.top_back, R.id.tv_bottom_left, R.id.tv_bottom_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_bottom_left:
                // Deletion needs confirmation; the cancel callback does nothing, so only confirm
                // calls requestDelete.
                DialogUtils.getInstance().showTipDialog(this, "是否删除该订单?", new DialogUtils.CancelClick() {
                    @Override
                    public void cancel() {

                    }
                }, new DialogUtils.ConfirmClick() {
                    @Override
                    public void confirm() {
                        requestDelete();
                    }
                });
                break;
            case R.id.tv_bottom_right:
                // The next screen receives this record's id as its id extra.
                intent = new Intent(this, ConsignorDeliveryFindCarActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    private void requestDelete() {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_source_id", id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().delete_goods_source(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CinsignorRechangeRecordItemMdoel>>(this) {

            @Override
            protected void _onNext(List<CinsignorRechangeRecordItemMdoel> models) {
                // The success text is read from Hawk storage under "msg" rather than taken from
                // the response.
                String msg = (String) Hawk.get("msg");
                CommonUtils.showSuccess(ConsignorOrderDetailMyPublishActivity.this, msg);
                // Posting "success" with 0 reaches this activity's own event handler, which
                // reloads the detail, and any other registered subscriber.
                EventBus.getDefault().post(new ConsignorGoodsClickEvent("success", 0));

            }
        }, "delete_goods_source", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Subscribe
    public void event(ConsignorGoodsClickEvent clickEvent) {
        // Only the "success" type triggers a reload, and only the detail is reloaded; the vehicle
        // list is not refreshed here.
        if (clickEvent.getType().equals("success")) {
            getDetailData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the default EventBus would keep a reference to the finished activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
