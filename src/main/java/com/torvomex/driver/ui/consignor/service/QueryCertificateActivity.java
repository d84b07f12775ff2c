/*
 * Screen for querying a vehicle's certificates: the user types a plate number, picks a vehicle
 * category and a query category from server-loaded lists, and submits. onCreate binds views and
 * runs initData, which registers with EventBus and starts the two dictionary requests. Picker
 * choices come back as PickerOptionEvent and fill the labels and the id fields that the submit
 * step checks. The submit response's deduct_status decides between opening the result screen,
 * offering a recharge, or showing a failure toast. query_id, set by that response, is shared by
 * the result screen, the pay dialog and the purchase-success event.
 */
package com.torvomex.driver.ui.consignor.service;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.PickerOptionEvent;
import com.torvomex.driver.retrofit.model.event.QueryBuySuccessEvent;
import com.torvomex.driver.model.common.CerCategoryModel;
import com.torvomex.driver.retrofit.model.service.RequestCerQueryModel;
import com.torvomex.driver.model.common.VehiclePlateModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.consignor.ConsignorRechargeActivity;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.utils.InputPlateKeyBoardUtils;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class QueryCertificateActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_car_cate)
    TextView tvCarCate;
    @BindView(R.id.rl_choose_cate)
    RelativeLayout rlChooseCate;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.tv_cer_cate)
    TextView tvCerCate;
    @BindView(R.id.rl_cer_cate)
    RelativeLayout rlCerCate;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_get_cer_info)
    TextView tvGetCerInfo;
    /**
     * Model list and name list are filled in the same order by one loop, so a picker position
     * indexes both; the same holds for queryModelList and queryStringList.
     */
    private List<VehiclePlateModel> vehiclePlateModelList = new ArrayList<>();
    private List<String> vehicleStringList = new ArrayList<>();
    /**
     * Server id of the chosen vehicle category; empty until a vehicle_plate pick arrives.
     */
    String param_cate = "";
    private List<CerCategoryModel> queryModelList = new ArrayList<>();
    private List<String> queryStringList = new ArrayList<>();
    /**
     * Server id of the chosen query category; while empty, the submit click is rejected with a
     * warning.
     */
    String param_query = "";
    private AlertDialog dialog;
    private TextView price;
    /**
     * Id from the most recent submit response; stays empty until one succeeds, and the result
     * screen and pay dialog send whatever value it holds at the time.
     */
    String query_id = "";
    private RequestCerQueryModel queryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_certificate);
        // Binding must follow setContentView, because the lookups search the hierarchy that call
        // creates.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }
    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so picker and purchase events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        tvTitleContent.setText("证件查询");
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this,etPlate);
        // Both dictionary requests start together; until each one returns, its name list is empty
        // and the matching picker has no options.
        getPlateCate();
        getCerCate();
        showDalog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.top_back, R.id.rl_choose_cate, R.id.rl_cer_cate, R.id.tv_get_cer_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_cate:
                CommonUtils.hideSoft(this,rlChooseCate);
                // The tag passed here is echoed back in PickerOptionEvent.getType, which is how
                // event tells the two pickers apart.
                CommonUtils.showSelectOptions(this,vehicleStringList,"vehicle_plate");
                break;
            case R.id.rl_cer_cate:
                CommonUtils.hideSoft(this,rlCerCate);
                CommonUtils.showSelectOptions(this,queryStringList,"logistics_query");
                break;
            case R.id.tv_get_cer_info:
                // TextUtils.isEmpty treats a null or zero-length text as empty; the checks run in
                // order, so only the first missing input is reported.
                if (TextUtils.isEmpty(etPlate.getText())){
                    CommonUtils.setWorning(this,getString(R.string.input_plate_tip));
                    return;
                }else if (TextUtils.isEmpty(param_query)){
                    CommonUtils.setWorning(this,"请选择查询类型");
                    return;
                }
                // The vehicle category is not checked before submitting; only the plate and the
                // query type are required.
                requestQuery();

                break;
        }
    }

    /**
     *获取车辆字典
     */
    private void getPlateCate(){
        Map<String, String> userInfoMap = MapUtils.createMap();
        Observable<HttpResult<List<VehiclePlateModel>>> observable =
                Api.getDefault().vehicle_plate(userInfoMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<VehiclePlateModel>>(this) {
            @Override
            protected void _onNext(List<VehiclePlateModel> vehiclePlateModels) {
                // Models and their names are appended in the same order; for example the third
                // name added corresponds to vehiclePlateModelList index 2.
                vehiclePlateModelList.addAll(vehiclePlateModels);
                for (int i = 0; i <vehiclePlateModels.size() ; i++) {
                    vehicleStringList.add(vehiclePlateModels.get(i).getPlate_name());
                }
            }
        }, "vehicle_plate", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,false);
    }
    /**
     *获取查询字典
     */
    private void getCerCate(){
        Map<String, String> userInfoMap = MapUtils.createMap();
        // The query category dictionary is requested with type 1.
        userInfoMap.put("type","1");
        Observable<HttpResult<List<CerCategoryModel>>> observable =
                Api.getDefault().query_category(userInfoMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CerCategoryModel>>(this) {
            @Override
            protected void _onNext(List<CerCategoryModel> queryCategoryModels) {
                queryModelList.addAll(queryCategoryModels);
                for (int i = 0; i <queryCategoryModels.size() ; i++) {
                    queryStringList.add(queryCategoryModels.get(i).getName());
                }
            }
        }, "query_category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,false);
    }
    /**
     *申请证件查询
     */
    private void requestQuery(){
        Map<String, String> userInfoMap = MapUtils.createMap();
        // The request carries the plate text as typed and the chosen query category id.
        userInfoMap.put("plate_number",etPlate.getText().toString());
        userInfoMap.put("query_category_id",param_query);
        Observable<HttpResult<List<RequestCerQueryModel>>> observable =
                Api.getDefault().query_credentials(userInfoMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RequestCerQueryModel>>(this) {
            @Override
            protected void _onNext(List<RequestCerQueryModel> queryModels) {
                // Only the first element of the response list is used; its query id is saved
                // before branching so every outcome can refer to it.
                queryModel = queryModels.get(0);
                query_id = queryModel.getQuery_id();
                // Status 1 opens the result right away, 2 offers a recharge, 3 shows a failure
                // toast; any other value does nothing.
                switch (queryModels.get(0).getDeduct_status()){
                    case "1":
                        queryResult();
                        break;
                    //跳转至充值页面
                    case "2":
                        DialogUtils.getInstance().showTipDialog(QueryCertificateActivity.this,getString(R.string.query_number_noe_nough_tip), new DialogUtils.CancelClick() {
                            @Override
                            public void cancel() {

                            }
                        }, new DialogUtils.ConfirmClick() {
                            @Override
                            public void confirm() {
                                Intent intent = new Intent(QueryCertificateActivity.this,
                                        ConsignorRechargeActivity.class);
                                // The recharge screen is opened with type 3; cancelling the dialog
                                // only closes it.
                                intent.putExtra("type","3");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "3":
                        showToast(getString(R.string.query_number_fail));
                        break;
                }
            }
        }, "query_credentials", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,true);
    }

    private void queryResult() {
        // Opens the detail screen with the stored query_id, so this must only run after a submit
        // response has set it.
        Intent intent = new Intent(QueryCertificateActivity.this, CertifityDetailActivity.class);
        intent.putExtra("query_id", query_id);
        startActivity(intent);
    }

    @Subscribe
    public void event(PickerOptionEvent event){
        // The type tag chooses which parallel lists to read, and the position indexes both the
        // names and the models of that picker.
        if (event.getType().equals("vehicle_plate")){
            tvCarCate.setText(vehicleStringList.get(event.getPosition()));
            param_cate = vehiclePlateModelList.get(event.getPosition()).getId();
        }else  if (event.getType().equals("logistics_query")){
            tvCerCate.setText(queryStringList.get(event.getPosition()));
            param_query = queryModelList.get(event.getPosition()).getId();
            // The chosen category's description is shown next to the form.
            tvDes.setText(queryModelList.get(event.getPosition()).getDesc());
        }
    }

    @Subscribe
    public void event(QueryBuySuccessEvent event) {
        // When a purchase succeeds, the result opens with the query_id saved from the last submit.
        queryResult();
    }

    /**
     * Builds the pay dialog once and keeps it in fields; the price view is kept so its text can be
     * changed before the dialog is shown.
     */
    private void showDalog(){
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
//加载布局文件
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null parent means the layout root's layout parameters are not applied;
        // the dialog supplies its own window.
        View view = inflater.inflate(R.layout.dialog_query_pay, null);
        price = view.findViewById(R.id.tv_price);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_toPay = view.findViewById(R.id.tv_toPay);
//将布局设置给Dialog
        builder.setView(view);
//使用Builder构建出的Dialog
        dialog = builder.create();
        // A transparent window background lets the inflated layout's own background and shape show
        // through instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(QueryCertificateActivity.this, PayActivity.class);
                intent.putExtra("type","pay_query");
                // query_id is read when the button is tapped, not when the dialog is built, so the
                // pay screen gets the latest value.
                intent.putExtra("query_id",query_id);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
