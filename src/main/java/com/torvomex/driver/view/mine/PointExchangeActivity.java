/*
 * Points exchange home screen: a two-column staggered grid of exchangeable goods under a header
 * that shows the user's points and sign-in streak. The goods load ten per page from scoreIndex,
 * page 1 at start and further pages on load-more, with the page counter rolled back when a
 * load-more request fails. The header, built when the adapter first creates it, assigns the point
 * and day labels and the seven-column sign-in grid that getMyScoreModel fills on every onResume.
 * Tapping a goods item opens GoodsDetailActivity with that item. On Android M and later, a scroll
 * listener tints the title bar as the header scrolls away.
 */
package com.torvomex.driver.view.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.user.MyScoreModel;
import com.torvomex.driver.model.user.PointGoodsModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.GoodsItemViewHolder;
import com.torvomex.driver.viewholder.SignItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 积分兑换首页
 */


public class PointExchangeActivity extends BaseActivity {


    /**
     * Goods grid adapter. The header is added to it in initData, and the goods follow the header.
     */
    RecyclerArrayAdapter<PointGoodsModel> adapterGoods;
    /**
     * Sign-in grid adapter, created only when the header view is built by initEasySign.
     */
    RecyclerArrayAdapter<MyScoreModel.SkListBean> adapterSign;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.easyRecycleViewGoods)
    EasyRecyclerView easyRecycleViewGoods;
    private StaggeredGridLayoutManager gridLayoutManager;

    @BindView(R.id.rlTopTitle)
    RelativeLayout rlTopTitle;
    private MyScoreModel model;

    /**
     * Copy of the goods kept in the same order as adapterGoods; item clicks look up the tapped
     * goods here by position, so both lists are cleared and filled together.
     */
    private List<PointGoodsModel> goodsModelList = new ArrayList<>();

    /**
     * Page of the goods list most recently requested and not failed, starting at 1.
     */
    int page = 1;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_exchange_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        // initData must run first because it creates gridLayoutManager, which the scroll listener
        // reads.
        initData();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            initScViewListener();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScViewListener() {
        easyRecycleViewGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The array must hold at least the span count of 2, or the layout manager rejects
                // it.
                int[] index = new int[]{0, 1};
                gridLayoutManager.findFirstCompletelyVisibleItemPositions(index);

                // Position 0 is the header. Once it is scrolled off and recycled this returns
                // null, and the bar color is no longer updated.
                View view = gridLayoutManager.findViewByPosition(0);
                if (view != null) {
                    Log.d("flag", "onScrolled: " + view.getTop());
                    // fade the title bar in while the header scrolls out
                    if (Math.abs(view.getTop()) < PxDp.dip2px(PointExchangeActivity.this,100)) {
                        rlTopTitle.setBackgroundColor(CommonUtils.changeAlpha(getResources().getColor(R.color.green_2DCD73), Math.abs(view.getTop() * 1.0f) / PxDp.dip2px(PointExchangeActivity.this,100)));
                    }
                }

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("flag", "onResume: ");
        // Reloading on every resume keeps the header's points and streak current after returning
        // from detail, earn or record screens.
        getMyScoreModel();
    }

    @Override
    protected void initData() {
        tvTitle.setText("积分兑换");
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        easyRecycleViewGoods.setLayoutManager(gridLayoutManager);
        // The adapter field is assigned here because the header, load-more and click callbacks
        // below all refer to it.
        easyRecycleViewGoods.setAdapter(adapterGoods = new RecyclerArrayAdapter<PointGoodsModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GoodsItemViewHolder(parent);
            }
        });
        adapterGoods.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(PointExchangeActivity.this).inflate(R.layout.head_point_exchange, null);
                tvMyPoint = (TextView) view.findViewById(R.id.tvMyPoint);
                TextView tvRecord = (TextView) view.findViewById(R.id.tvRecord);
                tvKeepDays = (TextView) view.findViewById(R.id.tvKeepDays);
                tvTomorrowDays = (TextView) view.findViewById(R.id.tvTomorrowDays);
                LinearLayout llEarnClick = (LinearLayout) view.findViewById(R.id.llEarnClick);
                LinearLayout llMyExchange = (LinearLayout) view.findViewById(R.id.llMyExchange);
                EasyRecyclerView easyRecycleViewSign = (EasyRecyclerView) view.findViewById(R.id.easyRecycleViewSign);
                llMyExchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivity(MyExchangeActivity.class);
                    }
                });
                llEarnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(PointExchangeActivity.this,EarnPointActivity.class);
                        // The tap does nothing until the score has loaded with a non-empty
                        // available value, because EarnPointActivity expects that value as
                        // "score".
                        if (model != null && !isEmpty(model.getAvailable())){
                            intent.putExtra("score",model.getAvailable());
                            startActivity(intent);
                        }
                    }
                });
                tvRecord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       openActivity(PointRecordActivity.class);
                    }
                });
                initEasySign(easyRecycleViewSign);
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        adapterGoods.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested 500 ms after load-more triggers, on the recycler
                // view's handler.
                easyRecycleViewGoods.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        adapterGoods.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                // Re-arms load-more whenever the no-more footer appears or is tapped, so a later
                // trigger requests the next page again.
                adapterGoods.resumeMore();
            }

            @Override
            public void onNoMoreClick() {
                adapterGoods.resumeMore();
            }
        });
        adapterGoods.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(PointExchangeActivity.this,GoodsDetailActivity.class);
                intent.putExtra("model",goodsModelList.get(position));
                startActivity(intent);
            }
        });
        getData(true);
    }


    /**
     * Moves the page counter before requesting. With pages 1 and 2 loaded, a load-more asks for
     * page 3, and if that fails the counter drops back to 2. A refresh resets to page 1 but clears
     * the old items only when the new page arrives.
     */
    private void getData(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<PointGoodsModel>>> observable = Api.getDefault().scoreIndex(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PointGoodsModel>>(this) {
            @Override
            protected void _onNext(List<PointGoodsModel> pointGoodsModels) {
                if (refresh) {
                    adapterGoods.clear();
                    goodsModelList.clear();
                }

                // Each page, including page 1 after a refresh, is appended to both lists, keeping
                // them the same length.
                adapterGoods.addAll(pointGoodsModels);
                goodsModelList.addAll(pointGoodsModels);
            }

            @Override
            public void onError(Throwable e) {
                // This override handles the error itself, so it dismisses the progress dialog
                // here.
                dismissProgressDialog();
                // A failed refresh empties the grid and shows a network hint only when the device
                // is offline. A failed load-more keeps the items and stops the footer.
                if (refresh) {
                    adapterGoods.clear();
                    goodsModelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    page--;
                    adapterGoods.stopMore();
                }

            }
        }, "scoreIndex", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    private void getMyScoreModel() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<MyScoreModel>>> observable = Api.getDefault().myScore(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyScoreModel>>(this) {
            @Override
            protected void _onNext(List<MyScoreModel> models) {
                // Only the first element is read, so the response must hold at least one.
                model = models.get(0);
                tvMyPoint.setText(model.getAvailable() + "分");
                tvKeepDays.setText("已连续签到" + model.getDays() + "天");
                tvTomorrowDays.setText("明天签到+" + model.getTomorrow_score());
                // The sign-in grid is replaced rather than appended, so repeated resumes do not
                // duplicate its cells.
                adapterSign.clear();
                adapterSign.addAll(model.getSk_list());

            }
        }, "myScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Header labels, assigned by the header's onCreateView and written by getMyScoreModel.
     */
    private TextView tvMyPoint, tvKeepDays, tvTomorrowDays;

    private void initEasySign(EasyRecyclerView easyRecyclerView) {
        // Seven columns with vertical scrolling disabled, so the sign-in grid lays out fully
        // inside the header and does not scroll on its own.
        easyRecyclerView.setLayoutManager(new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecyclerView.setAdapter(adapterSign = new RecyclerArrayAdapter<MyScoreModel.SkListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SignItemViewHolder(parent);
            }
        });
    }


    @OnClick(R.id.rlBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
            default:
                break;
        }
    }


}
