/*
 * Shows a confirmation screen for exchanging points for goods. The goods panel is filled from the
 * serialized list item in the intent, or, when the "type" extra is "again", from a detail request
 * keyed by integral_log_id. The delivery address comes from the default-address request, from that
 * detail response, or from the address picker's result, and each of these sets param_address_id.
 * The quantity num is changed by the minus and plus clicks and by a watcher on et_num. The confirm
 * click needs an address id; requestData then sends the goods id, the address id and num.
 */
package com.torvomex.driver.ui.message.integral;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.ExchangeGoodsEvent;
import com.torvomex.driver.retrofit.model.mine.ExchangeGoodsDetailModel;
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.address.AddressManagerActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.viewholder.mine.IntegralGodosListModel;
import com.torvomex.driver.widget.LastInputEditText;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConfirmExchangeActivity extends BaseActivity {
    /**
     * Request code for the address picker; onActivityResult applies a returned address only when
     * this code comes back with a success result.
     */
    public static final int SELECT_ADDRESS = 1002;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.et_num)
    LastInputEditText et_num;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.ll_operate)
    RelativeLayout llOperate;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_need)
    TextView tvNeed;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_should)
    TextView tvShould;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Quantity sent as "number" by requestData; it starts at 1 and changes through the reduce and
     * plus clicks and the et_num watcher.
     */
    int num = 1;
    private MyReceiveAddressModel myReceiveAddressModel;
    /**
     * Set only on the non-"again" path in initData.
     */
    private IntegralGodosListModel model;
    private String type;
    private String integral_log_id;
    /**
     * Upper bound for num used by the plus click and the text watcher; for example, typing 12000
     * makes num 9999.
     */
    private int maxValue=9999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_exchange);
        ButterKnife.bind(this);

        setStatusBarWhite();
        initData();
    }

    /**
     * Both ids are filled in by request callbacks or the picker result; until then they stay
     * empty, and an empty address id blocks confirm.
     */
    String param_address_id ="";
    String param_goods_id ="";
    @Override
    protected void initData() {
        tvTitleContent.setText("确认兑换");
        type=getIntent().getStringExtra("type");
        // On the "again" path the goods and address come from a server record instead of the
        // intent, so no default-address request is made.
        if (!TextUtils.isEmpty(type)&&type.equals("again")){
            integral_log_id=getIntent().getStringExtra("integral_log_id");
            requestDetailData();
        }else {
            // On this path the intent must carry the serializable "model" extra, because its
            // getters are read at once.
            model=(IntegralGodosListModel) getIntent().getSerializableExtra("model");
            Glide.with(this).load(model.getImage())
                    .apply(GlideUtils.getInstance().apply(R.mipmap.default_z))
                    .into(ivImg);
            tvName.setText(model.getGname());
            tvIntegral.setText(model.getOrderjf()+"积分");
            tvShould.setText(String.format(getString(R.string.text_should_integral),model.getOrderjf()));
            param_goods_id=model.getIntegral_goods_id();
            //默认收货地址
            getAddress();
        }


        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself while setText rewrites the field; otherwise setText
                // would call afterTextChanged again and recurse. It is attached again at the end.
                et_num.removeTextChangedListener(this);
                if(!isEmpty(s.toString())){
                    // For example, "10000" sets num to 9999 and rewrites the field. An emptied
                    // field keeps the previous num and only shows the hint "1". This branch has no
                    // lower bound, so typing "0" sets num to 0.
                    if(Integer.parseInt(s.toString())>maxValue){
                        num =maxValue ;
                    }else{
                        num = Integer.parseInt(s.toString());
                    }
                    et_num.setText("" + num);
                }else{
                    et_num.setHint("1");
                }
                et_num.addTextChangedListener(this);
            }
        });
    }

    //获取订单详情
    private void requestDetailData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("integral_log_id", integral_log_id);
        Observable<HttpResult<List<ExchangeGoodsDetailModel>>> observable = Api.getDefault().userGoodsDetail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ExchangeGoodsDetailModel>>(this) {
            @Override
            protected void _onNext(List<ExchangeGoodsDetailModel> detailModels) {
                // Only the first element of the response is read; it supplies both the goods
                // fields and the address.
                ExchangeGoodsDetailModel model=detailModels.get(0);
                Glide.with(ConfirmExchangeActivity.this).load(model.getImage())
                        .apply(GlideUtils.getInstance().apply(R.mipmap.default_z))
                        .into(ivImg);
                tvName.setText(model.getGname());
                tvIntegral.setText(model.getOrderjf()+"积分");
                tvShould.setText(String.format(getString(R.string.text_should_integral),model.getOrderjf()));
                param_goods_id=model.getIntegral_goods_id();
               //订单地址
                tvNamePhone.setText(model.getContact_name()+"  "+model.getContact_phone());
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(model.getAddress());
                // Setting the address id here lets confirm go ahead without the picker being
                // opened.
                param_address_id=model.getUser_address_id();
            }
        }, "userGoodsDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick({R.id.top_back, R.id.ll_address,R.id.tv_reduce, R.id.tv_plus, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // All five bound click targets share this handler, which is chosen by view id.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_address:
                Intent intent=new Intent(ConfirmExchangeActivity.this,AddressManagerActivity.class);
                intent.putExtra("is_select",true);
                startActivityForResult(intent,SELECT_ADDRESS);
                break;
            // Reduce never goes below 1: from 1 it drops to 0 and is reset to 1.
            case R.id.tv_reduce:
                num--;
                if (num<1){
                    num=1;
                }
                // This setText also runs the et_num watcher, which parses the same value back into
                // num.
                et_num.setText(""+num);
                break;
            case R.id.tv_plus:
                num++;
                if (num>maxValue){
                    num=maxValue;
                }
                et_num.setText(""+num);
                break;
            case R.id.tv_confirm:
                // Only the address id is checked here; the goods id and quantity are sent as they
                // stand.
                if (isEmpty(param_address_id)){
                    showToast("请选择收货地址");
                    return;
                }
                requestData();

                break;


        }
    }

    //兑换
    private void requestData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_id",param_goods_id);
        map.put("user_address_id",param_address_id);
        // The quantity goes as a decimal string, for example 3 becomes "3".
        map.put("number",num+"");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().integral_exchange(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
                    @Override
                    protected void _onNext(List<Object> StringModels) {
                        // The success text is read from Hawk under "msg"; the returned list itself
                        // is not used.
                        String msg = (String) Hawk.get("msg");
                        CommonUtils.showSuccess(ConfirmExchangeActivity.this, msg);
                        // Other EventBus subscribers receive this event; the activity does not
                        // finish itself here.
                        EventBus.getDefault().post(new ExchangeGoodsEvent());
                    }


                },
                "integral_exchange", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    //取默认收货地址
    private void getAddress() {
        Map<String, String> map = MapUtils.createMap();
        // Asks only for addresses marked as default and uses the first one returned.
        map.put("default_status", "1");
        Observable<HttpResult<List<MyReceiveAddressModel>>> observable = Api.getDefault().receive_address_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyReceiveAddressModel>>(this) {
            @Override
            protected void _onNext(List<MyReceiveAddressModel> models) {
                myReceiveAddressModel = models.get(0);
                setUi(myReceiveAddressModel);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the progress dialog is dismissed, so the address views and
                // param_address_id keep their earlier values.
                dismissProgressDialog();
            }
        }, "receive_address_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    //渲染地址
    private void setUi(MyReceiveAddressModel myReceiveAddressModel) {
        // Shared by the default-address response and the picker result, so the last address chosen
        // is the one sent on confirm.
        tvNamePhone.setText(myReceiveAddressModel.getContact_name()+"  "+myReceiveAddressModel.getContact_phone());
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(myReceiveAddressModel.getAddress());
        // This path takes getId, while the detail path in requestDetailData takes
        // getUser_address_id.
        param_address_id=myReceiveAddressModel.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the current address in place; the
        // picker must return the chosen address as the serializable "model" extra.
        if (requestCode==SELECT_ADDRESS&&resultCode==-1){
            MyReceiveAddressModel myReceiveAddressModel=(MyReceiveAddressModel)data.getSerializableExtra("model");
            setUi(myReceiveAddressModel);

        }

    }
}
