/*
 * Lists the driver's vehicles in a pull-to-refresh list and either opens their details or returns
 * one as a selection. With type "reserve", tapping a row returns vehicle_id and plate through
 * setResult; otherwise it opens CarDetailActivity with the id and status. getData replaces both
 * the local list and the adapter contents. It runs at startup, 800 ms after a pull refresh, and
 * whenever a SubmitCarCertificationSuccessEvent arrives on the EventBus registration held between
 * onCreate and onDestroy.
 */
package com.torvomex.driver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.torvomex.driver.retrofit.model.event.SubmitCarCertificationSuccessEvent;
import com.torvomex.driver.retrofit.model.mine.CarManagerModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.CarManagerViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 车辆管理
 */

public class CarManageActivity extends BaseActivity {


    @BindView(R.id.tv_title_content)
    TextView title;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.iv_add_car)
    ImageView ivAdd;
    private RecyclerArrayAdapter<CarManagerModel> adapter;
    /**
     * Mirrors the adapter's data so a click position can be mapped to a model; getData keeps both
     * in the same order.
     */
    private List<CarManagerModel> list = new ArrayList<>();
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_manage);
        ButterKnife.bind(this);
        initData();
        setStatusBarWhite();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // A missing type or any value other than exactly "reserve" gives the management title and
        // detail-opening behaviour.
        if (isEmpty(type) || !type.equals("reserve")) {
            title.setText("车辆管理");
        } else {
            title.setText("选择车辆");
        }

        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<CarManagerModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CarManagerViewHolder(parent, CarManageActivity.this);
            }
        });
        // Both showing and clicking the error view call resumeMore on the adapter.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted 800 ms later on the recycler's handler instead of running
                // at once.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 800);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes list, which holds the same items as the adapter.
                CarManagerModel model = list.get(position);
                if (!isEmpty(type) && type.equals("reserve")) {
                    Intent intent = new Intent();
                    intent.putExtra("vehicle_id", model.getVehicle_id());
                    intent.putExtra("plate", model.getPlate_number());
                    // A caller that started this screen for a result receives the chosen
                    // vehicle_id and plate with RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(CarManageActivity.this, CarDetailActivity.class);
                    intent.putExtra("carid", model.getVehicle_id());
                    // The status passed on must be non-null, because CarDetailActivity switches on
                    // it.
                    intent.putExtra("status", model.getStatus());
                    startActivity(intent);
                }
            }
        });
        getData();

    }

    /**
     * 获取车辆列表
     */
    private void getData() {
        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<CarManagerModel>>> observable = Api.getDefault().getCarList(params);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarManagerModel>>(this) {
            @Override
            protected void _onNext(List<CarManagerModel> carManagerModels) {
                // Clearing before adding makes each fetch replace the rows, so refreshes and
                // events do not duplicate vehicles.
                list.clear();
                adapter.clear();
                list.addAll(carManagerModels);
                adapter.addAll(carManagerModels);
            }
        }, "carlist", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false,false,true);

    }

    @OnClick({R.id.top_back, R.id.iv_add_car, R.id.tv_add_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // The add text falls through to the add icon case, so both open
            // CarCertificationActivity.
            case R.id.tv_add_car:
            case R.id.iv_add_car:    //添加车辆
                Intent intent = new Intent(this, CarCertificationActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void event(SubmitCarCertificationSuccessEvent event) {
        // A successful certification submission reloads the list so the new vehicle appears.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
