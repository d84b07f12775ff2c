/*
 * Shows a paged list of vehicle sources for a consignor and lets the user narrow it with four
 * header filters: origin, destination, a vehicle filter panel and a goods-status panel. Each
 * filter writes into fields (fahuodi, mudidi, the static params_ values, goodsStatus), sets page
 * back to 1 and calls getData. getData sends only the non-empty values and either replaces or
 * appends to the list. Origin and destination share one popup that drills from province to city to
 * county over city rows loaded from the local database, and remembers picks in a history stored
 * with Hawk. clickPosition, set when a header is tapped, decides which header a popup choice
 * updates, and backpress closes an open popup before reporting that back may proceed.
 */
package com.torvomex.driver.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.greendao.City;
import com.torvomex.driver.greendao.DataBaseUtils;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.CarLengthModel;
import com.torvomex.driver.retrofit.model.CarTypeModel;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.ConsignorGoodsItemModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.goods.ConsignorDeliveryFindCarActivity;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.goods.ConsignorGoodsItemHolder;
import com.torvomex.driver.viewholder.goods.PlaceHolder;
import com.torvomex.driver.widget.DividerGridItemDecoration;
import com.torvomex.driver.widget.MyPopupWindow;
import com.orhanobut.hawk.Hawk;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * 找车（货主）
 */
public class ConsignorGoodsFragment extends MyBaseFragment implements TagFlowLayout.OnTagClickListener {
    @BindView(R.id.title_left_back)
    LinearLayout titleLeftBack;
    @BindView(R.id.title_content)
    TextView titleContent;

    Unbinder unbinder;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.iv_request_reserve)
    ImageView ivRequestReserve;

    private SweetAlertDialog dialog;
    private NormalDialog normalDialog;

    /**
     * Kept in step with goodsModelList: every clear and addAll on one is repeated on the other,
     * because the item click handler looks up the tapped position in goodsModelList.
     */
    private RecyclerArrayAdapter<ConsignorGoodsItemModel> adapter;
    private List<ConsignorGoodsItemModel> goodsModelList = new ArrayList<>();
    /**
     * Shows whichever of provinceList, cityList or countyList matches the current deep level; it
     * is cleared and refilled on every level change.
     */
    private RecyclerArrayAdapter<City> popPlaceAdapter;
    private List<City> provinceList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    private List<City> countyList = new ArrayList<>();
    /**
     * Recent place names shown as tags in the place popup, persisted under the Hawk key "place"
     * and trimmed to the last six by initHistroy.
     */
    private List<String> historyList = new ArrayList<>();
    private EasyRecyclerView popRv;
    private MyPopupWindow placePopWindow;
    TagAdapter<String> history = null;
    /**
     * Drill level of the place popup: 1 province, 2 city, 3 county. Item clicks move it down and
     * lnBack moves it up; a final selection does not reset it, so the popup reopens at the last
     * level shown.
     */
    int deep = 1;
    /**
     * Which header was tapped last: 1 origin (sort1), 2 destination (sort2), 3 vehicle filter
     * (sort3), 4 goods status (sort4). Place-popup and history-tag handlers write to t1/fahuodi or
     * t2/mudidi based on it.
     */
    int clickPosition = 0;
    /**
     * The names along the current drill path; they are joined into nowPlace, and lnBack blanks the
     * city or county entry when leaving that level.
     */
    String chooseProvice = "";
    String chooseCity = "";
    String chooseCountry = "";
    private TagFlowLayout tagFlowLayout;
    private TextView nowPlace;
    private LinearLayout lnBack;
    private View placeView;
    /**
     * Origin filter sent as "source"; null or empty leaves it out of the request. mudidi below
     * plays the same role for "destination".
     */
    private String fahuodi=null;
    private String mudidi=null;
    /**
     * 1-based page index sent as page_index; getData treats page 1 as a refresh that replaces the
     * list instead of appending.
     */
    private int page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to this view; until this runs, fields such as sort1 and t1
        // are null.
        View view = inflater.inflate(R.layout.fragment_consignor_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        titleLeftBack.setVisibility(View.GONE);
        titleContent.setText("车源列表");
        // If loading the city rows throws, the place popup is never built and placePopWindow stays
        // null; showPop and backpress check for that before using it.
        getCity();
        initSwipToRefresh(easyrecycleview, getContext());
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyrecycleview.setVerticalScrollBarEnabled(false);

        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ConsignorGoodsItemModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsignorGoodsItemHolder(parent);
            }
        });
        // Both the show and click callbacks of the no-more footer call resumeMore, handing control
        // back to the load-more footer so a further page can still be requested.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {

            @Override
            public void onNoMoreShow() {
                adapter.resumeMore();
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // The error footer is reached when a load-more request fails: onError in getData steps
        // page back and calls stopMore, and this footer's callbacks then call resumeMore.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {

            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        // Pull-to-refresh waits 800 ms, then reloads from page 1; the getContext check drops the
        // request if the fragment was detached during the delay.
        easyrecycleview.setRefreshListener(() -> {
            easyrecycleview.getHandler().postDelayed(() -> {
                if (getContext() == null) {
                    return;
                }
                page = 1;
                getData();
            }, 800);

        });
        // Load-more advances the page after a 500 ms delay. page is incremented before the
        // request, and a failure steps it back so a retry asks for the same page.
        adapter.setMore(R.layout.view_more, () -> {
            easyrecycleview.getHandler().postDelayed(() -> {
                if (getContext() == null) {
                    return;
                }
                page++;
                getData();
            }, 500);

        });
        // The position indexes goodsModelList, which mirrors the adapter, and its
        // vehicle_source_id is passed to the detail screen.
        adapter.setOnItemClickListener(i -> {
            Intent intent = new Intent(getContext(), ConsignorTruckDetailActivity.class);
            intent.putExtra("vehicle_source_id", goodsModelList.get(i).getVehicle_source_id());
            startActivity(intent);
        });
        initPopup3();
        initPopup4();
        // First load uses page 1 with no place or status filter; the static params_ fields may
        // still hold vehicle filters set by an earlier instance, and those are sent too.
        getData();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setLayout() {
        // Returns the same layout that onCreateView inflates.
        return R.layout.fragment_consignor_goods;
    }

    /**
     * Loads every City row through greenDAO into cityDataList, then builds the place popup from
     * it; any exception is only logged, leaving the popup unbuilt.
     */
    private void getCity() {
        try {
            cityDataList = DataBaseUtils.getDataBaseUtils().getDaoSession().getCityDao().loadAll();
            initPopPlace();
        }catch (Exception e){
            LogUtils.d("flag",e.getMessage());
        }

    }

    /**
     * Builds the shared origin/destination popup: a history tag area, a current-path label, a back
     * row and a four-column grid of places. Each level's list starts with a "全部" row at index 0,
     * so position 0 always means stop at the parent level instead of drilling down.
     */
    private void initPopPlace() {
        placeView = LayoutInflater.from(getContext()).inflate(R.layout.popup_place, null);
        placePopWindow = new MyPopupWindow(placeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tagFlowLayout = (TagFlowLayout) placeView.findViewById(R.id.flowlayout);
        nowPlace = (TextView) placeView.findViewById(R.id.t_place);
        lnBack = (LinearLayout) placeView.findViewById(R.id.ln_back);
        popRv = (EasyRecyclerView) placeView.findViewById(R.id.recyclerView);
        // v1 is the area outside the panel; tapping it closes the popup and clears both origin and
        // destination headers, whichever opened it.
        View v1 = placeView.findViewById(R.id.v1);
        initHistroy();
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
                sort2.setSelected(false);
            }
        });
        // Four columns; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        popRv.setLayoutManager(new StaggeredGridLayoutManager(4, 1));
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(getContext(), 1, 0xffdfdfdf);
        popRv.addItemDecoration(itemDecoration);
        popRv.setAdapter(popPlaceAdapter = new RecyclerArrayAdapter<City>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });
        // Top level: the "全部" row followed by the rows whose pid is "100000". addAll copies them
        // out of the shared buffer that getProvice returns.
        provinceList.clear();
        provinceList.add(new City(null, "全部", "", ""));
        provinceList.addAll(getProvice("100000"));
        popPlaceAdapter.addAll(provinceList);
        popPlaceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Province level: a real province fills cityList and moves to level 2; row 0
                // clears the filter for the header that opened the popup.
                if (deep == 1) {//选省
                    if (position != 0) {
                        lnBack.setVisibility(View.VISIBLE);
                        chooseProvice = provinceList.get(position).getName();
                        cityList.clear();
                        cityList.add(new City(null, "全部", "", ""));
                        cityList.addAll(getProvice(provinceList.get(position).getRegion_id()));
                        popPlaceAdapter.clear();
                        popPlaceAdapter.addAll(cityList);
                        deep = 2;
                    } else {
                                // Clearing sets the header text to "全部" and the filter to null, so
                                // getData omits source or destination entirely.
                                if (clickPosition == 1) {
                                    t1.setText("全部");
                                    fahuodi=null;
                                    sort1.setSelected(false);
                                } else if (clickPosition == 2) {
                                    t2.setText("全部");
                                    mudidi=null;
                                    sort2.setSelected(false);
                                }
                                page=1;
                                getData();
                                placePopWindow.dismiss();
                    }

                } else if (deep == 2) {//选市
                    // City level: a real city fills countyList and moves to level 3; row 0 selects
                    // the whole province chosen before.
                    if (position != 0) {
                        chooseCity = cityList.get(position).getName();
                        countyList.clear();
                        countyList.add(new City(null, "全部", "", ""));
                        countyList.addAll(getProvice(cityList.get(position).getRegion_id()));
                        popPlaceAdapter.clear();
                        popPlaceAdapter.addAll(countyList);
                        deep = 3;
                    } else {
                                // Choosing "全部" among cities uses the province name as the filter.
                                // For example, province P then "全部" sets fahuodi to P when
                                // clickPosition is 1.
                                if (clickPosition == 1) {
                                    t1.setText(chooseProvice);
                                    fahuodi=chooseProvice;
                                    sort1.setSelected(false);
                                } else if (clickPosition == 2) {
                                    t2.setText(chooseProvice);
                                    mudidi=chooseProvice;
                                    sort2.setSelected(false);
                                }
                        // Only new names are appended, so the history holds no duplicates.
                        if (!historyList.contains(chooseProvice))
                            historyList.add(chooseProvice);
                                page=1;
                                getData();
                                placePopWindow.dismiss();
                    }
                } else if (deep == 3) {//选县区
                    // County level: the filter becomes the county name, or with row 0 the city
                    // name. For example, P, then city C, then "全部" gives fahuodi = C; P, C, then
                    // county K gives fahuodi = K.
                    if (position != 0) {
                        chooseCountry = countyList.get(position).getName();
                        if (clickPosition == 1) {
                            fahuodi=chooseCountry;
                        } else if (clickPosition == 2) {
                            mudidi=chooseCountry;
                        }
                    } else {
                        if (clickPosition == 1) {
                            fahuodi=chooseCity;
                        } else if (clickPosition == 2) {
                            mudidi=chooseCity;
                        }
                    }
                                // Shared tail for the county level: shows the chosen name in the
                                // header, adds it to history if new, then reloads from page 1 and
                                // closes the popup.
                                if (clickPosition == 1) {
                                    t1.setText(fahuodi);
                                    if (!historyList.contains(fahuodi)) historyList.add(fahuodi);
                                    sort1.setSelected(false);
                                } else if (clickPosition == 2) {
                                    t2.setText(mudidi);
                                    if (!historyList.contains(mudidi)) historyList.add(mudidi);
                                    sort2.setSelected(false);
                                }
                                page=1;
                                getData();
                                placePopWindow.dismiss();
                }
                // Runs after every click, including the ones that closed the popup, so the path
                // label always matches the choose fields.
                nowPlace.setText(chooseProvice + "  " + chooseCity + "  " + chooseCountry);
                // Saves the history and reloads it through initHistroy, which trims it to six and
                // rebuilds the tag list.
                Hawk.put("place", historyList);
                initHistroy();
            }
        });
        // Steps back one level, blanking the name of the level being left and showing the parent
        // list again. At level 2 the back row hides itself since the province level is the top; at
        // level 1 only the label is refreshed.
        lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deep == 2) {
                    chooseCity = "";
                    deep = 1;
                    lnBack.setVisibility(View.GONE);
                    popPlaceAdapter.clear();
                    popPlaceAdapter.addAll(provinceList);
                } else if (deep == 3) {
                    chooseCountry = "";
                    deep = 2;
                    popPlaceAdapter.clear();
                    popPlaceAdapter.addAll(cityList);
                }
                nowPlace.setText(chooseProvice + "  " + chooseCity + "  " + chooseCountry);
            }
        });

    }

    /**
     * Every region row, flat; a row's children are the rows whose pid equals its region_id.
     */
    private List<City> cityDataList = new ArrayList<>();
    /**
     * Shared result buffer for getProvice, reused by every call.
     */
    private List<City> data = new ArrayList<>();

    /**
     * Scans all rows and keeps those whose pid equals the given id, so an unknown id yields an
     * empty list. The returned list is the data field itself, cleared on each call, so callers
     * must copy it (as the addAll calls do) before calling again.
     */
    public List<City> getProvice(String pid) {
        data.clear();
        for (int i = 0; i < cityDataList.size(); i++) {
            if (cityDataList.get(i).getPid().equals(pid + "")) {
                data.add(cityDataList.get(i));
            }
        }
        return data;
    }

    /**
     * Rebuilds the history tags from the copy stored in Hawk. When nothing is stored, Hawk.get
     * returns null and the history becomes a new empty list.
     */
    private void initHistroy() {
        if (historyList != null) {
            historyList.clear();
            historyList = Hawk.get("place");
        }

        // Keeps only the six most recent names: with 8 stored entries, indices 2 to 7 remain.
        if (historyList != null && historyList.size() > 6) {
            historyList = historyList.subList(historyList.size() - 6, historyList.size());
        }
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // With an empty history no adapter or tag listener is set, so the tag area is left as it
        // was.
        if (historyList != null && historyList.size() > 0) {
            history = new TagAdapter<String>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flowlayout_item,
                            tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(history);
            // A history tag applies its name directly as the filter for the header that opened the
            // popup, then reloads page 1; the drill level and path are left unchanged.
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String tv = history.getItem(position);
                    if (clickPosition == 1) {
                        t1.setText(tv);
                        fahuodi=tv;
                        sort1.setSelected(false);
                    } else if (clickPosition == 2) {
                        t2.setText(tv);
                        mudidi=tv;
                        sort2.setSelected(false);
                    }
                    page=1;
                    getData();
                    placePopWindow.dismiss();
                    return true;
                }
            });
        }
    }

    /**
     * Requests one page of vehicle sources with the current filters and merges the result into the
     * list.
     */
    private void getData() {
        // Captured when the request is built, so the callbacks act on the page that made this
        // request even if page changes before the response arrives.
        final boolean isRefresh = page == 1;
        // Place, vehicle and status filters are added only when non-empty; sort_type, page_index
        // and a page size of 10 are always sent, with sort_type 0 when no sort tag was applied.
        Map<String, String> map = MapUtils.createMap();
        if(!TextUtils.isEmpty(fahuodi)){
            map.put("source", fahuodi);
        }
        if(!TextUtils.isEmpty(mudidi)){
            map.put("destination", mudidi);
        }
        if(!TextUtils.isEmpty(params_car_length_id)){
            map.put("vehicle_length_id", params_car_length_id);
        }
        if(!TextUtils.isEmpty(params_car_type_id)){
            map.put("vehicle_category_id", params_car_type_id);
        }
        if(!TextUtils.isEmpty(params_pick_date)){
            map.put("date_type", params_pick_date);
        }
        if(!TextUtils.isEmpty(goodsStatus)){
            map.put("goods_status", goodsStatus);
        }
        map.put("sort_type",params_sort_type+"");
        map.put("page_index", page + "");
        map.put("page_size","10");
        Observable<HttpResult<List<ConsignorGoodsItemModel>>> observable = Api.getDefault().vehicle_source(map);
        // The subscription is tied to the host activity's lifecycleSubject with the DESTROY event;
        // getContext() is cast to BaseActivity, so a host of another type throws
        // ClassCastException here.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConsignorGoodsItemModel>>(getContext()) {
            @Override
            protected void _onNext(List<ConsignorGoodsItemModel> listHttpResult) {
                // Page 1 replaces the list; later pages append. An empty later page adds nothing.
                if (isRefresh) {
                    adapter.clear();
                    goodsModelList.clear();
                }
                adapter.addAll(listHttpResult);
                goodsModelList.addAll(listHttpResult);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (isRefresh) {
                    adapter.clear();
                    goodsModelList.clear();
                    e.printStackTrace();
                    // Without a network the fixed network message is shown; otherwise the
                    // exception message is shown only if it is non-empty.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!TextUtils.isEmpty(e.getMessage()))
                            ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "vehicle_source", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true,false);
    }


    /**
     * Views of the vehicle filter panel; the tag groups hold selections until bt2 applies them
     * through requestFilter.
     */
    private TextView tvTitleGoodsCate, tvTitleDate, tvTitleLength, tvTitleVehicleType, tvTitleTypeMultiple, tvTitleSort;
    private TagFlowLayout tagGoodsCate,
            tagPickDate, tagLength, tagType, tagGoodsTypeMultiple, tagSort;
    private MyPopupWindow mPopupWindow3,mPopupWindow4;
    private View contentView3,contentView4;
    private TagAdapter<String> cate_adapter, date_adaper, sort_adapter;
    /**
     * Created only when the car-length response is non-empty, so it stays null until then;
     * type_adapter below works the same way for car types.
     */
    private TagAdapter<CarLengthModel> length_adapter;
    private TagAdapter<CarTypeModel> type_adapter;

    private FancyButton fancyButton1;
    private FancyButton fancyButton2;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    /**
     * Header tabs; a tab's selected state marks that its popup is open, and showPop and the close
     * handlers keep the two in step.
     */
    @BindView(R.id.sort1)
    LinearLayout sort1;
    @BindView(R.id.sort2)
    LinearLayout sort2;
    @BindView(R.id.sort3)
    LinearLayout sort3;
    @BindView(R.id.sort4)
    LinearLayout sort4;
    /**
     * Show the chosen origin and destination names, or "全部" after clearing.
     */
    @BindView(R.id.t_1)
    TextView t1;
    @BindView(R.id.t_2)
    TextView t2;
    @BindView(R.id.t_3)
    TextView t3;
    @BindView(R.id.t_4)
    TextView t4;

    /**
     * Builds the vehicle filter panel: the goods-category and multi-type sections are hidden,
     * while date, length, type and sort are shown. bt1 resets and bt2 applies; every tag group
     * reports clicks to this fragment's onTagClick.
     */
    private void initPopup3() {
        contentView3 = LayoutInflater.from(getContext()).inflate(R.layout.popup_car, null);
        mPopupWindow3 = new MyPopupWindow(contentView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //分类
        tvTitleGoodsCate = (TextView) contentView3.findViewById(R.id.tv_title_goods_cate);

        tagGoodsCate = (TagFlowLayout) contentView3.findViewById(R.id.tag_goods_cate);
        //时间
        tvTitleDate = (TextView) contentView3.findViewById(R.id.tv_title_date);

        tagPickDate = (TagFlowLayout) contentView3.findViewById(R.id.tag_pick_date);
        //车长


        tvTitleLength = (TextView) contentView3.findViewById(R.id.tv_title_length);
        tagLength = (TagFlowLayout) contentView3.findViewById(R.id.tag_length);
        //车型


        tvTitleVehicleType = (TextView) contentView3.findViewById(R.id.tv_title_vehicle_type);
        tagType = (TagFlowLayout) contentView3.findViewById(R.id.tag_type);
        //类型

        tvTitleTypeMultiple = (TextView) contentView3.findViewById(R.id.tv_title_type_multiple);
        tagGoodsTypeMultiple = (TagFlowLayout) contentView3.findViewById(R.id.tag_goods_type_multiple);
        //排序

        tvTitleSort = (TextView) contentView3.findViewById(R.id.tv_title_sort);
        tagSort = (TagFlowLayout) contentView3.findViewById(R.id.tag_sort);
        // The area outside the panel; tapping it closes the panel without applying the selections.
        View v3= contentView3.findViewById(R.id.v3);

        fancyButton1 = (FancyButton) contentView3.findViewById(R.id.bt1);
        fancyButton2 = (FancyButton) contentView3.findViewById(R.id.bt2);
        //设置是否显示
        tvTitleGoodsCate.setVisibility(View.GONE);
        tagGoodsCate.setVisibility(View.GONE);
        tvTitleDate.setText("出发时间");
        tvTitleTypeMultiple.setVisibility(View.GONE);
        tagGoodsTypeMultiple.setVisibility(View.GONE);
        tvTitleSort.setVisibility(View.VISIBLE);
        tagSort.setVisibility(View.VISIBLE);
        //版面
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow3.dismiss();
                sort3.setSelected(false);
            }
        });
        fancyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilter();
            }
        });
        fancyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestFilter();
            }
        });
        tagGoodsCate.setOnTagClickListener(this);
        tagPickDate.setOnTagClickListener(this);
        tagLength.setOnTagClickListener(this);
        tagType.setOnTagClickListener(this);
        tagGoodsTypeMultiple.setOnTagClickListener(this);
        tagSort.setOnTagClickListener(this);
        // Fills the fixed tag groups and starts the requests for car lengths and types.
        setAdapter();
    }

    /**
     * Closes the panel and turns each tag group's selected positions into filter values, then
     * reloads page 1. If several positions are selected, the value from the last one iterated
     * wins.
     */
    private void requestFilter() {
        mPopupWindow3.dismiss();
        sort3.setSelected(false);
        //大分类
        Set<Integer> ids = tagGoodsCate.getSelectedList();
        if (ids.size() > 0) {
            for (int id : ids) {
                params_goods_cate = id + "";
            }
        } else {
            params_goods_cate = "";
        }
        //出发时间
        Set<Integer> ids2 = tagPickDate.getSelectedList();
        if (ids2.size() > 0) {
            for (int id : ids2) {
                Log.d("flag", "onTagClick--cate--: " + id);
                // 今天 → "1", 明天 → "2", 后天 → "3"
                params_pick_date = (id + 1) + "";
            }
        } else {
            params_pick_date = "";
        }
        //车长
        Set<Integer> ids4 = tagLength.getSelectedList();
        if (ids4.size() > 0) {
            for (int id : ids4) {
                // The tag position indexes ls_carlenth, which holds the same items in the same
                // order as length_adapter; the type group maps through ls_cartype the same way.
                params_car_length_id=ls_carlenth.get(id).getCar_length_id();
            }
        } else {
            params_car_length_id="";
        }
        //车型
        Set<Integer> ids5 = tagType.getSelectedList();
        if (ids5.size() > 0) {
            for (int id : ids5) {
                params_car_type_id=ls_cartype.get(id).getCar_type_id();
            }
        } else {
            params_car_type_id="";
        }
        //类型
        Set<Integer> ids6 = tagGoodsTypeMultiple.getSelectedList();
        if (ids6.size() > 0) {
            for (int id : ids6) {
                params_goods_type_id=ls_carlenth.get(id).getCar_length_id();
            }
        } else {
            params_goods_type_id="";
        }
        //排序
        Set<Integer> ids7 = tagSort.getSelectedList();
        if (ids7.size() > 0) {
            for (int id : ids7) {
                // Sort value is the tag index plus one: the first sort tag gives 1, and no
                // selection gives 0.
                params_sort_type= id+1;
            }
        } else {
            params_sort_type=0;
        }
        // Page 1 makes getData replace the list with the filtered results.
        page=1;
        getData();
    }

    /**
     * Redraws each tag group and clears every vehicle filter value, but neither closes the panel
     * nor calls getData, so the list keeps its results until bt2 applies.
     */
    private void resetFilter() {
        cate_adapter.notifyDataChanged();
        date_adaper.notifyDataChanged();
        // These two adapters exist only after a non-empty server response, hence the null checks.
        if (type_adapter != null) type_adapter.notifyDataChanged();
        if (length_adapter != null) length_adapter.notifyDataChanged();
        sort_adapter.notifyDataChanged();
        params_goods_cate="";
        params_pick_date="";
        params_car_length_id="";
        params_car_type_id="";
        params_goods_type_id="";
        params_sort_type=0;
    }
    /**
     * These are static, so they are shared by every instance of this fragment and outlive this
     * one. getData reads the length, type, date and sort values from here.
     */
    public static String params_goods_cate;
    public static String params_pick_date;
    public static String params_car_length_id;
    public static String params_car_type_id;
    public static String params_goods_type_id;
    /**
     * 0 means no sort tag was applied; otherwise it is the sort tag index plus one.
     */
    public static int params_sort_type;

    /**
     * The three options of the goods-status panel: all, "1" and "2".
     */
    private TextView tv_type1,tv_type2,tv_type3;

    /**
     * Sent as goods_status only when non-empty; null at start and "" after choosing the first
     * option both leave it out.
     */
    private String goodsStatus;
    /**
     * Builds the goods-status panel, where each option takes effect at once instead of waiting for
     * an apply button.
     */
    private void initPopup4() {
        contentView4 = LayoutInflater.from(getContext()).inflate(R.layout.popup_type, null);
        mPopupWindow4 = new MyPopupWindow(contentView4, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_type1=(TextView)contentView4.findViewById(R.id.t1);
        tv_type2=(TextView)contentView4.findViewById(R.id.t2);
        tv_type3=(TextView)contentView4.findViewById(R.id.t3);
        View v3= contentView4.findViewById(R.id.v3);
        //版面
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        });
        // Each option sets goodsStatus, marks itself as the only selected option, reloads from
        // page 1 and closes the panel.
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsStatus="";
                tv_type1.setSelected(true);
                tv_type2.setSelected(false);
                tv_type3.setSelected(false);
                page=1;
                getData();
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        });
        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsStatus="1";
                tv_type1.setSelected(false);
                tv_type2.setSelected(true);
                tv_type3.setSelected(false);
                page=1;
                getData();
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        });
        tv_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsStatus="2";
                tv_type1.setSelected(false);
                tv_type2.setSelected(false);
                tv_type3.setSelected(true);
                page=1;
                getData();
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        });
    }

    /**
     * Tag data for the filter panel; ls_cartype and ls_carlenth are replaced from server responses
     * and stay index-aligned with their tag groups, which requestFilter relies on.
     */
    private List<String> ls_cate= new ArrayList<>();

    private List<String> ls_date= new ArrayList<>();

    private List<CarTypeModel> ls_cartype= new ArrayList<>();

    private List<CarLengthModel> ls_carlenth= new ArrayList<>();

    private List<String> ls_sort= new ArrayList<>();
    /**
     * Copies the fixed category, date and sort labels from Constant into their lists and attaches
     * an adapter to each group.
     */
    private void setAdapter() {
        for (int i = 0; i < Constant.filter_cate.length; i++) {
            ls_cate.add(Constant.filter_cate[i]);
        }
        cate_adapter=new TagAdapter<String>(ls_cate) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                        tagGoodsCate, false);
                tv.setText(s);
                return tv;
            }
        };
        tagGoodsCate.setAdapter(cate_adapter);
        for (int i = 0; i < Constant.filter_date.length; i++) {
            ls_date.add(Constant.filter_date[i]);
        }
        date_adaper=new TagAdapter<String>(ls_date) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                        tagPickDate, false);
                tv.setText(s);
                return tv;
            }
        };
        tagPickDate.setAdapter(date_adaper);
        for (int i = 0; i < Constant.filter_sort.length; i++) {
            ls_sort.add(Constant.filter_sort[i]);
        }
        sort_adapter=new TagAdapter<String>(ls_sort) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                        tagSort, false);
                tv.setText(s);
                return tv;
            }
        };
        tagSort.setAdapter(sort_adapter);
        getDataCarlenth();
        getDataCartype();
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The reserve icon opens ConsignorDeliveryFindCarActivity; each header records its
     * clickPosition before showPop, which reads it.
     */
    @OnClick({R.id.sort3, R.id.sort1, R.id.sort2,R.id.sort4,R.id.iv_request_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_request_reserve:
                openActivity(getContext(), ConsignorDeliveryFindCarActivity.class);
                break;
            case R.id.sort1:
                clickPosition = 1;
                showPop();
                break;
            case R.id.sort2:
                clickPosition = 2;
                showPop();

                break;
            case R.id.sort3:
                clickPosition = 3;
                showPop();
                break;
            case R.id.sort4:
                clickPosition = 4;
                showPop();
                break;
        }
    }

    /**
     * Toggles the popup for the tapped header and closes the others. Example: with the place popup
     * open for origin, tapping destination first closes it and deselects sort1, then finds it
     * closed and reopens it for destination, so switching takes one tap; tapping origin again just
     * closes it. After each call at most one of the three popups is showing.
     */
    private void showPop() {
        if (clickPosition == 1) {
            if (placePopWindow != null && placePopWindow.isShowing()) {
                if (sort2.isSelected()) {
                    placePopWindow.dismiss();
                    sort2.setSelected(false);
                }
            }
        } else {
            if (placePopWindow != null && placePopWindow.isShowing()) {
                if (sort1.isSelected()) {
                    if (placePopWindow != null && placePopWindow.isShowing()) {
                        placePopWindow.dismiss();
                        sort1.setSelected(false);
                    }
                }
            }
        }
        if (clickPosition == 1) {
            if (placePopWindow != null && placePopWindow.isShowing()) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
            } else {
                if (placePopWindow != null && !placePopWindow.isShowing()) {
                    sort1.setSelected(true);
                    placePopWindow.showAsDropDown(sort1);
                }
            }
        } else if (clickPosition == 2) {
            if (placePopWindow != null && placePopWindow.isShowing()) {
                placePopWindow.dismiss();
                sort2.setSelected(false);
            } else {
                if (placePopWindow != null && !placePopWindow.isShowing()) {
                    sort2.setSelected(true);
                    placePopWindow.showAsDropDown(sort1);
                }
            }

        }
        // The vehicle filter header closes the place popup and toggles its own panel; any other
        // header closes this panel if open.
        if (clickPosition == 3) {
            if (placePopWindow != null && placePopWindow.isShowing()) {
                placePopWindow.dismiss();
                if (sort1.isSelected())
                    sort1.setSelected(false);
                if (sort2.isSelected())
                    sort2.setSelected(false);
            }
            if (!mPopupWindow3.isShowing()) {
                mPopupWindow3.showAsDropDown(sort3);
                sort3.setSelected(true);
            } else {
                mPopupWindow3.dismiss();
                sort3.setSelected(false);
            }
        } else {
            if (mPopupWindow3.isShowing()) {
                mPopupWindow3.dismiss();
                sort3.setSelected(false);
            }
        }
        // The goods-status header behaves the same way for its panel, which any other header
        // closes.
        if (clickPosition == 4) {
            if (placePopWindow != null && placePopWindow.isShowing()) {
                placePopWindow.dismiss();
                if (sort1.isSelected())
                    sort1.setSelected(false);
                if (sort2.isSelected())
                    sort2.setSelected(false);
            }
            if (!mPopupWindow4.isShowing()) {
                mPopupWindow4.showAsDropDown(sort4);
                sort4.setSelected(true);
            } else {
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        } else {
            if (mPopupWindow4.isShowing()) {
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        switch (view.getId()) {
            case R.id.tag_type:

                break;
        }
        return true;
    }

    /**
     * Fetches car types; a non-empty result replaces ls_cartype and gets a new adapter, while an
     * empty one leaves the type group and type_adapter as they were.
     */
    private void getDataCartype() {
        Map<String, String> map = com.torvomex.driver.retrofit.util.MapUtils.createMap();
        Observable<HttpResult<List<CarTypeModel>>> observable = Api.getDefault().carType(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarTypeModel>>(getContext()) {
            @Override
            protected void _onNext(final List<CarTypeModel> listHttpResult) {
                if(listHttpResult.size()>0){
                    ls_cartype.clear();
                    ls_cartype.addAll(listHttpResult);
                    type_adapter=new TagAdapter<CarTypeModel>(listHttpResult) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarTypeModel model) {
                            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                                    tagType, false);
                            tv.setText(model.getCar_type_name());
                            return tv;
                        }
                    };
                    tagType.setAdapter(type_adapter);
                }
            }
        }, "carType", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true,false);
    }

    /**
     * Fetches car lengths; a non-empty result replaces ls_carlenth and gets a new adapter, while
     * an empty one leaves the length group and length_adapter as they were.
     */
    private void getDataCarlenth() {
        Map<String, String> map = com.torvomex.driver.retrofit.util.MapUtils.createMap();
        Observable<HttpResult<List<CarLengthModel>>> observable = Api.getDefault().carLength(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarLengthModel>>(getContext()) {
            @Override
            protected void _onNext(final List<CarLengthModel> listHttpResult) {
                if(listHttpResult.size()>0){
                    ls_carlenth.clear();
                    ls_carlenth.addAll(listHttpResult);
                    length_adapter=new TagAdapter<CarLengthModel>(listHttpResult) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarLengthModel model) {
                            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                                    tagLength, false);
                            tv.setText(model.getCar_length_value());
                            return tv;
                        }
                    };
                    tagLength.setAdapter(length_adapter);
                }
            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true,false);
    }

    /**
     * Closes the first open popup, checking place, then vehicle filter, then goods status, clears
     * its header and returns false; returns true only when none was showing.
     */
    public boolean backpress() {

        if (placePopWindow != null && placePopWindow.isShowing()) {
                if (clickPosition == 1) {
                    sort1.setSelected(false);
                } else if (clickPosition == 2) {
                    sort2.setSelected(false);
                }
            placePopWindow.dismiss();
            return false;
        } else if (mPopupWindow3 != null && mPopupWindow3.isShowing()) {
            mPopupWindow3.dismiss();
            sort3.setSelected(false);
            return false;
        }else if (mPopupWindow4 != null && mPopupWindow4.isShowing()) {
            mPopupWindow4.dismiss();
            sort4.setSelected(false);
            return false;
        } else {
            return true;
        }

    }
}
