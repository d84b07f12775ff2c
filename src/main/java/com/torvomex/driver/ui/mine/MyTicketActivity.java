/*
 * Shows two invoice lists as swipeable pages under a tab strip. After the layout is inflated and
 * the views are bound, initData fills the fragment list, hands it to a FragmentPagerAdapter, and
 * builds a MagicIndicator navigator from the titles array. Titles and pages are matched by index:
 * tapping title i selects page i. ViewPagerHelper.bind feeds the pager's scrolling back to the
 * indicator, so the highlighted title follows swipes.
 */
package com.torvomex.driver.ui.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.ui.mine.fragments.TicketLeftFragment;
import com.torvomex.driver.ui.mine.fragments.TicketRightFragment;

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

/**
 * My invoices (ALCT): tab 0 lists the invoices waiting for the driver's agreement
 * (TicketLeftFragment), tab 1 the agreed ones (TicketRightFragment).
 */
public class MyTicketActivity extends BaseActivity {
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab labels, indexed in step with fragments. Adding a page needs an entry in both, because
     * the navigator counts titles and the pager counts fragments.
     */
    private final String[] titles = {"待同意", "已同意"};
    /**
     * Filled by initData. The adapter reads this list live through getItem and getCount, so its
     * entries must be in place before setAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ticket);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout. initData, called next, relies on those fields being set.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("我的发票");
        // The order of these two adds fixes page order: index 0 is the left fragment and index 1
        // the right, matching titles[0] and titles[1].
        fragments.add(new TicketLeftFragment(this));
        fragments.add(new TicketRightFragment(this));
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Blends the text between the normal and selected colours as the page offset
                // changes.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.black_333));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                titleView.setSelectedColor(getResources().getColor(R.color.orange_ff9600));
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the listener can capture it; the title's position is
                        // used directly as the page index.
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#ff9600"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Done last, once both the navigator and the pager adapter exist.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        finish();
    }
}
