/*
 * Shows a used-truck shop page. onCreate binds the views, then initData picks one of two title
 * bars from the "type" intent extra, fills a list whose rows each open OldTruckDetailActivity, and
 * sets up the filter list inside the drawer. Clicks on the bound header and tab views arrive in
 * onViewClicked, which closes the screen, opens PubBuyTruckActivity, opens the filter drawer or
 * shows a sort popup. The popup's four sort rows report to onClick, which pairs each down option
 * against its up option. The popup dims the activity window while it is shown and restores the
 * window when it is dismissed.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.adapter.FilterAdapter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.viewholder.message.oldtruck.RecommandTruckViewHolder;
import com.torvomex.driver.widget.MyPopupWindow;

public class OldTruckShopDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.iv_area_arrow)
    ImageView ivAreaArrow;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.rl_shop_detail_title)
    RelativeLayout rlShopDetailTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_pub_buy_truck)
    LinearLayout llPubBuyTruck;
    @BindView(R.id.ll_buy_truck_title)
    LinearLayout llBuyTruckTitle;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Holds the "type" intent extra; only the exact value "buy" changes which title bar is shown.
     */
    private String type;
    RecyclerArrayAdapter<String> adapter;
    /**
     * The popup views below are reassigned each time showPopSort runs and are read by
     * setStatePrice and setStateMil. They are null until the popup has been shown once, so onClick
     * must only be reached from the popup rows.
     */
    private View popSort;
    private MyPopupWindow sortPopWindow;
    private TextView tv_price_down;
    private TextView tv_mil_up;
    private TextView tv_mil_down;
    private TextView tv_price_up;
    private ImageView iv_price_down;
    private ImageView iv_price_up;
    private ImageView iv_mil_down;
    private ImageView iv_mil_up;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_truck_shop_detail);
        // Binding must follow setContentView because it looks up views in the content just set,
        // and initData must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // Only "buy" shows the buy title bar; null or any other value, for example "sell", shows
        // the shop title bar instead.
        if (type == null || !type.equals("buy")) {
            llBuyTruckTitle.setVisibility(View.GONE);
            rlShopDetailTitle.setVisibility(View.VISIBLE);
        } else {
            llBuyTruckTitle.setVisibility(View.VISIBLE);
            rlShopDetailTitle.setVisibility(View.GONE);
        }
        tvTitleContent.setText("");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets a RecommandTruckViewHolder whatever the viewType.
        adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecommandTruckViewHolder(parent);
            }
        };
        easyrecycleview.setAdapter(adapter);
        // The position is ignored, so every row opens the same detail screen.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openActivity(OldTruckDetailActivity.class);
            }
        });
        // Clearing before adding ten empty strings leaves exactly ten rows, even if initData runs
        // again.
        adapter.clear();
        for (int i = 0; i < 10; i++) {
            adapter.add("");
        }
        initFilter();
    }

    private void initFilter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This local variable shadows the field of the same name, so the field keeps the truck
        // list adapter.
        FilterAdapter adapter = new FilterAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.ll_back, R.id.top_back, R.id.ll_pub_buy_truck, R.id.ll_sort, R.id.ll_area, R.id
            .ll_more, R.id.rl_share, R.id.rl_follow})
    public void onViewClicked(View view) {
        // Both back views share one case, so either one ends the activity.
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_pub_buy_truck:
                openActivity(PubBuyTruckActivity.class);
                break;
            case R.id.ll_more:
                // Opens the drawer panel llFilter, which contains the filter RecyclerView set up
                // in initFilter.
                drawerlayout.openDrawer(llFilter);
                break;
            case R.id.ll_sort:
                showPopSort();
                break;
        }
    }

    private void showPopSort() {
        // Each call inflates a new layout and a new window. The fields then point at the newest
        // views, and choices made in an earlier popup are not kept.
        popSort = LayoutInflater.from(OldTruckShopDetailActivity.this).inflate(R.layout.pop_sort_truck, null);
        // The popup fills the parent below llSort, so view_empty can catch taps on the blank area
        // and dismiss the popup.
        sortPopWindow = new MyPopupWindow(popSort, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout
                .LayoutParams.MATCH_PARENT);
        View view_empty = popSort.findViewById(R.id.view_empty);
        LinearLayout ll_price_down = (LinearLayout) popSort.findViewById(R.id.ll_price_down);
        LinearLayout ll_price_up = (LinearLayout) popSort.findViewById(R.id.ll_price_up);
        LinearLayout ll_mil_down = (LinearLayout) popSort.findViewById(R.id.ll_mil_down);
        LinearLayout ll_mil_up = (LinearLayout) popSort.findViewById(R.id.ll_mil_up);
        tv_price_down = (TextView) popSort.findViewById(R.id.tv_price_down);
        tv_price_up = (TextView) popSort.findViewById(R.id.tv_price_up);
        tv_mil_down = (TextView) popSort.findViewById(R.id.tv_mil_down);
        tv_mil_up = (TextView) popSort.findViewById(R.id.tv_mil_up);
        TextView tv_cancel = (TextView) popSort.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) popSort.findViewById(R.id.tv_confirm);
        iv_price_down = (ImageView) popSort.findViewById(R.id.iv_price_down);
        iv_price_up = (ImageView) popSort.findViewById(R.id.iv_price_up);
        iv_mil_down = (ImageView) popSort.findViewById(R.id.iv_mil_down);
        iv_mil_up = (ImageView) popSort.findViewById(R.id.iv_mil_up);
        sortPopWindow.setBackgroundDrawable(null);
        sortPopWindow.setFocusable(true);//获取焦点
        sortPopWindow.setOutsideTouchable(true);//允许点击外部消失
        sortPopWindow.showAsDropDown(llSort);
        //设置背景颜色变暗
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopWindow.dismiss();
            }
        });

        view_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopWindow.dismiss();
            }
        });


        // Runs whichever way the popup closes. It puts alpha back to 1 and clears the dim flag, so
        // the window is only faded while a popup is up.
        sortPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // The rows report to the activity's own onClick rather than to separate listeners.
        ll_price_down.setOnClickListener(this);
        ll_price_up.setOnClickListener(this);
        ll_mil_down.setOnClickListener(this);
        ll_mil_up.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the four sort rows falls through with no effect.
        switch (v.getId()) {
            case R.id.ll_price_down:
                setStatePrice(true);
                break;
            case R.id.ll_price_up:
                setStatePrice(false);
                break;
            case R.id.ll_mil_down:
                setStateMil(true);
                break;
            case R.id.ll_mil_up:
                setStateMil(false);
                break;
        }
    }

    /**
     * Keeps the two price options exclusive. Tapping the down row calls this with true, which
     * selects the down text and arrow and deselects the up ones; false does the reverse.
     */
    private void setStatePrice(boolean selected) {
        tv_price_down.setSelected(selected);
        iv_price_down.setSelected(selected);
        tv_price_up.setSelected(!selected);
        iv_price_up.setSelected(!selected);
    }

    /**
     * Works the same way for mileage and is independent of price, so one price option and one
     * mileage option can be selected at the same time.
     */
    private void setStateMil(boolean selected) {
        tv_mil_down.setSelected(selected);
        iv_mil_down.setSelected(selected);
        tv_mil_up.setSelected(!selected);
        iv_mil_up.setSelected(!selected);
    }
}
