/*
 * Builds a two-tab pager of complaint records. initData creates one ReportRecordFragment per key
 * and hands them, together with the tab titles, to SlidingTabLayout.setViewPager.
 */
package com.torvomex.driver.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

import java.util.ArrayList;

/**
 * 投诉记录: two ReportRecordFragment tabs, key "1" (complaints the user filed) and "2" (complaints
 * about the user). Opened from ReportActivity.
 */
public class ReportProgressActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Titles pair by index with the fragments added in initData: 我的投诉 goes with key "1" and 被投诉
     * with key "2". Both lists must keep the same length and order.
     */
    String[] title = {"我的投诉", "被投诉"};
    private ArrayList<Fragment> ls_fragment_viewpager = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_progress);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("投诉记录");
        ls_fragment_viewpager.add(new ReportRecordFragment("1"));
        ls_fragment_viewpager.add(new ReportRecordFragment("2"));
        // The fragment list must be complete before this call, because the tab layout builds its
        // pager from it here. This activity is passed as the owner of the fragments.
        slidingTablayout.setViewPager(viewpager, title, this, ls_fragment_viewpager);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
