/*
 * Loads and lists the progress entries of one invite share. onCreate binds the views and calls
 * initData, which reads the "id" extra, gives the recycler view a vertical layout and calls
 * getData. getData sends that id as share_id to invite_progress. On success it installs a new
 * adapter whose holders all read the shared modelList, then refills both the list and the adapter
 * with the result. The back button closes the screen.
 */
package com.torvomex.driver.ui.mine;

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
import com.torvomex.driver.retrofit.model.mine.InviteProgressModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.InviteProgressHolder;
import com.torvomex.driver.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

//查看进度
public class InviteProgressActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Replaced with a new instance on every successful response, so no rows from an earlier
     * adapter survive.
     */
    RecyclerArrayAdapter<InviteProgressModel> adapter;
    DividerGridItemDecoration decoration;
    /**
     * One list object is handed to every InviteProgressHolder, and it is cleared and refilled in
     * place so the holders keep seeing the current data.
     */
    private List<InviteProgressModel> modelList = new ArrayList<>();

    private String id;
    /**
     * Holds only the most recently created holder, because each new view holder overwrites it.
     */
    private InviteProgressHolder inviteProgressHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_progress);
        // Must come before initData, which writes to tvTitleContent and easyrecycleview.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("查看进度");
        id = getIntent().getStringExtra("id");

        easyrecycleview.setLayoutManager(new LinearLayoutManager(InviteProgressActivity.this));

        getData();
    }


    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("share_id", id);
        Observable<HttpResult<List<InviteProgressModel>>> observable = Api.getDefault().invite_progress(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<InviteProgressModel>>(this) {
            @Override
            protected void _onNext(List<InviteProgressModel> result) {
                easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<InviteProgressModel>(InviteProgressActivity.this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        inviteProgressHolder = new InviteProgressHolder(parent, modelList);
                        return inviteProgressHolder;
                    }
                });
                adapter.clear();
                // modelList is refilled before adapter.addAll, so when holders are created and
                // bound it already holds the same items in the same order; a result of three
                // entries gives three rows and a list of size three.
                modelList.clear();
                modelList.addAll(result);
                adapter.addAll(modelList);
            }
        }, "invite_progress", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick({R.id.top_back})
    public void onViewClicked() {
        finish();
    }

}
