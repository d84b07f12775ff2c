/*
 * Lists recharge packages in a two-column grid, lets the user pick one and opens PayActivity with
 * it. The selection arrives as a ConsignorRechargeClickEvent on EventBus rather than a direct
 * adapter callback. The event's position indexes list, which getData fills from the server
 * response. position stays -1 until a package is picked, and the pay button refuses to continue
 * until then. The "type" extra chooses which goods_type is requested.
 */
package com.torvomex.driver.ui.consignor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.torvomex.driver.R;
import com.torvomex.driver.adapter.ConsignorRechargeItemAdapter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.ConsignorRechageListModel;
import com.torvomex.driver.retrofit.model.event.ConsignorRechargeClickEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.PxDp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConsignorRechargeActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;


    ConsignorRechargeItemAdapter adapter;
    private List<ConsignorRechageListModel> list = new ArrayList<>();
    /**
     * -1 means nothing is selected; only event() changes it.
     */
    private int position = -1;

    /**
     * The "2" default is replaced in initData by the "type" extra when the intent has one.
     */
    String rechargeType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_recharge);

        // Runs after setContentView, so the bound ids already exist in the window.
        ButterKnife.bind(this);

        setStatusBarWhite();

        initData();
    }

    @Override
    protected void initData() {

        tvTitleContent.setText("充值中心");

        if (getIntent().hasExtra("type")) {
            rechargeType = getIntent().getStringExtra("type");
        }

        // Registered here and unregistered in onDestroy. Selections only reach event() while
        // registered.
        EventBus.getDefault().register(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The 15 dp gap is converted to pixels for this screen's density.
        SpaceDecoration itemDecoration = new SpaceDecoration(PxDp.dip2px(this, 15));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new ConsignorRechargeItemAdapter(this);
        recyclerView.setAdapter(adapter);

        // The adapter starts on the still-empty list; getData supplies the rows later.
        adapter.setList(list);

        getData();
    }

    private void getData() {

        Map<String, String> map = MapUtils.createMap();
        map.put("goods_type", rechargeType);
        Observable<HttpResult<List<ConsignorRechageListModel>>> observable = Api.getDefault().recharge_list(map);
        // The request is tied to this activity's DESTROY event under the key "recharge_list".
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConsignorRechageListModel>>(this) {
            @Override
            protected void _onNext(List<ConsignorRechageListModel> consignorRechageListModels) {

                // Rows are copied into list, which event() and the pay button index by position.
                // The adapter gets the response list itself.
                list.addAll(consignorRechageListModels);

                adapter.setList(consignorRechageListModels);
            }
        }, "recharge_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    @OnClick({R.id.rl_right, R.id.top_back, R.id.tv_bottom_pay, R.id.tv_bottom_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                openActivity(ConsignorRechargeRecordActivity.class);
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_bottom_pay:

                // Stops with a warning until a package has been picked through event().
                if (position == -1) {
                    CommonUtils.setWorning(this, "请选择充值次数");
                    return;
                }

                Intent intent = new Intent(ConsignorRechargeActivity.this, PayActivity.class);
                // Sends the picked package as "model" together with the fixed type "query".
                intent.putExtra("model", list.get(position));
                intent.putExtra("type", "query");
                startActivity(intent);
                break;
            // The price label is bound for clicks but does nothing.
            case R.id.tv_bottom_price:
                break;
        }
    }

    @Subscribe
    public void event(ConsignorRechargeClickEvent event) {
        // Redraws all cells, then records the picked index and shows its price. For example,
        // position 1 shows the second package's price after "应付金额：".
        adapter.notifyDataSetChanged();
        position = event.getPosition();
        tvBottomPrice.setText("应付金额：" + list.get(position).getPrice());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
