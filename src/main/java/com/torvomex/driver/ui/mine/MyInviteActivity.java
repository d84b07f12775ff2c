/*
 * Lists the user's invite records, all loaded in one request with no paging or pull-to-refresh.
 * Tapping a record opens InviteProgressActivity with that record's share id as the "id" extra.
 * modelList mirrors the adapter so the click position can find the record.
 */
package com.torvomex.driver.ui.mine;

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
import com.torvomex.driver.retrofit.model.mine.MyInviteModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.InviteRecordHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyInviteActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_invite_tip)
    TextView tvInviteTip;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    RecyclerArrayAdapter<MyInviteModel> adapter;

    /**
     * Holds the rows the adapter shows, in the same order, so a click position can be looked up
     * here.
     */
    List<MyInviteModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("我的邀请");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // Uses a plain setAdapter with no refresh listener, so the list changes only when getData
        // runs.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<MyInviteModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new InviteRecordHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyInviteActivity.this, InviteProgressActivity.class);
                // Reads the share id from the clicked record in modelList, which lines up with the
                // adapter because both are refilled together.
                intent.putExtra("id", modelList.get(position).getShare_id());
                startActivity(intent);
            }
        });
        getData();
    }

    /**
     * Sends the map from MapUtils.createMap with nothing added here.
     */
    public void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<MyInviteModel>>> observable = Api.getDefault().my_invite(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyInviteModel>>(this) {
            @Override
            protected void _onNext(List<MyInviteModel> myInviteModelList) {
                // Each success replaces the whole list: both collections are cleared, then the
                // adapter is filled from modelList.
                adapter.clear();
                modelList.clear();
                modelList.addAll(myInviteModelList);
                adapter.addAll(modelList);
            }
        }, "my_invite", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
