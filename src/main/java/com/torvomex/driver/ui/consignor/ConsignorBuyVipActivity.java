/*
 * Shows a purchase screen as a two-column grid of item cards above a bottom price and pay bar.
 * onCreate inflates the layout, binds the annotated views through ButterKnife, makes the status
 * bar transparent on API 21 and later, and then calls initData to fill the grid. The adapter holds
 * six empty strings, so six ConsignorVipItemHolder cells are drawn. All three click targets go
 * through one handler, and back finishes the activity.
 */
package com.torvomex.driver.ui.consignor;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.viewholder.goods.ConsignorVipItemHolder;

public class ConsignorBuyVipActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;
    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_buy_vip);
        // Binding has to follow setContentView, because each required view is looked up by id in
        // the inflated layout and a missing one throws.
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, LAYOUT_STABLE keeps
            // the insets fixed, and LIGHT_STATUS_BAR asks for dark icons, which the platform
            // honours from API 23.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initData();
    }

    @Override
    protected void initData() {

        // Two spans per row, so the six placeholder items fill three rows.
        easyrecycleview.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is assigned inside the call so the same instance can be filled with items
        // afterwards.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsignorVipItemHolder(parent);
            }
        });
        // Clearing first means that calling initData again still leaves six items rather than
        // twelve.
        adapter.clear();
       // Each empty string only creates a cell, so whatever a card shows is up to
       // ConsignorVipItemHolder.
       for (int i=0;i<6;i++){
           adapter.add("");
       }
    }

    /**
     * One method receives all three ids, and the switch tells the clicked view apart by its id.
     */
    @OnClick({R.id.rl_back, R.id.tv_bottom_price, R.id.tv_bottom_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_bottom_price:
                break;
            case R.id.tv_bottom_pay:
                break;
        }
    }
}
