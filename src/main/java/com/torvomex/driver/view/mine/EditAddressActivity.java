/*
 * Lets the user create or edit a delivery address and, for an existing one, delete it. initData
 * reads an "id" extra. Without one the page stays in add mode with the delete button hidden. With
 * one it fetches the stored address, fills the form and shows delete. The province, city and
 * district come either from that fetch or from the AddressManagerUtils picker and are kept in
 * three string fields, apart from the tvAddress text; requestSave sends those fields along with
 * the typed text. A successful save or delete sets RESULT_OK and closes the page.
 */
package com.torvomex.driver.view.mine;

import android.os.Bundle;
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
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.AddressManagerUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 编辑地址页
 */

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddressClick)
    LinearLayout llAddressClick;
    @BindView(R.id.etDetailAddress)
    EditText etDetailAddress;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etPhone)
    EditText etPhone;

    /**
     * Starts empty and is replaced in initData by the intent extra. Whether it is non-empty
     * decides whether save sends an "id" key and whether delete is offered at all.
     */
    String id = "";
    /**
     * These three fields hold the region that save actually sends. They are filled from the
     * fetched address or from the picker callback and are never parsed back from the tvAddress
     * text.
     */
    String provinceParam = "";//省份
    String cityParam = "";//城市
    String distractParam = "";//区域

    private AddressManagerUtils managerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // initData must run after ButterKnife.bind, because it writes to bound views such as
        // tvTitle and rlDelete.
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("新增地址");
        // The picker singleton is initialised here, before any click on llAddressClick can open
        // its dialog.
        managerUtils = AddressManagerUtils.getInstance();
        managerUtils.init();
        id = getIntent().getStringExtra("id");
        if (!isEmpty(id)) {
            tvTitle.setText("编辑地址");
            getAddressDetail();
            rlDelete.setVisibility(View.VISIBLE);
        } else {
            rlDelete.setVisibility(View.GONE);
        }
    }

    private void getAddressDetail() {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        Observable<HttpResult<List<MyReceiveAddressModel>>> observable = Api.getDefault().receive_address_details(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyReceiveAddressModel>>(this) {
            @Override
            protected void _onNext(List<MyReceiveAddressModel> addressDetailModels) {
                // Only the first entry of the returned list is used, so the call expects at least
                // one result. The region line joins province, city and district with single
                // spaces, e.g. "A B C". The three parts are also stored separately, so saving
                // without touching the picker resends the same region.
                MyReceiveAddressModel model = addressDetailModels.get(0);
                etName.setText(model.getContact_name());
                etPhone.setText(model.getContact_phone());
                tvAddress.setText(model.getProvince() + " " + model.getCity() + " " + model.getDistrict());
                etDetailAddress.setText(model.getAddress());
                provinceParam = model.getProvince();
                cityParam = model.getCity();
                distractParam = model.getDistrict();
            }
        }, "receive_address_details", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    @OnClick({R.id.rlBack, R.id.llAddressClick, R.id.ivSwitch, R.id.tvSave, R.id.rlDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlDelete:
                requestDeleteDialog();
                break;
            // The checks run in form order and stop at the first empty field, so the user sees one
            // toast at a time. requestSave runs only when all four pass. The region check reads
            // the displayed tvAddress text, not provinceParam and the other two fields.
            case R.id.tvSave:
                if (isEmpty(etName.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }
                if (isEmpty(etPhone.getText().toString())) {
                    showToast("请输入电话");
                    return;
                }
                if (isEmpty(tvAddress.getText().toString())) {
                    showToast("请选择地区");
                    return;
                }
                if (isEmpty(etDetailAddress.getText().toString())) {
                    showToast("请输入详细地址");
                    return;
                }
                requestSave();
                break;
            case R.id.llAddressClick:
                // tvAddress is handed to the picker together with a callback. The callback only
                // records the chosen province, city and district; its typeCode argument is not
                // used here.
                managerUtils.showDialogAddress(this, tvAddress, new AddressManagerUtils.InSetData() {
                    @Override
                    public void setData(String p, String c, String d, int typeCode) {
                        provinceParam = p;
                        cityParam = c;
                        distractParam = d;
                    }
                });
                break;
        }
    }

    /**
     * Deletion happens only after the user confirms the tip dialog. The cancel handler is empty,
     * so cancelling just closes the dialog.
     */
    private void requestDeleteDialog() {
        DialogUtils.getInstance().showTipDialog(this, "是否删除该地址？", new DialogUtils.CancelClick() {
            @Override
            public void cancel() {

            }
        }, new DialogUtils.ConfirmClick() {
            @Override
            public void confirm() {
                requestDelete();
            }
        });
    }

    private void requestDelete() {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().del_receive_address(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                CommonUtils.showSuccess(EditAddressActivity.this, "删除成功");
                // RESULT_OK is set before finish, so a caller that started this page for a result
                // receives it.
                setResult(RESULT_OK);
                finish();
            }
        }, "del_receive_address", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    private void requestSave() {
        Map<String, String> map = MapUtils.createMap();
        // Without an id no "id" key is sent, so adding and editing go through the same
        // receive_address_edit request.
        if (!isEmpty(id)) {
            map.put("id", id);
        }
        map.put("contact_name", etName.getText().toString());
        map.put("contact_phone", etPhone.getText().toString());
        map.put("province", provinceParam);
        map.put("city", cityParam);
        map.put("district", distractParam);
        // The address key is added only when the detail text is non-empty. requestSave is only
        // called after the check in onViewClicked, so at that point the text is always non-empty.
        if (!isEmpty(etDetailAddress.getText().toString())) {
            map.put("address", etDetailAddress.getText().toString());
        }
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().receive_address_edit(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                CommonUtils.showSuccess(EditAddressActivity.this, "保存成功");
                setResult(RESULT_OK);
                finish();
            }
        }, "receive_address_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);


    }
}
