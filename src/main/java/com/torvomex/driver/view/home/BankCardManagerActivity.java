/*
 * Shows the user's bank cards from the bankcard endpoint. Depending on the "type" intent extra, a
 * tap either opens the card's detail screen or hands the card back to the caller as an activity
 * result. initData registers with EventBus, sets up the list and adapter, then calls getData. Each
 * successful fetch replaces both the adapter rows and modelList, which the click handler and the
 * default-card event read by position, so the two must stay in the same order. A card whose
 * show_status is "3" always leads to a re-upload prompt instead. Setting a default card and an
 * UpdateBankManagerEvent both end in a fresh getData.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvomex.driver.model.event.SetDefaultBankEvent;
import com.torvomex.driver.model.event.UpdateBankManagerEvent;
import com.torvomex.driver.model.user.BankManagerModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.viewholder.BankCardViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class BankCardManagerActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.llAddBankClick)
    LinearLayout llAddBankClick;
    /**
     * initData assigns this before it calls getData, so the fetch callback always has an adapter
     * to fill.
     */
    RecyclerArrayAdapter<BankManagerModel> adapter;
    /**
     * Holds the last fetched cards next to the adapter. Item clicks and SetDefaultBankEvent look
     * cards up here by position, so it is refilled with the same list in the same order as the
     * adapter.
     */
    private List<BankManagerModel> modelList = new ArrayList<>();
    /**
     * Read from the "type" extra. "choose" or "bind" makes a tap return the card instead of
     * opening details. "bind" also returns the card at once when exactly one card comes back. Null
     * or any other value means browse mode.
     */
    private String  type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_manager_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }


    @Override
    protected void initData() {
        // From here until onDestroy this screen receives SetDefaultBankEvent and
        // UpdateBankManagerEvent.
        EventBus.getDefault().register(this);
        tvTitle.setText("银行卡管理");
        type = getIntent().getStringExtra("type");
        // The layout manager refuses vertical scrolling, so the recycler itself never scrolls
        // through its rows.
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<BankManagerModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BankCardViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BankManagerModel bankManagerModel = modelList.get(position);
                // Status "3" is checked before the type branch, so such a card can be neither
                // returned nor opened. The user only gets the prompt that leads to
                // UpdateDelegateActivity.
                if(bankManagerModel.getShow_status().equals("3")){
                    showTipInvisiable(bankManagerModel);
                    return;
                }
                // A null type falls through to the detail screen. Example: opened with type
                // "choose", tapping row 2 returns modelList.get(2) through setResultData and
                // closes this screen.
                if(type != null && (type.equals("choose") || type.equals("bind"))){
                    setResultData(bankManagerModel);
                }else {
                    //银行卡详情
                    Intent intent = new Intent(BankCardManagerActivity.this, BankCardDetailActivity.class);
                    intent.putExtra("model",bankManagerModel);
                    startActivity(intent);
                }
            }
        });
        getData();
    }

    /**
     * Sends only the base map from MapUtils. On success the adapter and modelList are each cleared
     * and refilled from the same response, so their positions line up.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<BankManagerModel>>> observable = Api.getDefault().bankcard(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BankManagerModel>>(this) {
            @Override
            protected void _onNext(List<BankManagerModel> bankManagerModels) {
                adapter.clear();
                adapter.addAll(bankManagerModels);
                modelList.clear();
                modelList.addAll(bankManagerModels);
                // Example: with type "bind" and a response of one card, that card is returned and
                // the screen finishes without any tap. With zero cards or two or more, the list
                // stays up for the user to choose.
                if(bankManagerModels.size() == 1 && type != null &&  type.equals("bind")){
                    setResultData(bankManagerModels.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed and the base handling reports the error. The
                // list keeps whatever it showed before.
                dismissProgressDialog();
                super.onError(e);
            }
        },"bankcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    /**
     * Puts five fields of the card into the result under fixed extra keys, sets RESULT_OK and
     * finishes. A caller must read the card back by these same keys.
     */
    private void setResultData(BankManagerModel bankManagerModel) {
        Intent intent = new Intent();
        intent.putExtra("bankcard_id",bankManagerModel.getBankcard_id());
        intent.putExtra("bank_name",bankManagerModel.getBank_name());
        intent.putExtra("card_no",bankManagerModel.getCard_no());
        intent.putExtra("bank_icon",bankManagerModel.getBank_icon());
        intent.putExtra("realname",bankManagerModel.getRealname());
        setResult(RESULT_OK,intent);
        finish();
    }


    /**
     * Back just finishes. The add row opens AddBankCardActivity without asking for a result, and
     * no reload happens here; the list is reloaded when an UpdateBankManagerEvent arrives.
     */
    @OnClick({R.id.rlBack, R.id.llAddBankClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llAddBankClick:
                openActivity(AddBankCardActivity.class);
                break;
        }
    }

    /**
     * The event's position indexes modelList, so it must refer to the current fetch order. Status
     * "1" or "2" asks the server to make that card the default, and "3" shows the re-upload
     * prompt. Any other status does nothing.
     */
    @Subscribe
    public void event(SetDefaultBankEvent event){
        BankManagerModel bankManagerModel = modelList.get(event.getPosition());
        switch (bankManagerModel.getShow_status()){
            case "1":
                setDef(bankManagerModel.getBankcard_id());
                break;
            case "2":
                setDef(bankManagerModel.getBankcard_id());
                break;
            case "3":
                showTipInvisiable(bankManagerModel);
                break;
        }
    }

    /**
     * Any UpdateBankManagerEvent triggers a full reload of the card list.
     */
    @Subscribe
    public void event(UpdateBankManagerEvent event){
        getData();
    }

    /**
     * Opens UpdateDelegateActivity, with the card under "model", only if the user confirms the
     * dialog; dismissing it leaves this screen as it was.
     */
    private void showTipInvisiable(BankManagerModel bankManagerModel) {
        CommonUtils.getInstance().showWormDialog(this, "温馨提示", "委托协议已失效，请重新上传更新协议书", new CommonUtils.IWormDialogConfirm() {
            @Override
            public void confirm() {
                Intent intent = new Intent(BankCardManagerActivity.this, UpdateDelegateActivity.class);
                intent.putExtra("model",bankManagerModel);
                startActivity(intent);
            }
        });
    }

    //设置默认的银行卡
    private void setDef(String card_id) {
        // Sends the card id as bankcard_id. On success getData reloads the list so it shows the
        // new default. On failure no reload is made.
        Map<String, String> map = MapUtils.createMap();
        map.put("bankcard_id", card_id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().set_default(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objectList) {
                getData();
            }
        }, "set_default", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so no events reach this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
