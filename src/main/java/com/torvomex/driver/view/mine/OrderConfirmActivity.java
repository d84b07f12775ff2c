/*
 * Shows the confirmation screen for exchanging one points goods item, then places the order. It
 * reads the goods from the launching intent and loads the user's receive addresses, showing the
 * one flagged as default. Tapping either address block opens MyAddressActivity to choose an
 * address, and the chosen one comes back through onActivityResult. Confirm sends the address id
 * and goods id to the exchange call and opens ExchangeSuccessActivity on success. Address edit and
 * delete events arriving over EventBus reload the list, so the shown address stays consistent with
 * the server.
 */
package com.torvomex.driver.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.AddressItemClickEvent;
import com.torvomex.driver.model.event.DeleteAddressSuccessEvent;
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;
import com.torvomex.driver.model.user.PointGoodsModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class OrderConfirmActivity extends BaseActivity {

    /**
     * Request code for the address chooser; onActivityResult reads the returned address only when
     * it sees this code with RESULT_OK.
     */
    public static final int CHOOSE_ADDRESS = 2000;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llHasAddressCon)
    LinearLayout llHasAddressCon;
    @BindView(R.id.llNoAddressCon)
    LinearLayout llNoAddressCon;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvGoodsTitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    /**
     * Goods being exchanged, set once in initData; requestOffer reads its score_goods_id.
     */
    private PointGoodsModel model;
    /**
     * Address the order will be sent to. It is null until a default or chosen address is known, or
     * after the current one disappears from a reload, and confirm refuses to proceed while it is
     * null.
     */
    MyReceiveAddressModel addressModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单确认");
        // initData is called only from onCreate, so this registration happens once and is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The launching intent must carry a PointGoodsModel under "model", since the next lines
        // and requestOffer dereference it.
        model = (PointGoodsModel) getIntent().getSerializableExtra("model");
        Glide.with(this).load(model.getImage_path()).into(ivImg);
        tvGoodsTitle.setText(model.getGoods_title());
        // Both labels show the goods score because no quantity is applied, so the total equals the
        // unit score.
        tvPrice.setText(model.getGoods_score());
        tvTotalPrice.setText(model.getGoods_score());


        getAddressData();

    }

    private void getAddressData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<MyReceiveAddressModel>>> observable = Api.getDefault().receive_address_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyReceiveAddressModel>>(this) {
            @Override
            protected void _onNext(List<MyReceiveAddressModel> addressModels) {
                // A current address that is no longer in the list is cleared. Otherwise an empty
                // list, or one with no entry flagged 1, leaves the current address and views
                // untouched. If several entries are flagged, the last one is kept.
                boolean found = false;
                for (MyReceiveAddressModel item : addressModels) {
                    if (addressModel != null && TextUtils.equals(item.getId(), addressModel.getId())) {
                        found = true;
                    }
                }
                if (!found) {
                    addressModel = null;
                    llHasAddressCon.setVisibility(View.GONE);
                    llNoAddressCon.setVisibility(View.VISIBLE);
                }
                if (addressModels.size() > 0) {
                    for (int i = 0; i < addressModels.size(); i++) {
                        // The literal is on the left, so an entry with a null flag simply fails
                        // the test. For the list [A flag "0", B flag "1", C flag "1"], B is shown
                        // first and then replaced by C.
                        if ("1".equals(addressModels.get(i).getDefaultX())) {
                            addressModel = addressModels.get(i);
                            setAddressData(addressModel);
                        }
                    }
                }

            }

            // A failed load only dismisses the dialog, so addressModel and both address blocks
            // keep their previous state.
            @Override
            public void onError(Throwable e) {
                OrderConfirmActivity.this.dismissCommonDialog();
            }
        }, "receive_address_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Exactly one of the two address blocks is visible after this call, and it is the block that
     * shows the given address.
     */
    private void setAddressData(MyReceiveAddressModel model) {
        llHasAddressCon.setVisibility(View.VISIBLE);
        llNoAddressCon.setVisibility(View.GONE);
        tvName.setText(model.getContact_name());
        tvPhone.setText(model.getContact_phone());
        tvAddress.setText(model.getAddress());

    }

    @OnClick({R.id.rlBack,R.id.llNoAddressCon, R.id.llHasAddressCon, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the filled and the empty address block open the chooser. The "choose" type
            // tells MyAddressActivity to return a pick through the result.
            case R.id.llHasAddressCon:
            case R.id.llNoAddressCon:
                Intent intent=new Intent(this,MyAddressActivity.class);
                intent.putExtra("type","choose");
                startActivityForResult(intent,CHOOSE_ADDRESS);
                break;
            case R.id.tvConfirm:
                // This guard is what lets requestOffer read addressModel.getId() without a null
                // check.
                if (addressModel==null){
                    showToast("请添加收货地址");
                    return;
                }
                requestOffer();
                break;
            case R.id.rlBack:
                finish();
            default:
                break;
        }
    }

    /**
     * Posts the chosen address id and the goods id. The response body is ignored, and reaching
     * _onNext alone leads to the success screen, while this activity stays on the back stack.
     */
    private void requestOffer() {
        Map<String, String> map = MapUtils.createMap();
        map.put("user_address_id", addressModel.getId());
        map.put("score_goods_id", model.getScore_goods_id());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().exchange(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> forbidModels) {
                openActivity(ExchangeSuccessActivity.class);
            }
        }, "exchange", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is only read for an OK result of the address request, and it must then carry an
        // MyReceiveAddressModel under "model".
        if (resultCode==RESULT_OK&&requestCode==CHOOSE_ADDRESS){
            // The returned address replaces the current one even if it is not flagged as default,
            // and it stays until a reload drops it from the list.
            addressModel= (MyReceiveAddressModel) data.getSerializableExtra("model");
            setAddressData(addressModel);
        }
    }
    @Subscribe
    public void event(AddressItemClickEvent event) {
        // Only "edit" events trigger a reload; any other type is ignored.
        switch (event.getType()) {
            case "edit":
                getAddressData();
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void event(DeleteAddressSuccessEvent event) {

        // Reloading after a delete lets the membership check in getAddressData clear the current
        // address if it was the one removed.
        getAddressData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
