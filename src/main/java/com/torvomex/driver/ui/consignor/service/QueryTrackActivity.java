/*
 * Lets a consignor look up a vehicle by plate number and see either its latest position or its
 * route over a chosen time span on a Baidu map. A button sets cate_id ("5" for location, "6" for
 * track) and calls requestQuery, which sends the plate and any chosen dates to the
 * query_credentials endpoint and keeps the returned query_id. Depending on the returned deduct
 * status, it then fetches the position or the track with that query_id, offers recharging, or
 * shows a failure toast. The date span arrives through EventBus from QueryTrackSelectDateActivity,
 * and a QueryBuySuccessEvent reruns the fetch for the last cate_id, so the activity stays
 * registered on EventBus from initData until onDestroy.
 */
package com.torvomex.driver.ui.consignor.service;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.trace.model.SortType;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.QueryBuySuccessEvent;
import com.torvomex.driver.retrofit.model.service.LocationModel;
import com.torvomex.driver.retrofit.model.service.LogisticsChooseDataEvent;
import com.torvomex.driver.retrofit.model.service.RequestCerQueryModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.consignor.ConsignorRechargeActivity;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.utils.InputPlateKeyBoardUtils;
import com.torvomex.driver.utils.map.BitmapUtil;
import com.torvomex.driver.utils.map.MapUtil;
import com.parkingwang.keyboard.PopupKeyboard;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 车辆轨迹查询
 */

public class QueryTrackActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.tv_get_location)
    TextView tvGetLocation;
    @BindView(R.id.tv_get_track)
    TextView tvGetTrack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Baidu map taken from mapView in initData; initData, drawLocation and drawTrack each clear it
     * before adding their overlays.
     */
    private BaiduMap map;
    private MarkerOptions option;
    private LatLng point;
    private BitmapDescriptor bitmap;
    /**
     * Date span from the last LogisticsChooseDataEvent; while either is empty a track query is
     * refused and requestQuery leaves that date out.
     */
    String paramStart = "";
    String paramEnd = "";
    /**
     * Overlay list shared by initData and drawLocation; drawLocation empties it first so only the
     * new marker is added.
     */
    List<OverlayOptions> options = new ArrayList<>();
    /**
     * Track points already converted to map coordinates, refilled by queryResult and read by
     * drawTrack.
     */
    private List<LatLng> lngList = new ArrayList<>();
    private MapUtil mapUtil;
    private LatLng sourceLatLng;
    private AlertDialog dialog;
    private TextView price;
    private RequestCerQueryModel queryModel;
    /**
     * Sent as query_category_id: the track button sets "6" and the location button sets "5"; it
     * also decides which fetch runs after a status "1" reply or a purchase event.
     */
    private String cate_id = "0";
    /**
     * Id from the latest query_credentials reply, used by the track and location fetches and
     * passed to PayActivity.
     */
    private String query_id;
    private PopupKeyboard popupKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_track);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Registered here so date-span and purchase events posted while another screen is on top
        // still reach this activity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvTitleContent.setText("轨迹查询");
        map = mapView.getMap();
        map.clear();
        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_location);
        // Only when the app holds a current latitude is the user's own position shown: a marker,
        // an info window with the stored address text, and the camera centred at zoom 14. The
        // longitude string is parsed together with it.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getCurrentlatitude())) {
            point = new LatLng(Double.parseDouble(MyApplication.getInstances().getCurrentlatitude()),
                    Double.parseDouble(MyApplication.getInstances().getCurrentlongitude()));
            option = new MarkerOptions().position(point).icon(bitmap);
            options.add(option);
            map.addOverlays(options);
            TextView textView = new TextView(getApplicationContext());
            textView.setBackgroundResource(R.drawable.box);
            textView.setPadding(15, 10, 15, 30);
            textView.setMaxWidth(450);
            textView.setText(MyApplication.getInstances().getLocation());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.black));
            LatLng ll = new LatLng(Double.parseDouble(MyApplication.getInstances().getCurrentlatitude()),
                    Double.parseDouble(MyApplication.getInstances().getCurrentlongitude()));

            // The -120 y offset lifts the bubble above the marker icon instead of covering it.
            InfoWindow mInfoWindow = new InfoWindow(textView, ll, -120);
            map.showInfoWindow(mInfoWindow);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            map.animateMapStatus(u);
            map.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
        }
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this, etPlate);
        // Builds the pay dialog up front so its buttons are wired before any query reply arrives.
        showDalog();
    }

    /**
     * Needs Lollipop because the date screen is started with a scene transition. Both query
     * buttons require a plate; only the track button also demands a full date span, so a location
     * query can go out without dates.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.top_back, R.id.rl_choose_date, R.id.tv_get_track, R.id.tv_get_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_date:
                Intent intent = new Intent(this, QueryTrackSelectDateActivity.class);
                // The current span is passed so the date screen can prefill its rows; the new span
                // comes back as a LogisticsChooseDataEvent, not as an activity result.
                intent.putExtra("start", paramStart);
                intent.putExtra("end", paramEnd);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                break;
            case R.id.tv_get_track:
                if (TextUtils.isEmpty(etPlate.getText().toString())) {
                    CommonUtils.setWorning(this, getString(R.string.input_plate_tip));
                    return;
                }
                if (TextUtils.isEmpty(paramStart) || TextUtils.isEmpty(paramEnd)) {
                    CommonUtils.setWorning(this, "请选择完整时间段");
                    return;
                }
                cate_id = "6";
                requestQuery();
                break;
            case R.id.tv_get_location:
                if (TextUtils.isEmpty(etPlate.getText().toString())) {
                    CommonUtils.setWorning(this, getString(R.string.input_plate_tip));
                    return;
                }
                cate_id = "5";
                requestQuery();
                break;
        }
    }

    /**
     * Takes the span confirmed on the date screen and shows start and end on two lines of tvDate.
     */
    @Subscribe
    public void event(LogisticsChooseDataEvent event) {
        paramStart = event.getStartDate();
        paramEnd = event.getEndDate();
        tvDate.setText(paramStart + "\n" + paramEnd);
    }


    /**
     * Sends plate, category and any chosen dates to query_credentials and uses only the first
     * element of the reply. Its query_id is stored before the status switch, so the follow-up
     * fetch, the pay dialog and a later purchase event all use it. Status "1" runs the fetch for
     * cate_id, "2" offers recharging, "3" shows a failure toast, and any other value does nothing.
     */
    private void requestQuery() {
        Map<String, String> params = MapUtils.createMap();
        params.put("plate_number", etPlate.getText().toString());
        params.put("query_category_id", cate_id);
        // Dates are added only when set; for example, a location query made after choosing a span
        // still carries begin_time and end_time.
        if (!TextUtils.isEmpty(paramStart)) {
            params.put("begin_time", paramStart);
        }
        if (!TextUtils.isEmpty(paramEnd)) {
            params.put("end_time", paramEnd);
        }
        Observable<HttpResult<List<RequestCerQueryModel>>> observable = Api.getDefault().query_credentials(params);
        // ProgressSubscriber shows progress on this activity; the subscription is tagged
        // "query_credentials" and tied to the DESTROY lifecycle event.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RequestCerQueryModel>>(this) {
            @Override
            protected void _onNext(List<RequestCerQueryModel> list) {
                queryModel = list.get(0);
                query_id = queryModel.getQuery_id();
                // 按扣费状态处理
                switch (list.get(0).getDeduct_status()) {
                    case "1":
                        if (cate_id.equals("6"))
                            queryResult();
                        else if (cate_id.equals("5"))
                            queryLocation();
                        break;
                    case "2":
                        DialogUtils.getInstance().showTipDialog(QueryTrackActivity.this, getString(R.string.query_number_noe_nough_tip),
                                new DialogUtils.CancelClick() {
                                    @Override
                                    public void cancel() {

                                    }
                                }, new DialogUtils.ConfirmClick() {
                                    @Override
                                    public void confirm() {
                                        // Confirming the low-balance tip opens the recharge screen
                                        // with type "3"; cancelling leaves this screen unchanged.
                                        Intent intent = new Intent(QueryTrackActivity.this, ConsignorRechargeActivity.class);
                                        intent.putExtra("type", "3");
                                        startActivity(intent);
                                    }
                                });
                        break;
                    case "3":
                        showToast(getString(R.string.query_number_fail));

                        break;
                }
            }
        }, "query_credentials", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Reruns the fetch for the current cate_id with the stored query_id once a purchase succeeds;
     * while cate_id is still "0" nothing happens.
     */
    @Subscribe
    public void event(QueryBuySuccessEvent event) {
        if (cate_id.equals("6"))
            queryResult();
        else if (cate_id.equals("5"))
            queryLocation();
    }

    /**
     * Fetches track points for query_id; each point arrives as GPS latitude and longitude strings
     * and is converted to the map's coordinate system before drawTrack draws the list.
     */
    private void queryResult() {
        Map<String, String> params = MapUtils.createMap();
        params.put("query_id", query_id);
        Observable<HttpResult<List<LocationModel>>> observable = Api.getDefault().get_vehicle_track(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LocationModel>>(this) {
            @Override
            protected void _onNext(List<LocationModel> list) {
                // Cleared first so a new reply never appends to an older track.
                lngList.clear();
                // A reply with zero or one point draws nothing and leaves the current map in
                // place.
                if (list.size() > 1) {
                    for (int i = 0; i < list.size(); i++) {
                        sourceLatLng = new LatLng(Double.parseDouble(list.get(i).getLat()),
                                Double.parseDouble(list.get(i).getLon()));
                        LatLng desLatLng = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                                .coord(sourceLatLng).convert();
                        lngList.add(desLatLng);
                    }
                    drawTrack();
                }
            }
        }, "query_credentials", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Fetches the latest position for query_id and draws only the first entry of the reply.
     */
    private void queryLocation() {
        Map<String, String> params = MapUtils.createMap();
        params.put("query_id", query_id);
        Observable<HttpResult<List<LocationModel>>> observable = Api.getDefault().get_vehicle_location(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LocationModel>>(this) {
            @Override
            protected void _onNext(List<LocationModel> list) {
                LocationModel model = list.get(0);
                drawLocation(model);
            }
        }, "query_credentials", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Replaces everything on the map with one marker turned by the reported direction and centres
     * on it at zoom 10.
     */
    private void drawLocation(LocationModel model) {
        map.clear();

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_query_location);
        LatLng ll = new LatLng(Double.parseDouble(model.getLat()),
                Double.parseDouble(model.getLon()));
        // The rotation is 360 minus drc, e.g. drc "90" gives 270 and drc "0" gives 360, a full
        // turn that looks the same as 0.
        OverlayOptions option = new MarkerOptions()
                .position(ll)
                .rotate(360 - Float.parseFloat(model.getDrc()))
                .icon(bitmap);
        options.clear();
        options.add(option);
        map.addOverlays(options);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        map.animateMapStatus(u);
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(10));
    }

    /**
     * Builds the pay dialog once and keeps its tv_price view in price. The pay button reads
     * query_id at click time, so PayActivity gets the id of the latest query with type
     * "pay_query".
     */
    private void showDalog() {
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_query_pay, null);
        price = dialogView.findViewById(R.id.tv_price);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvToPay = dialogView.findViewById(R.id.tv_toPay);
        builder.setView(dialogView);
        dialog = builder.create();
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvToPay.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent1 = new Intent(this, PayActivity.class);
            intent1.putExtra("type", "pay_query");
            intent1.putExtra("query_id", query_id);
            startActivity(intent1);
        });
    }

    /**
     * Clears the map, calls BitmapUtil.init and binds the MapUtil singleton to this mapView, then
     * draws lngList in ascending order; lngList must already be filled.
     */
    private void drawTrack() {
        map.clear();
        BitmapUtil.init();
        mapUtil = MapUtil.getInstance();
        mapUtil.init(mapView);
        mapUtil.drawHistoryTrack(lngList, SortType.asc);
    }


    /**
     * Unregisters from EventBus so no event reaches a destroyed activity, then releases the map
     * view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
