/*
 * Shows the buy-truck posting form. onCreate sets the layout, has ButterKnife fill the annotated
 * view fields, whitens the status bar and then runs initData, which writes the header title.
 * Clicks on the back row, the six selector rows and the confirm button all arrive at the single
 * onViewClicked handler, which dispatches on the clicked view's id.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class PubBuyTruckActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind from the ids in the annotations and nulled again
     * by the binding's unbind, so they hold views only between those two calls. Each id must exist
     * in activity_pub_buy_truck, or binding throws.
     */
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_truck_type)
    TextView tvTruckType;
    @BindView(R.id.ll_truck_type)
    LinearLayout llTruckType;
    @BindView(R.id.tv_truck_brand)
    TextView tvTruckBrand;
    @BindView(R.id.ll_truck_brand)
    LinearLayout llTruckBrand;
    @BindView(R.id.tv_truck_area)
    TextView tvTruckArea;
    @BindView(R.id.ll_truck_area)
    LinearLayout llTruckArea;
    @BindView(R.id.tv_truck_budget)
    TextView tvTruckBudget;
    @BindView(R.id.ll_truck_budget)
    LinearLayout llTruckBudget;
    @BindView(R.id.tv_truck_p)
    TextView tvTruckP;
    @BindView(R.id.ll_truck_p)
    LinearLayout llTruckP;
    @BindView(R.id.tv_truck_engine)
    TextView tvTruckEngine;
    @BindView(R.id.ll_truck_engine)
    LinearLayout llTruckEngine;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_truck_connect)
    LinearLayout llTruckConnect;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_truck_phone)
    LinearLayout llTruckPhone;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.fb_confirm)
    FancyButton fbConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_buy_truck);
        // bind must follow setContentView because the views are looked up in the content just set.
        // It must also come before initData, which writes into tvTitleContent.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // The title is fixed text; nothing from the launching intent is read.
        tvTitleContent.setText("发布买车");
    }


    /**
     * This id list and the listeners attached in PubBuyTruckActivity_ViewBinding must name the
     * same views; a view without a listener never reaches this method.
     */
    @OnClick({R.id.top_back, R.id.ll_truck_type, R.id.ll_truck_brand, R.id.ll_truck_area, R.id.ll_truck_budget, R.id.ll_truck_p, R.id.ll_truck_engine, R.id.fb_confirm})
    public void onViewClicked(View view) {
        // Only top_back acts: finish closes the screen without keeping anything typed into the
        // form. The other listed ids reach their case and break with no effect.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_truck_type:
                break;
            case R.id.ll_truck_brand:
                break;
            case R.id.ll_truck_area:
                break;
            case R.id.ll_truck_budget:
                break;
            case R.id.ll_truck_p:
                break;
            case R.id.ll_truck_engine:
                break;
            case R.id.fb_confirm:
                break;
        }
    }


}
