/*
 * Shows the user's available points, a list of ways to earn points and, on request, a dialog with
 * the point rules. onCreate fills the header from the intent and sets up both lists. The rules are
 * fetched once in onCreate, while the earning list and the point total are fetched again in every
 * onResume, so returning to the screen refreshes them. On API 23 and above, a scroll listener
 * fades in the green title bar as the page scrolls. Each response replaces its adapter's contents
 * instead of appending to them.
 */
package com.torvomex.driver.view.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.user.MyScoreModel;
import com.torvomex.driver.model.user.RuleListDataModel;
import com.torvomex.driver.model.user.ScoreRuleModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.viewholder.PointTaskItemViewHolder;
import com.torvomex.driver.viewholder.PointTaskRuleItemViewHolder;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class EarnPointActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMyPoint)
    TextView tvMyPoint;
    @BindView(R.id.tvMyScore)
    TextView tvMyScore;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rlTopTitle)
    RelativeLayout rlTopTitle;
    /**
     * Point total passed by the caller as the "score" extra; it is shown until the myScore
     * response replaces it.
     */
    private String score;
    /**
     * Kept in step with adapter: getData clears and refills both with the same rows.
     */
    private List<ScoreRuleModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<ScoreRuleModel> adapter;
    RecyclerArrayAdapter<RuleListDataModel> ruleAdapter;
    /**
     * The dialog builder, the dialog, and its views are built once in initDialog and reused each
     * time the rules link is tapped.
     */
    private AlertDialog.Builder dialogLoadTip;
    private AlertDialog alertDialogLoad;
    private View view;
    private View loadPlaceView;
    /**
     * Lives in the dialog's own inflated layout, not the activity's, so initDialog finds it by
     * hand instead of binding it.
     */
    EasyRecyclerView easyRecycleViewRule;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_point_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
        // setOnScrollChangeListener exists only from API 23, so on older devices the title bar
        // keeps its initial background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initScViewListener();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScViewListener() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fraction runs from 0 at the top toward 1. If 100dp converts to 300px,
                // scrollY 150 gives 0.5. From 300px on no update is made, so the bar keeps the
                // last colour set.
                if (scrollY < PxDp.dip2px(EarnPointActivity.this, 100f)) {
                    rlTopTitle.setBackgroundColor(CommonUtils.changeAlpha(getResources().getColor(R.color.green_2DCD73), Math.abs(scrollY * 1f) / PxDp.dip2px(EarnPointActivity.this, 100f)));
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("赚积分");
        score = getIntent().getStringExtra("score");
        // If the extra is missing, concatenation shows "null分" until the myScore response
        // overwrites it.
        tvMyScore.setText(score+"分");
        // Disabling the list's own vertical scrolling leaves all scrolling to the enclosing
        // ScrollView, whose listener drives the title fade.
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleView.setVerticalScrollBarEnabled(false);
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<ScoreRuleModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PointTaskItemViewHolder(parent);
            }
        });
        // initDialog must run first because it creates ruleAdapter, which the getRuleDetail
        // response fills.
        initDialog();
        getRuleDetail();
    }

    private void initDialog() {
        dialogLoadTip = AlertDialog.newBuilder(this);
        // Inflated with a null parent because the dialog, not the activity's layout, hosts this
        // view.
        view = LayoutInflater.from(this).inflate(R.layout.dialog_rule_tip_layout, null, false);
        loadPlaceView = view.findViewById(R.id.placeView);
        easyRecycleViewRule = (EasyRecyclerView) view.findViewById(R.id.easyRecycleViewRule);
        easyRecycleViewRule.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleViewRule.setAdapter(ruleAdapter = new RecyclerArrayAdapter<RuleListDataModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PointTaskRuleItemViewHolder(parent);
            }
        });
        dialogLoadTip.setView(view);
        dialogLoadTip.setCancelable(true);
        alertDialogLoad = dialogLoadTip.create();
        setDialogWH(alertDialogLoad);
        // Tapping placeView closes the dialog, in addition to cancelling it with back, which
        // setCancelable(true) allows.
        loadPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogLoad.dismiss();
            }
        });
    }

    private void getRuleDetail() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<RuleListDataModel>>> observable = Api.getDefault().scoreRuleDetail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RuleListDataModel>>(this) {
            @Override
            protected void _onNext(List<RuleListDataModel> rows) {
                // Clearing first means a repeated load replaces the rules instead of duplicating
                // them.
                ruleAdapter.clear();
                ruleAdapter.addAll(rows);
            }
        }, "scoreRuleDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getMyScoreModel(){
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<MyScoreModel>>> observable = Api.getDefault().myScore(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyScoreModel>>(this){
            @Override
            protected void _onNext(List<MyScoreModel> rows) {
                // Reads only the first row; an empty list makes get(0) throw
                // IndexOutOfBoundsException inside this handler.
                MyScoreModel model = rows.get(0);
                tvMyScore.setText(model.getAvailable()+"分");
            }
        }, "myScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getData(){
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<ScoreRuleModel>>> observable = Api.getDefault().scoreRule(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ScoreRuleModel>>(this){
            @Override
            protected void _onNext(List<ScoreRuleModel> rows) {
                modelList.clear();
                adapter.clear();
                modelList.addAll(rows);
                adapter.addAll(rows);
            }
        }, "scoreRule", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first show and again each time the screen returns to the
        // foreground, so the list and the total are reloaded on every return.
        getData();
        getMyScoreModel();
    }

    private void showRuleDialog(){
        // Reuses the dialog built in initDialog; its list shows whatever getRuleDetail has loaded
        // so far, which may be nothing.
        alertDialogLoad.show();
    }

    @OnClick({R.id.rlBack, R.id.tvRule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            // tvRule has no field in this class; only its click is bound.
            case R.id.tvRule:
                showRuleDialog();
                break;
        }
    }
}
