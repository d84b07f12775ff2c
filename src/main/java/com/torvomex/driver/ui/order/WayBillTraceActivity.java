/*
 * Shows the tracking screen for one transport order. It reads order identifiers from the launching
 * Intent and centres a Baidu map on the device position held by the application. It then requests
 * the order's track and fills the header texts, a list of track entries and a bottom action
 * button. The vehicle status in the response sets `type`, which decides whether the button opens
 * PickUpGoodsActivity with the order's flags or dials the returned customer service phone. A
 * SubmitPoundSuccessEvent from EventBus reloads the track, and the activity forwards its resume,
 * pause and destroy calls to the MapView.
 */
package com.torvomex.driver.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Location;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.TransportTrackModel;
import com.torvomex.driver.retrofit.model.event.SubmitPoundSuccessEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.goods.PickUpGoodsActivity;
import com.torvomex.driver.utils.ALCTMapApi;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.viewholder.order.LogisticsViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class WayBillTraceActivity extends BaseActivity {

    @BindView(R.id.tv_title_content)
    TextView title;
    @BindView(R.id.bottom_confirm)
    TextView bottomConfirm;
    @BindView(R.id.trace_ordernum)
    TextView traceOrdernum;
    @BindView(R.id.trace_ordertime)
    TextView traceOrdertime;
    @BindView(R.id.trace_orderarrrivetime)
    TextView traceOrderarrrivetime;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Transport id from the Intent; it is sent as transport_id, forwarded to PickUpGoodsActivity,
     * and a missing or empty value stops event-driven reloads.
     */
    private String id;
    private String serial_number;
    private String pickup_code;//提货码
    private String unload_code;//卸货码
    /**
     * The four Intent values above are forwarded to PickUpGoodsActivity only when non-empty.
     */
    private String switch_wlhy;
    private RecyclerArrayAdapter<TransportTrackModel.ListBean> adapter;
    private List<String> date = new ArrayList<>();
    private double trueLatitude;//当前位置的纬度
    private double trueLongitude;
    private BaiduMap baiduMap;
    /**
     * Stays "0" until setData sees a vehicle status of "1" to "4"; while it is "0", a tap on the
     * bottom button does nothing.
     */
    private String type = "0";
    /**
     * Set only when the vehicle status is "4", and used as the number to dial.
     */
    private String phone = "";
    /**
     * These flags keep their "0" defaults until a response overwrites them with the server's
     * values.
     */
    private String isInvoice = "0";
    private String isVideo = "0";
    private String isImage = "0";
    private String alct_status_check = "0";
    /**
     * Order number from the response, forwarded as the "no" extra.
     */
    private String transport_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_bill_trace);
        // Must run before any bound view is used; the generated binding class assigns the
        // annotated fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        title.setText("运单跟踪");
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        serial_number = getIntent().getStringExtra("serial_number");
        pickup_code = getIntent().getStringExtra("pickup_code");
        unload_code = getIntent().getStringExtra("unload_code");
        switch_wlhy = getIntent().getStringExtra("switch_wlhy");


        // Paired with unregister in onDestroy, so events reach this activity only while it exists.
        EventBus.getDefault().register(this);


        // Double.parseDouble throws if the stored coordinate string is null or not numeric, so the
        // application must already hold a position.
        trueLatitude = Double.parseDouble(MyApplication.getInstances().getCurrentlatitude());
        trueLongitude = Double.parseDouble(MyApplication.getInstances().getCurrentlongitude());

        // Runs after the coordinates are set, because the marker is built from them.
        markPosition();

        // The layout manager is set here, and the adapter is attached later in setData once data
        // arrives.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        getData();

    }

    /**
     * Requests the track for this transport id; the subscription is tied to the DESTROY lifecycle
     * event, so a response arriving after destruction is not delivered.
     */
    private void getData() {
        Map<String, String> createMap = MapUtils.createMap();
        createMap.put("transport_id", id);
        Observable<HttpResult<List<TransportTrackModel>>> rx =
                Api.getDefault().my_transport_track(createMap);
        HttpUtil.getInstance().toSubscribe(rx, new ProgressSubscriber<List<TransportTrackModel>>(this) {
            @Override
            protected void _onNext(List<TransportTrackModel> transportTrackModels) {
                // Only the first element of the returned list is shown.
                setData(transportTrackModels.get(0));
            }
        }, "transporttrack", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void setData(TransportTrackModel data) {
        traceOrdernum.setText("运单编号：" + data.getTransport_no());
        this.transport_no = data.getTransport_no();
        traceOrdertime.setText("下单时间：" + data.getCreate_time());
        traceOrderarrrivetime.setText("预计到货时间：" + data.getEstimate_time());
        this.isInvoice = data.getIs_invoice();
        this.isVideo = data.getIs_video();
        this.isImage = data.getIs_image();
        this.alct_status_check = data.getAlct_status_check();
        // A new adapter is built on every call, so a reload replaces the rows instead of appending
        // to the old ones.
        adapter = new RecyclerArrayAdapter<TransportTrackModel.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new LogisticsViewHolder(parent, WayBillTraceActivity.this);
            }
        };
        easyrecycleview.setAdapter(adapter);
        adapter.addAll(data.getList());

        // Maps status to action: "1" upload pickup weighbill, "2" upload unloading site info, "3"
        // upload unloading weighbill, "4" remind the shipper by phone. Any other value, or null,
        // leaves type and the button text as they were; for example, a first response of "1"
        // followed by a reload with "5" keeps type "1".
        if (data.getVehicle_status() != null) { //vehicle_status 当前车辆状态
            if (data.getVehicle_status().equals("1")) {
                bottomConfirm.setText("上传提货磅单");
                type = "1";
            } else if (data.getVehicle_status().equals("2")) {
                bottomConfirm.setText("上传卸货现场信息");
                type = "2";
            } else if (data.getVehicle_status().equals("3")) {
                bottomConfirm.setText("上传卸货磅单");
                type = "3";
            } else if (data.getVehicle_status().equals("4")) {
                bottomConfirm.setText("催催货主");
                type = "4";
                phone = data.getCs_phone();

            }
        }
    }


    @OnClick({R.id.top_back, R.id.bottom_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.bottom_confirm:
                // Types 1 to 3 share one launch of PickUpGoodsActivity, passing the type so the
                // next screen knows which stage to handle.
                switch (type) {
                    case "1":
                    case "2":
                    case "3":
                        Intent intent = new Intent(this, PickUpGoodsActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("id", id);
                        intent.putExtra("invoice", isInvoice);
                        // A null or empty value is sent as "0", so the next screen always receives
                        // this extra.
                        if (!TextUtils.isEmpty(alct_status_check)) {
                            intent.putExtra("alct_status_check", alct_status_check);
                        } else {
                            intent.putExtra("alct_status_check", "0");
                        }
                        intent.putExtra("is_video", isVideo);
                        intent.putExtra("is_image", isImage);
                        intent.putExtra("no", transport_no);
                        if (!TextUtils.isEmpty(serial_number)) {
                            intent.putExtra("serial_number", serial_number);
                        }
                        if (!TextUtils.isEmpty(pickup_code)) {
                            intent.putExtra("pickup_code", pickup_code);
                        }
                        if (!TextUtils.isEmpty(unload_code)) {
                            intent.putExtra("unload_code", unload_code);
                        }
                        if (!TextUtils.isEmpty(switch_wlhy)) {
                            intent.putExtra("switch_wlhy", switch_wlhy);
                        }
                        // Started with request code 1000.
                        startActivityForResult(intent, 1000);
                        break;
                    case "4":
                        // Dials the customer service phone stored when the status was "4".
                        CommonUtils.getInstance().call(this, phone);
                        break;
                }


                break;
        }
    }

    private void submitAlct() {

        Location location = new Location();
        location.setBaiduLongitude(Double.parseDouble(MyApplication.getInstances().getCurrentlongitude()));
        location.setBaiduLatitude(Double.parseDouble(MyApplication.getInstances().getCurrentlatitude()));
        location.setLocation(MyApplication.getInstances().getCurrentAddress());
        location.setTime(GetTime.getInstance().Format(new Date(), 6));
        ALCTMapApi.pod(transport_no, location, new OnResultListener() {
            @Override
            public void onSuccess() {
                LogUtils.d("flag", "回单成功");
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.d("flag", "回单失败");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView needs the host's lifecycle calls forwarded to it.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Subscribe
    public void event(SubmitPoundSuccessEvent event) {
        if (!TextUtils.isEmpty(id)) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        // Unregistering here stops EventBus from delivering reload events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 标记当前位置
     */
    private void markPosition() {
        // Places a gps-icon marker at the stored position and moves the map there.
        LatLng point = new LatLng(trueLatitude, trueLongitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.gps);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
        mapview.getMap().animateMapStatus(u);
        //在地图上添加Marker，并显示
        mapview.getMap().clear();
        mapview.getMap().addOverlay(option);
        // Sets zoom level 15 directly, after the animated move to the point has been requested.
        mapview.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(15f));
    }

}
