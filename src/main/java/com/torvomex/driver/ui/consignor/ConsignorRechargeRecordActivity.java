/*
 * Lists the consignor's recharge records and opens the detail screen for a tapped record. initData
 * builds a vertical list with a progress-showing adapter and sets the item click listener before
 * the data is fetched. getData then appends each returned record both to the private list and to
 * the adapter. The two collections must hold the same items in the same order, because a click
 * position from the adapter is used as an index into the private list. Tapping a row passes that
 * record's recharge_order_id as "id" to ConsignorRechargeDetailActivity.
 */
package com.torvomex.driver.ui.consignor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.consignor.RecordItemholder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

//充值记录
public class ConsignorRechargeRecordActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    /**
     * Mirrors the adapter's items so a clicked position can be turned back into a record; it is
     * only appended to, in getData.
     */
    private List<CinsignorRechangeRecordItemMdoel> list = new ArrayList<>();
    RecyclerArrayAdapter<CinsignorRechangeRecordItemMdoel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_recharge_record);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("充值记录");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setVerticalScrollBarEnabled(false);
        // setAdapterWithProgress makes EasyRecyclerView show its progress view until the adapter
        // gets data; the adapter is assigned inside the call so the listener below can use it.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CinsignorRechangeRecordItemMdoel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // All rows use one view type, built by RecordItemholder.
                return new RecordItemholder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent(ConsignorRechargeRecordActivity.this, ConsignorRechargeDetailActivity.class);
                // For example, tapping the third row gives position 2, so list.get(2)'s order id
                // is sent, and the detail screen reads it back under "id".
                i.putExtra("id", list.get(position).getRecharge_order_id());
                startActivity(i);
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        // No parameters are added beyond what MapUtils.createMap supplies.
        Observable<HttpResult<List<CinsignorRechangeRecordItemMdoel>>> observable = Api.getDefault().recharge_log(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CinsignorRechangeRecordItemMdoel>>(this) {
            @Override
            protected void _onNext(List<CinsignorRechangeRecordItemMdoel> o) {
                // Appending to both collections in the same order keeps positions matching. Each
                // response adds to what is already there rather than replacing it.
                list.addAll(o);
                adapter.addAll(o);
            }
        }, "recharge_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
