/*
 * Shows the vehicles attached to one goods source, under a title prompting the user to choose a
 * vehicle owner to review. onCreate sets the layout, binds the views, then calls initData.
 * initData reads the "id" extra, wires the list adapter and starts getData. getData sends that id
 * as goods_source_id, and each successful response replaces the contents of both modelList and the
 * adapter.
 */
package com.torvomex.driver.ui.consignor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.torvomex.driver.retrofit.model.consignor.GoodsVehicleModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.order.ConsignorChooseOrderDetailItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChooseConsignorCommentActivity extends BaseActivity {

    @BindView(R.id.title_left_back)
    LinearLayout titleLeftBack;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    private List<GoodsVehicleModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<GoodsVehicleModel> adapter;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_consignor_comment);
        // Binding must come before initData, which writes to titleContent and easyrecycleview;
        // until bind runs, those fields are null.
        ButterKnife.bind(this);
        setStatusBar();
        initData();
    }

    @Override
    protected void initData() {
        titleContent.setText("选择车主去评价");

        // Read once here and reused by every getData call as the goods_source_id parameter.
        id = getIntent().getStringExtra("id");

        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses ConsignorChooseOrderDetailItemHolder, whatever the viewType.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<GoodsVehicleModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsignorChooseOrderDetailItemHolder(parent);
            }
        });
        // Runs last so the adapter exists before the response callback writes into it.
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_source_id", id);
        Observable<HttpResult<List<GoodsVehicleModel>>> observable = Api.getDefault().gs_vehicle_list(map);
        // The observable yields an HttpResult wrapping a list, while the subscriber is typed on
        // the bare list, so _onNext receives the unwrapped payload.
        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<List<GoodsVehicleModel>>(this) {
                    @Override
                    protected void _onNext(List<GoodsVehicleModel> list) {
                        // Clearing before adding makes a repeat call replace the rows instead of
                        // appending: two loads of 3 vehicles leave 3 rows, not 6.
                        modelList.clear();
                        adapter.clear();
                        modelList.addAll(list);
                        adapter.addAll(list);
                    }

                },"gs_vehicle_list", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,false);
    }

    @OnClick({R.id.title_left_back, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.ll_search:
                break;
        }
    }
}
