/*
 * Builds a two-page swipeable screen with a tab strip of titles on top, plus a message button and
 * a service button. After the views are bound, onActivityCreated calls initTitle, which fills a
 * title list and a page list, attaches the inner pager adapter to the ViewPager, and builds a
 * CommonNavigator whose title views and line indicator are linked to the pager. The pager adapter
 * and the navigator read the two lists, so both lists must be filled before either is attached.
 * Button clicks either start the system message screen or post an event on the default EventBus.
 */
package com.torvomex.driver.ui.home.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.ShowServiceDialogEvent;
import com.torvomex.driver.ui.home.AlwaysLineFragment;
import com.torvomex.driver.ui.home.oldui.GoodsFragment;
import com.torvomex.driver.ui.message.SystemMesssageActivity;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.widget.ScaleTransitionPagerTitleView;

import de.greenrobot.event.EventBus;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class NewGoogsFragment extends Fragment {
    @BindView(R.id.iv_information)
    ImageView ivInformation;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    /**
     * Backs the pager and serves the instances already in ls_fragment_viewpager instead of
     * creating new pages.
     */
    private MyFrageStatePagerAdapter adapter;
    /**
     * Page i of the pager is element i of this list, and tab i takes its text from element i of
     * ls_type, so both lists must stay in the same order.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private List<String> ls_type = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_googs, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has bound the views, because initTitle uses viewpager and
        // indicator directly.
        initTitle();
    }

    private void initTitle() {

        // Both lists are cleared first, so a repeat call rebuilds the tabs instead of adding
        // duplicates.
        ls_type.clear();
        ls_fragment_viewpager.clear();
        // Tab titles are copied one by one from the constant array. The navigator counts titles
        // and the adapter counts pages separately, so the two counts match only while the array
        // has exactly two entries.
        for (int i = 0; i < Constant.goods_tab_titles.length; i++) {     //添加数据内容
            ls_type.add(Constant.goods_tab_titles[i]);
        }

        //添加页
        ls_fragment_viewpager.add(new AlwaysLineFragment());

        // Page order is fixed here: index 0 is AlwaysLineFragment and index 1 is GoodsFragment.
        ls_fragment_viewpager.add(new GoodsFragment());

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        adapter = new MyFrageStatePagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);

        viewpager.setOffscreenPageLimit(4);    //缓存页数量

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title list, not from the page list.
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Normal and selected colors are both white, so the selected tab is not told apart
                // by text color.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final, so each title moves the pager to its own
                        // position.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The line's start edge accelerates and its end edge decelerates, so the line
                // stretches during a swipe and contracts when it settles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.white));
                indicator.setXOffset(UIUtil.dip2px(context, 40));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);

        commonNavigator.getTitleContainer().setDividerPadding(UIUtil.dip2px(getContext(), 5));
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // line follows swipes as well as title taps.
        ViewPagerHelper.bind(indicator, (ViewPager) viewpager);
        // The screen opens on index 1, the GoodsFragment page, rather than the first tab.
        viewpager.setCurrentItem(1);
        // This later call overrides the value of 4 set earlier. With only two pages, a limit of 2
        // keeps both pages alive.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; after this the bound fields are null until onCreateView binds
        // them again.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_msg, R.id.rl_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                Intent intent = new Intent(getContext(), SystemMesssageActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.rl_service:
                // Nothing is shown here directly; whichever subscriber is registered for
                // ShowServiceDialogEvent reacts to it.
                EventBus.getDefault().post(new ShowServiceDialogEvent());
                break;
        }
    }

    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {    //设置ViewPager组件适配器

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the pre-built instance at that position; an index outside 0 to size minus 1
            // throws.
            return ls_fragment_viewpager.get(i);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }

}
