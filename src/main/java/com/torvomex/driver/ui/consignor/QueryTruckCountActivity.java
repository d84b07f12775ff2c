/*
 * Lists recharge records fetched for order type 304 under a title chosen by the launching intent's
 * type extra, and reloads them when a payment success event arrives. initData sets the title,
 * registers with EventBus, builds the adapter and makes the first request. getData's callback
 * replaces the contents of both the adapter and the parallel list field. The item click handler
 * reads that list to open a record's detail screen by its recharge order id. onDestroy unregisters
 * from EventBus, matching the registration in initData.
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

public class QueryTruckCountActivity extends BaseActivity {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private String type;
    /**
     * Mirrors the adapter's items in the same order, so a position from the item click can index
     * it.
     */
    private List<CinsignorRechangeRecordItemMdoel> list = new ArrayList<>();
    RecyclerArrayAdapter<CinsignorRechangeRecordItemMdoel> adapter;

    /**
     * Stays empty when the type extra matches none of the four cases, which leaves the title
     * blank.
     */
    String titleContent = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_truck_count);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");   //query_truck,query_track,query_card,query_location
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setVerticalScrollBarEnabled(false);
        switch (type) {
            case "query_truck":
                 titleContent = "车辆查询统计";
                break;
            case "query_track":
                 titleContent = "轨迹查询统计";
                break;
            case "query_card":
                titleContent = "证件查询统计";
                break;
            case "query_location":
                titleContent = "定位查询统计";
                break;
        }
        tvTitleContent.setText(titleContent);
        // Registration comes before the first request, so a payment event can trigger a reload;
        // onDestroy removes it.
        EventBus.getDefault().register(this);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setVerticalScrollBarEnabled(false);
        easyrecycleview.setAdapterWithProgress(
                adapter = new RecyclerArrayAdapter<CinsignorRechangeRecordItemMdoel>(this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new RecordItemholder(parent);
                    }
                });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(QueryTruckCountActivity.this, ConsignorRechargeDetailActivity.class);
                // Reads from list rather than the adapter; after each load both hold the same
                // items, so position 0 maps to the first record returned.
                intent.putExtra("id",list.get(position).getRecharge_order_id());
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> stringMap = MapUtils.createMap();
        // The request always carries order_type 304 whatever the type extra was, so all four
        // titles show the same record list.
        stringMap.put("order_type", "304");
        Observable<HttpResult<List<CinsignorRechangeRecordItemMdoel>>> observable = Api.getDefault().recharge_log(stringMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CinsignorRechangeRecordItemMdoel>>(QueryTruckCountActivity.this) {
            @Override
            protected void _onNext(List<CinsignorRechangeRecordItemMdoel> listHttpResult) {
                // Both collections are cleared before adding, so a reload replaces the items
                // instead of appending: a second response of 3 items after a first of 5 leaves 3
                // in each, not 8.
                list.clear();
                adapter.clear();
                list.addAll(listHttpResult);
                adapter.addAll(listHttpResult);
            }
        }, "recharge_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    @OnClick({R.id.top_back, R.id.tv_recharge, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // Taps on the bottom bar are consumed with no action.
            case R.id.ll_bottom:
                break;
            case R.id.tv_recharge:  //充值
                // tv_recharge has no bound field and only its click is wired; it opens the
                // recharge screen with type 3.
                Intent intent = new Intent(this, ConsignorRechargeActivity.class);
                intent.putExtra("type","3");
                startActivity(intent);
                break;
        }
    }


    @Subscribe
    public void event(PaySuccessTypeEvent event) {
        // Only the enough_success type causes a refetch; other payment event types are ignored.
        if (event.getType().equals("enough_success")) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
