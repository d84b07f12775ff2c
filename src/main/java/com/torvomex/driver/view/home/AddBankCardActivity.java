/*
 * Builds a two-page ViewPager and a MagicIndicator tab strip over it. titles[i] labels the
 * fragment at position i, so both must stay in the same order and of equal length. Fragments that
 * the FragmentManager restored after recreation are reused rather than replaced. A title click
 * switches the page, and ViewPagerHelper keeps the indicator in step with swipes. Activity results
 * reach the attached fragments through onActivityResult.
 */
package com.torvomex.driver.view.home;

import android.content.Context;
import android.content.Intent;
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
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.view.bank.OthersBankCardFragment;
import com.torvomex.driver.view.bank.SelfBankCardFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Add a bank card: tab 0 is the user's own card (SelfBankCardFragment), tab 1 someone else's card
 * with a signed delegation (OthersBankCardFragment). Each fragment submits and closes this screen
 * itself.
 */
public class AddBankCardActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The padding spaces widen each title; the index order matches fragments.
     */
    private final String[] titles = {"  本人银行卡  ", "  他人银行卡  "};
    /**
     * Filled by initData, which appends, so initData must run once per activity instance.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("添加银行卡");
        // "android:switcher:" + pager id + ":" + position is the tag FragmentPagerAdapter gives
        // its fragments. After recreation the manager re-adds those instances, and the adapter
        // reuses them without calling getItem. The list must therefore hold them, or forwarded
        // results would go to fresh fragments that fail isAdded.
        Fragment selfFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        Fragment othersFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        fragments.add(selfFragment != null ? selfFragment : new SelfBankCardFragment());
        fragments.add(othersFragment != null ? othersFragment : new OthersBankCardFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only for positions with no fragment of that tag in the manager.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly over the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.black_333));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                // White selected text sits on the green indicator drawn behind it; unselected
                // titles stay dark.
                titleView.setSelectedColor(getResources().getColor(R.color.white));
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as tall as the 36 dp title area, and a radius of half the height
                // rounds its ends into a pill behind the selected title.
                float height = PxDp.dip2px(AddBankCardActivity.this, 36);
                indicator.setLineHeight(height);
                indicator.setRoundRadius(height / 2);
                indicator.setColors(getResources().getColor(R.color.green_28B786));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the navigator, so swipes also move the indicator
        // and recolour the titles.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The fragments start the OCR camera and the gallery through this activity, so those results
     * arrive here. Each fragment acts only on the request codes it started. Results of requests a
     * fragment started itself (high bits set) are delivered to it by super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so requests started by a fragment itself reach that fragment through
        // the support library.
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a code of 0x0064 gives 0 after the mask and is forwarded, while 0x10064 gives
        // 0x10000 and is left to super.
        if ((requestCode & 0xffff0000) == 0) {
            for (Fragment fragment : fragments) {
                // Only fragments attached to this activity receive the result; each receives every
                // forwarded code.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked(View view) {
        finish();
    }
}
