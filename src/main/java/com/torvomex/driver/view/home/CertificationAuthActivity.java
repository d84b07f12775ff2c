/*
 * Shows the verification items returned by authIndex and sends each tapped item to the screen that
 * handles it: driving licence, truck registration or bank cards. The list can be pulled to
 * refresh. It is also reloaded whenever a driver-auth, truck-auth or bank-manager update event
 * arrives over EventBus, so other screens keep it current. Each load clears and refills both the
 * adapter and modelList with the same response, so their positions agree.
 */
package com.torvomex.driver.view.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.DriverAuthSubmitEvent;
import com.torvomex.driver.model.event.TruckAuthSubmitEvent;
import com.torvomex.driver.model.event.UpdateBankManagerEvent;
import com.torvomex.driver.model.user.AuthIndexModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.CertificationItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class CertificationAuthActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    RecyclerArrayAdapter<AuthIndexModel> adapter;
    /**
     * Mirror of the adapter rows; the click handler looks items up here by position.
     */
    private List<AuthIndexModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Registered before the first fetch, so an event that arrives while loading still triggers
        // a reload. onDestroy undoes this.
        EventBus.getDefault().register(this);
        initSwipToRefresh(easyRecycleView,this);
        tvTitle.setText("证件认证");
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<AuthIndexModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CertificationItemViewHolder(parent);
            }
        });
        // A pull waits 800 ms on the recycler's handler before reloading; getData then replaces
        // all rows.
        easyRecycleView.setRefreshListener(()->{
            easyRecycleView.getHandler().postDelayed(()->{
                getData();
            }, 800);
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AuthIndexModel authIndexModel = modelList.get(position);
                // Type 1 branches on auth_status: 0 opens the form in DriverAuthActivity, and any
                // other value opens the result screen. Types 2 and 3 open their manager screens,
                // and any other type does nothing. Example: an item with type 1 and auth_status 2
                // opens DriverAuthResultActivity.
                switch (authIndexModel.getType()){
                    case 1://驾驶证认证
                        if(authIndexModel.getAuth_status() == 0){
                            //驾驶证认证
                            openActivity(DriverAuthActivity.class);
                        }else {
                            //驾驶证认证结果
                            openActivity(DriverAuthResultActivity.class);
                        }
                        break;
                    case 2://车辆登记
                        openActivity(TruckManagerActivity.class);
                        break;
                    case 3://银行卡认证
                        openActivity(BankCardManagerActivity.class);
                        break;
                }
            }
        });
        getData();
    }

    //获取数据
    private void getData() {
        // Used on start, on pull-to-refresh and on each of the three events. Sends only the base
        // map. On success the adapter and modelList are both replaced with the response.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<AuthIndexModel>>> observable = Api.getDefault().authIndex(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<AuthIndexModel>>(this) {
            @Override
            protected void _onNext(List<AuthIndexModel> authIndexModels) {
                adapter.clear();
                adapter.addAll(authIndexModels);
                modelList.clear();
                modelList.addAll(authIndexModels);
            }
        }, "authIndex", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }


    /**
     * The driver-auth, bank-manager and truck-auth events all trigger the same full reload.
     */
    @Subscribe
    public void event(DriverAuthSubmitEvent event){
        getData();
    }

    @Subscribe
    public void event(UpdateBankManagerEvent event){
        getData();
    }

    @Subscribe
    public void event(TruckAuthSubmitEvent event){
        getData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
