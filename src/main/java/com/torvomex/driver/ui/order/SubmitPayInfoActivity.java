/*
 * Shows an order's fee breakdown, lets the user pick a discount card, and opens payment for the
 * fee. initData reads transport_id and calls setPrice, which sends the transport id and chosen
 * card id, fills the price views from the first returned fee record and keeps that record in
 * orderFeeModel. Picking a card on the discount screen stores its id in param_discountcard_id and
 * calls setPrice again, so prices are recomputed with the card. The right button passes
 * transport_id and the fetched fee to the payment screen, and does nothing until a fee record has
 * arrived.
 */
package com.torvomex.driver.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torvomex.driver.retrofit.model.mine.MyDiscountCardModel;
import com.torvomex.driver.retrofit.model.mine.OrderFeeModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.MyDiscountCardNoUseActivity;
import com.torvomex.driver.ui.mine.PayActivity;

import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class SubmitPayInfoActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_total_discount_price)
    TextView tvTotalDiscountPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_selection)
    ImageView ivSelection;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.bt_left)
    FancyButton btLeft;
    @BindView(R.id.bt_right)
    FancyButton btRight;

    private String transport_id;

    private OrderFeeModel orderFeeModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_payinfo);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Read once here and reused for every fee request and for the payment screen.
        transport_id = getIntent().getStringExtra("transport_id");
        tvTitleContent.setText("提交支付信息");
        setPrice();
    }

    @OnClick({R.id.top_back, R.id.ll_protocol, R.id.bt_left, R.id.rl_choose_discount, R.id.bt_right})
    public void onViewClicked(View view) {
        // The back control, the discount row and the right button have a case here.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_discount:
                Intent discount = new Intent(this, MyDiscountCardNoUseActivity.class);
                startActivityForResult(discount, SELECT_DISCOUNT);
                break;
            case R.id.bt_right:
                // Nothing to pay until the fee has come.
                if (orderFeeModel == null) {
                    break;
                }
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("object_id", transport_id);
                intent.putExtra("type", "fee");
                intent.putExtra("total_price", orderFeeModel.getPay_info_fee());
                startActivity(intent);
                break;
        }
    }

    /**
     * Empty until a card is picked; sent as user_coupon_id on every fee request, including the
     * first one from initData.
     */
    private String param_discountcard_id = "";
    /**
     * Request code that ties the discount screen's result back to onActivityResult.
     */
    public static final int SELECT_DISCOUNT = 1002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker leaves the previous card and prices unchanged; an OK result is
        // expected to carry the card under "model".
        if (requestCode == SELECT_DISCOUNT && resultCode == RESULT_OK) {
            MyDiscountCardModel model = (MyDiscountCardModel) data.getSerializableExtra("model");
            // The card title shows only until the new fee arrives, when _onNext overwrites this
            // view with the coupon amount.
            tvDiscountPrice.setText(model.getCoupon_category_title());
            param_discountcard_id = model.getUser_coupon_id();
            setPrice();
        }
    }

    private void setPrice() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", transport_id);
        map.put("user_coupon_id", param_discountcard_id);
        Observable<HttpResult<List<OrderFeeModel>>> ob = Api.getDefault().pay_info_fee(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<OrderFeeModel>>(this) {
            @Override
            protected void _onNext(List<OrderFeeModel> models) {
                // Only the first record is used; it is also what the right button reads.
                orderFeeModel = models.get(0);
                tvDiscountPrice.setText(orderFeeModel.getCoupon_money());
                tvTotalDiscountPrice.setText(orderFeeModel.getCoupon_money());
                tvTotalPrice.setText(orderFeeModel.getInfo_fee());
                // The left button shows the same pay_info_fee value that is later sent to the
                // payment screen as total_price.
                btLeft.setText(orderFeeModel.getPay_info_fee());
            }

        }, "pay_info_fee", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
