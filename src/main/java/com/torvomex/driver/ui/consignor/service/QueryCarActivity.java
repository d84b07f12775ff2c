/*
 * Lets the user query a vehicle by plate. initData registers for EventBus events, loads the
 * plate-type and query-type lists from the server, and prepares a payment dialog and the region
 * picker. Picker choices come back as PickerOptionEvent and set param_cate and param_query, while
 * the date screen replies with LogisticsChooseDataEvent. Tapping tv_get_car_info checks the plate
 * and query type, then requestQuery sends the collected fields. A reply status of "1", or a later
 * QueryBuySuccessEvent, opens CertifityDetailActivity with the returned query_id, and onDestroy
 * drops the EventBus registration.
 */
package com.torvomex.driver.ui.consignor.service;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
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

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.greendao.City;
import com.torvomex.driver.greendao.DataBaseUtils;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.PickerOptionEvent;
import com.torvomex.driver.retrofit.model.event.QueryBuySuccessEvent;
import com.torvomex.driver.model.common.CerCategoryModel;
import com.torvomex.driver.retrofit.model.service.LogisticsChooseDataEvent;
import com.torvomex.driver.retrofit.model.service.RequestCerQueryModel;
import com.torvomex.driver.model.common.VehiclePlateModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.consignor.ConsignorRechargeActivity;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.utils.InputPlateKeyBoardUtils;
import com.torvomex.driver.utils.NewCityUtils;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class QueryCarActivity extends BaseActivity {
    /**
     * Region picker set up by getCity; the rl_address click uses it, so getCity must run first, as
     * initData does.
     */
    private NewCityUtils instance;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.rl_choose_cate)
    RelativeLayout rlChooseCate;
    @BindView(R.id.tv_car_cate)
    TextView tvCarCate;
    @BindView(R.id.iv_next2)
    ImageView ivNext2;
    @BindView(R.id.tv_get_car_info)
    TextView tvGetCarInfo;
    @BindView(R.id.rl_query_type)
    RelativeLayout rlQueryType;
    @BindView(R.id.tv_query_type)
    TextView tvQueryType;
    @BindView(R.id.iv_next3)
    ImageView ivNext3;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl_owner_name)
    RelativeLayout rlOwnerName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_owner_phone)
    RelativeLayout rlOwnerPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.et_post_code)
    EditText etPostCode;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.tv_Address_tip)
    TextView tvAddressTip;
    @BindView(R.id.tv_post_code_tip)
    TextView tvPostCodeTip;
    @BindView(R.id.rl_post_code)
    RelativeLayout rlPostCode;
    /**
     * vehiclePlateModelList and vehicleStringList grow in step, so one picker position indexes
     * both; the same holds for queryModelList and queryStringList.
     */
    private List<VehiclePlateModel> vehiclePlateModelList = new ArrayList<>();
    private List<String> vehicleStringList = new ArrayList<>();
    /**
     * Id of the chosen plate type; it stays empty until a vehicle_plate pick arrives and is sent
     * even when empty.
     */
    String param_cate = "";
    private List<CerCategoryModel> queryModelList = new ArrayList<>();
    private List<String> queryStringList = new ArrayList<>();
    /**
     * Id of the chosen query type; an empty value blocks the request, and the value decides which
     * input rows show.
     */
    String param_query = "";
    /**
     * Start and end dates from the date screen; each is sent only when not empty, and both are
     * passed back to that screen when it is reopened.
     */
    String paramStart = "";
    String paramEnd = "";
    private String str_province, str_city, str_district;
    /**
     * Zero means no region was picked, and requestQuery then leaves out the area field.
     */
    private int region_id;
    private RequestCerQueryModel queryModel;
    /**
     * Built once by showDalog; its pay button opens PayActivity for the current query_id.
     */
    private AlertDialog dialog;
    private TextView price;
    /**
     * Set from each query reply and read when the detail or payment screen opens, so both use the
     * id of the latest query.
     */
    private String query_id;
    /**
     * All cities from the local database, loaded in initData.
     */
    private List<City> cityModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_car);
        // Views must be bound before initData sets the title and attaches the plate keyboard to
        // etPlate.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Must stay paired with the unregister in onDestroy; without it the three @Subscribe
        // handlers receive no events.
        EventBus.getDefault().register(this);
        tvTitleContent.setText("车辆查询");
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this, etPlate);
        cityModels = DataBaseUtils.getDataBaseUtils().getDaoSession().getCityDao().loadAll();
        // Both lists stay empty until their replies arrive, so the pickers opened from
        // rl_choose_cate and rl_query_type depend on these requests.
        getPlateCate();
        getCerCate();
        showDalog();
        getCity();
    }

    private void getCity() {
       instance =  NewCityUtils.getInstance();
       instance.getCity();
    }


    /**
     * makeSceneTransitionAnimation for the date screen needs API 21, which the annotation declares
     * for the whole handler.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.top_back, R.id.rl_choose_cate, R.id.tv_get_car_info, R.id.rl_query_type, R.id.rl_choose_date, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_cate:
                // Hides the soft keyboard before the picker shows; the choice returns as a
                // PickerOptionEvent tagged vehicle_plate.
                CommonUtils.hideSoft(QueryCarActivity.this, rlChooseCate);
                CommonUtils.showSelectOptions(QueryCarActivity.this, vehicleStringList, "vehicle_plate");
                break;
            case R.id.tv_get_car_info:
                // Only the plate and the query type are checked here; the plate type is not, so an
                // empty param_cate can be sent.
                if (TextUtils.isEmpty(etPlate.getText())) {
                    CommonUtils.setWorning(QueryCarActivity.this, getString(R.string.input_plate_tip));
                    return;
                }
                //判断查询类型
                if (TextUtils.isEmpty(param_query)) {
                    CommonUtils.setWorning(QueryCarActivity.this, "请选择查询类型");
                    return;
                }
                requestQuery();
                break;
            case R.id.rl_query_type:
                CommonUtils.hideSoft(QueryCarActivity.this, rlQueryType);
                // The logistics_query tag is what event() matches to set param_query and the
                // visible rows.
                CommonUtils.showSelectOptions(QueryCarActivity.this, queryStringList, "logistics_query");
                break;
            case R.id.rl_choose_date:
                Intent intent = new Intent(QueryCarActivity.this, QueryTrackSelectDateActivity.class);
                // Passes the current dates, which are empty strings before any choice; the new
                // choice returns as a LogisticsChooseDataEvent.
                intent.putExtra("start", paramStart);
                intent.putExtra("end", paramEnd);
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(QueryCarActivity.this);
                startActivity(intent, options.toBundle());
                break;
            case R.id.rl_address:
                // The names are kept, and the last value is the id of the region picked.
                instance.show(this, tvAddress, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String district, int validate_city) {
                        str_province=province;
                        str_city=city;
                        str_district=district;
                        region_id=validate_city;
                    }
                });
                break;

        }
    }

    private void requestQuery() {
        Map<String, String> map = MapUtils.createMap();
        map.put("plate_number", etPlate.getText().toString());
        map.put("vehicle_plate_id", param_cate);
        map.put("query_category_id", param_query);
        // The owner name, phone, dates and area are sent only when filled in, so the server sees
        // them as absent rather than empty.
        if (rlOwnerName.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etName.getText().toString())) {
            map.put("owner_name", etName.getText().toString());
        }
        if (rlOwnerPhone.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etPhone.getText().toString())) {
            map.put("owner_phone", etPhone.getText().toString());
        }
        // Unlike the owner fields, dates and area are sent whenever set, even if their row is
        // hidden at the time.
        if (!TextUtils.isEmpty(paramStart)) {
            map.put("begin_time", paramStart);
        }
        if (!TextUtils.isEmpty(paramEnd)) {
            map.put("end_time", paramEnd);
        }
        if (region_id != 0) {
            // Appending "" turns the int into text, so 42 is sent as "42".
            map.put("area", region_id + "");
        }
        Observable<HttpResult<List<RequestCerQueryModel>>> observable = Api.getDefault().query_credentials(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RequestCerQueryModel>>(this) {
            @Override
            protected void _onNext(List<RequestCerQueryModel> model) {
                // Only the first row is used; an empty reply list makes get(0) throw
                // IndexOutOfBoundsException.
                queryModel = model.get(0);
                // Stored before the status check so the payment dialog and a later
                // QueryBuySuccessEvent use this query's id.
                query_id = queryModel.getQuery_id();
                // Status "1" opens the detail screen, "2" offers to open ConsignorRechargeActivity
                // with type "3", and "3" shows a toast; any other value does nothing.
                switch (model.get(0).getDeduct_status()) {
                    case "1":  //查单成功
                        queryResult();
                        break;
                    case "2": //余额不足
                        DialogUtils.getInstance().showTipDialog(QueryCarActivity.this, getString(R.string.query_number_noe_nough_tip), new DialogUtils.CancelClick() {
                            @Override
                            public void cancel() {

                            }
                        }, new DialogUtils.ConfirmClick() {
                            @Override
                            public void confirm() {
                                Intent intent = new Intent(QueryCarActivity.this, ConsignorRechargeActivity.class);
                                intent.putExtra("type", "3");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "3"://查单失败
                        showToast(getString(R.string.query_number_fail));
                        break;
                }
            }
        }, "query_credentials", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Fetches plate types with an empty parameter map and appends them to the two parallel lists;
     * nothing clears the lists, so a second call would append duplicates.
     */
    private void getPlateCate() {
        Map<String, String> mapPlate = MapUtils.createMap();
        Observable<HttpResult<List<VehiclePlateModel>>> observablePlate = Api.getDefault().vehicle_plate(mapPlate);
        HttpUtil.getInstance().toSubscribe(observablePlate, new ProgressSubscriber<List<VehiclePlateModel>>(QueryCarActivity.this) {
            @Override
            protected void _onNext(List<VehiclePlateModel> model) {
                // Models and names are appended in the same order, so picker position i maps back
                // to model i in event().
                vehiclePlateModelList.addAll(model);
                for (int i = 0; i < model.size(); i++) {
                    VehiclePlateModel q = model.get(i);
                    vehicleStringList.add(q.getPlate_name());
                }
            }
        }, "vehicle_plate", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    /**
     * Requests the query categories with type "2" and fills queryModelList and queryStringList in
     * step.
     */
    private void getCerCate() {
        Map<String, String> mapQuery = MapUtils.createMap();
        mapQuery.put("type", "2");
        Observable<HttpResult<List<CerCategoryModel>>> observableQuery = Api.getDefault().query_category(mapQuery);
        HttpUtil.getInstance().toSubscribe(observableQuery, new ProgressSubscriber<List<CerCategoryModel>>(QueryCarActivity.this) {
            @Override
            protected void _onNext(List<CerCategoryModel> model) {
                queryModelList.addAll(model);
                for (int i = 0; i < model.size(); i++) {
                    CerCategoryModel m = model.get(i);
                    queryStringList.add(m.getName());
                }
            }
        }, "query_category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Handles picks from both pickers, told apart by the tag given to showSelectOptions; the
     * position indexes the parallel lists built from the server replies.
     */
    @Subscribe
    public void event(PickerOptionEvent event) {
        if (event.getType().equals("vehicle_plate")) {
            tvCarCate.setText(vehicleStringList.get(event.getPosition()));
            // The id, not the name, is what requestQuery sends as vehicle_plate_id.
            param_cate = vehiclePlateModelList.get(event.getPosition()).getId();
        } else if (event.getType().equals("logistics_query")) {
            param_query = queryModelList.get(event.getPosition()).getId();
            tvDes.setText(queryModelList.get(event.getPosition()).getDesc());
            tvQueryType.setText(queryStringList.get(event.getPosition()));
            // show only the input rows the selected query type needs
            switch (param_query) {
                case "1":
                    break;
                case "4":
                    break;
                case "7":
                    rlOwnerName.setVisibility(View.VISIBLE);
                    rlOwnerPhone.setVisibility(View.VISIBLE);
                    rlAddress.setVisibility(View.GONE);
                    rlChooseDate.setVisibility(View.GONE);
                    break;
                case "8":
                    rlAddress.setVisibility(View.VISIBLE);
                    rlOwnerName.setVisibility(View.GONE);
                    rlOwnerPhone.setVisibility(View.GONE);
                    rlChooseDate.setVisibility(View.GONE);
                    break;
                case "9":
                    rlAddress.setVisibility(View.GONE);
                    rlOwnerName.setVisibility(View.GONE);
                    rlOwnerPhone.setVisibility(View.GONE);
                    rlChooseDate.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    @Subscribe
    public void event(LogisticsChooseDataEvent event) {
        // Replaces any earlier range; these strings are what requestQuery sends and what the date
        // screen receives next time.
        paramStart = event.getStartDate();
        paramEnd = event.getEndDate();
        tvDate.setText(paramStart + "\n" + paramEnd);
    }

    /**
     * Builds the payment dialog once from dialog_query_pay; cancel only dismisses it, while pay
     * dismisses it and opens PayActivity.
     */
    private void showDalog() {
        AlertDialog.Builder alerdialog = AlertDialog.newBuilder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_query_pay, null);
        price = (TextView) v.findViewById(R.id.tv_price);
        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView toPay = (TextView) v.findViewById(R.id.tv_toPay);
        alerdialog.setView(v);
        dialog = alerdialog.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(QueryCarActivity.this, PayActivity.class);
                intent.putExtra("type", "pay_query");
                // query_id is read at tap time, so it holds the id from the latest query reply, or
                // null before any reply.
                intent.putExtra("query_id", query_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the detail screen for the stored query_id; it is reached from status "1" or from a
     * QueryBuySuccessEvent.
     */
    private void queryResult() {
        Intent intent = new Intent(QueryCarActivity.this, CertifityDetailActivity.class);
        intent.putExtra("query_id", query_id);
        startActivity(intent);
    }

    @Subscribe
    public void event(QueryBuySuccessEvent event) {
        queryResult();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initData; without it EventBus would keep a reference to the
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
