/*
 * Lets the user enter a delivery contact name, phone, region and street detail, either as a new
 * entry or as an edit of an existing one when an "id" extra is passed. initData picks the mode
 * from that extra. In edit mode, getDetailData fetches the record and prefills the inputs and the
 * province, city and district fields. The region picker in onViewClicked overwrites those three
 * fields. The save button checks each input in order before requestSave sends the form, including
 * the id only in edit mode, and a successful save posts an AddOrEditReceiveSuccessEvent on
 * EventBus.
 */
package com.torvomex.driver.ui.mine.address;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.AddOrEditReceiveSuccessEvent;
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NewCityUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * desc:添加/编辑收货地址
 */

public class AddOrEditAddressActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_choose_area)
    RelativeLayout rlChooseArea;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Record id from the launching intent. Empty or absent means add mode, and requestSave
     * includes it only when it is non-empty.
     */
    private String id;
    /**
     * Province, city and district names, set either by the fetched record or by the picker
     * callback. They start as null and are sent by requestSave as they stand.
     */
    private String provice;
    private String city;
    private String distract;
    private List<City> cityModels;
    /**
     * initData calls getCity on this instance before any click can open the picker with it.
     */
    private NewCityUtils instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_address);
        // Binding has to happen before initData, which writes to tvTitleContent and, once the
        // detail response arrives, to the edit fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as add mode.
        if (TextUtils.isEmpty(id)) {
            tvTitleContent.setText("添加收货地址");
        } else {
            tvTitleContent.setText("编辑收货地址");
            // The detail request is asynchronous, so the fields fill in only after the response
            // arrives.
            getDetailData();
        }
        instance = NewCityUtils.getInstance();
        instance.getCity();
    }

    /**
     * Requests the record by id and copies the first list element into the inputs and region
     * fields. tvArea shows the three names joined with no separator; for example "A", "B", "C"
     * display as "ABC".
     */
    private void getDetailData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        Observable<HttpResult<List<MyReceiveAddressModel>>> observable = Api.getDefault().receive_address_details(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyReceiveAddressModel>>(this) {
            @Override
            protected void _onNext(List<MyReceiveAddressModel> list) {
                MyReceiveAddressModel myReceiveAddressModel = list.get(0);
                etName.setText(myReceiveAddressModel.getContact_name());
                etPhone.setText(myReceiveAddressModel.getContact_phone());
                etDetail.setText(myReceiveAddressModel.getAddress());
                // The parts are kept separately because requestSave sends three fields and never
                // parses tvArea.
                provice = myReceiveAddressModel.getProvince();
                city = myReceiveAddressModel.getCity();
                distract = myReceiveAddressModel.getDistrict();
                tvArea.setText(provice + city + distract);

            }
        }, "receive_address_details", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    @OnClick({R.id.top_back, R.id.rl_choose_area, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_area:
                // The picker is handed tvArea and reports the chosen names back. The callback
                // stores them for requestSave and ignores the pos argument.
                instance.show(this, tvArea, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String area, int pos) {
                        provice = province;
                        // Qualified with the outer class because the callback's city parameter
                        // shadows the field.
                        AddOrEditAddressActivity.this.city = city;
                        distract = area;
                    }
                });
                break;
            case R.id.tv_save:
                // Checks run in this order and return at the first failure, so each tap shows at
                // most one toast. The phone is checked for empty first, then for format.
                if (isEmpty(etName.getText().toString())) {
                    showToast(getStringMethod(R.string.input_name));
                    return;
                }
                if (isEmpty(etPhone.getText().toString())) {
                    showToast(getStringMethod(R.string.input_phone));
                    return;
                }
                if (!CommonUtils.getInstance().isPhoneNumber(etPhone.getText().toString())) {
                    showToast(getStringMethod(R.string.input_true_phone));
                    return;
                }
                // The area check reads tvArea's text, not the three stored fields.
                if (isEmpty(tvArea.getText().toString())) {
                    showToast(getStringMethod(R.string.please_select_address));
                    return;
                }
                if (isEmpty(etDetail.getText().toString())) {
                    showToast(getStringMethod(R.string.input_detail_address));
                    return;
                }
                requestSave();
                break;
            default:
                break;
        }
    }

    /**
     * Add and edit go to the same endpoint; only the presence of the id key distinguishes them.
     */
    private void requestSave() {
        Map<String, String> map = MapUtils.createMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("contact_name", etName.getText().toString());
        map.put("contact_phone", etPhone.getText().toString());
        map.put("province", provice);
        map.put("city", city);
        map.put("district", distract);
        map.put("address", etDetail.getText().toString());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().receive_address_edit(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                // AddressManagerActivity listens for this event and reloads page 1 when the event
                // carries no type.
                EventBus.getDefault().post(new AddOrEditReceiveSuccessEvent());
                CommonUtils.showSuccess(AddOrEditAddressActivity.this, "保存成功");
            }
        }, "receive_address_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
