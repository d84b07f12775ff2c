/*
 * Shows a customer-service screen. On create it requests the help types from the server, fills a
 * horizontal title strip with one item per type, and fills a ViewPager with one HelpIndexFragment
 * per type id in the same order. The static select_position keeps the strip and the pager in step:
 * a title click moves the pager, and a page change scrolls the strip, and each side redraws the
 * strip after updating the position. The back row finishes the screen, and the bottom row opens
 * AutoServiceActivity.
 */
package com.torvomex.driver.view.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.user.HelpTypeModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.ServiceTitleItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的客服
 */
public class MySerivceActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.easyRecycleViewTitle)
    EasyRecyclerView easyRecycleViewTitle;
    @BindView(R.id.segmentLayout)
    SegmentTabLayout segmentLayout;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    RecyclerArrayAdapter<HelpTypeModel> adapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<HelpTypeModel> titleModelList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * This is static and public, so it is one value shared by all instances and readable from
     * other classes. initData resets it to 0 each time the screen is created.
     */
    public static int select_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_service_layout);
        // Binding must come after setContentView and before initData, because the request callback
        // and initTitleList use the bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的客服");
        select_position = 0;

        getTypeData();
    }

    private void initTitleList() {
        easyRecycleViewTitle.setHorizontalScrollBarEnabled(false);
        easyRecycleViewTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on every successful response. The field is reassigned here so the
        // click handler and onPageSelected redraw the adapter that is currently shown.
        easyRecycleViewTitle.setAdapter(adapter = new RecyclerArrayAdapter<HelpTypeModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ServiceTitleItemViewHolder(parent);
            }
        });
        // A title click records the position, scrolls to it and rebinds every item, then moves the
        // pager. If the page actually changes, onPageSelected repeats the selection steps for the
        // same position.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                select_position = position;
                easyRecycleViewTitle.scrollToPosition(position);
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(position);
            }
        });
        // The adapter's data is cleared and then copied from titleModelList, which the response
        // callback has already refilled.
        adapter.clear();
        adapter.addAll(titleModelList);
    }

    private void getTypeData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<HelpTypeModel>>> observable = Api.getDefault().help_type(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HelpTypeModel>>(this) {
            @Override
            protected void _onNext(List<HelpTypeModel> listHttpResult) {
                // The title list is refilled before initTitleList runs, because that method reads
                // titleModelList.
                titleModelList.clear();
                titleModelList.addAll(listHttpResult);
                initTitleList();

                fragmentList.clear();
                for (int i = 0; i < listHttpResult.size(); i++) {
                    // One fragment is created per type in response order, so page index i always
                    // matches title index i.
                    fragmentList.add(new HelpIndexFragment(listHttpResult.get(i).getHelp_type_id()));
                }
                viewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
                viewPager.setCurrentItem(0);
                // Setting the limit to the page count keeps every page alive. With an empty
                // response the limit is 0, and ViewPager raises any value below 1 to 1.
                viewPager.setOffscreenPageLimit(listHttpResult.size());

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        select_position = position;
                        // Example with 6 titles: page 5 scrolls to 5 and page 0 scrolls to 0. Page
                        // 4 is above 6/2=3, so it scrolls to 5, which brings the next title into
                        // view. Page 2 scrolls to 1, which brings the previous title into view.
                        if (position == titleModelList.size() - 1) {
                            easyRecycleViewTitle.scrollToPosition(position);
                        } else if (position == 0) {
                            easyRecycleViewTitle.scrollToPosition(0);
                        } else {
                            if (position > titleModelList.size() / 2)
                                easyRecycleViewTitle.scrollToPosition(position + 1);
                            else
                                easyRecycleViewTitle.scrollToPosition(position - 1);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }, "help_type", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    @OnClick({R.id.rlBack, R.id.llBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llBottom:
                openActivity(AutoServiceActivity.class);
                break;
        }
    }

    /**
     * Serves the fragments already held in fragmentList instead of creating them on demand, so the
     * page count and order follow the last response.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


}
