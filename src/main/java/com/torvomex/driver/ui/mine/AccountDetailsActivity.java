/*
 * Shows the signed-in user's account records in a list and lets the user filter them through a
 * popup. onCreate binds the views and calls initData, which builds the adapter and sends one
 * request with the stored token. The response fills the adapter and three lists: data gets every
 * record, dataShouRu gets trade type "2" and dataZhiChu gets trade type "3". The header's category
 * area opens SortPopWindow, whose choices clear the adapter and refill it from one of those lists,
 * so filtering never calls the network again. The arrow icon shows whether the popup is open.
 */
package com.torvomex.driver.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.AccountDetailModel;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.AccountDetailsViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AccountDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.title_right_arrow)
    ImageView ivArrow;
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecycleview;
    /**
     * Holds the rows on screen; its contents are replaced as a whole on each filter choice, while
     * the three lists below keep the fetched records.
     */
    private RecyclerArrayAdapter<AccountDetailModel> adapter;
    /**
     * Every fetched record in response order; it refills the adapter for the all choice.
     */
    private List<AccountDetailModel> data=new ArrayList<>();
    /**
     * Records whose trade type is "2"; they are shown for the income choice.
     */
    private List<AccountDetailModel> dataShouRu=new ArrayList<>();
    /**
     * Records whose trade type is "3"; they are shown for the expand choice.
     */
    private List<AccountDetailModel> dataZhiChu=new ArrayList<>();
    /**
     * Created on the first category click and reused afterwards, so later clicks toggle the same
     * popup.
     */
    private SortPopWindow sortPopWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        // Binding must come before initData, which uses easyRecycleview and the other bound
        // fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        tvTitleContent.setText("账户明细");
        initData();

    }

    @Override
    protected void initData() {
        initPopWindow();
        easyRecycleview.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets an AccountDetailsViewHolder built with this activity.
        adapter = new RecyclerArrayAdapter<AccountDetailModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AccountDetailsViewHolder(parent,AccountDetailsActivity.this);
            }
        };
        easyRecycleview.setAdapter(adapter);
        // The request is asynchronous, so rows appear only when the response arrives, after the
        // adapter is attached.
        getdata();
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    private void getdata() {
        Map<String,String> map= MapUtils.createMap();
        // The token from the application singleton is the only request parameter.
        map.put("token",MyApplication.getInstances().getToken());
        Observable<HttpResult<List<AccountDetailModel>>> observable= Api.getDefault().getAccountDetail(map);
        // The subscriber is registered under the key accountdetail and tied to the DESTROY
        // lifecycle event through lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(observable,new ProgressSubscriber<List<AccountDetailModel>>(this){
            @Override
            protected void _onNext(List<AccountDetailModel> models) {
                // Results are appended, not replaced, so data matches the adapter only while
                // getdata runs once, as initData does.
                data.addAll(models);
                adapter.addAll(models);
                // Example: records with trade types "2", "3" and "1" put the first in dataShouRu
                // and the second in dataZhiChu; the third stays only in data and the adapter.
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).getTrade_type().equals("2")){
                        dataShouRu.add(models.get(i));
                    }else if (models.get(i).getTrade_type().equals("3")){
                        dataZhiChu.add(models.get(i));
                    }
                }
            }
        },"accountdetail", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,false);
    }

    @OnClick({R.id.top_back, R.id.title_right_arrow, R.id.rl_right_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.title_right_arrow:
                break;
            case R.id.rl_right_cate:
                // The popup is centred below tvAll with no offset and no dimming behind it.
                if(sortPopWindow==null){
                    sortPopWindow = (SortPopWindow) new SortPopWindow(this)
                            .alignCenter(true)
                            .anchorView(tvAll)
                            .gravity(Gravity.BOTTOM)
                            .offset(0,0)
                            .dimEnabled(false);
                }
                // A second click on the category area closes the open popup instead of reopening
                // it.
                if (sortPopWindow.isShowing()){
                    sortPopWindow.dismiss();
                }else{
                    sortPopWindow.show();
                    ivArrow.setImageResource(R.mipmap.up_orange);
                }
                // This listener is registered again on every click. Any dismissal, including a
                // choice made inside the popup, resets the arrow to the folded icon.
                sortPopWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ivArrow.setImageResource(R.mipmap.unfold_black);
                    }
                });
                break;
        }
    }

    private void initPopWindow() {

    }

    /**
     * It is an inner class, so its choices can reach the activity's adapter, lists and tvAll
     * directly.
     */
    public class SortPopWindow extends BasePopup<SortPopWindow> implements View.OnClickListener {

        private TextView all;
        private TextView income;
        private TextView expand;

        public SortPopWindow(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            // The layout is inflated with the activity as context and no parent view.
            View inflate = LayoutInflater.from(AccountDetailsActivity.this).inflate(R.layout.choose_dialog_cate, null);

            all = inflate.findViewById(R.id.dialog_cate_all);
            income = inflate.findViewById(R.id.dialog_cate_income);
            expand = inflate.findViewById(R.id.dialog_cate_expand);

            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // These listeners rely on the views found in onCreatePopupView, which runs before
            // this.
            all.setOnClickListener(this);
            income.setOnClickListener(this);
            expand.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_cate_all:
                    tvAll.setText("全部");
                    // Clearing first makes the list show only the chosen group. For example,
                    // picking expand after all leaves only the dataZhiChu records.
                    adapter.clear();
                    adapter.addAll(data);
                    break;
                case R.id.dialog_cate_expand:
                    tvAll.setText("支出");
                    adapter.clear();
                    adapter.addAll(dataZhiChu);
                    break;
                case R.id.dialog_cate_income:
                    tvAll.setText("收入");
                    adapter.clear();
                    adapter.addAll(dataShouRu);
                    break;
            }
            // Dismisses through the activity's field, which is this popup because it is only
            // created in onViewClicked. The dismiss fires the listener that resets the arrow.
            sortPopWindow.dismiss();
        }
    }
}
