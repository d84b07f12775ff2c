/*
 * Confirms an oil card purchase: it loads the user's default delivery address, the available card
 * types and the card amounts, then asks the server for prices whenever the quantity, amount or
 * coupon changes. Every price refresh is a server call through calc with submit_type "1". The pay
 * button calls it with "2", and a returned order id opens PayActivity. The card type and amount
 * choices are held in static maps that calc reads. Coupon, address and vehicle details come back
 * through onActivityResult and are kept in fields until the next calc sends them.
 */
package com.torvomex.driver.ui.message.oil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.adapter.OilCardQuotaAdapter;
import com.torvomex.driver.adapter.OilCardTypeAdapter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.OilCardModel;
import com.torvomex.driver.retrofit.model.OilCardQuotaModel;
import com.torvomex.driver.retrofit.model.OilCardTypeModel;
import com.torvomex.driver.retrofit.model.event.CheckOilQuatoEvent;
import com.torvomex.driver.retrofit.model.event.CheckOilTypeEvent;
import com.torvomex.driver.retrofit.model.mine.MyDiscountCardModel;
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;
import com.torvomex.driver.retrofit.model.service.OilCalcModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.MyDiscountCardNoUseActivity;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.driver.ui.mine.address.AddressManagerActivity;
import com.torvomex.driver.widget.LastInputEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * 确认购卡
 */
public class ConfirmBuyOilCardActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview_type)
    RecyclerView easyrecycleviewType;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.et_num)
    LastInputEditText etNum;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.easyrecycleview_quota)
    RecyclerView easyrecycleviewQuota;
    @BindView(R.id.tv_discount_card)
    TextView tvDiscountCard;
    @BindView(R.id.ll_choose_discount)
    LinearLayout llChooseDiscount;
    @BindView(R.id.tv_truck_info)
    TextView tvTruckInfo;
    @BindView(R.id.ll_choose_truck_info)
    LinearLayout llChooseTruckInfo;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_default)
    FancyButton btnDefault;
    @BindView(R.id.ll_address_name)
    LinearLayout llAddressName;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.rl_address_none)
    RelativeLayout rlAddressNone;
    @BindView(R.id.ll_operate)
    RelativeLayout llOperate;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;
    @BindView(R.id.tv_bottom_money)
    TextView tvBottomMoney;


    /**
     * Request codes that onActivityResult uses to tell which picker screen returned.
     */
    public static final int TRUCK_INFO_CODE = 1001;//选择车辆信息
    public static final int SELECT_ADDRESS = 1002;//选择地址
    public static final int SELECT_DISCOUNT = 1003;//选择优惠券

    /**
     * These are static, so they are shared by every instance and outlive this screen; getCardType
     * and getCardQuota seed the "oil_type" and "oil_quato" entries that calc sends.
     */
    public static Map<String, String> ck_type = new HashMap<String, String>();
    public static Map<String, String> ck_quato = new HashMap<String, String>();
    public static ArrayList<String> ck_type_list = new ArrayList<String>();
    //接收传过来的数据
    private OilCardModel model;
    private String user_coupon_id;

    //车辆主视
    private String vehicle_license_main;
    //车辆前视
    private String vehicle_license_front;
    //车牌號
    private String plate_number;
    //联系方式
    private String contact_phone;

    OilCardTypeAdapter typeAdapter;
    OilCardQuotaAdapter quotaAdapter;
    /**
     * These accumulate each response from getCardType and getCardQuota, while the adapters are
     * handed only the latest list.
     */
    private List<OilCardTypeModel> oilCardTypeModelList = new ArrayList<>();
    private List<OilCardQuotaModel> oilCardQuotaModelList = new ArrayList<>();


    /**
     * Quantity sent to the server; the text watcher and the plus and minus buttons keep it within
     * 1..maxValue.
     */
    private int num = 1;//默认数量
    private int maxValue = 9999;//默认最大值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_buy_oil_card);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // Runs after ButterKnife.bind because initData writes to bound views such as
        // tvTitleContent.
        initData();
    }

    @Override
    protected void initData() {
        // The "model" extra is required here, since its title and oilcard_company_id are read
        // without a null check.
        model = (OilCardModel) getIntent().getSerializableExtra("model");
        // Seeds the coupon id from the launching intent so the first price calculation already
        // includes it.
        param_discountcard_id = getIntent().getStringExtra("user_coupon_id");
        tvTitleContent.setText(model.getTitle());
        getAddress();
        // initView must run before getCardType and getCardQuota, because their callbacks use
        // typeAdapter and quotaAdapter, which initView creates.
        initView();//初始化布局
        getCardType();
        getCardQuota();
    }

    private void getAddress() {
        Map<String, String> param = MapUtils.createMap();
        // Asks only for the address marked as default.
        param.put("default_status", "1");
        Observable<HttpResult<List<MyReceiveAddressModel>>> observable = Api.getDefault().receive_address_list(param);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyReceiveAddressModel>>(this) {
            @Override
            protected void _onNext(List<MyReceiveAddressModel> addressList) {
                // Only the first returned address is shown.
                MyReceiveAddressModel model = addressList.get(0);
                setUi(model);
            }

            @Override
            public void onError(Throwable e) {
                // Failure is not reported to the user; the progress dialog is closed and the
                // address area keeps its layout state.
                dismissProgressDialog();
            }
        }, "receive_address_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    private void initView() {
        // Placeholder name and phone from the application; setUi overwrites them once an address
        // arrives.
        tvNamePhone.setText(MyApplication.getInstances().getUserName() + "  " + MyApplication.getInstances().getPhoneNumber());
        // Registered here and unregistered in onDestroy; the two @Subscribe methods receive type
        // and amount selection events.
        EventBus.getDefault().register(this);
        easyrecycleviewType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new OilCardTypeAdapter(this);
        easyrecycleviewType.setAdapter(typeAdapter);
        // Two-column grid with vertical scrolling turned off, so the amount grid scrolls with the
        // rest of the page.
        easyrecycleviewQuota.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {//禁止纵向滚动
                return false;
            }
        });
        quotaAdapter = new OilCardQuotaAdapter(this);
        easyrecycleviewQuota.setAdapter(quotaAdapter);
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is detached while the text is rewritten, because etNum.setText
                // would otherwise call afterTextChanged again and recurse.
                etNum.removeTextChangedListener(this);
                if (!isEmpty(s.toString())) {
                    int value;
                    try {
                        value = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        // Input too long for an int, for example "123456789012", fails to parse
                        // and is treated as maxValue, so it becomes 9999.
                        value = maxValue;
                    }
                    // Clamps the value into 1..maxValue: "0" becomes 1, "12000" becomes 9999 and
                    // "25" stays 25.
                    if (value > maxValue) {
                        num = maxValue;
                    } else if (value < 1) {
                        num = 1;
                    } else {
                        num = value;
                    }
                    etNum.setText(num + "");
                } else {
                    // An empty field leaves num at its previous value and shows 1 only as a hint,
                    // so the price below still uses the old quantity.
                    etNum.setHint("1");
                }
                // Each accepted edit triggers a server price calculation.
                setPrice();
                etNum.addTextChangedListener(this);
            }
        });
    }

    /**
     * 创建订单
     *
     * @param submit_type 提交类型 1，计算价格 2，提交订单
     */
    private void calc(final String submit_type) {
        Map<String, String> param = MapUtils.createMap();
        // "1" only prices the order; "2" also creates it, and the response then carries an order
        // id.
        param.put("submit_type", submit_type);
        // Optional values are sent only when non-empty, so unset fields are omitted instead of
        // being sent as blank.
        if (!isEmpty(param_address_id))
            param.put("address_id", param_address_id);
        param.put("oilcard_company_id", model.getOilcard_company_id());
        // Card type and amount come from the shared static maps filled by getCardType and
        // getCardQuota.
        param.put("oilcard_type", ck_type.get("oil_type"));
        param.put("oilcard_money_id", ck_quato.get("oil_quato"));
        param.put("number", num + "");
        if (!isEmpty(param_discountcard_id))
            param.put("user_coupon_id", param_discountcard_id);
        if (!isEmpty(vehicle_license_main))
            param.put("vehicle_license_main", vehicle_license_main);
        if (!isEmpty(vehicle_license_front))
            param.put("vehicle_license_front", vehicle_license_front);
        if (!isEmpty(plate_number))
            param.put("plate_number", plate_number);
        if (!isEmpty(contact_phone))
            param.put("contact_phone", contact_phone);

        Observable<HttpResult<List<OilCalcModel>>> observable = Api.getDefault().oilcard_create_order(param);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OilCalcModel>>(this) {
            @Override
            protected void _onNext(List<OilCalcModel> calcModelList) {

                // Only the first result is used; both submit types refresh the original, payable
                // and discount price labels.
                OilCalcModel data = calcModelList.get(0);
                tvTotalPrice.setText(data.getOriginal_price());
                tvBottomMoney.setText(data.getPrice());
                tvDiscountPrice.setText(data.getBenefit_price());
                // Payment opens only for a real submission that returned an order id; PayActivity
                // receives the id, the type "oil" and the payable price.
                if (submit_type.equals("2") && !TextUtils.isEmpty(data.getOilcard_order_id())) {
                    Intent intent = new Intent(ConfirmBuyOilCardActivity.this, PayActivity.class);
                    intent.putExtra("object_id", data.getOilcard_order_id());
                    intent.putExtra("type", "oil");
                    intent.putExtra("total_price", data.getPrice());
                    ConfirmBuyOilCardActivity.this.startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed submission goes through ProgressSubscriber's default error handling,
                // while a failed price refresh only closes the dialog and leaves the labels as
                // they were.
                if (submit_type.equals("2")) {
                    super.onError(e);
                } else {
                    dismissProgressDialog();
                }
            }
        }, "oilcard_create_order", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getCardType() {

        Map<String, String> param = MapUtils.createMap();

        Observable<HttpResult<List<OilCardTypeModel>>> observable = Api.getDefault().oilcard_type(param);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OilCardTypeModel>>(this) {
            @Override
            protected void _onNext(List<OilCardTypeModel> oilCardTypeModels) {
                oilCardTypeModelList.addAll(oilCardTypeModels);
                typeAdapter.setList(oilCardTypeModels);
                // Every entry with default_status "1" overwrites the selection, so the last
                // default wins: with types A(0), B(1), C(1), C is selected.
                for (int i = 0; i < oilCardTypeModels.size(); i++) {
                    if (oilCardTypeModels.get(i).getDefault_status().equals("1")) {
                        ck_type.put("oil_type", oilCardTypeModels.get(i).getOilcard_type());
                    }
                }
                // Prices again now that a card type is known.
                setPrice();
            }
        }, "oilcard_type", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getCardQuota() {
        Map<String, String> param = MapUtils.createMap();

        Observable<HttpResult<List<OilCardQuotaModel>>> observable = Api.getDefault().oilcard_money(param);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OilCardQuotaModel>>(this) {
            @Override
            protected void _onNext(List<OilCardQuotaModel> oilCardQuotaModels) {
                oilCardQuotaModelList.addAll(oilCardQuotaModels);
                quotaAdapter.setList(oilCardQuotaModels);
                // The first amount returned becomes the initial selection.
                ck_quato.put("oil_quato", oilCardQuotaModels.get(0).getOilcard_money_id());
                setPrice();
            }
        }, "oilcard_money", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    @OnClick({2131297457, 2131296905, 2131297705, 2131297670, 2131296854, 2131297515, 2131297517, 2131296859,
            2131297167})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // Decrements with a floor of 1: from 1 it goes to 0 and is clamped back to 1.
                num--;
                if (num < 1) {
                    num = 1;
                }
                // setText also runs the text watcher, which re-clamps the value and calls setPrice
                // itself.
                etNum.setText(num + "");
                setPrice();
                break;
            case R.id.tv_plus:
                num++;
                // Increments with a ceiling of maxValue, so 9999 stays 9999.
                if (num > maxValue) {
                    num = maxValue;
                }
                etNum.setText(num + "");
                setPrice();
                break;
            case R.id.ll_choose_discount://选择优惠券
                startActivityForResult(new Intent(this, MyDiscountCardNoUseActivity.class), SELECT_DISCOUNT);
                break;
            case R.id.ll_choose_truck_info://选择车辆
                startActivityForResult(new Intent(this, AddTruckCardInfoActivity.class), TRUCK_INFO_CODE);
                break;
            case R.id.tv_bottom_pay://确定支付
                // Submits the order; navigation to payment happens in calc's success callback.
                calc("2");
                break;
            // Both the edit link and the empty-address panel open the address list in selection
            // mode; the chosen address returns through SELECT_ADDRESS.
            case R.id.ll_modify://修改地址
            case R.id.rl_address_none://选择地址
                Intent intent1 = new Intent(this, AddressManagerActivity.class);
                intent1.putExtra("is_select", true);
                startActivityForResult(intent1, SELECT_ADDRESS);
                break;
            case R.id.top_back:
                finish();
                break;
        }
    }

    /**
     * Swaps the empty-address panel for the filled one and stores the address id that calc sends
     * on its next call; this method does not recalculate the price itself.
     */
    private void setUi(MyReceiveAddressModel model) {
        llAddressName.setVisibility(View.VISIBLE);
        llAddressDetail.setVisibility(View.VISIBLE);
        rlAddressNone.setVisibility(View.GONE);

        tvNamePhone.setText(model.getContact_name() + "    " + model.getContact_phone());

        tvAddress.setText(model.getAddress());
        param_address_id = model.getId();
        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift between
        // default and non-default addresses.
        if (model.getDefaultX().equals("1")) {
            btnDefault.setVisibility(View.VISIBLE);
        } else {
            btnDefault.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * A type change only redraws the list and does not call setPrice, unlike an amount change.
     */
    @Subscribe
    public void event(CheckOilTypeEvent event) {
        typeAdapter.notifyDataSetChanged();
    }


    private int quatoPosition;

    @Subscribe
    public void event(CheckOilQuatoEvent event) {
        // Records the picked position, redraws the grid and then reprices.
        quatoPosition = event.getPosition();
        quotaAdapter.notifyDataSetChanged();
        setPrice();
    }

    /**
     * Pricing is always a server round trip through calc with "1"; no price is computed locally.
     */
    private void setPrice() {
        calc("1");
    }

    /**
     * Address and coupon ids that calc sends when non-empty; they start empty so they are left out
     * at first.
     */
    String param_address_id = "";
    String param_discountcard_id = "";
    String param_oilcard_type = "";
    String param_oilcard_money_id = "";
    String order_id = "";

    /**
     * 选择车辆信息、地址、优惠券后返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four vehicle values are stored but only the plate is shown; there is no repricing
        // here, so they reach the server on the next calc.
        if (requestCode == TRUCK_INFO_CODE && resultCode == RESULT_OK) {
            vehicle_license_main = data.getStringExtra("vehicle_license_main");
            vehicle_license_front = data.getStringExtra("vehicle_license_front");
            plate_number = data.getStringExtra("plate_number");
            contact_phone = data.getStringExtra("contact_phone");
            tvTruckInfo.setText(plate_number);
        }
        if (requestCode == SELECT_ADDRESS && resultCode == RESULT_OK) {
            // The picker returns the chosen address as a serialized "model" extra.
            setUi((MyReceiveAddressModel) data.getSerializableExtra("model"));
        }
        if (requestCode == SELECT_DISCOUNT && resultCode == RESULT_OK) {
            // The coupon title is shown, its id replaces any coupon passed in at launch, and the
            // price is recalculated with it.
            MyDiscountCardModel cardModel = (MyDiscountCardModel) data.getSerializableExtra("model");
            tvDiscountCard.setText(cardModel.getCoupon_category_title());
            param_discountcard_id = cardModel.getUser_coupon_id();
            setPrice();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed activity no longer receives
        // selection events.
        EventBus.getDefault().unregister(this);
    }
}
