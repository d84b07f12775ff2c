/*
 * Builds the consignor's order screen, which has a tab strip over a two-page ViewPager holding
 * ConsignorOrderFragment and ConsignorMyPublishFragment. onCreateView inflates the layout and
 * binds the views, and initFragmentData then uses those bound views to set up the title bar, pages
 * and tabs, so it must run after them. Tab labels come from Constant.consignor_order_tab_titles
 * and are matched to pages by index. Tapping a label selects its page, and ViewPagerHelper moves
 * the indicator as the pager scrolls. The report text opens ReportActivity, and onDestroyView
 * clears the bindings.
 */
package com.torvomex.driver.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvomex.driver.R;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.ui.consignor.ConsignorMyPublishFragment;
import com.torvomex.driver.ui.consignor.ConsignorOrderFragment;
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

public class ConsignorOrderListFragment extends MyBaseFragment {
    /**
     * Set in onCreateView and used in onDestroyView, so it is null until the view has been
     * created.
     */
    Unbinder unbinder;
    @BindView(R.id.title_left_back)
    LinearLayout titleLeftBack;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MyFrageStatePagerAdapter adapter;
    /**
     * Holds the page fragments in tab order; the pager adapter reads this list directly for both
     * its count and its items.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    /**
     * Holds the tab labels; the navigator's tab count is the size of this list.
     */
    private List<String> ls_type = new ArrayList<>();

    @Override
    protected int setLayout() {
        // This is the same layout that onCreateView inflates itself.
        return R.layout.fragment_consignor_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_consignor_order_list, container, false);
        // Binding here makes the @BindView fields usable for everything that runs after view
        // creation.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initFragmentData() {
        // The back button is hidden because this screen is shown without a way to go back.
        titleLeftBack.setVisibility(View.GONE);
        titleContent.setText("我的订单");
        initView();
    }

    /**
     * Neither list is cleared first, so each call appends another full set of labels and pages.
     */
    private void initView() {
        for (int i = 0; i < Constant.consignor_order_tab_titles.length; i++) {
            ls_type.add(Constant.consignor_order_tab_titles[i]);
        }
        // Index order pairs pages with labels: position 0 shows title 0 with
        // ConsignorOrderFragment, and position 1 shows title 1 with ConsignorMyPublishFragment.
        ls_fragment_viewpager.add(new ConsignorOrderFragment());
        ls_fragment_viewpager.add(new ConsignorMyPublishFragment());
        // The child manager is used because the pages are nested inside this fragment rather than
        // in the activity.
        adapter = new MyFrageStatePagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        //配置viewpager和indicator
        viewpager.setOffscreenPageLimit(Constant.consignor_order_tab_titles.length);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the labels share the strip width equally instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                // Normal and selected colours are both white, so the label text never changes;
                // only the indicator line marks the selected tab.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so this listener can capture it, and each label jumps to
                        // its own page.
                        viewpager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // Sizes are converted from dp to pixels for the screen density; for example, 2dp
                // becomes 6px at a density of 3.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The title container is created only once the navigator is attached, so this call has to
        // follow setNavigator.
        commonNavigator.getTitleContainer().setDividerPadding(UIUtil.dip2px(getContext(), 5));
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // line and the label highlight.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; unbinding twice would throw.
        unbinder.unbind();
    }


    @OnClick(R.id.tv_report)
    public void onViewClicked() {
        // Reached through the debounced listener that the binding class sets on tv_report.
        openActivity(getContext(), ReportActivity.class);
    }

    /**
     * getItem returns the instances already stored in the list rather than new ones, so each
     * position always maps to the same fragment object.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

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
