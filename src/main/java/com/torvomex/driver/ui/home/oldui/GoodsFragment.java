/*
 * Shows a paged list of goods sources fetched from the server and lets the driver narrow it with
 * four tab buttons, each opening a popup. The place popup walks a province, city and county tree
 * read from the local city table, and stores the chosen name as the origin or the destination. The
 * filter popup fills the static params_* fields, and the status popup sets goodsStatus. Each of
 * these choices resets page to 1 and calls getData, which turns all current filter fields into one
 * request and either replaces the list (page 1) or appends to it. The fields page, clickPosition
 * and deep are shared by all the handlers, so a handler that changes a filter must set page before
 * it calls getData.
 */
package com.torvomex.driver.ui.home.oldui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.listener.OnBtnClickL;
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
import com.torvomex.driver.retrofit.model.GoodsCateModel;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.goods.GoodsModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.goods.GoodsDetailActivity;
import com.torvomex.driver.ui.goods.ReserveActivity;
import com.torvomex.driver.ui.mine.ReCertificationActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.goods.NewGoodsHolder;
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
 * Registered as the tag-click listener on all five tag layouts of the filter popup, although
 * onTagClick acts on only two view ids.
 */
public class GoodsFragment extends MyBaseFragment implements TagFlowLayout.OnTagClickListener {

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    private LinearLayout lnBack;
    private TextView nowPlace;

    private MyPopupWindow placePopWindow;
    private MyPopupWindow mPopupWindow3;
    private MyPopupWindow mPopupWindow4;

    /**
     * Holds the same models in the same order as adapter, so an item click position can be looked
     * up here; getData always clears and fills both lists together.
     */
    private List<GoodsModel> goodsModelList = new ArrayList<>();
    private View placeView, contentView3, contentView4;

    private TextView tv_type1, tv_type2, tv_type3;

    private RecyclerArrayAdapter<City> popPlaceAdapter;
    private EasyRecyclerView popRv;

    private TagFlowLayout tagFlowLayout;

    private List<City> provinceList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    private List<City> countyList = new ArrayList<>();

    private List<String> historyList = new ArrayList<>();
    TagAdapter<String> history = null;

    private RecyclerArrayAdapter<GoodsModel> adapter;

    /**
     * Current level of the place popup: 1 lists provinces, 2 lists the cities of chooseProvice, 3
     * lists the counties of chooseCity. It is not reset when the popup closes, so the next opening
     * resumes at the same level.
     */
    int deep = 1;
    /**
     * Tab last tapped, from 1 to 4, set by onViewClicked before showPop runs. Place handlers write
     * to the origin when it is 1 and to the destination when it is 2.
     */
    int clickPosition = 0;
    /**
     * Names picked at each level of the place popup, joined into the nowPlace header. The back row
     * clears the name of the level it leaves.
     */
    String chooseProvice = "", chooseCity = "", chooseCountry = "";
    /**
     * Origin and destination names, sent as the "fahuodi" and "mudidi" parameters. Null or empty
     * leaves the parameter out, and the "全部" entry at the top level sets the value back to null.
     */
    private String fahuodi = null;
    private String mudidi = null;

    /**
     * One-based page index read by getData; the value 1 means the response replaces the list
     * instead of being appended.
     */
    private int page = 1;

    /**
     * Status sent as "goods_status". Null or "" omits it; the status popup sets "", "1" or "2".
     */
    private String goodsStatus;

    private TagFlowLayout tagGoodsCate, tagPickDate, tagLength, tagType, tagGoodsTypeMultiple;
    private TagAdapter<String> cate_adapter;
    private TagAdapter<String> date_adaper;
    private TagAdapter<CarLengthModel> length_adapter;
    private TagAdapter<CarTypeModel> type_adapter;
    private TagAdapter<GoodsCateModel> goods_category_adapter;

    private List<CarTypeModel> ls_cartype = new ArrayList<>();
    private List<CarLengthModel> ls_carlenth = new ArrayList<>();
    private List<GoodsCateModel> ls_goodsCategory = new ArrayList<>();
    private List<String> ls_cate = new ArrayList<>();
    private List<String> ls_date = new ArrayList<>();
    private NormalDialog normalDialog;
    private SweetAlertDialog dialog;

    private FancyButton fancyButton1;
    private FancyButton fancyButton2;

    /**
     * Filter values from the filter popup, read by getData and cleared by resetFilter. Because
     * they are static, every instance of this fragment shares them and they keep their values when
     * a new instance is created. Null or empty means the parameter is left out of the request.
     */
    public static String params_goods_cate, params_pick_date, params_car_length_id, params_car_type_id, params_goods_category_id;

    @Override
    protected void initFragmentData() {
        // Builds the place popup from the local city table. If loading throws, the exception is
        // only logged and the popup is built without cities.
        getCity();
        initSwipToRefresh(easyrecycleview, getContext());
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<GoodsModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewGoodsHolder(parent);
            }
        });

        // Re-arms load more whenever the no-more footer is shown or tapped, so reaching the end of
        // the list asks the server again.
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

        // The error footer re-arms the same way, so after a failed page the next scroll or tap
        // retries the page that getData rolled back.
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

        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh runs 800 ms later. The null-context check inside skips the request
                // if the fragment was detached in the meantime, because getData needs the context
                // for its subscriber and its cast.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        page = 1;
                        getData();
                    }
                }, 800);
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        // Advancing first makes getData see a page above 1 and append. If that
                        // request fails, its error handler decrements page again.
                        page++;
                        getData();
                    }
                }, 500);
            }
        });


        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                //跳转到货源详情
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                // Relies on goodsModelList mirroring the adapter order. The detail screen receives
                // the source id under the "id" extra.
                intent.putExtra("id", goodsModelList.get(position).getGoods_source_id());
                startActivity(intent);

            }
        });

        // Builds the filter and status popups. initPopup3 also starts the three server requests
        // that fill the car length, car type and goods category tags.
        initPopup3();
        initPopup4();
    }

    private void getCity() {
        try {
            // Loads the whole city table into cityDataList. getProvice filters this list in memory
            // for every level of the place popup.
            cityDataList = DataBaseUtils.getDataBaseUtils().getDaoSession().getCityDao().loadAll();
        } catch (Exception e) {
            Log.d("flag", "getCity: " + e.getMessage());
        }
        initPopPlace();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only warns when location is off; the list still reloads either way.
        if (!CommonUtils.getInstance().isLocationEnabled(getContext())) {
            ToastUtils.getInstance().toastShow("请开启位置信息");
        }
        // Reloads page 1 on every resume, which replaces the list.
        page = 1;
        getData();
    }

    @Override
    protected void onInvisible() {
        // Closes every popup and clears the tab highlights when the fragment is hidden, so no
        // popup stays over another screen.
        dismissAllWindow();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_goods;
    }

    private void initPopPlace() {
        // Full-screen popup. Tapping v1 closes it and clears both place tab highlights.
        placeView = LayoutInflater.from(getContext()).inflate(R.layout.popup_place, null);
        placePopWindow = new MyPopupWindow(placeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tagFlowLayout = placeView.findViewById(R.id.flowlayout);
        nowPlace = placeView.findViewById(R.id.t_place);
        lnBack = placeView.findViewById(R.id.ln_back);
        popRv = placeView.findViewById(R.id.recyclerView);
        View v1 = placeView.findViewById(R.id.v1);
        // Must run after tagFlowLayout is found, because the history adapter is attached to that
        // layout.
        initHistroy();
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
                sort2.setSelected(false);
            }
        });

        popRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(getContext(), 1, 0xFFDFDFDF);
        popRv.addItemDecoration(decoration);

        popRv.setAdapter(popPlaceAdapter = new RecyclerArrayAdapter<City>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });

        // Index 0 of every level is a "全部" entry with no region id. The click handler treats
        // position 0 as choosing the whole parent level instead of opening a deeper one. Provinces
        // are the rows stored under pid "100000".
        provinceList.clear();
        provinceList.add(new City(null, "全部", "", ""));
        // getProvice returns its reused scratch list, so the result is copied with addAll before
        // the next call clears it.
        provinceList.addAll(getProvice("100000"));
        popPlaceAdapter.addAll(provinceList);
        popPlaceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Level 1: a province opens its cities and shows the back row. "全部" clears the
                // filter for the current tab, reloads page 1 and closes the popup.
                if (deep == 1) {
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
                        if (clickPosition == 1) {
                            t1.setText("全部");
                            fahuodi = null;
                            sort1.setSelected(false);
                        } else if (clickPosition == 2) {
                            t2.setText("全部");
                            mudidi = null;
                            sort2.setSelected(false);
                        }
                        page = 1;
                        getData();
                        placePopWindow.dismiss();
                    }
                } else if (deep == 2) {
                    // Level 2: a city opens its counties. "全部" takes the whole province as the
                    // place and records it in the history.
                    if (position != 0) {

                        chooseCity = cityList.get(position).getName();
                        countyList.clear();
                        countyList.add(new City(null, "全部", "", ""));
                        countyList.addAll(getProvice(cityList.get(position).getRegion_id()));
                        popPlaceAdapter.clear();
                        popPlaceAdapter.addAll(countyList);
                        deep = 3;
                    } else {
                        if (clickPosition == 1) {
                            t1.setText(chooseProvice);
                            fahuodi = chooseProvice;
                            sort1.setSelected(false);
                        } else if (clickPosition == 2) {
                            t2.setText(chooseProvice);
                            mudidi = chooseProvice;
                            sort2.setSelected(false);
                        }
                        // A name already in the history is not added a second time.
                        if (!historyList.contains(chooseProvice)) {
                            historyList.add(chooseProvice);
                        }
                        page = 1;
                        getData();
                        placePopWindow.dismiss();
                    }
                } else if (deep == 3) {
                    // Level 3: a county, or "全部" for the whole city, becomes the place. Example:
                    // the user picks province P, then city C, then position 0. For tab 1 this sets
                    // fahuodi to C, shows C in t1, adds C to the history if it is new, reloads
                    // page 1 and closes the popup.
                    if (position != 0) {
                        chooseCountry = countyList.get(position).getName();
                        if (clickPosition == 1) {
                            fahuodi = chooseCountry;

                        } else if (clickPosition == 2) {
                            mudidi = chooseCountry;
                        }
                    } else {
                        if (clickPosition == 1) {
                            fahuodi = chooseCity;
                        } else if (clickPosition == 2) {
                            mudidi = chooseCity;
                        }
                    }
                    if (clickPosition == 1) {
                        t1.setText(fahuodi);
                        if (!historyList.contains(fahuodi)) {
                            historyList.add(fahuodi);
                        }
                        sort1.setSelected(false);
                    } else if (clickPosition == 2) {
                        t2.setText(mudidi);
                        if (!historyList.contains(mudidi)) {
                            historyList.add(mudidi);
                        }
                        sort2.setSelected(false);
                    }
                    page = 1;
                    getData();
                    placePopWindow.dismiss();
                }
                // Runs after every click, including clicks that only moved down a level. This
                // keeps the header and the saved "place" history in step with the last pick, and
                // initHistroy then rebuilds the history tags from storage.
                nowPlace.setText(chooseProvice + "  " + chooseCity + "  " + chooseCountry);
                Hawk.put("place", historyList);
                initHistroy();
            }
        });
        lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moves up one level, clears the name of the level being left, and hides the back
                // row again on reaching the top.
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

    private List<City> cityDataList = new ArrayList<>();
    private List<City> data = new ArrayList<>();

    /**
     * Returns the rows whose pid equals the given id, in table order. The result is the shared
     * data list, which is cleared on each call, so callers copy it before calling again. An empty
     * cityDataList gives an empty list.
     */
    public List<City> getProvice(String pid) {
        data.clear();
        for (int i = 0; i < cityDataList.size(); i++) {
            if (cityDataList.get(i).getPid().equals("" + pid)) {
                data.add(cityDataList.get(i));
            }
        }
        return data;
    }

    private void initHistroy() {
        // Replaces the in-memory history with what is stored under "place". When nothing is
        // stored, Hawk.get gives null, and the check below turns that into an empty list.
        if (historyList != null) {
            historyList.clear();
            historyList = Hawk.get("place");
        }
        //最多显示6个
        if (historyList != null && historyList.size() > 6) {
            // Keeps only the last six names. For example, eight stored names leave indexes 2 to 7.
            // This shorter list is what the place handler later adds to and saves back.
            historyList = historyList.subList(historyList.size() - 6, historyList.size());
        }
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // With an empty history no new adapter is attached, so the layout keeps whatever adapter
        // it had before.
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
            // A history tag applies the stored name directly as the origin or destination for the
            // current tab, without changing deep or the chosen level names.
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String place = history.getItem(position);
                    if (clickPosition == 1) {
                        t1.setText(place);
                        fahuodi = place;
                        sort1.setSelected(false);
                    } else if (clickPosition == 2) {
                        t2.setText(place);
                        mudidi = place;
                        sort2.setSelected(false);
                    }
                    page = 1;
                    getData();
                    placePopWindow.dismiss();
                    return true;
                }
            });
        }
    }

    @BindView(R.id.sort1)
    LinearLayout sort1;
    @BindView(R.id.sort2)
    LinearLayout sort2;
    @BindView(R.id.sort3)
    LinearLayout sort3;
    @BindView(R.id.sort4)
    LinearLayout sort4;
    @BindView(R.id.t_1)
    TextView t1;
    @BindView(R.id.t_2)
    TextView t2;
    @BindView(R.id.t_3)
    TextView t3;
    @BindView(R.id.t_4)
    TextView t4;


    /**
     * Builds one request from every current filter and asks for one page of 10 items. isRefresh is
     * captured now because page may change before the response arrives.
     */
    private void getData() {
        final boolean isRefresh = page == 1;
        Map map = MapUtils.createMap();
        if (!TextUtils.isEmpty(fahuodi)) {
            map.put("fahuodi", fahuodi);
        }
        if (!TextUtils.isEmpty(mudidi)) {
            map.put("mudidi", mudidi);
        }

        if (!TextUtils.isEmpty(params_car_length_id)) {
            map.put("car_length_id", params_car_length_id);
        }
        if (!TextUtils.isEmpty(params_car_type_id)) {
            map.put("car_type_id", params_car_type_id);
        }
        if (!TextUtils.isEmpty(params_pick_date)) {
            map.put("date_type", params_pick_date);
        }
        if (!TextUtils.isEmpty(params_goods_cate)) {
            map.put("depute", params_goods_cate);
        }
        // Also skips the "" set by the first status entry, so that entry means no status filter.
        if (goodsStatus != null && !TextUtils.isEmpty(goodsStatus)) {
            map.put("goods_status", goodsStatus);
        }
        if (!TextUtils.isEmpty(params_goods_category_id)) {
            map.put("category_id", params_goods_category_id);
        }
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<GoodsModel>>> observable = Api.getDefault().goodList(map);
        // getContext() is cast to BaseActivity to pass its lifecycleSubject, so the host activity
        // must be a BaseActivity.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsModel>>(getContext()) {
            @Override
            protected void _onNext(List<GoodsModel> goodsModels) {

                // A refresh clears both lists before adding. A later page is appended to both,
                // keeping their order the same.
                if (isRefresh) {
                    adapter.clear();
                    goodsModelList.clear();
                }
                adapter.addAll(goodsModels);
                goodsModelList.addAll(goodsModels);

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh leaves an empty list and shows a toast only when the network is
                // down.
                if (isRefresh) {
                    adapter.clear();
                    goodsModelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (TextUtils.isEmpty(e.getMessage())) {

                        } else {

                        }
                    }

                } else {
                    // A failed later page rolls the index back, so the next load more asks for the
                    // same page. For example, if page 3 fails, page becomes 2, and the next load
                    // more increments it and asks for 3 again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "goodslist", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }

    /**
     * Filter popup: bt1 clears the filter values, bt2 applies the tag selections and reloads, and
     * tapping v3 closes the popup without applying anything.
     */
    private void initPopup3() {
        contentView3 = LayoutInflater.from(getContext()).inflate(R.layout.popup_car, null);
        mPopupWindow3 = new MyPopupWindow(contentView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tagGoodsCate = contentView3.findViewById(R.id.tag_goods_cate);
        tagPickDate = contentView3.findViewById(R.id.tag_pick_date);
        tagLength = contentView3.findViewById(R.id.tag_length);
        tagType = contentView3.findViewById(R.id.tag_type);
        tagGoodsTypeMultiple = contentView3.findViewById(R.id.tag_goods_type_multiple);
        View v3 = contentView3.findViewById(R.id.v3);

        fancyButton1 = contentView3.findViewById(R.id.bt1);
        fancyButton2 = contentView3.findViewById(R.id.bt2);
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow3.dismiss();
                sort3.setSelected(false);
            }
        });
        fancyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });
        fancyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFilter();
            }
        });
        tagGoodsCate.setOnTagClickListener(this);
        tagPickDate.setOnTagClickListener(this);
        tagLength.setOnTagClickListener(this);
        tagType.setOnTagClickListener(this);
        tagGoodsTypeMultiple.setOnTagClickListener(this);
        // Fills the tag layouts, so it must run after the five layouts above are found.
        setAdapter();


    }

    private void requestFilter() {
        mPopupWindow3.dismiss();
        sort3.setSelected(false);

        // getSelectedList() is a set. When several positions are selected, the value from the last
        // one iterated is kept. An empty pickup day, car length or type selection clears that value;
        // for the other tags an empty selection leaves the earlier value in place until
        // resetFilter().
        Set<Integer> ls_cate = tagGoodsCate.getSelectedList();
        if (ls_cate.size() > 0) {
            for (Integer position : ls_cate) {
                // The goods attribute is sent as the 0-based tag position; for example, the third
                // tag gives "2".
                params_goods_cate = position + "";
            }
        }
        Set<Integer> ls_date = tagPickDate.getSelectedList();
        if (ls_date.size() > 0) {
            for (Integer date : ls_date) {
                // date_type is the 1-based tag index: 今天 → "1", 明天 → "2", 后天 → "3".
                params_pick_date = (date + 1) + "";
            }
        } else {
            params_pick_date = "";
        }
        Set<Integer> ls_length = tagLength.getSelectedList();
        if (ls_length.size() > 0) {
            for (Integer length : ls_length) {
                // Positions index ls_carlenth, the same list the length tags were built from, so
                // the id matches the tag the user saw.
                params_car_length_id = ls_carlenth.get(length).getCar_length_id();
            }
        } else {
            params_car_length_id = "";
        }
        Set<Integer> ls_type = tagType.getSelectedList();
        if (ls_type.size() > 0) {
            for (Integer type : ls_type) {
                // Car type positions index ls_cartype in the same way.
                params_car_type_id = ls_cartype.get(type).getCar_type_id();
            }
        } else {
            params_car_type_id = "";
        }
        Set<Integer> ls_goodsType = tagGoodsTypeMultiple.getSelectedList();
        if (ls_goodsType.size() > 0) {
            for (Integer goodsType : ls_goodsType) {
                // Category positions index ls_goodsCategory, which getGoodsCategory fills from the
                // same response as the tags.
                params_goods_category_id = ls_goodsCategory.get(goodsType).getId();
            }
        }
        //请求数据
        page = 1;
        getData();
    }

    private void resetFilter() {
        // Asks every tag layout to rebuild from its adapter. The type, length and category
        // adapters stay null until the server returns a non-empty list, which is why they are
        // checked. The attribute and date adapters exist once setAdapter has run.
        cate_adapter.notifyDataChanged();
        date_adaper.notifyDataChanged();
        if (type_adapter != null) {
            type_adapter.notifyDataChanged();
        }
        if (length_adapter != null) {
            length_adapter.notifyDataChanged();
        }
        if (goods_category_adapter != null) {
            goods_category_adapter.notifyDataChanged();
        }
        // Only the values are cleared and no request is made. The list keeps its old filter until
        // bt2 or another filter change reloads it.
        params_goods_cate = "";
        params_pick_date = "";
        params_car_length_id = "";
        params_car_type_id = "";
        params_goods_category_id = "";
    }

    /**
     * Appends the fixed attribute and pickup-day labels from Constant to ls_cate and ls_date
     * without clearing them, attaches their adapters, and then requests the three server-backed
     * lists. initPopup3 calls it once for each popup it builds.
     */
    private void setAdapter() {
        //货物属性
        for (int i = 0; i < Constant.filter_cate.length; i++) {
            ls_cate.add(Constant.filter_cate[i]);
        }
        cate_adapter = new TagAdapter<String>(ls_cate) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                        tagGoodsCate, false);
                tv.setText(s);
                return tv;
            }
        };
        tagGoodsCate.setAdapter(cate_adapter);
        //提货时间
        for (int i = 0; i < Constant.filter_date.length; i++) {
            ls_date.add(Constant.filter_date[i]);
        }
        date_adaper = new TagAdapter<String>(ls_date) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                        tagPickDate, false);
                tv.setText(s);
                return tv;
            }
        };
        tagPickDate.setAdapter(date_adaper);
        //车长
        getDataCarlenth();
        //车型
        getDataCartype();
        //货物类别
        getGoodsCategory();
    }

    /**
     * Fetches goods categories. A non-empty response replaces ls_goodsCategory and rebuilds the
     * tags, so the positions read in requestFilter index the same list. An empty response leaves
     * the earlier list and adapter in place, or the adapter null if none was ever built.
     */
    private void getGoodsCategory() {
        //获取货物类别
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<GoodsCateModel>>> carType = Api.getDefault().goods_category(map);
        HttpUtil.getInstance().toSubscribe(carType, new ProgressSubscriber<List<GoodsCateModel>>(getContext()) {
            @Override
            protected void _onNext(List<GoodsCateModel> goodsCateModels) {
                if (goodsCateModels.size() > 0) {
                    ls_goodsCategory.clear();
                    ls_goodsCategory.addAll(goodsCateModels);
                    goods_category_adapter = new TagAdapter<GoodsCateModel>(goodsCateModels) {
                        @Override
                        public View getView(FlowLayout parent, int position, GoodsCateModel o) {
                            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                                    tagGoodsTypeMultiple, false);
                            tv.setText(o.getTitle());
                            return tv;
                        }
                    };
                    tagGoodsTypeMultiple.setAdapter(goods_category_adapter);
                }
            }
        }, "goods_category", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }

    /**
     * Status popup: the three entries exclude each other. Each sets goodsStatus to "", "1" or "2",
     * marks only itself selected, reloads page 1 and closes the popup.
     */
    private void initPopup4() {
        contentView4 = LayoutInflater.from(getContext()).inflate(R.layout.popup_type, null);
        mPopupWindow4 = new MyPopupWindow(contentView4, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_type1 = contentView4.findViewById(R.id.t1);
        tv_type2 = contentView4.findViewById(R.id.t2);
        tv_type3 = contentView4.findViewById(R.id.t3);
        View v3 = contentView4.findViewById(R.id.v3);

        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        });
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsStatus = "";
                tv_type1.setSelected(true);
                tv_type2.setSelected(false);
                tv_type3.setSelected(false);
                page = 1;
                getData();
                mPopupWindow4.dismiss();
                sort4.setSelected(false);

            }
        });
        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsStatus = "1";
                tv_type1.setSelected(false);
                tv_type2.setSelected(true);
                tv_type3.setSelected(false);
                page = 1;
                getData();
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        });
        tv_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsStatus = "2";
                tv_type1.setSelected(false);
                tv_type2.setSelected(false);
                tv_type3.setSelected(true);
                page = 1;
                getData();
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding it here fills the @BindView fields that
        // every handler uses.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound view fields to null on unbind, which is why dismissAllWindow
        // checks each one.
        unbinder.unbind();
    }

    @OnClick({R.id.sort1, R.id.sort2, R.id.sort3, R.id.sort4, R.id.iv_request_reserve})
    public void onViewClicked(View view) {
        // Records which tab was tapped before showPop reads it. The reserve button opens
        // ReserveActivity and leaves clickPosition unchanged.
        switch (view.getId()) {
            case R.id.sort1:
                clickPosition = 1;
                showPop();
                break;
            case R.id.iv_request_reserve:
                openActivity(getContext(), ReserveActivity.class);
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
     * Keeps at most one popup open. The first block closes the place popup when the user switches
     * between the origin and destination tabs. The blocks after it toggle the tapped tab's popup
     * and close the popups of the other tabs.
     */
    private void showPop() {

        // Example: the place popup is open for tab 1 and tab 2 is tapped. The else branch sees
        // sort1 selected and closes the popup, and then the clickPosition 2 block finds it closed
        // and reopens it for tab 2. Tapping the same tab again just closes it in the toggle below.
        if (clickPosition == 1) {
            if (placePopWindow != null) {
                if (placePopWindow.isShowing()) {
                    if (sort2.isSelected()) {
                        placePopWindow.dismiss();
                        sort2.setSelected(false);
                    }
                }
            }
        } else {
            if (placePopWindow != null) {

                if (placePopWindow.isShowing()) {
                    if (sort1.isSelected()) {
                        if (placePopWindow != null) {
                            if (placePopWindow.isShowing()) {
                                placePopWindow.dismiss();
                                sort1.setSelected(false);
                            }
                        }
                    }
                }
            }
        }
        //发货地、目的地
        if (clickPosition == 1) {
            // Both place tabs share one popup anchored under sort1. The selected state of sort1 or
            // sort2 records which tab opened it.
            if (placePopWindow != null) {
                if (placePopWindow.isShowing()) {
                    placePopWindow.dismiss();
                    sort1.setSelected(false);
                } else {
                    if (placePopWindow != null) {
                        if (!placePopWindow.isShowing()) {
                            sort1.setSelected(true);
                            placePopWindow.showAsDropDown(sort1);
                        }
                    }
                }
            }
        } else if (clickPosition == 2) {
            if (placePopWindow != null) {
                if (placePopWindow.isShowing()) {
                    placePopWindow.dismiss();
                    sort2.setSelected(false);
                } else {
                    if (placePopWindow != null) {
                        if (!placePopWindow.isShowing()) {
                            sort2.setSelected(true);
                            placePopWindow.showAsDropDown(sort1);
                        }
                    }
                }
            }
        }
        //筛选
        if (clickPosition == 3) {
            if (placePopWindow != null && placePopWindow.isShowing()) {
                placePopWindow.dismiss();
                if (sort1.isSelected()) {
                    sort1.setSelected(false);
                }
                if (sort2.isSelected()) {
                    sort2.setSelected(false);
                }
            }
            if (!mPopupWindow3.isShowing()) {
                mPopupWindow3.showAsDropDown(sort3);
                sort3.setSelected(true);
            } else {
                mPopupWindow3.dismiss();
                sort3.setSelected(false);
            }
        } else {
            // Tapping any other tab closes the filter popup.
            if (mPopupWindow3.isShowing()) {
                mPopupWindow3.dismiss();
                sort3.setSelected(false);
            }
        }

        //货源状态
        if (clickPosition == 4) {
            if (placePopWindow != null && placePopWindow.isShowing()) {
                placePopWindow.dismiss();
                if (sort1.isSelected()) {
                    sort1.setSelected(false);
                }
                if (sort2.isSelected()) {
                    sort2.setSelected(false);
                }
            }
            if (!mPopupWindow4.isShowing()) {
                mPopupWindow4.showAsDropDown(sort4);
                sort4.setSelected(true);
            } else {
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        } else {
            // Tapping any other tab closes the status popup as well.
            if (mPopupWindow4.isShowing()) {
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
            }
        }
    }

    /**
     * The null checks cover calls made before the popups are built or after the views are unbound.
     */
    private void dismissAllWindow() {
        if (placePopWindow != null) {
            placePopWindow.dismiss();
        }
        if (mPopupWindow3 != null) {
            mPopupWindow3.dismiss();
        }
        if (mPopupWindow4 != null) {
            mPopupWindow4.dismiss();
        }
        if (sort1 != null) {
            sort1.setSelected(false);
        }
        if (sort2 != null) {
            sort2.setSelected(false);
        }
        if (sort3 != null) {
            sort3.setSelected(false);
        }
        if (sort4 != null) {
            sort4.setSelected(false);
        }
    }

    /**
     * Fetches car types. A non-empty response replaces ls_cartype and the tag adapter, keeping
     * requestFilter's positions in step with the tags. An empty response changes nothing.
     */
    private void getDataCartype() {
        //获取车型
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<CarTypeModel>>> carType = Api.getDefault().carType(map);
        HttpUtil.getInstance().toSubscribe(carType, new ProgressSubscriber<List<CarTypeModel>>(getContext()) {
            @Override
            protected void _onNext(List<CarTypeModel> carTypes) {
                if (carTypes.size() > 0) {
                    ls_cartype.clear();
                    ls_cartype.addAll(carTypes);
                    type_adapter = new TagAdapter<CarTypeModel>(carTypes) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarTypeModel o) {
                            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                                    tagType, false);
                            tv.setText(o.getCar_type_name());
                            return tv;
                        }
                    };
                    tagType.setAdapter(type_adapter);
                }
            }
        }, "carType", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }

    /**
     * Fetches car lengths in the same way, filling ls_carlenth and length_adapter only when the
     * response is non-empty.
     */
    private void getDataCarlenth() {
        //获取车长
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<CarLengthModel>>> carLength = Api.getDefault().carLength(map);
        HttpUtil.getInstance().toSubscribe(carLength, new ProgressSubscriber<List<CarLengthModel>>(getContext()) {
            @Override
            protected void _onNext(List<CarLengthModel> carLengthModels) {
                if (carLengthModels.size() > 0) {
                    ls_carlenth.clear();
                    ls_carlenth.addAll(carLengthModels);
                    length_adapter = new TagAdapter<CarLengthModel>(carLengthModels) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarLengthModel o) {
                            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.truck_character_item,
                                    tagLength, false);
                            tv.setText(o.getCar_length_value());
                            return tv;
                        }
                    };
                    tagLength.setAdapter(length_adapter);
                }
            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }

    /**
     * Lets the host handle the back key. It closes the first open popup among place, filter and
     * status, clears its tab highlight and returns false. It returns true only when none of the
     * three was open.
     */
    public boolean backpress() {
        if (placePopWindow != null) {
            if (placePopWindow.isShowing()) {
                if (clickPosition == 1) {
                    sort1.setSelected(false);
                } else if (clickPosition == 2) {
                    sort2.setSelected(false);
                }
                placePopWindow.dismiss();
                return false;
            }
        }
        if (mPopupWindow3 != null) {
            if (mPopupWindow3.isShowing()) {
                mPopupWindow3.dismiss();
                sort3.setSelected(false);
                return false;
            }
        }
        if (mPopupWindow4 != null) {
            if (mPopupWindow4.isShowing()) {
                mPopupWindow4.dismiss();
                sort4.setSelected(false);
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a confirm dialog sized at 80% of the width and 30% of the height. The first button
     * only closes it; the second closes it and opens ReCertificationActivity.
     */
    private void requestTip() {
        normalDialog = new NormalDialog(getContext());
        normalDialog.widthScale(0.8f);
        normalDialog.heightScale(0.3f);
        normalDialog.content("身份认证通过才能联系货主，是否去认证？").style(1).titleTextSize(18);

        normalDialog.btnText("取消", "去认证");
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {//去认证
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        Intent intent = new Intent(getContext(), ReCertificationActivity.class);
                        startActivity(intent);
                    }
                });
        normalDialog.show();
    }

    /**
     * Switches on the id of the tapped view. The goods attribute and pickup-day cases store the
     * tag's label text, and any other id changes nothing. When the filter is applied,
     * requestFilter replaces these values with position-based ones: always for the pickup day, and
     * for the attribute only when a tag is selected.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        switch (view.getId()) {

            case R.id.tag_goods_cate:
                params_goods_cate = ls_cate.get(position);
                break;
            case R.id.tag_pick_date:
                params_pick_date = ls_date.get(position);
                break;
        }
        return true;
    }
}
