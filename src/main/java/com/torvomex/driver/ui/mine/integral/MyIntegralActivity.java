/*
 * Shows the user's points screen: a header with the points balance, today's earned points and a
 * task list, above a two-column grid of goods that loads ten at a time as the user scrolls.
 * initData wires up the goods adapter and its header, then starts the balance request and the
 * first page of goods. The header's view creation fills the header TextView fields and starts the
 * task request; getData writes into those fields when its response arrives. The page field is
 * shared by each goods request. modelList mirrors the goods adapter so that item clicks can find
 * their model. An ExchangeGoodsEvent from EventBus reloads the balance and the tasks.
 */
package com.torvomex.driver.ui.mine.integral;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.ExchangeGoodsEvent;
import com.torvomex.driver.retrofit.model.mine.MyScoreMdoel;
import com.torvomex.driver.retrofit.model.mine.ScoreTaskModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.message.integral.ExchangeRecordActivity;
import com.torvomex.driver.ui.message.integral.IntegralGoodsDetailActivity;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.message.IntrgralViewHolder;
import com.torvomex.driver.viewholder.mine.IntegralGodosListModel;
import com.torvomex.driver.viewholder.mine.ScoreTaskHodel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/***
 * 我的积分
 */

public class MyIntegralActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind(this); left non-private because the binding class assigns them
     * directly.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    /**
     * Set only when the adapter creates the header view, not by ButterKnife.
     */
    private TextView tv_my_integral;
    private TextView tv_today_task;
    /**
     * Nested list inside the header that shows the score tasks.
     */
    EasyRecyclerView easyrecycleview_head;
    RecyclerArrayAdapter<IntegralGodosListModel> adapter;
    RecyclerArrayAdapter<ScoreTaskModel> adapter_head;

    /**
     * Holds the same items as adapter_head; each response replaces both.
     */
    List<ScoreTaskModel> taskModelList = new ArrayList<>();
    /**
     * Kept in step with the goods adapter: both are cleared together and appended with the same
     * list, so a position in one matches the other.
     */
    List<IntegralGodosListModel> modelList = new ArrayList<>();

    /**
     * Number of the last goods page requested: a refresh sets it to 1 and each load-more raises it
     * by one.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);
        // From Lollipop on, content is laid out under the status bar, and the bar is made
        // transparent so the title area shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        initData();
    }


    @Override
    protected void initData() {
        // Registers event(ExchangeGoodsEvent); onDestroy unregisters it.
        EventBus.getDefault().register(this);
        easyrecycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Adds 5 dp gaps between items only, with no padding on the outer edges, the start or
        // around the header and footer.
        SpaceDecoration itemDecoration = new SpaceDecoration(PxDp.dip2px(this,5));
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(false);
        DividerDecoration itemDecoration1 = new DividerDecoration(getResources().getColor(R.color.gray_eee),PxDp.dip2px(this,5));
        easyrecycleview.addItemDecoration(itemDecoration);
        easyrecycleview.addItemDecoration(itemDecoration1);
        easyrecycleview.setVerticalScrollBarEnabled(false);
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<IntegralGodosListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new IntrgralViewHolder(parent);
            }
        });


        // Both callbacks call resumeMore, so the footer switches back to loading mode after
        // showing the end of the list.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                adapter.resumeMore();
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 500 ms on the list view's handler before asking for the next page, so the
                // request starts on the UI thread.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGoodsList(false);
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sends the model from modelList at the clicked position to the detail screen.
                Intent intent=new Intent(MyIntegralActivity.this,IntegralGoodsDetailActivity.class);
                intent.putExtra("model",modelList.get(position));
                startActivity(intent);
            }
        });

        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // Inflated with a null parent, so the header's root layout params come from the
                // adapter rather than from the XML root.
                View view = LayoutInflater.from(MyIntegralActivity.this).inflate(R.layout.head_my_integral, null);
                TextView tv_charge = (TextView) view.findViewById(R.id.tv_charge);
                tv_my_integral = (TextView) view.findViewById(R.id.tv_my_integral);
                tv_today_task = (TextView) view.findViewById(R.id.tv_today_task);
                tv_charge.setText("查看积分规则");
                tv_charge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(IntegralRuleActivity.class);
                    }
                });
                easyrecycleview_head = (EasyRecyclerView) view.findViewById(R.id.easyrecycleview_head);
                easyrecycleview_head.setLayoutManager(new LinearLayoutManager(MyIntegralActivity.this));
                easyrecycleview_head.setAdapter(adapter_head = new RecyclerArrayAdapter<ScoreTaskModel>(MyIntegralActivity.this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new ScoreTaskHodel(parent);
                    }
                });
                // Tasks are first requested here, when the header view is built, and not directly
                // from initData.
                getScore();
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // Balance and the first goods page are requested in parallel; the header fields getData
        // writes are assigned only once the header view has been created.
        getData();
        getGoodsList(true);
    }

    /**
     * Example: the first call with isFresh true sends pageIndex "1"; the next two load-mores send
     * "2" and then "3". pageSize is always "10". Numbers are sent as strings.
     */
    private void getGoodsList(boolean isFresh) {
        if (isFresh) {
            page = 1;
        } else {
            page++;
        }
        Map map = MapUtils.createMap();
        map.put("pageIndex", page + "");
        map.put("pageSize", 10 + "");
        Observable<HttpResult<List<IntegralGodosListModel>>> observable = Api.getDefault().integral_index(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<IntegralGodosListModel>>(MyIntegralActivity.this) {
            @Override
            protected void _onNext(List<IntegralGodosListModel> integralGodosListModels) {
                // A refresh's answer replaces the old list, and any later page is appended.
                if (isFresh) {
                    adapter.clear();
                    modelList.clear();
                }

                // On a refresh the lists were just cleared, so they end up holding only page 1.
                modelList.addAll(integralGodosListModels);
                adapter.addAll(integralGodosListModels);
            }
            @Override
            public void onError(Throwable e) {
                // Handles the error itself and dismisses the progress dialog.
                dismissProgressDialog();
                // A failed refresh empties the grid and shows a toast when no network is
                // available.
                if (isFresh) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {

                    }
                } else {
                    // Undoes the increment so that the next load-more asks for the same page
                    // again. For example, if page 3 fails, page goes back to 2 and a retry asks
                    // for 3. stopMore halts the loading footer.
                    page--;
                    adapter.stopMore();
                }
            }

        }, "integral_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Requests the task list with type "2" and replaces the header list with the whole response.
     */
    private void getScore() {
        Map<String, String> map = MapUtils.createMap();
        map.put("type", "2");
        Observable<HttpResult<List<ScoreTaskModel>>> observable = Api.getDefault().getScore(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ScoreTaskModel>>(MyIntegralActivity.this) {
            @Override
            protected void _onNext(List<ScoreTaskModel> scoreTaskModelList) {
                adapter_head.clear();
                taskModelList.clear();
                adapter_head.addAll(scoreTaskModelList);
                taskModelList.addAll(scoreTaskModelList);
            }

        }, "getScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getData() {
        Map map = MapUtils.createMap();
        Observable<HttpResult<List<MyScoreMdoel>>> observable = Api.getDefault().my_score(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyScoreMdoel>>(MyIntegralActivity.this) {
            @Override
            protected void _onNext(List<MyScoreMdoel> myScoreMdoelList) {
                // Only the first entry is used. The response is expected to hold at least one
                // entry.
                MyScoreMdoel model = myScoreMdoelList.get(0);
                tv_my_integral.setText(model.getAvailable());
                // Places the day's points into the text_today_integral format string.
                tv_today_task.setText(String.format(getString(R.string.text_today_integral), model.getDay_score()));
            }
        }, "my_score", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Called through the binding class's debounced listeners: back closes the screen, and the
     * right title view opens the exchange records.
     */
    @OnClick({R.id.rl_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                openActivity(ExchangeRecordActivity.class);
                break;
        }
    }

    /**
     * After goods are exchanged, the balance and tasks are reloaded, but the goods grid is not.
     */
    @Subscribe
    public void event(ExchangeGoodsEvent event) {
        getData();
        getScore();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}
