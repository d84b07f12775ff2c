/*
 * Shows a titled screen with two swipeable pages, each holding its own ConsignorMessageFragment,
 * and links them to a sliding tab strip. The fragment list feeds both the pager adapter and the
 * tab layout, so its order and size must match the title array. Selecting a tab moves the pager,
 * and the back view closes the screen.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

import java.util.ArrayList;

public class ConsignorMessageActivity extends BaseActivity {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MyFrageStatePagerAdapter adapter;
    /**
     * The tab titles line up by index with ls_fragment_viewpager, so both must have the same
     * length, two here.
     */
    String[] title = {"即时消息","服务通知"};
    private ArrayList<Fragment> ls_fragment_viewpager= new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_message);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("消息通知");
        // Two separate instances of the same fragment class are created, one per tab.
        ls_fragment_viewpager.add(new ConsignorMessageFragment());
        ls_fragment_viewpager.add(new ConsignorMessageFragment());
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The tab layout receives the pager, the titles and the same fragment list that the
        // adapter serves.
        slidingTablayout.setViewPager(viewpager, title, this, ls_fragment_viewpager);
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager to the matching index; a repeated tap on the
                // current tab is ignored.
                viewpager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        // Shows the number 5 as a message badge on the tab at index 1, the second tab.
        slidingTablayout.showMsg(1, 5);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * Returns the prebuilt fragment at that index instead of creating a new one, so position
         * must stay below the list size.
         */
        @Override
        public Fragment getItem(int position) {
            return ls_fragment_viewpager.get(position);
        }
        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }
}
