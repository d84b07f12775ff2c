/*
 * Detail screen that binds twenty-two views from its layout with ButterKnife and sets one fixed
 * title text in code. onCreate inflates the layout, binds the views and then calls initData. Five
 * clickable views are sent to a single handler that branches on the view id; the back button ends
 * the activity.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

public class OldTruckDetailActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.easyrecycleview_photo)
    EasyRecyclerView easyrecycleviewPhoto;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_truck_brand)
    TextView tvTruckBrand;
    @BindView(R.id.iv_headIcon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_truck_cate)
    TextView tvTruckCate;
    @BindView(R.id.tv_truck_mil)
    TextView tvTruckMil;
    @BindView(R.id.tv_truck_length)
    TextView tvTruckLength;
    @BindView(R.id.tv_truck_attribute)
    TextView tvTruckAttribute;
    @BindView(R.id.tv_truck_standard)
    TextView tvTruckStandard;
    @BindView(R.id.tv_truck_engin)
    TextView tvTruckEngin;
    @BindView(R.id.tv_truck_p)
    TextView tvTruckP;
    @BindView(R.id.tv_truck_introduce)
    TextView tvTruckIntroduce;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.tv_view_number)
    TextView tvViewNumber;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.tv_call)
    TextView tvCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_truck_detail);
        // Must follow setContentView and come before initData, which writes to the bound tvTitle.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // This is the only view given text in code; the others keep whatever the layout defines.
        tvTitle.setText("车辆详情");
    }

    @OnClick({R.id.top_back, R.id.tv_go_shop, R.id.rl_follow, R.id.rl_share,R.id.tv_call})
    public void onViewClicked(View view) {
        // The case order has no effect; each id matches one case, and an id not listed would do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_follow:
                break;
            case R.id.rl_share:
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_call:
                break;
            case R.id.tv_go_shop:
                break;
        }
    }
}
