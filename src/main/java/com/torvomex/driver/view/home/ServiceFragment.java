/*
 * Shows the driver's list of freight offers, filtered by a saved route, a date slot, a vehicle
 * type and a vehicle length, with pull-to-refresh paging. Drivers can also edit up to three routes
 * and bid on or grab an offer. initFragmentData builds the views, two drop-down popups and the tag
 * filters, then loads routes; the first route becomes selectRouteId and starts page one of
 * getGoodsList. Filter choices sit in fields that getGoodsList reads each time it builds a
 * request. Route editing changes copies in localRouteModelList, driven by EventBus row events and
 * picker results that share the position field.
 */
package com.torvomex.driver.view.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.adapter.CountDownAdapter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.retrofit.model.CarLengthModel;
import com.torvomex.driver.retrofit.model.CarTypeModel;
import com.torvomex.driver.model.event.RequestGrabEvent;
import com.torvomex.driver.model.event.RouteLineClearEvent;
import com.torvomex.driver.model.event.RouteLineSelectLoadEvent;
import com.torvomex.driver.model.event.RouteLineSelectUnLoadEvent;
import com.torvomex.driver.model.goods.GoodsModel;
import com.torvomex.driver.model.goods.RouteModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.view.common.ChooseAddressActivity;
import com.torvomex.driver.view.goods.BidGoodsDetailActivity;
import com.torvomex.driver.view.goods.MyGradOfferRecordActivity;
import com.torvomex.driver.viewholder.PopAwlaysRouteItemViewHolder;
import com.torvomex.driver.viewholder.PopSelectRouteViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Needs a BaseActivity as host, since every request casts getContext() to BaseActivity to get its
 * lifecycle subject.
 */
public class ServiceFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleListView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tvTopSource)
    TextView tvTopSource;
    @BindView(R.id.tvTopDestination)
    TextView tvTopDestination;
    @BindView(R.id.ivAddressArrow)
    ImageView ivAddressArrow;
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;
    /**
     * Holds every loaded page in order. The same list object is given to mCountDownAdapter, and
     * item clicks and grab events index into it by adapter position.
     */
    private List<GoodsModel> mGoodsBeanList;
    private CountDownAdapter mCountDownAdapter;
    Unbinder unbinder;
    // 定义popwindow对象，筛选
    private PopupWindow popFilter, popRoute;
    // 筛选相关布局
    private View contentView;
    /**
     * popFilterPlaceView and popRouteView are areas inside the two popups; a tap on either closes
     * both popups, since outside touches are turned off.
     */
    View popFilterPlaceView, popRouteView;
    /**
     * These tag groups belong to the filter popup layout, so they stay null until initFilterPop
     * assigns them.
     */
    TagFlowLayout tagFlowDate, tagFlowCategory, tagFlowLength;
    TextView tvReset, tvConfirm;
    // 动态筛选的日期数据集合
    private List<String> dateList = new ArrayList<>();
    // 动态数据车辆类型集合
    private List<CarTypeModel> carTypeModelList = new ArrayList<>();
    // 动态数据车辆长度集合
    private List<CarLengthModel> carLengthModelList = new ArrayList<>();
    /**
     * Last route list from the server, in the same order as adapterPopRoute, so a tapped popup row
     * position indexes it directly.
     */
    private List<RouteModel> routeModelList = new ArrayList<>();
    // 筛选条件
    private String date_name_type;
    /**
     * The filter ids are read by getGoodsList and sent only when not empty. date_name_type holds
     * the one-based code of the chosen date tag, "1" to "3". The reset button empties
     * date_name_type and the two ids.
     */
    private String car_type_id;
    private String car_type_name;
    private String car_length_id;
    private String car_length_value;
    // 日期适配器
    private TagAdapter<String> date_adapter;
    // 车辆类型适配器
    private TagAdapter<CarTypeModel> type_adapter;
    // 车辆长度适配器
    private TagAdapter<CarLengthModel> length_adapter;
    // 当前选择的路线
    public static String selectRouteId = "";
    // 分页
    private int pageSize = 10;
    /**
     * One-based page number sent by getGoodsList. At 1 the list is replaced, and above 1 the rows
     * are appended. Refresh, filter confirm and route changes set it back to 1, and load-more
     * increments it.
     */
    private int pageIndex = 1;
    // 选择起点终点
    public static final int CHOOSE_LOAD = 3333;
    /**
     * Request codes for the address picker. The load and unload event handlers start it with the
     * same literal values 3333 and 4444, and onActivityResult tells the two apart with these
     * constants.
     */
    public static final int CHOOSE_UNLOAD = 4444;
    // 当前选择的路线位置
    private int position;
    // 弹出dialog的提示
    private View view;
    /**
     * The grab notice and the offer dialog both use dialogGrabTip and alertDialogGrab, so these
     * hold whichever was built last; requestOffer closes the offer dialog through alertDialogGrab.
     */
    private AlertDialog.Builder dialogRouteTip, dialogGrabTip;
    private AlertDialog alertDialogRoute, alertDialogGrab;
    EasyRecyclerView easyRecycleViewDialogRouteLine, easyRecycleViewPopRoute;
    RecyclerArrayAdapter<RouteModel> adapterDialogRoute, adapterPopRoute;
    RelativeLayout rlCloseRouteDialog;
    TextView tvDialogAddRoute, tvAddRouteLine, tvPopAddRouteLineTip, tvDialogConfirm, tvIKnow, tvOfferCancel, tvOfferConfirm;
    EditText etOfferPrice;
    /**
     * Working copies edited in the route dialog. They are rebuilt from routeModelList each time
     * the dialog opens and reach the server only through requestSubmitRouteLineJson.
     */
    private List<RouteModel> localRouteModelList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initFragmentData() {
        rlBack.setVisibility(View.GONE);
        tvTitle.setText("货源列表");
        // Registered here and unregistered in onDestroyView; the four @Subscribe handlers below
        // get row events only in between.
        EventBus.getDefault().register(this);
        // Order matters. initView creates the goods adapter. initFilterPop and initRoutePop create
        // the tag groups and route popup views that initListener, getDate and getRouteData then
        // use.
        initView();
        initData();
        initFilterPop();
        initRoutePop();
        initListener();
        getDate();
        getDataCartype();
        getDataCarlenth();
        // Runs last because its success handler writes into the route popup views and starts the
        // first goods request.
        getRouteData();
    }

    /**
     * Loads the saved routes and fills both routeModelList and the route popup, then selects the
     * first route and reloads page one. With an empty list nothing is selected and no goods
     * request is made. On error the header addresses are blanked and goods are fetched with
     * whatever selectRouteId already holds.
     */
    private void getRouteData() {
        try {
            Map<String, String> map = MapUtils.createMap();
            Observable<HttpResult<List<RouteModel>>> observable = Api.getDefault().route(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RouteModel>>(getContext()) {
                @Override
                protected void _onNext(List<RouteModel> list) {
                    routeModelList.clear();
                    routeModelList.addAll(list);

                    adapterPopRoute.clear();
                    adapterPopRoute.addAll(list);
                    // Example: two routes come back, so the first one's id becomes selectRouteId
                    // and its source and destination show in the header before page one loads.
                    if (list.size() > 0) {
                        RouteModel routeModel = list.get(0);
                        selectRouteId = routeModel.getDriver_route_id();
                        tvTopSource.setText(routeModel.getSource());
                        tvTopDestination.setText(routeModel.getDestination());
                        pageIndex = 1;
                        getGoodsList();
                    }
                    // Three is the most routes the edit dialog allows. At exactly three routes the
                    // add-route link and its hint are hidden; with 0 to 2 they show.
                    if (list.size() == 3) {
                        tvAddRouteLine.setVisibility(View.GONE);
                        tvPopAddRouteLineTip.setVisibility(View.GONE);
                    } else {
                        tvAddRouteLine.setVisibility(View.VISIBLE);
                        tvPopAddRouteLineTip.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    tvTopSource.setText("");
                    tvTopDestination.setText("");
                    getGoodsList();
                }
            }, "route", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
        } catch (Exception e) {
            // Any exception while building or subscribing is only logged, and the list stays as it
            // was.
            Log.d("flag", "ServiceFragment getRouteData: " + e.getMessage());
        }
    }

    /**
     * Builds the goods query from the current route, the filter fields and the page counters.
     * pageIndex then decides whether the result replaces the list or is appended to it.
     */
    private void getGoodsList() {
        try {
            Map<String, String> map = MapUtils.createMap();
            // Each optional key is added only when isEmpty reports its field as not empty, so a
            // filter that reset emptied to "" drops out of the query.
            if (!isEmpty(selectRouteId)) {
                map.put("route_id", selectRouteId);
            }
            if (!isEmpty(date_name_type)) {
                map.put("date_type", date_name_type);
            }
            if (!isEmpty(car_length_id)) {
                map.put("vehicle_length_id", car_length_id);
            }
            if (!isEmpty(car_type_id)) {
                map.put("vehicle_category_id", car_type_id);
            }
            // Example: the first load-more after a refresh sends page_index 2 and page_size 10.
            map.put("page_index", "" + pageIndex);
            map.put("page_size", "" + pageSize);
            Observable<HttpResult<List<GoodsModel>>> observable = Api.getDefault().goods_index(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsModel>>(getContext()) {
                @Override
                protected void _onNext(List<GoodsModel> list) {

                    // 隐藏空视图页
                    llEmpty.setVisibility(View.GONE);
                    // Page one replaces the whole list. If the first page is shorter than 10 rows,
                    // say 7, the refresh layout is told there is nothing more to load.
                    if (pageIndex == 1) {
                        refreshlayout.finishRefresh();
                        mGoodsBeanList.clear();
                        mGoodsBeanList.addAll(list);
                        mCountDownAdapter.setmGoodsModelList(mGoodsBeanList);
                        if (list.size() < 10) {
                            refreshlayout.setNoMoreData(true);
                        }
                    } else {
                        refreshlayout.finishLoadMore();
                        mGoodsBeanList.addAll(list);
                        mCountDownAdapter.setmGoodsModelList(mGoodsBeanList);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed first page empties the list and shows the empty view. A failed
                    // later page keeps the rows already loaded and marks that no more data
                    // follows.
                    dismissProgressDialog();
                    // 显示空视图页
                    if (pageIndex == 1) {
                        llEmpty.setVisibility(View.VISIBLE);
                        refreshlayout.finishRefresh(200);
                        mGoodsBeanList.clear();
                        mCountDownAdapter.setmGoodsModelList(mGoodsBeanList);
                    } else {
                        refreshlayout.finishLoadMore(200);
                        refreshlayout.setNoMoreData(true);
                    }
                }
            }, "goods_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
        } catch (Exception e) {
            Log.d("flag", "ServiceFragment getGoodsList: " + e.getMessage());
        }
    }

    /**
     * Builds the filter popup and wires its reset, confirm and backdrop taps. It assigns the
     * tag-group fields, so it must run before initListener and getDate.
     */
    private void initFilterPop() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.filter_popup_layout, null, false);
        tagFlowDate = (TagFlowLayout) contentView.findViewById(R.id.tagFlowDate);
        tagFlowCategory = (TagFlowLayout) contentView.findViewById(R.id.tagFlowCategory);
        tagFlowLength = (TagFlowLayout) contentView.findViewById(R.id.tagFlowLength);
        tvReset = (TextView) contentView.findViewById(R.id.tvReset);
        tvConfirm = (TextView) contentView.findViewById(R.id.tvConfirm);
        popFilterPlaceView = contentView.findViewById(R.id.popFilterPlaceView);
        popFilter = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popFilter.setBackgroundDrawable(new BitmapDrawable());
        // With focus and outside touches off, a tap outside does not close this popup. It closes
        // through the backdrop view, the confirm button or the header toggles in onViewClicked.
        popFilter.setOutsideTouchable(false);
        popFilter.setFocusable(false);
        // The dismiss listener puts back the down arrow however the popup was closed.
        popFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivFilterArrow.setImageResource(R.mipmap.icon_green_down);
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset notifies each tag adapter so the groups redraw, and empties the stored
                // ids. It does not reload the list; that happens only on confirm.
                date_adapter.notifyDataChanged();
                date_name_type = "";
                type_adapter.notifyDataChanged();
                car_type_id = "";
                length_adapter.notifyDataChanged();
                car_length_id = "";
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the popup and reloads from page one with the chosen filters.
                popFilter.dismiss();
                pageIndex = 1;
                getGoodsList();
            }
        });
        popFilterPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllPop();
            }
        });
    }

    /**
     * Builds the route drop-down: a list of saved routes, an add-route link that opens the edit
     * dialog, and a backdrop that closes it. It reuses the contentView field, so after this call
     * contentView refers to the route layout.
     */
    private void initRoutePop() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.route_popup_layout, null, false);
        easyRecycleViewPopRoute = (EasyRecyclerView) contentView.findViewById(R.id.easyRecycleViewPopRoute);
        tvAddRouteLine = (TextView) contentView.findViewById(R.id.tvAddRouteLine);
        tvPopAddRouteLineTip = (TextView) contentView.findViewById(R.id.tvPopAddRouteLineTip);
        popRouteView = contentView.findViewById(R.id.popRouteView);
        easyRecycleViewPopRoute.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecycleViewPopRoute.setAdapter(adapterPopRoute = new RecyclerArrayAdapter<RouteModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopSelectRouteViewHolder(parent);
            }
        });
        popRoute = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popRoute.setBackgroundDrawable(new BitmapDrawable());
        popRoute.setOutsideTouchable(false);
        popRoute.setFocusable(false);
        popRoute.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivAddressArrow.setImageResource(R.mipmap.icon_gray_down);
            }
        });
        popRouteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllPop();
            }
        });
        tvAddRouteLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllPop();
                showRouteLineDialog();
            }
        });
        // Picking a row makes that route current. The header text and selectRouteId are updated,
        // the rows are redrawn and page one is reloaded before the popup closes.
        adapterPopRoute.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes routeModelList, which getRouteData fills with the same list
                // it gives this adapter.
                RouteModel routeModel = routeModelList.get(position);
                tvTopSource.setText(routeModel.getSource());
                tvTopDestination.setText(routeModel.getDestination());
                selectRouteId = routeModel.getDriver_route_id();
                adapterPopRoute.notifyDataSetChanged();
                pageIndex = 1;
                getGoodsList();
                dismissAllPop();
            }
        });
    }

    /**
     * The null checks let this run before both popups exist.
     */
    private void dismissAllPop() {
        if (popFilter != null) popFilter.dismiss();
        if (popRoute != null) popRoute.dismiss();
    }

    /**
     * Filter tags only record choices here; no request is made until the confirm button is tapped.
     */
    private void initListener() {
        tagFlowDate.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Date codes are one-based positions. Tapping the second tag so that it is in the
                // selected list stores "2"; if the tapped position is not in the selected list,
                // the code becomes empty.
                date_name_type = tagFlowDate.getSelectedList().contains(position) ? "" + (position + 1) : "";
                return true;
            }
        });
        tagFlowCategory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Type and length store the clicked item's id from lists filled by the load
                // callbacks, in the same order as the tags, whether or not the tag is now
                // selected.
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
     * The three date tags are fixed in the app, so their positions 0 to 2 map to the codes 1 to 3
     * stored by the date listener.
     */
    private void getDate() {
        dateList.clear();
        dateList.add("今天");
        dateList.add("明天");
        dateList.add("后天");
        date_adapter = new TagAdapter<String>(dateList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item, tagFlowDate, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowDate.setAdapter(date_adapter);
    }

    /**
     * Fetches the vehicle categories. Only a non-empty result replaces carTypeModelList and
     * installs a new tag adapter; an empty result leaves the group as it was.
     */
    private void getDataCartype() {
        CommonApi.getInstance().getVehicleCategory(getContext(), new CommonApi.IVehicleCategory() {
            @Override
            public void resultVehicleCategory(List<CarTypeModel> list) {
                if (list.size() > 0) {
                    carTypeModelList.clear();
                    carTypeModelList.addAll(list);
                    type_adapter = new TagAdapter<CarTypeModel>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarTypeModel carTypeModel) {
                            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item, tagFlowCategory, false);
                            tv.setText(carTypeModel.getCar_type_name());
                            return tv;
                        }
                    };
                    tagFlowCategory.setAdapter(type_adapter);
                }
            }
        });
    }

    /**
     * Works like getDataCartype, for vehicle lengths. carLengthModelList and the tag adapter are
     * replaced together, so tag positions match list indexes.
     */
    private void getDataCarlenth() {
        CommonApi.getInstance().getVehiclelenth(getContext(), new CommonApi.IVehicleLength() {
            @Override
            public void resultVehicleLength(List<CarLengthModel> list) {
                if (list.size() > 0) {
                    carLengthModelList.clear();
                    carLengthModelList.addAll(list);
                    length_adapter = new TagAdapter<CarLengthModel>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarLengthModel carLengthModel) {
                            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item, tagFlowLength, false);
                            tv.setText(carLengthModel.getCar_length_value());
                            return tv;
                        }
                    };
                    tagFlowLength.setAdapter(length_adapter);
                }
            }
        });
    }

    /**
     * Only logs; all loading starts from initFragmentData.
     */
    @Override
    protected void lazyLoad() {
        Log.d("flag", "lazyLoad: ");
    }

    private void initData() {
        // selectRouteId is static, so it is shared by every instance of this class. Clearing it
        // here starts a fresh view with no route filter until getRouteData picks one.
        selectRouteId = "";
    }

    private void initView() {
        mGoodsBeanList = new ArrayList<>();
        mCountDownAdapter = new CountDownAdapter(getContext(), mGoodsBeanList);
        mRecycleListView.setHasFixedSize(true);
        // The next lines use a vertical list and turn off change animations, so a changed row is
        // redrawn in place instead of cross-fading. The cast needs the item animator to be a
        // SimpleItemAnimator.
        mRecycleListView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) mRecycleListView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleListView.setAdapter(mCountDownAdapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page one, so the success handler replaces the list.
                pageIndex = 1;
                getGoodsList();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before fetching, so getGoodsList takes its append
                // branch.
                pageIndex++;
                getGoodsList();
            }
        });
        mCountDownAdapter.setItemClickListener(new CountDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the offer detail, passing the goods id under "id" and the channel, turned
                // into a string, under "channel".
                Intent intent = new Intent(getContext(), BidGoodsDetailActivity.class);
                intent.putExtra("id", mGoodsBeanList.get(position).getGoods_id());
                intent.putExtra("channel", "" + mGoodsBeanList.get(position).getGoods_channel());
                startActivity(intent);
            }
        });
    }

    /**
     * Both drop-downs open below llFilter and exclude each other. Opening one first closes the
     * other, and tapping the same header again closes it.
     */
    @OnClick({R.id.tvRecord, R.id.tvEdit, R.id.llFilter, R.id.llAddressClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAddressClick:
                if (popFilter.isShowing()) popFilter.dismiss();

                // 控制位置
                if (popRoute.isShowing()) {
                    popRoute.dismiss();
                } else {
                    popRoute.showAsDropDown(llFilter, 0, 0);
                    // The up arrow is set only when the popup shows; its dismiss listener sets the
                    // down arrow back.
                    ivAddressArrow.setImageResource(R.mipmap.icon_gray_up);
                }
                break;
            case R.id.llFilter:
                if (popRoute.isShowing()) popRoute.dismiss();

                //控制位置
                if (popFilter.isShowing()) {
                    popFilter.dismiss();
                } else {
                    popFilter.showAsDropDown(llFilter, 0, 0);
                    ivFilterArrow.setImageResource(R.mipmap.icon_green_up);
                }
                break;
            case R.id.tvEdit:
                // Opens the route edit dialog directly, like the popup's add-route link.
                showRouteLineDialog();
                break;
            case R.id.tvRecord:
                openActivity(getContext(), MyGradOfferRecordActivity.class);
                break;
        }
    }

    /**
     * The dialog is rebuilt on every call. Edits go to copies in localRouteModelList, so
     * routeModelList changes only when the submitted routes are loaded again.
     */
    private void showRouteLineDialog() {
        dialogRouteTip = AlertDialog.newBuilder(getContext());
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_route_line_layout, null, false);
        easyRecycleViewDialogRouteLine = (EasyRecyclerView) view.findViewById(R.id.easyRecycleViewRouteLine);
        tvDialogConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        rlCloseRouteDialog = (RelativeLayout) view.findViewById(R.id.rlCloseRouteDialog);
        tvDialogAddRoute = (TextView) view.findViewById(R.id.tvDialogAddRoute);
        // Vertical scrolling is switched off in this list's layout manager, so the list never
        // scrolls by itself.
        easyRecycleViewDialogRouteLine.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleViewDialogRouteLine.setAdapter(adapterDialogRoute = new RecyclerArrayAdapter<RouteModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopAwlaysRouteItemViewHolder(parent);
            }
        });

        // 加载地址
        localRouteModelList.clear();
        // Copies of the RouteModel objects, so address edits that are not submitted leave the
        // entries of routeModelList as they were.
        for (RouteModel route : routeModelList) {
            localRouteModelList.add(new Gson().fromJson(new Gson().toJson(route), RouteModel.class));
        }
        setDialogRouteUI();
        dialogRouteTip.setView(view);
        // Not cancelable, so back and outside taps do nothing. Only the close view or a successful
        // submit dismisses it.
        dialogRouteTip.setCancelable(false);
        alertDialogRoute = dialogRouteTip.create();
        // A full-screen window with a transparent background and no decor padding lets the
        // inflated layout draw the whole dialog. The window comes from the created dialog, so this
        // must follow create().
        Window window = alertDialogRoute.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(windowManager);
        alertDialogRoute.show();
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSubmitRouteLineJson();
            }
        });
        rlCloseRouteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogRoute.dismiss();
            }
        });
        tvDialogAddRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with two routes listed, a tap appends a blank RouteModel as the third.
                // At three routes the tap only shows a toast.
                if (localRouteModelList.size() < 3) {
                    localRouteModelList.add(new RouteModel());
                    adapterDialogRoute.clear();
                    adapterDialogRoute.addAll(localRouteModelList);
                } else {
                    showToast("最多添加三条线路");
                }
            }
        });
    }

    /**
     * Sends every working copy as one JSON string under the key "route", one object per route with
     * source and destination province and city. An empty list shows a toast and sends nothing. On
     * success the dialog closes and getRouteData reloads, which again selects the first returned
     * route and restarts paging.
     */
    private void requestSubmitRouteLineJson() {
        if (localRouteModelList == null || localRouteModelList.size() == 0) {
            showToast("请添加至少一条线路");
            return;
        }
        JSONArray mInputListResultJSONArray = new JSONArray();
        for (int i = 0; i < localRouteModelList.size(); i++) {
            RouteModel routeModel = localRouteModelList.get(i);
            JSONObject inputObject = new JSONObject();
            try {
                inputObject.put("source_province", routeModel.getSource_province());
                // The city keys take the source and destination fields. onActivityResult fills
                // these with the part after the dash, or with the whole picked name.
                inputObject.put("source_city", routeModel.getSource());
                inputObject.put("destination_province", routeModel.getDestination_province());
                inputObject.put("destination_city", routeModel.getDestination());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mInputListResultJSONArray.put(inputObject);
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("route", mInputListResultJSONArray.toString());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().add_route(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RouteModel>>(getContext()) {
            @Override
            protected void _onNext(List<RouteModel> list) {
                CommonUtils.setSuccessNoFinish(getContext(), "添加成功");
                alertDialogRoute.dismiss();
                getRouteData();
            }
        }, "add_route", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, true);
    }

    /**
     * Rebuilds the dialog list from localRouteModelList. It is called after each add, remove or
     * address change.
     */
    private void setDialogRouteUI() {
        adapterDialogRoute.clear();
        adapterDialogRoute.addAll(localRouteModelList);
    }

    /**
     * Shown after a successful grab request, with the offer's addresses, distance text and unit
     * freight. The single acknowledge button is the only way to close it.
     */
    private void showGrabDialog(GoodsModel goodsModel) {
        dialogGrabTip = AlertDialog.newBuilder(getContext());
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_grab_layout, null, false);
        TextView tvSource = (TextView) view.findViewById(R.id.tvGrabDialogLoadAddress);
        TextView tvDistance = (TextView) view.findViewById(R.id.tvGrabDialogDistance);
        TextView tvDestination = (TextView) view.findViewById(R.id.tvGrabDialogDestiationAddress);
        TextView tvFreight = (TextView) view.findViewById(R.id.tvGrabDialogFright);
        tvIKnow = (TextView) view.findViewById(R.id.tvIKnow);
        tvSource.setText(goodsModel.getSource());
        tvDistance.setText(goodsModel.getDistance_text());
        tvDestination.setText(goodsModel.getDestination());
        tvFreight.setText(goodsModel.getUnit_freight_text());
        dialogGrabTip.setView(view);
        dialogGrabTip.setCancelable(false);
        alertDialogGrab = dialogGrabTip.create();
        Window window = alertDialogGrab.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(windowManager);
        alertDialogGrab.show();
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogGrab.dismiss();
            }
        });
    }

    /**
     * Asks for a unit price. Confirming with an empty field shows a toast and sends nothing;
     * otherwise requestOffer posts the price for this goods id.
     */
    private void showOfferDialog(GoodsModel goodsModel) {
        dialogGrabTip = AlertDialog.newBuilder(getContext());
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_offer_layout, null, false);
        TextView tvSource = (TextView) view.findViewById(R.id.tvOfferDialogLoadAddress);
        TextView tvDistance = (TextView) view.findViewById(R.id.tvOfferDialogDistance);
        TextView tvDestination = (TextView) view.findViewById(R.id.tvOfferDialogDestiationAddress);
        etOfferPrice = (EditText) view.findViewById(R.id.etOfferPrice);
        tvOfferCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvOfferConfirm = (TextView) view.findViewById(R.id.tvConfrim);
        tvSource.setText(goodsModel.getSource());
        tvDistance.setText(goodsModel.getDistance_text());
        tvDestination.setText(goodsModel.getDestination());
        dialogGrabTip.setView(view);
        dialogGrabTip.setCancelable(false);
        alertDialogGrab = dialogGrabTip.create();
        Window window = alertDialogGrab.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(windowManager);
        alertDialogGrab.show();
        tvOfferCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogGrab.dismiss();
            }
        });
        tvOfferConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmpty(etOfferPrice.getText().toString())) {
                    showToast("请输入报价");
                    return;
                }
                requestOffer(etOfferPrice.getText().toString(), goodsModel.getGoods_id());
            }
        });
    }

    private void requestOffer(String price, String id) {
        Map<String, String> map = MapUtils.createMap();
        // The goods id goes out as goods_line_id and the typed text, unchanged, as unit_freight.
        // On success the offer dialog closes and a success notice shows.
        map.put("goods_line_id", id);
        map.put("unit_freight", price);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().goods_driver_tender(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> list) {
                alertDialogGrab.dismiss();
                CommonUtils.setSuccessNoFinish(getContext(), "提交成功");
            }
        }, "goods_driver_tender", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, true);
    }

    /**
     * A grab claims the offer at once with no price. The confirmation dialog appears only after
     * the request succeeds.
     */
    private void requestGrab(GoodsModel goodsModel) {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_line_id", goodsModel.getGoods_id());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().goods_driver_seckill(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> list) {
                showGrabDialog(goodsModel);
            }
        }, "goods_driver_seckill", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void event(RouteLineSelectLoadEvent event) {
        position = event.getPosition();
        Intent intent = new Intent(getContext(), ChooseAddressActivity.class);
        intent.putExtra("type", "load");
        startActivityForResult(intent, 3333);
    }

    @Subscribe
    public void event(RouteLineSelectUnLoadEvent event) {
        position = event.getPosition();
        Intent intent = new Intent(getContext(), ChooseAddressActivity.class);
        intent.putExtra("type", "unload");
        startActivityForResult(intent, 4444);
    }

    @Subscribe
    public void event(RouteLineClearEvent event) {
        // Removes the row from the working copies only. The server list changes only on submit.
        position = event.getPosition();
        localRouteModelList.remove(position);
        setDialogRouteUI();
    }

    @Subscribe
    public void event(RequestGrabEvent event) {
        // Here position indexes mGoodsBeanList and overwrites any route-row position. order_type 1
        // opens the price offer dialog and 2 grabs at once; any other value does nothing.
        position = event.getPosition();
        GoodsModel goodsModel = mGoodsBeanList.get(position);
        switch (goodsModel.getOrder_type()) {
            case 1:
                showOfferDialog(goodsModel);
                break;
            case 2:
                requestGrab(goodsModel);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // EventBus is unregistered along with the view, so events stop reaching a fragment whose
        // bound views are gone.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            String cityName = data.getStringExtra("cityName");
            RouteModel mRouteModel = localRouteModelList.get(position);
            switch (requestCode) {
                case CHOOSE_LOAD:
                    if (cityName.contains("-")) {
                        String[] split = cityName.split("-");
                        mRouteModel.setSource_province(split[0]);
                        mRouteModel.setSource(split[1]);
                    } else {
                        mRouteModel.setSource(cityName);
                    }
                    // Redraws the dialog list so the new address shows in its row.
                    setDialogRouteUI();
                    break;
                case CHOOSE_UNLOAD:
                    if (cityName.contains("-")) {
                        String[] split = cityName.split("-");
                        mRouteModel.setDestination_province(split[0]);
                        mRouteModel.setDestination(split[1]);
                    } else {
                        mRouteModel.setDestination(cityName);
                    }
                    setDialogRouteUI();
                    break;
            }
        }
    }
}
