/*
 * Lets the user pick a place by drilling down a region table, or reuse a saved history entry, and
 * returns it to the caller as a "cityName" result. The intent extra "type" chooses the mode:
 * "load" and "unload" each show and persist their own history list through Hawk, and any other
 * value hides the top area and shows no history. All City rows are loaded once, and setCurrentData
 * filters them by parent id to fill the grid. Tapping a type "1" row lists its children. Tapping a
 * type "2" row records "province-city" in the mode's history, returns it and finishes.
 */
package com.torvomex.driver.view.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.greendao.City;
import com.torvomex.driver.viewholder.ChooseAddressViewHolder;
import com.torvomex.driver.viewholder.HistoryAddressViewHolder;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAddressActivity extends BaseActivity {


    /**
     * Hawk keys for the unloading and loading history lists, each stored as a list of
     * "province-city" strings with the newest entry last.
     */
    public static final String UNLoad_HISTORY = "UnLoad_HISTORY";
    public static final String Load_HISTORY = "Load_HISTORY";
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHasSelected)
    TextView tvHasSelected;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    @BindView(R.id.easyRecycleViewHistory)
    EasyRecyclerView easyRecycleViewHistory;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.tvArrow1)
    TextView tvArrow1;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvArrow2)
    TextView tvArrow2;
    @BindView(R.id.tvDistract)
    TextView tvDistract;
    @BindView(R.id.llHasSelectContainer)
    LinearLayout llHasSelectContainer;
    @BindView(R.id.easyRecycleViewChooseCity)
    EasyRecyclerView easyRecycleViewChooseCity;
    @BindView(R.id.tvHistoryTitle)
    TextView tvHistoryTitle;
    @BindView(R.id.tvChooseTitle)
    TextView tvChooseTitle;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llTopCon)
    LinearLayout llTopCon;
    RecyclerArrayAdapter<String> adapterHistory;
    /**
     * Grid adapter for the region rows; its positions must match currentCityList because the click
     * handler indexes that list.
     */
    RecyclerArrayAdapter<City> adapterAddress;
    private String type;
    /**
     * Every City row from the database, read once in initData; drill-down filters this list in
     * memory rather than querying again.
     */
    private List<City> cityModels = new ArrayList<>();
    /**
     * Rows currently in the grid, rebuilt by setCurrentData together with adapterAddress so that a
     * click position maps to the same City.
     */
    private List<City> currentCityList = new ArrayList<>();
    /**
     * Current province, city and district picks; the city branch of the click handler reads
     * currentProvinceModel to build the result string.
     */
    City currentProvinceModel;
    City currentCityModel;
    City currentDistractModel;
    /**
     * Static, so it is shared across instances. It maps "province", "city" and "distract" to the
     * ids of the current picks; initData clears it, and tapping a level label removes the deeper
     * keys.
     */
    public static Map<String,Integer> selectMap = new HashMap<>();
    /**
     * Parent id passed to setCurrentData for the first level shown, both at startup and when the
     * province label is tapped.
     */
    int preId = 100000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }
    private List<String> loadHistory=new ArrayList<>();
    private List<String> unloadHistory=new ArrayList<>();
    @Override
    protected void initData() {
        // "load" and "unload" pick which history list is used; any other value falls into the
        // plain city-picker branch.
        type = getIntent().getStringExtra("type");
        if (type.equals("load")) {
            tvTitle.setText("装货地");
            tvHistoryTitle.setText("历史装货地");
            tvChooseTitle.setText("选择装货地");
            if (Hawk.get(Load_HISTORY)!=null) {
                loadHistory = Hawk.get(Load_HISTORY);
                // Keeps only the last six entries, which are the most recent because new picks are
                // appended. For example, with nine stored entries subList(3, 9) keeps entries 3 to
                // 8.
                if (loadHistory.size()>6) {
                    loadHistory = loadHistory.subList(loadHistory.size()-6,loadHistory.size());
                }

            }
        }else if (type.equals("unload")){
            tvTitle.setText("卸货地");
            tvHistoryTitle.setText("历史卸货地");
            tvChooseTitle.setText("选择卸货地");
            if (Hawk.get(UNLoad_HISTORY)!=null) {
                unloadHistory = Hawk.get(UNLoad_HISTORY);
                if (unloadHistory.size()>6) {
                    unloadHistory = unloadHistory.subList(unloadHistory.size()-6,unloadHistory.size());
                }
            }

        }else {
            tvTitle.setText("选择城市");
            llTopCon.setVisibility(View.GONE);
        }

        // Loads the whole City table through the app's greenDAO session in one call.
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        easyRecycleViewHistory.setLayoutManager(new GridLayoutManager(this, 4));
        easyRecycleViewHistory.setAdapter(adapterHistory = new RecyclerArrayAdapter<String>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HistoryAddressViewHolder(parent);
            }
        });
        // The history grid is filled only in the two history modes; otherwise it stays empty.
        if (type.equals("load")) {
            adapterHistory.clear();
            adapterHistory.addAll(loadHistory);
        }else if (type.equals("unload")){
            adapterHistory.clear();
            adapterHistory.addAll(unloadHistory);
        }
        // The position indexes the same trimmed list handed to the adapter, so the row tapped is
        // the string returned. The chosen entry goes back unchanged as "cityName".
        adapterHistory.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //处理结果，返回页面
                Intent intent = new Intent();
                if (type.equals("load")) {
                    String history = loadHistory.get(position);
                    intent.putExtra("cityName", history);
                }else if (type.equals("unload")){
                    String history = unloadHistory.get(position);
                    intent.putExtra("cityName", history);
                }
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        easyRecycleViewChooseCity.setLayoutManager(new GridLayoutManager(this, 4));
        easyRecycleViewChooseCity.setAdapter(adapterAddress = new RecyclerArrayAdapter<City>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChooseAddressViewHolder(parent);
            }
        });
        adapterAddress.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // currentCityList holds the same rows in the same order as the adapter, so the
                // position picks the City that was tapped.
                City city = currentCityList.get(position);

                String region_type = city.getRegion_type();
                tvHasSelected.setText(city.getName());
                // region_type decides the level: "1" opens the next level, "2" completes the
                // choice, and "3" only updates the district label. Other values change nothing but
                // the tvHasSelected text.
                switch (region_type) {
                    case "1":
                        currentProvinceModel = city;
                        setProvince();
                        // The province id goes into selectMap and then becomes the parent filter,
                        // so the grid now lists that province's children.
                        selectMap.put("province",city.getId());
                        setCurrentData(city.getId());
                        break;
                    case "2":
                        currentCityModel = city;
                        selectMap.put("city",city.getId());
                        setCity();
                        adapterAddress.notifyDataSetChanged();
                        if (currentCityModel==null){
                            showToast("请选择城市");
                            return;
                        }
                        if (type.equals("load")) {
                            if (loadHistory==null){
                                loadHistory = new ArrayList<>();
                            }
                            // Removing before adding moves a repeated pick to the end instead of
                            // storing it twice. For example, [A, B, C] with B picked again becomes
                            // [A, C, B].
                            loadHistory.remove(currentProvinceModel.getName() + "-" + currentCityModel.getName());
                            loadHistory.add(currentProvinceModel.getName() + "-" + currentCityModel.getName());
                            Hawk.put(Load_HISTORY,loadHistory);
                        }else  if (type.equals("unload")){
                            if (unloadHistory==null){
                                unloadHistory = new ArrayList<>();
                            }
                            unloadHistory.remove(currentProvinceModel.getName() + "-" + currentCityModel.getName());
                            unloadHistory.add(currentProvinceModel.getName() + "-" + currentCityModel.getName());
                            Hawk.put(UNLoad_HISTORY,unloadHistory);
                        }
                        //处理结果，返回页面
                        Intent intent = new Intent();
                        // The result joins the two names with a hyphen. A province "P" and a city
                        // "C" give "P-C", the same format as the history entries.
                        intent.putExtra("cityName", currentProvinceModel.getName() + "-" + currentCityModel.getName());
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                    case "3":
                        currentDistractModel = city;
                        selectMap.put("distract",city.getId());
                        setDistract();
                        adapterAddress.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Must run after adapterAddress is assigned, because setCurrentData clears and refills
        // that adapter.
        selectMap.clear();
        setCurrentData(preId);

    }

    /**
     * Shows the picked district name in dark text and the second arrow in gray.
     */
    private void setDistract() {
        tvArrow2.setVisibility(View.VISIBLE);
        tvArrow2.setTextColor(getResources().getColor(R.color.gray_999999));
        tvDistract.setText(currentDistractModel.getName());
        tvDistract.setTextColor(getResources().getColor(R.color.black_333));
    }

    /**
     * Shows the picked city name and turns the first arrow gray. Unlike setProvince, it leaves the
     * district label alone.
     */
    private void setCity() {
        tvArrow1.setVisibility(View.VISIBLE);
        tvArrow1.setTextColor(getResources().getColor(R.color.gray_999999));
        tvCity.setText(currentCityModel.getName());
    }

    /**
     * Shows the province name, turns the first arrow green and blanks the city label, since any
     * earlier city no longer belongs to this province.
     */
    private void setProvince() {
        tvProvince.setText(currentProvinceModel.getName());
        tvArrow1.setVisibility(View.VISIBLE);
        tvArrow1.setTextColor(getResources().getColor(R.color.green_2DCD73));

        tvCity.setText("");
    }

    /**
     * Replaces the grid with the rows whose parent id equals pid, keeping their database order. If
     * no row matches, the grid is left empty.
     */
    private void setCurrentData(int pid) {
        currentCityList.clear();
        adapterAddress.clear();
        for (int i = 0; i < cityModels.size(); i++) {
            // getPid() is a String, so pid is turned into text first. For example, pid 12 matches
            // only rows whose pid is "12".
            if (cityModels.get(i).getPid().equals(pid + "")) {
                currentCityList.add(cityModels.get(i));
            }
        }
        adapterAddress.addAll(currentCityList);
    }


    /**
     * Rebinds the top labels: tapping a level label goes back to that level and drops any deeper
     * picks.
     */
    @OnClick({R.id.rlBack, R.id.rlDelete, R.id.tvProvince, R.id.tvCity, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            // Goes back to the first level and forgets the city and district. The province pick
            // itself is kept, so its label stays filled.
            case R.id.tvProvince:
                if (currentProvinceModel != null) {
                    setProvince();
                }
                setCurrentData(preId);
                currentCityModel = null;
                currentDistractModel = null;
                selectMap.remove("city");
                selectMap.remove("distract");
                break;
            // Lists the current province's children again and drops only the district pick.
            case R.id.tvCity:
                if (currentCityModel != null) {
                    setCity();
                }
                setCurrentData(currentProvinceModel.getId());
                currentDistractModel = null;
                selectMap.remove("distract");
                break;
        }
    }
}
