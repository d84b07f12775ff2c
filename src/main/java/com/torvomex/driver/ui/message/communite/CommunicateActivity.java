/*
 * Builds the community forum screen: a swipeable pager of category pages with a title strip above
 * it. initData requests the category list, and on success initIndicate turns each handled category
 * into a title plus a page. It then attaches the pager adapter and the title navigator. ls_type
 * and ls_fragment_viewpager must stay the same length and order, because the strip counts titles,
 * the pager counts fragments, and tapping title i selects page i. The add button opens
 * PubDynamicActivity with pub_type "dynamic". SortPopWindow is an inner popup whose rows open that
 * same screen or call chooseVideo, and it then dismisses itself.
 */
package com.torvomex.driver.ui.message.communite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.service.CommunicateTitleModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

import rx.Observable;

/**
 * 社区论坛
 *
 */

public class CommunicateActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    /**
     * Created in initData. The popup's own click handler dismisses itself through this field.
     */
    SortPopWindow sortPopWindow;

    private boolean isStsInitSuccess;
    private boolean isUserInitSuccess;

    /**
     * Pages in pager order. Index i must describe the same category as ls_type index i.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private MyFrageStatePagerAdapter adapter;
    /**
     * Tab titles, added in step with the page list inside initIndicate.
     */
    private List<String> ls_type = new ArrayList<>();
    /**
     * Raw category list from the server, cleared and refilled on each successful response. It may
     * hold more entries than there are pages.
     */
    private List<CommunicateTitleModel> titleModelList = new ArrayList<>();

    private static final String INTENT_PARAM_ENTRANCE_VALUE = "community";
    public static final int YTPE_CONTAINER = 1;
    public static final int YTPE_STATE = 2;
    public static final int YTPE_READ = 3;
    public static final int YTPE_COMMENT = 4;
    public static final int YTPE_PRISE = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicate_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();

        initData();
        initUserInfo();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("社区论坛");

        // The request is asynchronous, so the pager and the title strip stay empty until _onNext
        // calls initIndicate.
        getTypeCate();
        sortPopWindow = new SortPopWindow(this);

    }

    /**
     * 获取社区分类
     */
    private void getTypeCate() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<CommunicateTitleModel>>> observable = Api.getDefault().
                businessTitleCate(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CommunicateTitleModel>>(this) {
            @Override
            protected void _onNext(List<CommunicateTitleModel> result) {
                // Cleared before refilling so the list holds only this response's categories.
                titleModelList.clear();
                titleModelList.addAll(result);
                initIndicate();
            }
        }, "businessTitleCate", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    /**
     * 初始化顶部滑动
     */
    private void initIndicate() {
        // Every category with a handled mark keeps a title. The mark picks the page: "1" and "3" both use
        // CommuniteFragment, with arguments "1" and "2"; "2" is the news page; "4" is the video
        // page. Only these four marks add a page.
        for (int i = 0; i < titleModelList.size(); i++) {
            ls_type.add(titleModelList.get(i).getName());

            switch (titleModelList.get(i).getMark()) {
                case "1":
                    ls_fragment_viewpager.add(new CommuniteFragment("1", false));

                    break;
                case "2":
                    ls_fragment_viewpager.add(new CommuniteNewsFragment());
                    break;
                case "3":
                    ls_fragment_viewpager.add(new CommuniteFragment("2", false));

                    break;
                case "4":
                    ls_fragment_viewpager.add(new CommuniteVideoFragment());

                    break;
                default:
                    // Removes the title added at the top of this iteration. For example, marks
                    // "1", "9", "4" give titles for the first and third categories only, with
                    // pages CommuniteFragment("1", false) and CommuniteVideoFragment.
                    ls_type.remove(ls_type.size() - 1);
                    break;

            }

        }

        // Built only after the loop, so the pager sees the complete fragment list when it first
        // asks for pages.
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // Uses the category count, which is never less than the page count, so every page stays
        // alive while the user swipes.
        viewpager.setOffscreenPageLimit(titleModelList.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts titles, which equals the fragment count because the loop keeps the two
                // lists in step.
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray_777777));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange_ff9600));
                // The index is captured as final, so each title's click listener jumps to that
                // title's own page.
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Different interpolators for the start and end edges make the line stretch and
                // then shrink as it slides between titles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff9600"));
                return indicator;

            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Runs after both the pager adapter and the navigator exist, so pager scrolling drives the
        // indicator from the first page onward.
        ViewPagerHelper.bind(magicIndicator, viewpager);


    }


    /**
     * Serves pages straight from ls_fragment_viewpager by position. FragmentStatePagerAdapter may
     * save and destroy a page's state when it moves outside the offscreen limit.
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


    //选择发布类型
    public class SortPopWindow extends BasePopup<SortPopWindow> implements View.OnClickListener {

        /**
         * Set in onCreatePopupView and read in setUiBeforShow, so they are null until the popup
         * view has been built.
         */
        private LinearLayout ll_dynamic;
        private LinearLayout ll_record_video;
        private LinearLayout ll_choose_video;

        public SortPopWindow(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.choose_dialog_cate_pub, null);
            ll_dynamic = (LinearLayout) inflate.findViewById(R.id.ll_dynamic);
            ll_record_video = (LinearLayout) inflate.findViewById(R.id.ll_record_video);
            ll_choose_video = (LinearLayout) inflate.findViewById(R.id.ll_choose_video);
            return inflate;

        }

        @Override
        public void setUiBeforShow() {
            // This popup handles clicks for all three rows. The record-video row has no case in
            // onClick, so tapping it only closes the popup.
            ll_dynamic.setOnClickListener(this);
            ll_record_video.setOnClickListener(this);
            ll_choose_video.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_dynamic:
                    openActivity(PubDynamicActivity.class);

                    break;
                case R.id.ll_choose_video:
                    chooseVideo();

                    break;

            }
            // Runs after every branch, including IDs with no case, so any row tap closes the
            // popup. It goes through the outer sortPopWindow field, which is the instance created
            // in initData.
            sortPopWindow.dismiss();
        }
    }

    private void chooseVideo() {


    }

    private void initUserInfo() {

    }

    private void initStsInfo() {

    }


    @OnClick({R.id.rl_add, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add:

                Intent intent = new Intent(this, PubDynamicActivity.class);
                intent.putExtra("pub_type", "dynamic");
                startActivity(intent);
                break;

            case R.id.top_back:
                finish();
                break;
        }
    }
}
