/*
 * Shows a tabbed card-coupon pager. initData makes one tab title and one MyDiscountCardFragment
 * for each entry of Constant.discount_title, filling both lists in one loop so that tab i and page
 * i match, and then calls initIndicate. initIndicate gives the ViewPager an adapter over the
 * prebuilt fragments and builds a MagicIndicator navigator whose tabs come from ls_type.
 * ViewPagerHelper.bind keeps the indicator in step with paging.
 */
package com.torvomex.driver.ui.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

//我的卡包
public class MyDiscountCardActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages by index; the list is filled once in initData and read by the pager adapter.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    /**
     * Tab titles, parallel to ls_fragment_viewpager.
     */
    private List<String> ls_type = new ArrayList<>();
    private MyDiscountCardFragment cardFragment;
    /**
     * The local adapter in initIndicate is a separate CommonNavigatorAdapter that shadows this
     * field.
     */
    private MyFrageStatePagerAdapter adapter;
    private int page;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discount_card);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }
    @Override
    protected void initData() {
        tvTitleContent.setText("卡券包");
        for (int i = 0; i < Constant.discount_title.length; i++) {
            ls_type.add(Constant.discount_title[i]);
            // Each fragment gets its own index, so with three titles the fragments get 0, 1 and 2.
            ls_fragment_viewpager.add(new MyDiscountCardFragment(i));
        }

        // Must follow the loop, since both adapters take their counts from the lists.
        initIndicate();

    }

    private void initIndicate() {
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so with four or fewer
        // tabs no fragment is torn down.
        viewpager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full width instead of making them scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour shifts between normal and selected as the pages are swiped.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_333));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange_ff9600));
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager; the indicator follows through the binding made by
                        // ViewPagerHelper.bind.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A rounded bar 3 dp high under the selected title; its start moves on an
                // accelerating curve and its end on a decelerating one.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff9600"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Read after setNavigator, which attaches the navigator and builds its title container.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers sit only between titles, inset 15 dp at each end.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @OnClick({R.id.top_back})
    public void onViewClicked() {
        finish();
    }


    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initData; the pager does not create fragments itself.
            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }

}
