/*
 * Shows the recharge history for one order type and lets the user open a record or start a new
 * recharge. initData registers with EventBus, sets up the list and calls getData. getData fetches
 * records with order_type "303" and, on success, replaces the contents of the list and the
 * adapter. Tapping a row opens ConsignorRechargeDetailActivity with that row's recharge_order_id,
 * and the recharge button opens ConsignorRechargeActivity with type "2". A PaySuccessTypeEvent of
 * type "enough_success" reloads the list, and onDestroy unregisters from EventBus.
 */
package com.torvomex.driver.ui.consignor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.CinsignorRechangeRecordItemMdoel;
import com.torvomex.driver.retrofit.model.event.PaySuccessTypeEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.consignor.RecordItemholder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConfirmTruckRechargeActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * adapter and list hold the same records in the same order. The item click reads list by
     * adapter position, so the two must always change together.
     */
    RecyclerArrayAdapter<CinsignorRechangeRecordItemMdoel> adapter;
    private List<CinsignorRechangeRecordItemMdoel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_truck_recharge);
        // Must precede initData, which writes to tvTitleContent and easyrecycleview.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("订车充值");
        // Registered here and unregistered in onDestroy, so initData must run only once per
        // instance or the pairing breaks.
        EventBus.getDefault().register(this);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setVerticalScrollBarEnabled(false);

        // With setAdapterWithProgress, the view shows its progress state until data is added.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CinsignorRechangeRecordItemMdoel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecordItemholder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ConfirmTruckRechargeActivity.this, ConsignorRechargeDetailActivity.class);
                // No header is added to the adapter, so position indexes list directly: tapping
                // the third row reads list.get(2).
                intent.putExtra("id", list.get(position).getRecharge_order_id());
                startActivity(intent);
            }
        });
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("order_type","303");
        Observable<HttpResult<List<CinsignorRechangeRecordItemMdoel>>> call = Api.getDefault().recharge_log(map);
        // Passes the key "recharge_list", the DESTROY event, lifecycleSubject and three flags.
        // Only the last flag differs from the call in ChooseConsignorCommentActivity.
        HttpUtil.getInstance().toSubscribe(call,
                new ProgressSubscriber<List<CinsignorRechangeRecordItemMdoel>>(this) {
                    @Override
                    protected void _onNext(List<CinsignorRechangeRecordItemMdoel> response) {
                        // Clearing first lets the reload after a payment event replace the rows
                        // rather than append duplicates.
                        list.clear();
                        adapter.clear();
                        list.addAll(response);
                        adapter.addAll(response);
                    }
                }, "recharge_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,true);
    }

    @OnClick({R.id.top_back, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_recharge:
                Intent  intent = new Intent(this,ConsignorRechargeActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void event(PaySuccessTypeEvent event) {
        // Any other type string is ignored; only "enough_success" triggers getData.
        if (event.getType().equals("enough_success"))getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
