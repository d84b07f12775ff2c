/*
 * Shows two lists on one screen, fuel cards and rules, each filled by its own network request
 * started from initData, and sends taps on them to other screens. Card data arrives in getRule and
 * rule data in getCard. Each response is appended to a backing list, and the matching adapter is
 * rebuilt from that list so click handlers can look items up by adapter position. A coupon id read
 * from the launching intent is carried along to the card purchase screen.
 */
package com.torvomex.driver.ui.message.oil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.torvomex.driver.retrofit.model.OilCardModel;
import com.torvomex.driver.retrofit.model.OilRuleModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.viewholder.message.oil.OilCardViewHolder;
import com.torvomex.driver.viewholder.message.oil.OilRuleViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/*** 加油界面 ***/

public class AddOilActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.easyrecycleview_rule)
    EasyRecyclerView easyrecycleviewRule;
    /**
     * Coupon id passed in by the caller under "user_coupon_id". It is null when the extra is
     * absent, and it is forwarded only when non-empty.
     */
    private String user_coupon_id;
    /**
     * Reused by the rule click handler for each launch; the card click handler builds its own
     * local intent instead.
     */
    private Intent intent;
    /**
     * Backing lists for the two adapters. Item clicks index into them by position, so each list
     * must hold the same items in the same order as its adapter.
     */
    private List<OilCardModel> oilCardModelList = new ArrayList<>();
    private List<OilRuleModel> oilRuleModelList = new ArrayList<>();

    RecyclerArrayAdapter<OilCardModel> adapter_card;
    RecyclerArrayAdapter<OilRuleModel> adapter_rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oil);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("优惠加油卡");
        user_coupon_id = getIntent().getStringExtra("user_coupon_id");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapter(adapter_card = new RecyclerArrayAdapter<OilCardModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OilCardViewHolder(parent);
            }
        });

        easyrecycleviewRule.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleviewRule.setAdapter(adapter_rule = new RecyclerArrayAdapter<OilRuleModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OilRuleViewHolder(parent);
            }
        });
        adapter_card.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AddOilActivity.this, ConfirmBuyOilCardActivity.class);
                // The card model is passed whole as a Serializable extra, so the cast throws
                // ClassCastException at runtime unless OilCardModel implements Serializable.
                intent.putExtra("model", (Serializable) oilCardModelList.get(position));
                if (!isEmpty(user_coupon_id)) {
                    intent.putExtra("user_coupon_id", user_coupon_id);
                }
                startActivity(intent);
            }
        });
        adapter_rule.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OilRuleModel model = oilRuleModelList.get(position);
                // A tap on a rule without a URL does nothing. A rule with one opens
                // ProtocolActivity in its "common" mode with the rule's title and address.
                if (!TextUtils.isEmpty(model.getUrl())) {
                    intent = new Intent(AddOilActivity.this, ProtocolActivity.class);
                    intent.putExtra("type", "common");
                    intent.putExtra("title", model.getTitle());
                    intent.putExtra("url", model.getUrl());
                    AddOilActivity.this.startActivity(intent);
                }
            }
        });
        // Both requests start back to back and may complete in either order; each one fills only
        // its own list and adapter.
        getCard();
        getRule();
    }

    private void getRule() {
        Map<String, String> map = MapUtils.createMap();
        // Despite the method name, this loads the card list from oil_index and fills the card
        // adapter.
        Observable<HttpResult<List<OilCardModel>>> observable = Api.getDefault().oil_index(map);
        // Subscribes through HttpUtil with the tag "oil_index", the DESTROY lifecycle event and
        // this activity's lifecycleSubject; ProgressSubscriber gets the activity as its context.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OilCardModel>>(AddOilActivity.this) {
            @Override
            protected void _onNext(List<OilCardModel> message) {
                // New items are appended to the backing list, and the adapter is cleared and
                // refilled from the whole list, so adapter positions match list indexes.
                oilCardModelList.addAll(message);
                adapter_card.clear();
                adapter_card.addAll(oilCardModelList);
            }
        }, "oil_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void getCard() {
        Map<String, String> map = MapUtils.createMap();
        // Despite the method name, this loads the rule list from oil_index_rule into the rule
        // adapter, using the same append-then-refill steps as getRule.
        Observable<HttpResult<List<OilRuleModel>>> observable = Api.getDefault().oil_index_rule(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OilRuleModel>>(AddOilActivity.this) {
            @Override
            protected void _onNext(List<OilRuleModel> message) {
                oilRuleModelList.addAll(message);
                adapter_rule.clear();
                adapter_rule.addAll(oilRuleModelList);
            }
        }, "oil_index_rule", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * The back arrow in the title bar closes the screen.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
