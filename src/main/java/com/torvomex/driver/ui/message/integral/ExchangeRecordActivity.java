/*
 * Shows the user's exchange records as a paged list, fetched ten at a time from userGoodsList,
 * with pull-to-refresh and load-more footers. getData handles both paths: a refresh resets to page
 * 1 and replaces the rows, and a load-more advances the page and appends. ls_point holds the same
 * rows as the adapter, so a clicked or event position can be turned into an integral_log_id.
 * EventBus events ask this screen to show a delete dialog, refresh, or repeat an exchange. A
 * confirmed delete calls integral_delete and then reloads from page 1.
 */
package com.torvomex.driver.ui.message.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.ApiException;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.DeleteExchangeGoodsEvent;
import com.torvomex.driver.retrofit.model.event.ExchangeGoodsEvent;
import com.torvomex.driver.retrofit.model.mine.PointModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.mine.ExchangeRecordHolder;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ExchangeRecordActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Holds the displayed rows; it is cleared and filled together with ls_point so the two stay in
     * step.
     */
    RecyclerArrayAdapter<PointModel> adapter;
    /**
     * Last page requested, starting at 1; getData sets it before each request, and onError steps
     * it back when a load-more fails.
     */
    private int page;
    /**
     * Rows in adapter order, used to turn a clicked or event position into an integral_log_id.
     */
    private List<PointModel> ls_point = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        // Registration is undone in onDestroy; until then the two event methods below receive
        // posted events.
        EventBus.getDefault().register(this);
        // The delete dialog is built once here, so showDeleteDialog must not run before initData.
        dialogDel = new NormalDialog(this);
        dialogDel.widthScale(0.8f);
        dialogDel.heightScale(0.3f);
        tvTitleContent.setText("兑换记录");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<PointModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExchangeRecordHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(ExchangeRecordActivity.this, ExchangeRecordDetailActivity.class);
                // Position indexes ls_point, which holds the same rows in the same order as the
                // adapter.
                intent.putExtra("integral_log_id", ls_point.get(position).getIntegral_log_id());
                startActivity(intent);
            }
        });
        // Showing or tapping either the no-more footer or the error footer (below) calls
        // resumeMore, which hands the list back to its load-more footer.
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
                // The fetch runs on the view's handler after 800 ms and always restarts from page
                // 1.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After 500 ms this fetches the next page; getData(false) increments page before
                // it builds the request.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        getData(true);

    }

    /**
     * Requests one page of ten records. Example: with three pages loaded, page is 3; a load-more
     * sets it to 4, and if that call fails onError returns it to 3, so the next load-more asks for
     * page 4 again. The subscriber captures isRefresh to choose between replacing and appending
     * rows.
     */
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> param = MapUtils.createMap();
        param.put("pageIndex", "" + page);
        param.put("pageSize", "10");
        Observable<HttpResult<List<PointModel>>> observable = Api.getDefault().userGoodsList(param);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PointModel>>(this) {
            @Override
            protected void _onNext(List<PointModel> o) {
                // Rows are cleared only when the response arrives, so the old list stays visible
                // while a refresh is in flight.
                if (isRefresh) {
                    adapter.clear();
                    ls_point.clear();
                }

                adapter.addAll(o);
                ls_point.addAll(o);

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and picks a toast: offline, then the server
                // message for ApiException, otherwise a generic retry text. A failed load-more
                // steps the page back and stops the footer.
                if (isRefresh) {
                    adapter.clear();
                    ls_point.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "userGoodsList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe
    public void event(DeleteExchangeGoodsEvent event) {
        // Dispatches on the event's type string and ignores any other type. Position is passed on
        // by delete and read by again.
        int position = event.getPosition();
        String type = event.getType();
        if (type.equals("delete")) {
            showDeleteDialog(position);

        } else if (type.equals("refresh")) {
            // The detail screen posts this type after a delete; the position it carries is not
            // read here.
            getData(true);
        } else if (type.equals("again")) {
            Intent intent = new Intent(ExchangeRecordActivity.this, ConfirmExchangeActivity.class);
            intent.putExtra("type", "again");
            intent.putExtra("integral_log_id", ls_point.get(position).getIntegral_log_id());
            startActivity(intent);
        }
    }

    /**
     * Any ExchangeGoodsEvent reloads the list from page 1; the event's contents are not read.
     */
    @Subscribe
    public void event(ExchangeGoodsEvent event) {
        getData(true);
    }

    private NormalDialog dialogDel;

    /**
     * Reconfigures the shared dialog on each call and rebinds its buttons so that confirm deletes
     * this position. The isShowing check keeps an open dialog from being shown again.
     */
    private void showDeleteDialog(final int position) {
        dialogDel.content("是否删除该记录?")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(18)
                .btnText("取消", "确认");
        dialogDel.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogDel.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogDel.dismiss();
                        delete(position);
                    }
                });
        if (!dialogDel.isShowing()) {
            dialogDel.show();
        }
    }

    /**
     * Deletes the record at position using its integral_log_id. On success it shows the message
     * stored under the Hawk key msg and reloads from page 1, so positions again match the server's
     * list.
     */
    private void delete(int position) {
        Map<String, String> param = MapUtils.createMap();
        param.put("integral_log_id", ls_point.get(position).getIntegral_log_id());

        Observable<HttpResult<List<Object>>> observable = Api.getDefault().integral_delete(param);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> o) {
                String msg = Hawk.get("msg");
                CommonUtils.setSuccessNoFinish(ExchangeRecordActivity.this, msg);
                getData(true);
            }
        }, "integral_exchange", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
