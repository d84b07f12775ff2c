/*
 * Shows two record pages, labelled as the driver's grabbed orders and bids, and lets the user
 * narrow them with a route drop-down and a filter drop-down. initData builds the pager and tab
 * bar, creates both popups, wires the tag listeners, then fills the date tags locally and loads
 * car types, car lengths and routes from the server. Tag taps and route picks only store choices
 * in fields such as selectRouteId, date_name_type, car_type_id and car_length_id. Nothing is sent
 * until Confirm in the filter popup posts a SearchGoodsEvent on EventBus carrying all four. The
 * popups must exist before the loaders run, because the load callbacks fill the popups' adapters
 * and tag layouts.
 */
package com.torvomex.driver.view.goods;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.model.CarLengthModel;
import com.torvomex.driver.retrofit.model.CarTypeModel;
import com.torvomex.driver.model.event.SearchGoodsEvent;
import com.torvomex.driver.model.goods.RouteModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.viewholder.PopSelectRouteViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Description: 抢单记录Activity
 */
public class MyGradOfferRecordActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.ivAddressArrow)
    ImageView ivAddressArrow;
    @BindView(R.id.llAddressClick)
    LinearLayout llAddressClick;
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    /**
     * Pages in the order grab records then bid records; index i here must match the title at index
     * i of ls_type.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private List<String> ls_type = new ArrayList<>();


    /**
     * Both popups drop down below llFilter, and opening one closes the other.
     */
    private PopupWindow popFilter, popRoute;
    private View contentView;
    /**
     * Views inside the popup layouts that stand for the area outside the panel; the popups are not
     * outside-touchable, so taps there are what close them.
     */
    View popRouteView, popFilterPlaceView;// popRouteView其他地方点击
    EasyRecyclerView easyRecycleViewPopRoute;
    RecyclerArrayAdapter<RouteModel> adapterPopRoute;

    TagFlowLayout tagFlowDate, tagFlowCategory, tagFlowLength;

    private List<String> dateList = new ArrayList<>();

    private TagAdapter<String> date_adapter;

    TextView tvReset, tvConfirm;// 筛选弹窗
    TextView tvAddRouteLine, tvPopAddRouteLineTip;// 选择路线弹窗控件

    @BindView(R.id.tvTopSource)
    TextView tvTopSource;
    @BindView(R.id.tvTopDestination)
    TextView tvTopDestination;

    /**
     * Static, so it outlives this instance and is shared with any other code reading it; initData
     * blanks it so a route from an earlier screen is not carried over.
     */
    public static String selectRouteId = "";// 选中的路线id
    /**
     * Holds the tapped date tag as a 1-based index in string form, not the tag text.
     */
    private String date_name_type;// 选中的日期id
    private String car_length_id, car_length_value;// 车长
    private String car_type_id, car_type_name;// 车型
    private int position;

    MyOfferRecordFragment offerRecordFragment;// 竞价Fragment
    MyGrabRecordFragment grabRecordFragment;//抢单Fragment
    private MyFrageStatePagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_offer_layout);
        // Binding must come before initData, which reads the bound pager, indicator and header
        // views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        grabRecordFragment = new MyGrabRecordFragment();
        offerRecordFragment = new MyOfferRecordFragment();
        ls_type.add("  我的抢单  ");
        ls_type.add("  我的竞价  ");
        ls_fragment_viewpager.add(grabRecordFragment);
        ls_fragment_viewpager.add(offerRecordFragment);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so switching tabs keeps both fragments alive instead of
        // rebuilding one.
        viewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at two to match the two titles in ls_type and the two fragments.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_333));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setText(ls_type.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap switches the page; swipes reach the indicator through
                        // ViewPagerHelper.bind below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line is as tall as the 36dp bar and its corner radius is half of that, so it
                // becomes a full-height pill behind the selected title rather than an underline.
                float navigatorHeight = PxDp.dip2px(MyGradOfferRecordActivity.this, 36);
                linePagerIndicator.setLineHeight(navigatorHeight);
                linePagerIndicator.setRoundRadius(navigatorHeight / 2);
                linePagerIndicator.setColors(getResources().getColor(R.color.green_28B786));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // initFilterPop and initRoutePop must run before the loaders, and initListener needs
        // tagFlowDate, tagFlowCategory and tagFlowLength, which initFilterPop creates.
        selectRouteId = "";
        initFilterPop();
        initRoutePop();
        initListener();
        getDate();
        getDataCartype();
        getDataCarlenth();
        getRouteData();
    }

    /**
     * 获取选择路线数据
     */

    private void getRouteData() {
        Map<String, String> map = MapUtils.createMap();

        Observable<HttpResult<List<RouteModel>>> observable = Api.getDefault().route(map);

        // The subscription is tied to the DESTROY lifecycle event through lifecycleSubject, and
        // "route" is the key it is tagged with.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RouteModel>>(this) {
            @Override
            protected void _onNext(List<RouteModel> list) {
                // routeModelList is refilled together with the adapter because the route item
                // click looks up the picked route in this list by position.
                routeModelList.clear();
                routeModelList.addAll(list);
                adapterPopRoute.clear();
                adapterPopRoute.addAll(list);
                // The first route becomes the default selection and fills the header; an empty
                // list leaves the header and selectRouteId as they were.
                if (list.size() > 0) {
                    RouteModel model = list.get(0);
                    selectRouteId = model.getDriver_route_id();
                    tvTopSource.setText(model.getSource());
                    tvTopDestination.setText(model.getDestination());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the header is blanked, but selectRouteId keeps whatever it held.
                dismissProgressDialog();
                tvTopSource.setText("");
                tvTopDestination.setText("");
            }
        }, "route", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);


    }

    private List<CarTypeModel> carTypeModelList = new ArrayList<>();

    private TagAdapter<CarTypeModel> type_adapter;

    /**
     * 获取车型分类字典列表
     */
    private void getDataCartype() {
        // The result arrives in a callback; until then type_adapter stays null, which is why reset
        // checks it.
        CommonApi.getInstance().getVehicleCategory(this, new CommonApi.IVehicleCategory() {
            @Override
            public void resultVehicleCategory(List<CarTypeModel> list) {
                // An empty result keeps the previous list and adapter, so earlier category tags
                // stay visible.
                if (list.size() > 0) {
                    carTypeModelList.clear();
                    carTypeModelList.addAll(list);
                    type_adapter = new TagAdapter<CarTypeModel>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarTypeModel model) {
                            // Inflating with tagFlowCategory as parent but attach set to false
                            // gives the tag proper layout params without adding it twice; the tag
                            // layout adds it itself.
                            TextView tv = (TextView) LayoutInflater.from(MyGradOfferRecordActivity.this).inflate(R.layout.truck_character_item,
                                    tagFlowCategory, false);
                            tv.setText(model.getCar_type_name());
                            return tv;
                        }
                    };
                    tagFlowCategory.setAdapter(type_adapter);
                }
            }
        });
    }

    private List<CarLengthModel> carLengthModelList = new ArrayList<>();
    private TagAdapter<CarLengthModel> length_adapter;

    /**
     * 获取车长分类字典列表
     */
    private void getDataCarlenth() {
        CommonApi.getInstance().getVehiclelenth(this, new CommonApi.IVehicleLength() {
            @Override
            public void resultVehicleLength(List<CarLengthModel> list) {
                // As with car types, an empty list keeps the previous tags, and length_adapter
                // stays null until a non-empty list arrives.
                if (list.size() > 0) {
                    carLengthModelList.clear();
                    carLengthModelList.addAll(list);
                    length_adapter = new TagAdapter<CarLengthModel>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarLengthModel model) {
                            TextView tv = (TextView) LayoutInflater.from(MyGradOfferRecordActivity.this).inflate(R.layout.truck_character_item,
                                    tagFlowLength, false);
                            tv.setText(model.getCar_length_value());
                            return tv;
                        }
                    };
                    tagFlowLength.setAdapter(length_adapter);
                }
            }
        });
    }

    @OnClick({R.id.rlBack, R.id.llAddressClick, R.id.llFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llAddressClick:
                // Each header button first closes the other popup, then toggles its own, swapping
                // its arrow to the up icon when shown; the dismiss listeners put the down icon
                // back.
                if (popFilter.isShowing()) {
                    popFilter.dismiss();
                }
                if (popRoute.isShowing()) {
                    popRoute.dismiss();
                } else {
                    popRoute.showAsDropDown(llFilter, 0, 0);
                    ivAddressArrow.setImageResource(R.mipmap.icon_gray_up);
                }
                break;
            case R.id.llFilter:
                if (popRoute.isShowing()) {
                    popRoute.dismiss();
                }
                if (popFilter.isShowing()) {
                    popFilter.dismiss();
                } else {
                    popFilter.showAsDropDown(llFilter, 0, 0);
                    ivFilterArrow.setImageResource(R.mipmap.icon_green_up);
                }
                break;
        }

    }

    private void initFilterPop() {
        // Inflated with no parent, so root layout params from the XML are ignored and the
        // PopupWindow sizes below decide the width and height.
        contentView = LayoutInflater.from(this).inflate(R.layout.filter_popup_layout, null);
        tagFlowDate = (TagFlowLayout) contentView.findViewById(R.id.tagFlowDate);
        tagFlowCategory = (TagFlowLayout) contentView.findViewById(R.id.tagFlowCategory);
        tagFlowLength = (TagFlowLayout) contentView.findViewById(R.id.tagFlowLength);
        tvReset = (TextView) contentView.findViewById(R.id.tvReset);
        tvConfirm = (TextView) contentView.findViewById(R.id.tvConfirm);
        popFilterPlaceView = (View) contentView.findViewById(R.id.popFilterPlaceView);
        popFilter = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty drawable gives the window a background; with outside touch and focus turned
        // off, only the placeholder view and the header buttons close the popup.
        popFilter.setBackgroundDrawable(new BitmapDrawable());
        popFilter.setOutsideTouchable(false);
        popFilter.setFocusable(false);
        popFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivFilterArrow.setImageResource(R.mipmap.icon_green_down);
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset redraws each tag list and blanks the stored ids; car_type_name and
                // car_length_value are left as they were, and nothing is posted until Confirm.
                date_adapter.notifyDataChanged();
                date_name_type = "";
                // The type and length adapters exist only after their server lists arrive, hence
                // the null checks; the date adapter is built in initData.
                if (type_adapter != null) {
                    type_adapter.notifyDataChanged();
                }
                car_type_id = "";
                if (length_adapter != null) {
                    length_adapter.notifyDataChanged();
                }
                car_length_id = "";
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the popup and replaces any empty choice with an empty string, so
                // the event never carries null for an unpicked filter.
                popFilter.dismiss();
                if (isEmpty(selectRouteId)) {
                    selectRouteId = "";
                }
                if (isEmpty(date_name_type)) {
                    date_name_type = "";
                }
                if (isEmpty(car_length_id)) {
                    car_length_id = "";
                }
                if (isEmpty(car_type_id)) {
                    car_type_id = "";
                }
                // The route picked in the route popup is only sent here, together with the other
                // filters; picking a route alone posts nothing.
                EventBus.getDefault().post(new SearchGoodsEvent(selectRouteId, date_name_type, car_length_id, car_type_id));
            }
        });
        popFilterPlaceView.setOnClickListener(new View.OnClickListener() {// 弹窗外
            @Override
            public void onClick(View v) {
                dismissAllPop();
            }
        });

    }

    private List<RouteModel> routeModelList = new ArrayList<>();

    /**
     * Reuses the contentView field, overwriting the filter layout reference; popFilter keeps its
     * own reference to that view.
     */
    private void initRoutePop() {
        contentView = LayoutInflater.from(this).inflate(R.layout.route_popup_layout, null);
        easyRecycleViewPopRoute = (EasyRecyclerView) contentView.findViewById(R.id.easyRecycleViewPopRoute);
        tvAddRouteLine = (TextView) contentView.findViewById(R.id.tvAddRouteLine);
        tvPopAddRouteLineTip = (TextView) contentView.findViewById(R.id.tvPopAddRouteLineTip);
        popRouteView = (View) contentView.findViewById(R.id.popRouteView);
        // The add-route link and its tip are hidden here, so this popup only lists existing
        // routes.
        tvAddRouteLine.setVisibility(View.GONE);
        tvPopAddRouteLineTip.setVisibility(View.GONE);
        easyRecycleViewPopRoute.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleViewPopRoute.setAdapter(adapterPopRoute = new RecyclerArrayAdapter<RouteModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopSelectRouteViewHolder(parent);
            }
        });
        popRoute = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popRoute.setBackgroundDrawable(new BitmapDrawable());
        popRoute.setOutsideTouchable(false);
        popRoute.setFocusable(false);
        popRoute.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivAddressArrow.setImageResource(R.mipmap.icon_gray_down);
            }
        });
        popRouteView.setOnClickListener(new View.OnClickListener() {// 弹窗外
            @Override
            public void onClick(View v) {
                dismissAllPop();
            }
        });

        adapterPopRoute.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes routeModelList, which getRouteData fills with the same list as
                // the adapter.
                RouteModel model = routeModelList.get(position);
                tvTopSource.setText(model.getSource());
                tvTopDestination.setText(model.getDestination());
                selectRouteId = model.getDriver_route_id();
                // Redraws the list so the view holders can reflect the new selectRouteId, then
                // closes both popups.
                adapterPopRoute.notifyDataSetChanged();
                dismissAllPop();
            }
        });
    }

    /**
     * Safe to call before either popup exists; dismissing one that is not showing has no effect.
     */
    private void dismissAllPop() {
        if (popFilter != null) {
            popFilter.dismiss();
        }
        if (popRoute != null) {
            popRoute.dismiss();
        }
    }

    private void initListener() {
        tagFlowDate.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Stores the tap as a 1-based index, e.g. the third date tag, at position 2, gives
                // "3".
                date_name_type = (position + 1) + "";
                return true;
            }
        });
        tagFlowCategory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position indexes carTypeModelList, which holds the same list the category
                // adapter was built from.
                car_type_id = carTypeModelList.get(position).getCar_type_id();
                car_type_name = carTypeModelList.get(position).getCar_type_name();
                return true;
            }
        });
        tagFlowLength.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                car_length_id = carLengthModelList.get(position).getCar_length_id();
                car_length_value = carLengthModelList.get(position).getCar_length_value();
                return true;
            }
        });
    }

    /**
     * 获取日期
     */
    private void getDate() {
        // Cleared first so a repeat call does not duplicate the three date tags.
        dateList.clear();
        dateList.add("今天");
        dateList.add("明天");
        dateList.add("后天");
        date_adapter = new TagAdapter<String>(dateList) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                TextView tv = (TextView) LayoutInflater.from(MyGradOfferRecordActivity.this).inflate(R.layout.truck_character_item,
                        tagFlowDate, false);
                tv.setText(name);
                return tv;
            }
        };
        tagFlowDate.setAdapter(date_adapter);
    }

    /**
     * Serves the prebuilt fragments from ls_fragment_viewpager, so the page count is that list's
     * size.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return ls_fragment_viewpager.get(i);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }
}
