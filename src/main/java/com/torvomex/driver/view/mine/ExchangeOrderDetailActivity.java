/*
 * Shows one exchange order. initData reads the "id" extra, sets up a non-scrolling list of express
 * entries and then calls getDetailData. That request sends the id as "score_log_id" and takes the
 * first returned model. It replaces the list contents with the model's express entries and fills
 * the image, title, score, quantity, creation time and order number views. The back button only
 * closes the page.
 */
package com.torvomex.driver.view.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.user.MyExchangeDetailModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.ExpressViewHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ExchangeOrderDetailActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvGoodsTitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;

    /**
     * Created in initData and refilled by getDetailData's callback, so it must exist before that
     * request is made.
     */
    RecyclerArrayAdapter<MyExchangeDetailModel.ExpressModel> adapter;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_order_detail_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        id = getIntent().getStringExtra("id");
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //设置recyclerView不能上下滚动
                return false;
            }
        });
        // Every row is an ExpressViewHolder, whatever its view type.
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<MyExchangeDetailModel.ExpressModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpressViewHolder(parent);
            }
        });
        // Called last, so that adapter is already assigned when the response arrives.
        getDetailData();
    }

    private void getDetailData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("score_log_id", id);
        Observable<HttpResult<List<MyExchangeDetailModel>>> observable = Api.getDefault().user_goods_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyExchangeDetailModel>>(this) {
            @Override
            protected void _onNext(List<MyExchangeDetailModel> myExchangeDetailModels) {
                // Only the first model is used. Calling clear before addAll means a repeated load
                // replaces the express rows instead of appending to them.
                MyExchangeDetailModel model = myExchangeDetailModels.get(0);
                adapter.clear();
                adapter.addAll(model.getExpress());
                // Glide is bound to this activity, so the image load follows the activity's
                // lifecycle.
                Glide.with(ExchangeOrderDetailActivity.this).load(model.getImage_path()).into(ivImg);
                tvGoodsTitle.setText(model.getGoods_title());
                tvPrice.setText(model.getScore());
                tvNum.setText(model.getNumber());
                tvDate.setText(model.getCreate_time());
                tvNo.setText(model.getOrder_no());
            }
        }, "user_goods_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }
}
