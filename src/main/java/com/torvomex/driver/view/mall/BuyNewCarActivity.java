/*
 * Shows a two-column grid of truck cards under a filter bar. Three bar entries (vehicle type,
 * drive form, price) each open a single-choice dropdown through the shared CustomePopWinManager.
 * The fourth entry toggles a multi-tag filter popup that initFilterPop builds once. The selected
 * state of each arrow ImageView serves as that dropdown's open flag, and every open path first
 * closes the other dropdowns and the filter popup, so only one panel is up at a time. Choosing a
 * dropdown item writes its name into the bar label and marks only that item as selected in its
 * backing list.
 */
package com.torvomex.driver.view.mall;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.torvomex.driver.model.home.MallTruckModel;
import com.torvomex.driver.model.home.PopSelectModel;
import com.torvomex.driver.utils.CustomePopWinManager;
import com.torvomex.driver.viewholder.BuyNewCarListViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BuyNewCarActivity extends BaseActivity {


    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.abncErv)
    EasyRecyclerView abncErv;//车辆列表
    @BindView(R.id.tvCarType)
    TextView tvCarType;//车辆类型
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;//车辆类型的三角形
    @BindView(R.id.llCarType)
    LinearLayout llCarType;//车辆类型
    @BindView(R.id.tvEngine)
    TextView tvEngine;//驱动形式
    @BindView(R.id.ivEngineArrow)
    ImageView ivEngineArrow;//驱动形式的三角形
    @BindView(R.id.llEngine)
    LinearLayout llEngine;//驱动形式
    @BindView(R.id.tvPrice)//价格
            TextView tvPrice;
    @BindView(R.id.ivPriceArrow)//价格的三角形
            ImageView ivPriceArrow;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;//价格
    @BindView(R.id.tvFilter)
    TextView tvFilter;//筛选
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;//筛选的三角形
    @BindView(R.id.llFilter)
    LinearLayout llFilter;//筛选
    View popFilterPlaceView;//点击后关闭筛选弹窗


    /**
     * Backs abncErv; BuyNewCarListViewHolder draws each MallTruckModel item.
     */
    RecyclerArrayAdapter<MallTruckModel> adapter;

    /**
     * Option lists for the three dropdowns. Each entry's selected flag records the current choice,
     * and the set*Data methods clear and rebuild these lists.
     */
    private List<PopSelectModel> carTypeList = new ArrayList<>();
    private List<PopSelectModel> carEngineList = new ArrayList<>();
    private List<PopSelectModel> carPriceList = new ArrayList<>();
    /**
     * Array order sets each option's id: the id given to PopSelectModel is the array index as a
     * string, so "6X2" gets "2".
     */
    String[] carEngineArray = new String[]{"全部", "6X4", "6X2", "6X2R", "4X2", "6X6", "8X4", "8X8", "8X2"};
    String[] priceArray = new String[]{"全部", "8万以下", "8-15万", "15-20万", "20-25万", "25-30万", "30-35万", "35-45万", "45万以上"};
    /**
     * Single shared instance used both to show and to close every dropdown on this screen.
     */
    private CustomePopWinManager popWinManager = CustomePopWinManager.getInstance();

    private List<String> tonnageList = new ArrayList<>();//吨位列表
    private View contentView;//筛选的内容
    /**
     * Built once in initFilterPop and reused. The click paths use it without a null check, so
     * initFilterPop must run before any bar entry is tapped.
     */
    private PopupWindow popFilter;
    TagFlowLayout tagFlowDate;
    TagFlowLayout tagFlowCategory;
    TagFlowLayout tagFlowLength;
    TextView tvReset;//重置
    TextView tvConfirm;//确定

    /**
     * Assigned in set*Data. tvReset uses all three, which works because initFilterPop calls those
     * methods before any tap can arrive.
     */
    private TagAdapter<String> tonnage_adapter;
    private TagAdapter<String> fuel_adapter;
    private TagAdapter<String> power_adapter;
    //中重卡/轻卡/等
    String[] tonnageData = new String[]{"中重卡", "轻卡", "微面", "小面", "中面", "大面", "依维柯"};
    //柴油/汽油/电动
    String[] fuelData = new String[]{"柴油", "汽油", "电动", "油气两用", "油电混动", "氢能", "LNG/CNG"};
    //功率：马力
    String[] powerData = new String[]{"140马力以下", "140-190马力", "190-240马力", "240-290马力", "290-350马力", "350-390马力", "390-430马力", "430-500马力", "500马力以上"};
    private List<String> fuelList = new ArrayList<>();
    private List<String> powerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_new_car);
        // Binding must follow setContentView so the @BindView ids resolve, and initData must
        // follow binding because it reads the bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("买新车");
        abncErv.setVerticalScrollBarEnabled(false);
        // Two columns that scroll vertically; a staggered grid lets cards of different heights
        // pack without row gaps.
        abncErv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RecyclerArrayAdapter<MallTruckModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BuyNewCarListViewHolder(parent);
            }
        };
        abncErv.setAdapter(adapter);
        // Clearing first means the grid holds exactly 12 default-constructed MallTruckModel items
        // each time initData runs.
        adapter.clear();
        for (int i = 0; i < 12; i++) {
            adapter.add(new MallTruckModel());
        }

        setCarTypeData();
        setCarEngineData();
        setCarPriceData();

        initFilterPop();
    }

    /**
     * 初始化车辆类型数据
     */
    private void setCarTypeData() {
        carTypeList.clear();
        // The second argument is the option id; here the ids run from 0 to 2, and every option
        // starts unselected.
        carTypeList.add(new PopSelectModel("全部", "0", false));
        carTypeList.add(new PopSelectModel("牵引车", "1", false));
        carTypeList.add(new PopSelectModel("载货车", "2", false));
    }

    /**
     * 初始化驱动形式数据
     */
    private void setCarEngineData() {
        carEngineList.clear();
        for (int i = 0; i < carEngineArray.length; i++) {
            carEngineList.add(new PopSelectModel(carEngineArray[i], i + "", false));
        }
    }

    /**
     * 初始化价格数据
     */
    private void setCarPriceData() {
        carPriceList.clear();
        for (int i = 0; i < priceArray.length; i++) {
            carPriceList.add(new PopSelectModel(priceArray[i], i + "", false));
        }
    }

    /**
     * One handler for all bar taps. The filter branch clears all three arrows and closes any open
     * dropdown before it toggles popFilter, so opening the filter never leaves a dropdown arrow
     * marked open.
     */
    @OnClick({R.id.rlBack, R.id.llCarType, R.id.llEngine, R.id.llPrice, R.id.llFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llCarType://车辆类型
                showCarType();
                break;
            case R.id.llEngine://驱动形式
                showEngine();
                break;
            case R.id.llPrice://价格
                showPrice();
                break;
            case R.id.llFilter://筛选
                if (ivTypeArrow.isSelected()) {
                    ivTypeArrow.setSelected(false);
                }
                if (ivPriceArrow.isSelected()) {
                    ivPriceArrow.setSelected(false);
                }
                if (ivEngineArrow.isSelected()) {
                    ivEngineArrow.setSelected(false);
                }
                popWinManager.disMissPop();
                if (popFilter.isShowing()) {
                    popFilter.dismiss();
                } else {
                    // Anchored under llFilter with no offset. It spans the screen width because
                    // the window was built with MATCH_PARENT.
                    popFilter.showAsDropDown(llFilter, 0, 0);
                }
                break;
        }
    }

    /**
     * 车辆类型
     */
    private void showCarType() {
        // A selected arrow means this dropdown is open. Reading it before disMissPop lets a second
        // tap on the same entry be detected, and that tap only closes the dropdown.
        boolean wasOpen = ivTypeArrow.isSelected();
        popWinManager.disMissPop();
        if (wasOpen) {
            ivTypeArrow.setSelected(false);
            return;
        }
        // From here the dropdown is opening: mark it open, clear the other two arrows and hide the
        // filter popup.
        ivTypeArrow.setSelected(true);
        if (ivEngineArrow.isSelected()) {
            ivEngineArrow.setSelected(false);
        }
        if (ivPriceArrow.isSelected()) {
            ivPriceArrow.setSelected(false);
        }
        if (popFilter.isShowing()) {
            popFilter.dismiss();
        }
        // The final lambda clears the arrow when the manager reports the dropdown closed, so the
        // open flag stays in step with the window.
        popWinManager.showPop(this, llCarType, carTypeList, new CustomePopWinManager.ISelectPosition() {
            @Override
            public void selectIndex(int index) {
                // For example, index 1 sets the label to "牵引车", and the loop below leaves only
                // entry 1 selected.
                tvCarType.setText(carTypeList.get(index).getName());
                for (int i = 0; i < carTypeList.size(); i++) {
                    PopSelectModel p = carTypeList.get(i);
                    if (i == index) {
                        p.setIsSelect(true);
                    } else {
                        p.setIsSelect(false);
                    }
                    carTypeList.set(i, p);
                }
            }
        }, () -> ivTypeArrow.setSelected(false));
    }

    /**
     * 驱动形式
     */
    private void showEngine() {
        // Uses the same toggle scheme as showCarType, with ivEngineArrow as the open flag and
        // carEngineList as the options.
        boolean wasOpen = ivEngineArrow.isSelected();
        popWinManager.disMissPop();
        if (wasOpen) {
            ivEngineArrow.setSelected(false);
            return;
        }
        ivEngineArrow.setSelected(true);
        if (ivTypeArrow.isSelected()) {
            ivTypeArrow.setSelected(false);
        }
        if (ivPriceArrow.isSelected()) {
            ivPriceArrow.setSelected(false);
        }
        if (popFilter.isShowing()) {
            popFilter.dismiss();
        }
        popWinManager.showPop(this, llEngine, carEngineList, new CustomePopWinManager.ISelectPosition() {
            @Override
            public void selectIndex(int index) {
                // For example, index 3 shows "6X2R" and sets only that entry's flag.
                tvEngine.setText(carEngineList.get(index).getName());
                for (int i = 0; i < carEngineList.size(); i++) {
                    PopSelectModel p = carEngineList.get(i);
                    if (i == index) {
                        p.setIsSelect(true);
                    } else {
                        p.setIsSelect(false);
                    }
                    carEngineList.set(i, p);
                }
            }
        }, () -> ivEngineArrow.setSelected(false));
    }

    /**
     * 价格
     */
    private void showPrice() {
        // Uses the same toggle scheme, with ivPriceArrow as the open flag and carPriceList as the
        // options.
        boolean wasOpen = ivPriceArrow.isSelected();
        popWinManager.disMissPop();
        if (wasOpen) {
            ivPriceArrow.setSelected(false);
            return;
        }
        ivPriceArrow.setSelected(true);
        if (ivTypeArrow.isSelected()) {
            ivTypeArrow.setSelected(false);
        }
        if (ivEngineArrow.isSelected()) {
            ivEngineArrow.setSelected(false);
        }
        if (popFilter.isShowing()) {
            popFilter.dismiss();
        }
        popWinManager.showPop(this, llPrice, carPriceList, new CustomePopWinManager.ISelectPosition() {
            @Override
            public void selectIndex(int index) {
                // For example, index 2 shows "8-15万"; the loop then clears every other entry's
                // flag.
                tvPrice.setText(carPriceList.get(index).getName());
                for (int i = 0; i < carPriceList.size(); i++) {
                    PopSelectModel p = carPriceList.get(i);
                    if (i == index) {
                        p.setIsSelect(true);
                    } else {
                        p.setIsSelect(false);
                    }
                    carPriceList.set(i, p);
                }
            }
        }, () -> ivPriceArrow.setSelected(false));
    }

    /**
     * 设置筛选的内容
     */
    private void initFilterPop() {
        // Inflated without a parent because the PopupWindow supplies its own container. The
        // lookups below must finish before the three set*Data calls attach adapters to these
        // layouts.
        contentView = LayoutInflater.from(this).inflate(R.layout.filter_popup_layout, null);
        tagFlowDate = (TagFlowLayout) contentView.findViewById(R.id.tagFlowDate);
        tagFlowCategory = (TagFlowLayout) contentView.findViewById(R.id.tagFlowCategory);
        tagFlowLength = (TagFlowLayout) contentView.findViewById(R.id.tagFlowLength);
        tvReset = (TextView) contentView.findViewById(R.id.tvReset);
        tvConfirm = (TextView) contentView.findViewById(R.id.tvConfirm);
        popFilterPlaceView = (View) contentView.findViewById(R.id.popFilterPlaceView);

        // 设置好参数
        popFilter = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch and focus are both off, so taps outside the popup reach the activity
        // instead of closing it. In this class the popup closes through tvConfirm,
        // popFilterPlaceView, the filter entry or opening a dropdown.
        popFilter.setBackgroundDrawable(new BitmapDrawable());
        popFilter.setOutsideTouchable(false);
        popFilter.setFocusable(false);
        popFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks each tag layout to rebuild from its adapter. The three string lists
                // themselves stay unchanged.
                tonnage_adapter.notifyDataChanged();
                fuel_adapter.notifyDataChanged();
                power_adapter.notifyDataChanged();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popFilter.dismiss();
            }
        });
        popFilterPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllPop();
            }
        });
        // These run last so every TagFlowLayout looked up above is already assigned.
        setTonnageData();
        setFuelData();
        setPowerData();
    }

    /**
     * 初始化吨位数据
     */
    private void setTonnageData() {
        // Rebuilt from tonnageData on every call, so repeated calls don't duplicate tags. These
        // tags go into tagFlowDate.
        tonnageList.clear();
        for (int i = 0; i < tonnageData.length; i++) {
            tonnageList.add(tonnageData[i]);
        }
        tonnage_adapter = new TagAdapter<String>(tonnageList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false: the parent only supplies layout params, and the tag
                // layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(BuyNewCarActivity.this).inflate(R.layout.truck_character_item,
                        tagFlowDate, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowDate.setAdapter(tonnage_adapter);
    }

    /**
     * 初始化燃料数据
     */
    private void setFuelData() {
        // Follows the same pattern as setTonnageData, feeding fuelData into tagFlowCategory.
        fuelList.clear();
        for (int i = 0; i < fuelData.length; i++) {
            fuelList.add(fuelData[i]);
        }
        fuel_adapter = new TagAdapter<String>(fuelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(BuyNewCarActivity.this).inflate(R.layout.truck_character_item,
                        tagFlowCategory, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowCategory.setAdapter(fuel_adapter);
    }

    /**
     * 初始化功率数据
     */
    private void setPowerData() {
        // Follows the same pattern, feeding powerData into tagFlowLength.
        powerList.clear();
        for (int i = 0; i < powerData.length; i++) {
            powerList.add(powerData[i]);
        }
        power_adapter = new TagAdapter<String>(powerList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(BuyNewCarActivity.this)
                        .inflate(R.layout.truck_character_item, tagFlowLength, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLength.setAdapter(power_adapter);
    }

    /**
     * 关闭所有pop
     */
    private void dismissAllPop() {
        // The null check covers a call before initFilterPop has built the window.
        // PopupWindow.dismiss returns early when the window is not showing.
        if (popFilter != null) {
            popFilter.dismiss();
        }
    }

}
