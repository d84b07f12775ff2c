/*
 * Shows the booking form where a driver picks a date and a vehicle, adds loading and unloading
 * regions, enters contact details, and submits a vehicle_create request. Regions come from the
 * NewCityUtils picker as "province city" strings and go into two lists, each shown by its own
 * adapter. Rows are removed through AddressReduceEvent messages on EventBus. The vehicle comes
 * back from CarManageActivity through onActivityResult. On submit the form is checked field by
 * field, the two lists are turned into comma-joined province and city parameters, and the result
 * is sent through HttpUtil.
 */
package com.torvomex.driver.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.torvomex.driver.adapter.LoadAddressAdpter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.greendao.City;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.AddressReduceEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.CarManageActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NewCityUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class ReserveActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.et_connection)
    EditText etConnection;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.recyclerView_load)
    RecyclerView recyclerViewLoad;
    @BindView(R.id.iv_load_plus)
    ImageView ivLoadPlus;
    @BindView(R.id.iv_next2)
    ImageView ivNext2;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.recyclerView_unload)
    RecyclerView recyclerViewUnload;
    @BindView(R.id.iv_unload_plus)
    ImageView ivUnloadPlus;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.fb_submit)
    FancyButton fbSubmit;
    @BindView(R.id.rl_select_date)
    RelativeLayout rlSelectDate;
    @BindView(R.id.rl_select_car_id)
    RelativeLayout rlSelectCarId;
    private String str_province = "";
    private String str_city = "";
    private String str_district = "";
    private NewCityUtils instance;
    /**
     * Each entry is a province and a city joined by one space, for example "P1 C1";
     * formatAddressLsit splits on that space to pull the two apart again, and the unload list
     * follows the same format.
     */
    private List<String> loadDataList = new ArrayList<>();
    private List<String> unLoadDataList = new ArrayList<>();
    private LoadAddressAdpter loadAddressAdpter;
    private LoadAddressAdpter unLoadAddressAdapter;
    private List<City> cityDataList = new ArrayList<>();//城市列表
    /**
     * Set only in onActivityResult; the submit checks look at tvCarId's text rather than this
     * field.
     */
    private String vehicle_id;//车牌ID
    private String plate;//车牌

    /**
     * These four are rebuilt by formatAddressLsit just before each request and are read only by
     * submit.
     */
    private String load_provice_param;//省份
    private String load_city_param;//城市
    private String unload_provice_param;//省份
    private String unload_city_param;//城市
    private int region_id;//城镇ID

    /**
     * Passed to each adapter and compared with an event's type, which tells event() which list to
     * shrink.
     */
    public static final String LOAD = "load";
    public static final String UNLOAD = "unload";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve);
        // Views must be bound before initData, because initData writes to them and attaches
        // listeners.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("我要预约");
        // Registration here is matched by the unregister in onDestroy; the subscriber method is
        // event().
        EventBus.getDefault().register(this);
        getCity();
        initView();
        initListener();
    }

    private void initListener() {
        etMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int textLength = s.toString().length();
                // Shows the current length of the note; for example, 12 typed characters format
                // text_number_rate with "12".
                tvTextNumber.setText(String.format(getString(R.string.text_number_rate), textLength + ""));
            }
        });
    }

    /**
     * 绑定视图和数据
     */
    private void initView() {
        // Vertical scrolling is turned off in this layout manager, so the list does not scroll by
        // itself.
        recyclerViewLoad.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        loadAddressAdpter = new LoadAddressAdpter(this, LOAD);
        recyclerViewLoad.setAdapter(loadAddressAdpter);
        recyclerViewUnload.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        unLoadAddressAdapter = new LoadAddressAdpter(this, UNLOAD);
        recyclerViewUnload.setAdapter(unLoadAddressAdapter);
        // Contact fields are filled from the stored user name and phone only when those values are
        // non-empty, and the user can still edit them.
        if (!isEmpty(MyApplication.getInstances().getUserName())) {
            etConnection.setText(MyApplication.getInstances().getUserName());
        }
        if (!isEmpty(MyApplication.getInstances().getPhoneNumber())) {
            etPhone.setText(MyApplication.getInstances().getPhoneNumber());
        }
    }

    /**
     * 获取城市信息
     */
    private void getCity() {
        // The picker instance is kept in a field because both "plus" buttons call show on it, so
        // this must run before those clicks can be handled.
        instance = NewCityUtils.getInstance();
        instance.getCity();
    }


    @Subscribe
    public void event(AddressReduceEvent event) {
        // position is used as an index into the list that type selects; any type other than LOAD
        // goes to the unload list. The same list object is handed back to the adapter after the
        // removal.
        int position = event.getPosition();
        if (event.getType().equals(LOAD)) {
            loadDataList.remove(position);
            loadAddressAdpter.setList(loadDataList);
        } else {
            unLoadDataList.remove(position);
            unLoadAddressAdapter.setList(unLoadDataList);
        }
    }

    @OnClick({R.id.top_back, R.id.rl_select_date, R.id.rl_select_car_id, R.id.iv_load_plus, R.id.iv_unload_plus, R.id.fb_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_select_date:
                // tvDate is what the submit check reads to confirm that a time was chosen.
                CommonUtils.getPickTime(ReserveActivity.this, tvDate);
                break;
            case R.id.rl_select_car_id:
                // Request code 100 is the one onActivityResult checks before reading the vehicle
                // extras.
                startActivityForResult(new Intent(this, CarManageActivity.class).putExtra("type", "reserve"), 100);
                break;
            case R.id.iv_load_plus:
                // The callback adds a row only when a province was chosen; district and region_id
                // are ignored, and only the province and city go into the stored string.
                instance.show(this, null, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String str_province, String str_city, String str_district, int region_id) {
                        if (!isEmpty(str_province)) {
                            loadDataList.add(str_province + " " + str_city);
                            loadAddressAdpter.setList(loadDataList);
                        }
                    }
                }, 2);
                break;
            case R.id.iv_unload_plus:
                instance.show(this, null, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String str_province, String str_city, String str_district, int region_id) {
                        if (!isEmpty(str_province)) {
                            unLoadDataList.add(str_province + " " + str_city);
                            unLoadAddressAdapter.setList(unLoadDataList);
                        }
                    }
                }, 2);
                break;
            case R.id.fb_submit:
                // The checks run in a fixed order: date, vehicle, load list, unload list, name,
                // phone present, then phone format. The first one that fails shows its toast and
                // returns, so only one message appears at a time and the request is not sent.
                if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    showToast(getStringMethod(R.string.select_time));
                    return;
                }
                if (TextUtils.isEmpty(tvCarId.getText().toString())) {
                    showToast("请选择车辆");
                    return;
                }
                if (loadDataList.size() == 0) {
                    showToast("请添加装货地");
                    return;
                }
                if (unLoadDataList.size() == 0) {
                    showToast("请添加卸货地");
                    return;
                }
                if (TextUtils.isEmpty(etConnection.getText().toString())) {
                    showToast(getStringMethod(R.string.input_name));
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast(getStringMethod(R.string.input_phone));
                    return;
                }
                if (!CommonUtils.getInstance().isPhoneNumber(etPhone.getText().toString())) {
                    showToast(getStringMethod(R.string.input_true_phone));
                    return;
                }

                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Must run before the map is built, because the four region parameters below are read from
        // the fields it fills.
        formatAddressLsit();
        Map<String, String> map = MapUtils.createMap();
        map.put("expect_time", tvDate.getText().toString());
        map.put("vehicle_id", vehicle_id);
        map.put("source_province", load_provice_param);
        map.put("source_city", load_city_param);
        map.put("destination_province", unload_provice_param);
        map.put("destination_city", unload_city_param);
        map.put("contact_realname", etConnection.getText().toString());
        map.put("contact_phone", etPhone.getText().toString());
        // The note key is left out of the request when the remark is empty.
        if (!TextUtils.isEmpty(etMark.getText().toString())) {
            map.put("note", etMark.getText().toString());
        }

        Observable<HttpResult<List<Object>>> observable = Api.getDefault().vehicle_create(map);
        // The request is tied to the activity's DESTROY lifecycle event under the key
        // "vehicle_create". On success the returned list is ignored, and the message shown is read
        // from Hawk under "msg" rather than from the response.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> tmsVehicleLists) {
                String msg = (String) Hawk.get("msg");
                CommonUtils.showSuccess(ReserveActivity.this, msg);
            }
        }, "vehicle_create", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * 格式化地址列表
     */
    private void formatAddressLsit() {
        // All four fields are reset first, so a repeated submit does not add onto the previous
        // values.
        load_provice_param = "";
        load_city_param = "";
        unload_provice_param = "";
        unload_city_param = "";
        // Each pass adds the province and city followed by a comma, so ["P1 C1", "P2 C2"] gives
        // "P1,P2," and "C1,C2,", and those strings are then passed to removeLastPre.
        for (int i = 0; i < loadDataList.size(); i++) {
            String s = loadDataList.get(i);
            // Each entry needs a non-empty city after the space; split drops trailing empty
            // strings, so an entry like "P1 " yields one element and split[1] has no value to
            // read.
            String[] split = s.split(" ");
            load_provice_param = load_provice_param + split[0] + ",";
            load_city_param = load_city_param + split[1] + ",";
        }
        load_provice_param = "" + CommonUtils.removeLastPre(load_provice_param);//装货省份数组
        load_city_param = "" + CommonUtils.removeLastPre(load_city_param);//装货城市数组

        for (int i = 0; i < unLoadDataList.size(); i++) {
            String s = unLoadDataList.get(i);
            String[] split = s.split(" ");
            unload_provice_param = unload_provice_param + split[0] + ",";
            unload_city_param = unload_city_param + split[1] + ",";
        }
        unload_provice_param = "" + CommonUtils.removeLastPre(unload_provice_param);//卸货省份数组
        unload_city_param = "" + CommonUtils.removeLastPre(unload_city_param);//卸货城市数组

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Vehicle data is read only for request 100 with RESULT_OK; the plate text is what the
        // submit check later sees in tvCarId.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            vehicle_id = data.getStringExtra("vehicle_id");//车牌ID
            plate = data.getStringExtra("plate");//车牌
            tvCarId.setText(plate);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so events stop reaching this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
