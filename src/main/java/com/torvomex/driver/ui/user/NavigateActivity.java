/*
 * Shows the three-page first-run guide in a ViewPager. initData fills fragmentList with the pages
 * in order, and the inner adapter serves pages straight from that list, so the number and order of
 * pages follow the list. The list must be filled before the adapter is set, because the adapter
 * reads the list's size as the page count.
 */
package com.torvomex.driver.ui.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.view.user.NavThreeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: three swiped pages. The last one (NavThreeFragment) writes isfirst=1 and opens
 * the login screen.
 */
public class NavigateActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Pages in swipe order. NavPagerAdapter reads them by position, so position 2 is
     * NavThreeFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigate);
        // Binding has to come before initData, which uses viewpager.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        fragmentList.add(new FirstFragment());
        fragmentList.add(new SecondFragment());
        fragmentList.add(new NavThreeFragment());
        viewpager.setAdapter(new NavPagerAdapter(getSupportFragmentManager()));
    }

    class NavPagerAdapter extends FragmentPagerAdapter {

        public NavPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
