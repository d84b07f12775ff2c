/*
 * Shows one waybill's details to the driver: it reads a waybill id and a "nav" coordinate string
 * from the starting intent, fetches the detail from the server and fills the bound views from the
 * first record returned. onCreate binds the views and calls initData, which stores the extras and
 * calls getData; the response callback stores model and hands it to setData. Clicks go through
 * onViewClicked to the comment, navigation, tracking, protocol and ALCT screens or close the page,
 * and most of these read model, so they rely on a loaded response. An AddCommentSuccess event runs
 * getData again to refresh the page, and onDestroy unregisters from EventBus.
 */
package com.torvomex.driver.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.MyTransportDetailModel;
import com.torvomex.driver.retrofit.model.event.AddCommentSuccess;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.utils.NavigateUtils;
import com.torvomex.driver.base.MyApplication;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * *********  运单详情  *********
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_content)
    TextView title;
    @BindView(R.id.waybill_detail_originaddress)
    TextView waybillDetailOriginaddress;
    @BindView(R.id.waybill_detail_originphone)
    TextView waybillDetailOriginphone;
    @BindView(R.id.waybill_detail_originPerson)
    TextView waybillDetailOriginPerson;
    @BindView(R.id.waybill_detail_targetAddress)
    TextView waybillDetailTargetAddress;
    @BindView(R.id.waybill_detail_targetphone)
    TextView waybillDetailTargetphone;
    @BindView(R.id.waybill_detail_targetPerson)
    TextView waybillDetailTargetPerson;
    @BindView(R.id.waybill_detail_ordernum)
    TextView waybillDetailOrdernum;
    @BindView(R.id.waybill_detail_logistics)
    TextView waybillDetailLogistics;
    @BindView(R.id.waybill_detail_ordetime)
    TextView waybillDetailOrdetime;
    @BindView(R.id.waybill_detail_goodscate)
    TextView waybillDetailGoodscate;
    @BindView(R.id.waybill_detail_goodsweight)
    TextView waybillDetailGoodsweight;
    @BindView(R.id.waybill_detail_unloadweight)
    TextView waybillDetailUnloadsweight;
    @BindView(R.id.view_unload)
    View viewUnload;
    @BindView(R.id.waybill_detail_transprice)
    TextView waybillDetailTransprice;
    @BindView(R.id.waybill_detail_totaltransprice)
    TextView waybillDetailTranTotalsprice;
    @BindView(R.id.waybill_detail_infoprice)
    TextView waybillDetailInfosprice;
    @BindView(R.id.waybill_detail_arrivetime)
    TextView waybillDetailArrivetime;
    @BindView(R.id.waybill_detail_netpro)
    TextView waybillDetailNetPro;
    @BindView(R.id.rl_navigate)
    RelativeLayout rlNavigate;//导航的RL
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.waybill_detail_alct)
    TextView waybillDetailAlct;

    /**
     * These address strings start as "" so that setData keeps a usable value when the server sends
     * null; on a refresh, a null field keeps the value from the previous load.
     */
    private String oriProvice = "";
    private String oriCity = "";
    private String oriDistrict = "";
    private String oriAddress = "";
    private String tarProvice = "";
    private String tarCity = "";
    private String tarDistrict = "";
    private String tarAddress = "";
    /**
     * Stays "" until a response carries a non-empty agreement URL, and the protocol click passes
     * whatever value is current.
     */
    private String web_url = "";
    private String id;
    /**
     * Split at the first comma in onViewClicked, and the two halves go to NavigateUtils as
     * separate arguments; null or empty hides the navigation row in setData.
     */
    private String nav; //导航坐标，逗号分隔的两部分
    /**
     * Null until the first response arrives; each getData response replaces it.
     */
    private MyTransportDetailModel model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
        title.setText("运单详情");
        // The ALCT entry is shown only when the role from MyApplication equals "1" and is removed
        // from layout otherwise.
        waybillDetailAlct.setVisibility(MyApplication.getInstances().getRole().equals("1")?View.VISIBLE:View.GONE);

    }

    @Override
    protected void initData() {
        // Both extras must be read before getData, because the request sends id as transport_id.
        id = getIntent().getStringExtra("id");
        nav = getIntent().getStringExtra("nav");
        getData();
    }


    @OnClick({R.id.waybill_detail_netpro,R.id.rl_navigate,R.id.waybill_detail_logistics
            ,R.id.waybill_detail_originphone,R.id.waybill_detail_targetphone,R.id.top_back,R.id.tv_bottom,R.id.waybill_detail_alct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                //评价
                Intent intent3 = new Intent(this, OrderCommentActivity.class);
                // review_type is always "1" here, and the waybill number is added only when it is
                // non-empty.
                intent3.putExtra("id", id);
                intent3.putExtra("review_type", "1");
                if (!isEmpty(model.getTransport_no())) {
                    intent3.putExtra("no", model.getTransport_no());
                }
                startActivity(intent3);
                break;
            case R.id.rl_navigate:
                //导航
               try {
                   // With nav "116.40,39.90", i is 6, so the halves are "116.40" and "39.90". With
                   // no comma, i is -1 and substring(0, -1) throws; a null nav or model also
                   // throws. Each of these lands in the catch and shows the position toast.
                   int i = nav.indexOf(",");
                   if (!TextUtils.isEmpty(nav.substring(0, i)) && !TextUtils.isEmpty(nav.substring(i + 1))) {
                       // The destination city and district are joined into one string and passed
                       // with the two coordinate halves.
                       NavigateUtils.getInstance().checkNum(this, model.getDestination_city() + model.getDestination_district(), nav.substring(0, i), nav.substring(i + 1));
                   }
               }catch (Exception e){
                   showToast(getString(R.string.position_exception));
               }

                break;
            case R.id.waybill_detail_logistics:
                //物流跟踪
                if (model == null) break;
                // The screen opens only once model is loaded, and each optional extra is added
                // only when its value is non-empty.
                Intent intent2 = new Intent(this, WayBillTraceActivity.class);
                intent2.putExtra("id", id);
                if(!TextUtils.isEmpty(model.getSerial_number())){
                    intent2.putExtra("serial_number",model.getSerial_number());
                }
                if(!TextUtils.isEmpty(model.getPickup_country_subdivision_code())){
                    intent2.putExtra("pickup_code",model.getPickup_country_subdivision_code());
                }
                if(!TextUtils.isEmpty(model.getUnload_country_subdivision_code())){
                    intent2.putExtra("unload_code",model.getUnload_country_subdivision_code());
                }
                if(!TextUtils.isEmpty(model.getSwitch_wlhy())){
                    intent2.putExtra("switch_wlhy",model.getSwitch_wlhy());
                }
                startActivity(intent2);
                break;
            case R.id.waybill_detail_netpro:
                //电子运输协议
                Intent intent = new Intent(OrderDetailActivity.this, ProtocolActivity.class);
                intent.putExtra("type", "protocol");
                // Passes "" when no agreement URL has arrived.
                intent.putExtra("url", web_url);
                startActivity(intent);
                break;
            case R.id.top_back:
                OrderDetailActivity.this.finish();
                break;
            case R.id.waybill_detail_alct:
                //ALCT 详情
                if (model == null) break;
                Intent intent1 = new Intent(this, AlctDetailActivity.class);
                // The transport number is passed as is, even when it is empty.
                intent1.putExtra("no",model.getTransport_no());
                startActivity(intent1);
                break;
        }
    }


    /**
     * Runs once from initData and again from each AddCommentSuccess event, which is why
     * registration is checked first.
     */
    private void getData() {
        // 评价成功后会再次调用，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //获取运单详情数据
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", id);
        // The request tag "transportdetail" and the DESTROY event with lifecycleSubject are handed
        // to HttpUtil along with the progress subscriber.
        Observable<HttpResult<List<MyTransportDetailModel>>> observable = Api.getDefault().my_transport_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyTransportDetailModel>>(this) {
            @Override
            protected void _onNext(List<MyTransportDetailModel> list) {
                // Only the first record of the list is used.
                model = list.get(0);
                OrderDetailActivity.this.setData(model);
            }
        }, "transportdetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 根据model渲染数据
     *
     * @param model
     */
    private void setData(MyTransportDetailModel model) {

        if (model.getSource_province() != null) {
            oriProvice = model.getSource_province();
        }
        if (model.getSource_city() != null) {
            oriCity = model.getSource_city();
        }
        if (model.getSource_district() != null) {
            oriDistrict = model.getSource_district();
        }
        if (model.getSource_address() != null) {
            oriAddress = model.getSource_address();
        }

        if (model.getDestination_province() != null) {
            tarProvice = model.getDestination_province();
        }
        if (model.getDestination_city() != null) {
            tarCity = model.getDestination_city();
        }
        if (model.getDestination_district() != null) {
            tarDistrict = model.getDestination_district();
        }
        if (model.getDestination_address() != null) {
            tarAddress = model.getDestination_address();
        }

        // Only the two street addresses are shown; the province, city and district values are
        // stored but not displayed here.
        waybillDetailOriginaddress.setText(oriAddress);
        waybillDetailTargetAddress.setText(tarAddress);
        waybillDetailOrdernum.setText("运单编号：" + model.getTransport_no());
        waybillDetailOrdetime.setText("下单时间：" + model.getCreate_time());
        waybillDetailGoodscate.setText("物品种类：" + model.getGoods_category_title());
        waybillDetailGoodsweight.setText("装货重量：" + model.getNumber());
        // Status "5" shows the unload weight and its divider; the unload text is set below
        // whatever the status.
        if (model.getTransport_status().equals("5")) {
        	//状态为5时才显示卸货的重量
            waybillDetailUnloadsweight.setVisibility(View.VISIBLE);
            viewUnload.setVisibility(View.VISIBLE);

        } else {
            waybillDetailUnloadsweight.setVisibility(View.GONE);
            viewUnload.setVisibility(View.GONE);

        }
        waybillDetailUnloadsweight.setText("卸货重量：" + model.getRu_number());
        waybillDetailTransprice.setText("单吨运费：" + model.getUnit_freight());
        waybillDetailTranTotalsprice.setText("总运费：" + model.getTotal_freight());
        waybillDetailInfosprice.setText("信息费：" + model.getInfo_fee());
        waybillDetailArrivetime.setText("预计到货时间：" + model.getEstimate_time());
        waybillDetailOriginphone.setText(model.getSource_phone());
        waybillDetailOriginPerson.setText("（" + model.getSource_real_name() + "）");
        waybillDetailTargetphone.setText(model.getDestination_phone());
        waybillDetailTargetPerson.setText("（" + model.getDestination_real_name() + "）");

        if (!TextUtils.isEmpty(model.getAgreement_url())) {
            web_url = model.getAgreement_url();
        }
        //没有导航坐标时隐藏导航

        if(!TextUtils.isEmpty(nav)){
            rlNavigate.setVisibility(View.VISIBLE);
        }else {
            rlNavigate.setVisibility(View.GONE);
        }
        if (model.getTransport_status().equals("5")) {
            tvBottom.setVisibility(View.VISIBLE);
            rlNavigate.setVisibility(View.GONE);
        } else {
            tvBottom.setVisibility(View.GONE);
        }
        if (!isEmpty(model.getIs_ping())) {//已评价
            if (model.getIs_ping().equals("1")) {
                tvBottom.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe
    public void event(AddCommentSuccess reset) {
        // Refetches the detail so the bottom button and the other fields reflect the new comment.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getData registers during onCreate, so this unregister matches that registration.
        EventBus.getDefault().unregister(this);
    }
}
