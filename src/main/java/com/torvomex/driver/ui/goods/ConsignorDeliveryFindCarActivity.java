/*
 * Builds the consignor form for publishing a goods source, either as a new entry or, when an "id"
 * extra is passed, as an edit of an existing one whose details are loaded and copied into the
 * fields. The goods category and unit lists are fetched at start and shown in a picker whose
 * selection comes back as an EventBus PickerOptionEvent. Car type and length return from
 * ChooseTypeLengthActivity through onActivityResult, and the load and unload regions arrive
 * through the NewCityUtils picker callback. All of these paths write the same param_* and *_id
 * fields, which the publish click checks in order before submit() sends them with the text fields
 * as one request map.
 */
package com.torvomex.driver.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.GoodsCateModel;
import com.torvomex.driver.retrofit.model.GoodsUnitModel;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.CinsignorRechangeRecordItemMdoel;
import com.torvomex.driver.retrofit.model.event.ConsignorGoodsClickEvent;
import com.torvomex.driver.retrofit.model.event.PickerOptionEvent;
import com.torvomex.driver.retrofit.model.goods.GoodsDetailModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NewCityUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConsignorDeliveryFindCarActivity extends BaseActivity {

    /**
     * Request code that ties the car-type screen's result back to onActivityResult; a different
     * code or a non-OK result leaves the car fields unchanged.
     */
    public static final int CHOOSE_CAR_TYPE =1000;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_package)
    TextView tvPackage;
    @BindView(R.id.ll_choose_package)
    LinearLayout llChoosePackage;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_goods_cate)
    TextView tvGoodsCate;
    @BindView(R.id.ll_choose_goods_cate)
    LinearLayout llChooseGoodsCate;
    @BindView(R.id.ll_choose_car_type)
    LinearLayout llChooseCarType;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.ll_choose_load_time)
    LinearLayout llChooseLoadTime;
    @BindView(R.id.tv_unload_time)
    TextView tvUnloadTime;
    @BindView(R.id.ll_choose_unload_time)
    LinearLayout llChooseUnloadTime;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_fright)
    EditText etFright;
    @BindView(R.id.et_load_name)
    EditText etLoadName;
    @BindView(R.id.et_load_phone)
    EditText etLoadPhone;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.et_load_detail_address)
    EditText etLoadDetailAddress;
    @BindView(R.id.et_unload_name)
    EditText etUnloadName;
    @BindView(R.id.et_unload_phone)
    EditText etUnloadPhone;
    @BindView(R.id.et_unload_detail_address)
    EditText etUnloadDetailAddress;
    @BindView(R.id.ck_protocol)
    CheckBox ckProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.ll_choose_protocol)
    LinearLayout llChooseProtocol;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(R.id.tv_unload_address)
    TextView tvUnloadAddress;
    @BindView(R.id.rl_choose_load_address)
    RelativeLayout rlChooseLoadAddress;
    @BindView(R.id.rl_choose_unload_address)
    RelativeLayout rlChooseUnloadAddress;

    /**
     * Region picker instance shared by both address rows; each use passes its own TextView and
     * callback, so the load and unload selections stay apart.
     */
    private NewCityUtils instance;
    /**
     * Category models and their titles are filled in parallel from one response, so a picker
     * position indexes both lists the same way; the unit lists below follow the same pattern.
     */
    private List<GoodsCateModel> goodsCateModelList = new ArrayList<>();
    private List<String> goodsCateModelStringList = new ArrayList<>();
    private List<GoodsUnitModel> goodsUnitModelList = new ArrayList<>();
    private List<String> goodsUnitStringList = new ArrayList<>();
    /**
     * Car type and length ids; both must be non-empty to publish, and each is set either from the
     * loaded detail record or from the car-type screen.
     */
    private String type_id;
    private String type_value;
    private String length_id;
    private String length_value;
    /**
     * Goods source id from the launching intent; when non-empty, details load on start and submit
     * adds it as goods_source_id.
     */
    private String id;
    private GoodsDetailModel detailModel;
    /**
     * Region names chosen for loading and unloading; only the provinces are checked before
     * publish, while city and district are sent as they stand.
     */
    String param_load_province,param_load_city,param_load_distract;
    String param_unload_province, param_unload_city,param_unload_distract;
    /**
     * Ids of the picked category and unit, sent as category_id and goods_unit_type.
     */
    String param_category_id,param_unit_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_delivery_find_car);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so picker events reach this screen only while
        // it exists.
        EventBus.getDefault().register(this);
        setStatusBarWhite();
        initData();
    }



    @Override
    protected void initData() {
        // The option lists and region data load in both modes; the protocol box starts checked, so
        // publish is blocked only if the user unticks it.
        tvTitleContent.setText("发货找车");
        getCity();
        getGoodsCate();
        getGoodsUnit();
        ckProtocol.setChecked(true);
        id = getIntent().getStringExtra("id");
        if(!isEmpty(id)){
            getDetailData();
        }
    }

    private void getDetailData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_source_id", id);
        map.put("is_edit", "1");
        // Sends is_edit as "1" alongside the id.
        Observable<HttpResult<List<GoodsDetailModel>>> observable = Api.getDefault().goodDetail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsDetailModel>>(this) {
            @Override
            protected void _onNext(List<GoodsDetailModel> list) {
                // Takes only the first record and assumes the list holds at least one; an empty
                // list would throw here.
                detailModel = list.get(0);
                setData();
            }
        }, "goodsdetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Copies the record into both the visible fields and the param and id fields that publish
     * checks, so an unchanged edit passes validation without reopening any picker.
     */
    private void setData() {
       param_load_province = detailModel.getSource_province();
       param_load_city = detailModel.getSource_city();
       param_load_distract = detailModel.getSource_district();
       param_unload_province = detailModel.getDestination_province();
       param_unload_city = detailModel.getDestination_city();
       param_unload_distract = detailModel.getDestination_district();
       // Region parts are joined with no separator; a null part prints as "null", so "A" + null +
       // "C" shows "AnullC".
       tvLoadAddress.setText(param_load_province + param_load_city+param_load_distract);
       tvUnloadAddress.setText(param_unload_province + param_unload_city + param_unload_distract);

       tvPackage.setText(detailModel.getCategory_name());
       param_category_id = detailModel.getCategory_id();

       length_id = detailModel.getCar_length_id();
       type_id = detailModel.getCar_type_id();

       // Shows length then type with no space, whereas onActivityResult shows type, three spaces,
       // then length.
       tvCarType.setText(detailModel.getCar_length_value() + detailModel.getCar_type_name());
       etNumber.setText(detailModel.getNumber());
        tvGoodsCate.setText(detailModel.getGoods_unit_type_title());
        param_unit_id = detailModel.getGoods_unit_type();
        tvLoadTime.setText(detailModel.getPlan_pickup_time());
        // Freight and remark are the only fields guarded against null before setText.
        if(detailModel.getFreight()!=null){
            etFright.setText(detailModel.getFreight());
        }
        if(detailModel.getRemark()!=null){
            etMark.setText(detailModel.getRemark());
        }
    }

    private void getCity() {
        instance = NewCityUtils.getInstance();
        instance.getCity();
    }

    @OnClick({R.id.top_back,R.id.ll_choose_package,R.id.ll_choose_car_type,R.id.ll_choose_goods_cate,R.id.ll_choose_load_time,R.id.ll_choose_unload_time,R.id.ll_choose_protocol
            ,R.id.rl_service,R.id.tv_publish,R.id.rl_choose_load_address,R.id.rl_choose_unload_address,R.id.tv_protocol})
    public void onViewClicked(View view) {
        // One handler dispatches every tappable row by its view id.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_choose_package:
                // Hides the soft keyboard before the picker opens; the tag "find_car" is what
                // event() later matches to route the chosen position to the category fields.
                CommonUtils.hideSoft(ConsignorDeliveryFindCarActivity.this,llChoosePackage);
                CommonUtils.showSelectOptions(ConsignorDeliveryFindCarActivity.this,goodsCateModelStringList,"find_car");
                break;
            case R.id.ll_choose_car_type:
                startActivityForResult(new Intent(this,ChooseTypeLengthActivity.class),CHOOSE_CAR_TYPE);
                break;
            case R.id.ll_choose_goods_cate:
                CommonUtils.hideSoft(ConsignorDeliveryFindCarActivity.this,llChooseGoodsCate);
                // The tag "goods_unit" routes the chosen position to the unit fields; if tapped
                // before the unit request returns, the picker receives an empty list.
                CommonUtils.showSelectOptions(ConsignorDeliveryFindCarActivity.this,goodsUnitStringList,"goods_unit");
                break;
            case R.id.ll_choose_load_time:
                // The time picker is handed the TextView itself; publish later reads the load time
                // back from that view's text.
                CommonUtils.getPickTime(this,tvLoadTime);
                break;
            case R.id.ll_choose_unload_time:
                CommonUtils.getPickTime(this,tvUnloadTime);
                break;
            case R.id.ll_choose_protocol:
                // Tapping the row toggles the box, so the whole row acts as the checkbox.
                ckProtocol.setChecked(!ckProtocol.isChecked());
                break;
            case R.id.rl_service:
                CommonUtils.getInstance().call(ConsignorDeliveryFindCarActivity.this, MyApplication.getInstances().getServicePhone());
                break;
            case R.id.tv_publish:
                // Checks run in a fixed order and stop at the first gap with one toast; with
                // category and weight filled but no unit, only the unit prompt shows and nothing
                // is sent.
                if(isEmpty(param_category_id)){
                    showToast("请选择货物类型");
                    return;
                }
                if( isEmpty(etNumber.getText().toString())){
                    showToast("请输入重量");
                    return;
                }
                if( isEmpty(param_unit_id)){
                    showToast("请选择单位");
                    return;
                }

                // both car length and car type are required
                if(isEmpty(length_id)||isEmpty(type_id)){
                    showToast("请选择车辆要求");
                    return;
                }
                if(isEmpty(etFright.getText().toString()) ){
                    showToast("请输入运价");
                    return;
                }
                if(isEmpty(tvLoadTime.getText().toString()) ){
                    showToast("请选择装车时间");
                    return;
                }
                if(isEmpty(param_load_province) ){
                    showToast("请选择装货地区");
                    return;
                }
                if(isEmpty(param_unload_province) ){
                    showToast("请选择卸货地区");
                    return;
                }
                if(!ckProtocol.isChecked()){
                    showToast("请勾选运输协议");
                    return;
                }
                submit();
                break;
            case R.id.rl_choose_load_address:
                // The callback stores all three names; the province is the part that publish
                // checks.
                instance.show(ConsignorDeliveryFindCarActivity.this, tvLoadAddress, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String mCurrentProviceName, String mCurrentCityName, String mCurrentDistrictName, int count) {
                        param_load_province=mCurrentProviceName;
                        param_load_city=mCurrentCityName;
                        param_load_distract=mCurrentDistrictName;
                    }
                });
                break;
            case R.id.rl_choose_unload_address:
                // Same picker as the load row, but writing into the unload text view and fields.
                instance.show(ConsignorDeliveryFindCarActivity.this, tvUnloadAddress, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String mCurrentProviceName, String mCurrentCityName, String mCurrentDistrictName, int count) {
                        param_unload_province=mCurrentProviceName;
                        param_unload_city=mCurrentCityName;
                        param_unload_distract=mCurrentDistrictName;
                    }
                });
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(ConsignorDeliveryFindCarActivity.this,ProtocolActivity.class);
                // Opens the protocol screen with type "service".
                intent.putExtra("type","service");
                startActivity(intent);
                break;
        }
    }

    private void submit() {
        // Builds the request from the param fields and the current text; the edit id and the
        // remark are added only when non-empty, so a new source omits goods_source_id.
        Map<String, String> map = MapUtils.createMap();
        if(!isEmpty(id)){
            map.put("goods_source_id",id);
        }
        map.put("category_id", param_category_id);
        map.put("number", etNumber.getText().toString());
        map.put("goods_unit_type", param_unit_id);
        map.put("car_type_id", type_id);
        map.put("car_length_id", length_id);
        map.put("freight", etFright.getText().toString());
        map.put("plan_pickup_time", tvLoadTime.getText().toString());
        map.put("source_province",  param_load_province);
        map.put("source_city", param_load_city);
        map.put("source_district", param_load_distract);
        map.put("destination_province", param_unload_province);
        map.put("destination_city", param_unload_city);
        map.put("destination_district", param_unload_distract);
        if(!isEmpty(etMark.getText().toString())) {
            map.put("remark", etMark.getText().toString());
        }
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().create_goods_source(map);
        // On success, shows the message read from Hawk under "msg" and posts
        // ConsignorGoodsClickEvent("success", 0); the screen itself is not finished here.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CinsignorRechangeRecordItemMdoel>>(this) {
            @Override
            protected void _onNext(List<CinsignorRechangeRecordItemMdoel> list) {
                String msg = (String) Hawk.get("msg");
                CommonUtils.showSuccess(ConsignorDeliveryFindCarActivity.this, msg);
                EventBus.getDefault().post(new ConsignorGoodsClickEvent("success", 0));
            }
        }, "create_goods_source", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void getGoodsCate() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<GoodsCateModel>>> observable = Api.getDefault().goods_category(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsCateModel>>(this) {
            @Override
            protected void _onNext(List<GoodsCateModel> list) {
                // The model list is cleared before refilling, then titles are appended in the same
                // order.
                goodsCateModelList.clear();
                goodsCateModelList.addAll(list);
                // Keeping titles in model order means position i in the picker maps to model i in
                // the id lookup.
                for (int i = 0; i <list.size() ; i++) {
                    goodsCateModelStringList.add(list.get(i).getTitle());
                }
            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }
    private void getGoodsUnit() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<GoodsUnitModel>>> observable = Api.getDefault().goods_unit(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsUnitModel>>(this) {
            @Override
            protected void _onNext(List<GoodsUnitModel> list) {
                goodsUnitModelList.clear();
                goodsUnitModelList.addAll(list);
                for (int i = 0; i <list.size() ; i++) {
                    goodsUnitStringList.add(list.get(i).getTitle());
                }
            }
        }, "goods_unit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }
    @Subscribe
    public void event(PickerOptionEvent event) {
        // The type tag picks which pair of lists the position indexes; the position is used
        // directly, so it must fall within lists built from the same response.
        if(event.getType().equals("find_car")){
            tvPackage.setText(goodsCateModelStringList.get(event.getPosition()));
            param_category_id = goodsCateModelList.get(event.getPosition()).getId();
        }
        if(event.getType().equals("goods_unit")){
            tvGoodsCate.setText(goodsUnitStringList.get(event.getPosition()));
            param_unit_id = goodsUnitModelList.get(event.getPosition()).getId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the four extras only for this request with RESULT_OK; data is dereferenced without
        // a null check.
        if(requestCode==CHOOSE_CAR_TYPE&&resultCode==RESULT_OK){
            type_id = data.getStringExtra("type_id");
            type_value = data.getStringExtra("type_value");
            length_id = data.getStringExtra("length_id");
            length_value = data.getStringExtra("length_value");
            // type_value and length_value are used only for this label; the ids are what submit
            // sends.
            tvCarType.setText(type_value+"   "+length_value);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later picker events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
