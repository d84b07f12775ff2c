/*
 * Shows the score task rules fetched from the server in a single request. onCreate inflates the
 * layout, binds the views with ButterKnife and then calls initData, which sets up the list and
 * calls getScore. When the request delivers, the returned tasks replace the adapter's contents.
 * The back button in the title bar finishes the activity.
 */
package com.torvomex.driver.ui.mine.integral;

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
import com.torvomex.driver.retrofit.model.mine.ScoreTaskModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.ScoreRuleHodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class IntegralRuleActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    List<ScoreTaskModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<ScoreTaskModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rule);
        // Binding has to come before initData, which uses tvTitleContent and easyrecycleview.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText(getString(R.string.integral_rule_title));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // setAdapterWithProgress shows the list's progress view until the adapter receives data.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ScoreTaskModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ScoreRuleHodel(parent);
            }
        });
        getScore();
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取积分任务列表
     */
    private void getScore(){
        // Request parameters start from MapUtils.createMap, with type then set to "2".
        Map<String, String> map = MapUtils.createMap();
        map.put("type", "2");
        Observable<HttpResult<List<ScoreTaskModel>>> score = Api.getDefault().getScore(map);
        // The subscriber is a ProgressSubscriber built with this activity, and the call is tagged
        // "getScore" and passed lifecycleSubject with the DESTROY event.
        HttpUtil.getInstance().toSubscribe(score, new ProgressSubscriber<List<ScoreTaskModel>>(this) {
            @Override
            protected void _onNext(List<ScoreTaskModel> list) {
                // Clearing first means each delivery replaces the rows instead of adding to them.
                adapter.clear();
                adapter.addAll(list);
            }
        }, "getScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
