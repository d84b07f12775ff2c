/*
 * Lists the user's bank cards above a footer for adding one, and sends each card to the right
 * follow-up screen. onCreate calls initData, which registers with EventBus, installs the adapter
 * and footer and loads the cards, and then calls initListener, which needs that adapter. A card
 * whose show_status is "3" gets a tip dialog that leads to UpdateDelegateActivity (request 200);
 * other cards open UnBindActivity with the card (request 100). A SetDefBankEvent carries a row
 * position: status "1" or "2" calls set_default, and "3" shows the same dialog. RESULT_OK from
 * request 100 or 200, and each successful set_default, reloads the list.
 */
package com.torvomex.driver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torvomex.driver.retrofit.model.MyBankCard;
import com.torvomex.driver.retrofit.model.event.SetDefBankEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.viewholder.mine.BankCardViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyBankCardActivity extends BaseActivity {
    @BindView(R.id.card_easyrv)
    EasyRecyclerView cardEasyrv;
    private RecyclerArrayAdapter<MyBankCard> adapter;
    private RecyclerArrayAdapter.ItemView itemView;
    /**
     * Holds the same cards as the adapter in the same order; item clicks and SetDefBankEvent
     * positions both index into it.
     */
    private List<MyBankCard> listdata = new ArrayList<>();
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        ButterKnife.bind(this);
        setStatusBarWhite();
        tvTitleContent.setText("我的银行卡");
        initData();
        // Must follow initData, because adapter is still null before that call.
        initListener();
    }
    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy so the bus stops delivering to a finished
        // activity.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        cardEasyrv.setLayoutManager(manager);
        cardEasyrv.setAdapter(adapter = new RecyclerArrayAdapter<MyBankCard>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BankCardViewHolder(parent, MyBankCardActivity.this);
            }
        });

        initItemview();
        adapter.addFooter(itemView);
        getCardData();
    }

    private void getCardData() {
        Map<String, String> map = MapUtils.createMap();
        // The request carries only what MapUtils.createMap puts in the map; no card filter is
        // added.
        Observable<HttpResult<List<MyBankCard>>> observable = Api.getDefault().myBankCard(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyBankCard>>(MyBankCardActivity.this) {
            @Override
            protected void _onNext(List<MyBankCard> result) {
                // Both lists are cleared and filled from the same result, so position n in the
                // adapter is card n in listdata; with two cards the rows are 0 and 1 and the
                // footer follows them.
                listdata.clear();
                adapter.clear();
                listdata.addAll(result);
                adapter.addAll(result);
            }
        }, "mybankcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Status "3" takes the renewal dialog path instead of opening the card.
                if (listdata.get(position).getShow_status().equals("3")){
                    showTipInvisiable(listdata.get(position).getBankcard_id());
                }else {
                    MyBankCard myBankCard = listdata.get(position);
                    Intent intent = new Intent(MyBankCardActivity.this, UnBindActivity.class);
                    intent.putExtra("card", myBankCard);
                    startActivityForResult(intent, 100);
                }
            }
        });
    }


    private void initItemview() {
        itemView = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(MyBankCardActivity.this).inflate(R.layout.bankcard_footer_view, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyBankCardActivity.this, AddBankCardActivity.class);
                        // Uses the same request code 100 as the unbind screen, so both return
                        // paths trigger the same reload.
                        startActivityForResult(intent, 100);
                    }
                });
                return view;
            }

            // Nothing to bind here: the footer content is fixed and its click listener is set once
            // in onCreateView.
            @Override
            public void onBindView(View headerView) {

            }
        };
    }
    /**
     * tv_title_content is bound to this handler too, but the switch acts only on top_back, so a
     * click on the title does nothing.
     */
    @OnClick({R.id.top_back, R.id.tv_title_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;

        }
    }

    @Subscribe
    public void event(SetDefBankEvent event) {
        // The position must be valid for the current contents of listdata.
        MyBankCard card = listdata.get(event.getPosition());
        switch (card.getShow_status()) {
            case "1":
                setDef(card.getBankcard_id());
                break;
            // "1" and "2" are handled alike, and any other status is ignored.
            case "2":
                setDef(card.getBankcard_id());
                break;
            case "3":
                showTipInvisiable(card.getBankcard_id());
                break;

        }
    }

    private void showTipInvisiable(final String bankcard_id) {
        DialogUtils.getInstance().showTipDialog(MyBankCardActivity.this, "委托协议已失效，请重新上传更新协议书", new DialogUtils.CancelClick() {
            // Declining leaves everything unchanged; only confirm opens the update screen.
            @Override
            public void cancel() {

            }
        }, new DialogUtils.ConfirmClick() {
            @Override
            public void confirm() {
                intentUpDate(bankcard_id);
            }
        });

    }

    private void intentUpDate(String bankId) {
        Intent intent = new Intent(MyBankCardActivity.this, UpdateDelegateActivity.class);
        intent.putExtra("bank_id", bankId);
        startActivityForResult(intent, 200);
    }

    //设置默认
    private void setDef(String bankcardId) {
        Map<String, String> map = MapUtils.createMap();
        map.put("bankcard_id", bankcardId);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().set_default(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyBankCard>>(MyBankCardActivity.this) {
            @Override
            protected void _onNext(List<MyBankCard> result) {
                getCardData();
            }
        }, "set_default", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the list on RESULT_OK, and other results leave it as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getCardData();
        }
        if (requestCode == 200 && resultCode == RESULT_OK){
            getCardData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
