/*
 * Shows a start row and an end row, prefilled from the "start" and "end" extras, and lets the user
 * pick each time with a picker bound to that row's TextView. Confirming posts a
 * LogisticsChooseDataEvent with both texts through EventBus and closes the screen; closing with
 * the close icon posts nothing, so the caller keeps its previous span.
 */
package com.torvomex.driver.ui.consignor.service;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.model.service.LogisticsChooseDataEvent;
import com.torvomex.driver.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * 筛选日期
 */

public class QueryTrackSelectDateActivity extends BaseActivity {

    @BindView(R.id.iv_pop_close)
    ImageView ivPopClose;
    @BindView(R.id.tv_pop_title)
    TextView tvPopTitle;
    @BindView(R.id.tv_car_cate1)
    TextView tvCarCate1;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.rl_choose_date1)
    RelativeLayout rlChooseDate1;
    @BindView(R.id.tv_car_date2)
    TextView tvCarDate2;
    @BindView(R.id.iv_next2)
    ImageView ivNext2;
    @BindView(R.id.rl_choose_date2)
    RelativeLayout rlChooseDate2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String start, end;

    /**
     * Needs Lollipop for the window transitions; both enter and exit slide over 150 ms, matching
     * the scene-transition launch from QueryTrackActivity.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_track_select_date);
        ButterKnife.bind(this);
        getWindow().setEnterTransition(new Slide().setDuration(150));
        getWindow().setExitTransition(new Slide().setDuration(150));

        // Only SDK levels above 21 get the light status bar flag and a transparent bar; level 21
        // itself takes the else branch and gets only the StatusBarUtil colour.
        if (Build.VERSION.SDK_INT > 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent2), 0);

        } else
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent2), 0);
        initData();
    }

    @Override
    protected void initData() {
        // An absent or empty extra leaves its row with the layout's own text.
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        if (!TextUtils.isEmpty(start))
            tvCarCate1.setText(start);
        if (!TextUtils.isEmpty(end))
            tvCarDate2.setText(end);

    }


    @OnClick({R.id.iv_pop_close, R.id.rl_choose_date1, R.id.rl_choose_date2, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pop_close:
                onBackPressed();
                break;
            case R.id.rl_choose_date1:
                // Each picker gets its row's TextView, whose text confirm reads later.
                CommonUtils.getPickTimeWithMin(this, tvCarCate1);
                break;
            case R.id.rl_choose_date2:
                CommonUtils.getPickTimeWithMin(this, tvCarDate2);
                break;
            case R.id.tv_confirm:
                // Both rows must hold text; otherwise a warning is shown and the screen stays
                // open.
                if (TextUtils.isEmpty(tvCarCate1.getText()) || TextUtils.isEmpty(tvCarDate2.getText())) {
                    CommonUtils.setWorning(this, "请选择完整时间段");
                    return;
                }
                // The event is posted before closing so QueryTrackActivity, registered on
                // EventBus, receives the span; onBackPressed then runs the slide exit.
                EventBus.getDefault().post(new LogisticsChooseDataEvent(tvCarCate1.getText().toString(), tvCarDate2.getText().toString()));
                onBackPressed();
                break;
        }
    }


}
