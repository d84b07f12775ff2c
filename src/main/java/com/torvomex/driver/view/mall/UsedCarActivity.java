/*
 * Lists trucks for the used-car screen and lets the user filter by vehicle type, brand, price band
 * and vehicle age through drop-down popups. initData fills the list with 20 default MallTruckModel
 * rows and builds four option lists of PopSelectModel, each unselected and using its index as id.
 * A click on any filter row goes through onViewClicked to a show method. That method closes any
 * open popup, uses its own arrow's selected state as the open marker, clears the other arrows, and
 * opens a popup whose callback updates the row label and the options' selected flags. onDestroy
 * closes any popup still open.
 */
package com.torvomex.driver.view.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.torvomex.driver.model.home.MallTruckModel;
import com.torvomex.driver.model.home.PopSelectModel;
import com.torvomex.driver.utils.CustomePopWinManager;
import com.torvomex.driver.viewholder.MallItemListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆交易页面
 */
public class UsedCarActivity extends BaseActivity {


    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llCarType)
    LinearLayout llCarType;
    @BindView(R.id.llBrand)
    LinearLayout llBrand;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.ivBrandArrow)
    ImageView ivBrandArrow;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPriceArrow)
    ImageView ivPriceArrow;
    @BindView(R.id.aucErv)
    EasyRecyclerView aucErv;

    /**
     * Option lists handed to the popup manager. Their PopSelectModel objects carry the selected
     * flags that the selection callbacks update, so a choice persists between popup openings.
     */
    private List<PopSelectModel> carTypeList = new ArrayList<>();
    private List<PopSelectModel> carBrandList = new ArrayList<>();
    private List<PopSelectModel> carPriceList = new ArrayList<>();
    private List<PopSelectModel> carYearsList = new ArrayList<>();
    /**
     * The instance from getInstance, shared by all four filters; every show method and onDestroy
     * call disMissPop on it.
     */
    private CustomePopWinManager popWinManager = CustomePopWinManager.getInstance();
    RecyclerArrayAdapter<MallTruckModel> adapter;
    @BindView(R.id.llYears)
    LinearLayout llYears;
    @BindView(R.id.ivYearsArrow)
    ImageView ivYearsArrow;
    @BindView(R.id.tvYears)
    TextView tvYears;

    /**
     * Labels for the brand, price and age filters. Each label's position becomes its option id, so
     * reordering an array changes which id a label carries.
     */
    String[] carBrandArray={"全部","Actros奔驰","北奔重卡","北京重卡","长安跨越","长安凯程","东风柳汽","东风华神","大运轻卡","福田集团",
            "江淮威铃","江汽集团","江铃集团","上汽轻卡","陕汽集团","五菱","一汽解放"};
    String[] priceArray={"全部","5万以下","5-10万","10-15万","15-20万","20万以上"};
    String[] yearsArray={"全部","1年","2年","3年","4年","5年"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_car);
        // Views must be bound before initData touches tvTitle and aucErv.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("买二手车");
        aucErv.setLayoutManager(new LinearLayoutManager(this));
        // Each row is built by MallItemListViewHolder, and the adapter is attached before any
        // items are added.
        adapter = new RecyclerArrayAdapter<MallTruckModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MallItemListViewHolder(parent);
            }
        };
        aucErv.setAdapter(adapter);
        // Clearing first means a repeated initData call does not stack more than 20
        // default-constructed MallTruckModel rows.
        adapter.clear();
        for (int i = 0; i < 20; i++) {
            adapter.add(new MallTruckModel());
        }

        setCatTypeData();
        setBrandData();
        setPriceData();
        setYearsData();

    }

    private void setYearsData() {
        // Clearing first keeps repeated calls from duplicating options. Entry i gets id
        // String.valueOf(i), so the six age options carry ids "0" to "5".
        carYearsList.clear();
        for (int i=0;i<yearsArray.length;i++)
        {
            carYearsList.add(new PopSelectModel(yearsArray[i],i+"",false));
        }
    }



    private void setPriceData() {
        carPriceList.clear();
        for (int i=0;i<priceArray.length;i++)
        {
            carPriceList.add(new PopSelectModel(priceArray[i],i+"",false));
        }
    }

    private void setBrandData() {
        carBrandList.clear();
        for (int i=0;i<carBrandArray.length;i++)
        {
            carBrandList.add(new PopSelectModel(carBrandArray[i],i+"",false));
        }

    }

    private void setCatTypeData() {
        carTypeList.clear();
        // Vehicle types are a fixed three entries with ids "0" to "2", matching the index-as-id
        // scheme of the other three lists.
        carTypeList.add(new PopSelectModel("全部","0",false));
        carTypeList.add(new PopSelectModel("牵引车","1",false));
        carTypeList.add(new PopSelectModel("载货车","2",false));
    }

    @OnClick({R.id.rlBack, R.id.llCarType, R.id.llBrand, R.id.llPrice,R.id.llYears})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.llCarType://车型
                showCarType();
                break;
            case R.id.llBrand://品牌
                showBrand();
                break;
            case R.id.llPrice://价格
                showPrice();
                break;
            case R.id.llYears:
                showYears();
                break;
        }
    }

    /**
     * Closes any open popup first. If this filter's arrow is already selected, its popup was the
     * open one, so the tap only closes it. Otherwise the arrow is selected and the other three are
     * cleared, so at most one arrow shows as open, and the age popup opens under llYears.
     */
    private void showYears() {
        popWinManager.disMissPop();
        if (ivYearsArrow.isSelected()) {
            ivYearsArrow.setSelected(false);
            return;
        }
        ivYearsArrow.setSelected(true);
        if (ivTypeArrow.isSelected())
            ivTypeArrow.setSelected(false);
        if (ivBrandArrow.isSelected())
            ivBrandArrow.setSelected(false);
        if (ivPriceArrow.isSelected())
            ivPriceArrow.setSelected(false);

        // On selection, the label shows the chosen name and only the chosen option keeps its flag;
        // picking index 2 sets option 2 true and options 0, 1, 3, 4 and 5 false. The final lambda
        // resets the arrow when the popup closes, so the next tap opens it again.
        popWinManager.showPop(this, llYears, carYearsList, new CustomePopWinManager.ISelectPosition() {
            @Override
            public void selectIndex(int index) {
                tvYears.setText(carYearsList.get(index).getName());
                //刷新数据
                for (int i = 0; i < carYearsList.size(); i++) {
                    PopSelectModel model=carYearsList.get(i);
                    if (i==index)
                        model.setIsSelect(true);
                    else
                        model.setIsSelect(false);
                    carYearsList.set(i,model);
                }

            }
        }, () -> ivYearsArrow.setSelected(false));
    }

    /**
     * Same toggle as showYears, applied to the six price options in a popup under llPrice.
     */
    private void showPrice() {
        popWinManager.disMissPop();
        if (ivPriceArrow.isSelected()) {
            ivPriceArrow.setSelected(false);
            return;
        }
        ivPriceArrow.setSelected(true);
        if (ivTypeArrow.isSelected())
            ivTypeArrow.setSelected(false);
        if (ivBrandArrow.isSelected())
            ivBrandArrow.setSelected(false);
        if (ivYearsArrow.isSelected())
            ivYearsArrow.setSelected(false);

        popWinManager.showPop(this, llPrice, carPriceList, new CustomePopWinManager.ISelectPosition() {
            @Override
            public void selectIndex(int index) {
                tvPrice.setText(carPriceList.get(index).getName());
                //刷新数据
                for (int i = 0; i < carPriceList.size(); i++) {
                    PopSelectModel model=carPriceList.get(i);
                    if (i==index)
                        model.setIsSelect(true);
                    else
                        model.setIsSelect(false);
                    carPriceList.set(i,model);
                }

            }
        }, () -> ivPriceArrow.setSelected(false));
    }

    /**
     * Same toggle, applied to the 17 brand options in a popup under llBrand.
     */
    private void showBrand() {
        popWinManager.disMissPop();
        if (ivBrandArrow.isSelected()) {
            ivBrandArrow.setSelected(false);
            return;
        }
        ivBrandArrow.setSelected(true);
        if (ivTypeArrow.isSelected())
            ivTypeArrow.setSelected(false);
        if (ivPriceArrow.isSelected())
            ivPriceArrow.setSelected(false);
        if (ivYearsArrow.isSelected())
            ivYearsArrow.setSelected(false);

        popWinManager.showPop(this, llBrand, carBrandList, new CustomePopWinManager.ISelectPosition() {
            @Override
            public void selectIndex(int index) {
                tvBrand.setText(carBrandList.get(index).getName());
                //刷新数据
                for (int i = 0; i < carBrandList.size(); i++) {
                    PopSelectModel model=carBrandList.get(i);
                    if (i==index)
                        model.setIsSelect(true);
                    else
                        model.setIsSelect(false);
                    carBrandList.set(i,model);
                }

            }
        }, () -> ivBrandArrow.setSelected(false));
    }

    /**
     * Same toggle, applied to the three vehicle-type options in a popup under llCarType.
     */
    private void showCarType() {
        popWinManager.disMissPop();
        if (ivTypeArrow.isSelected()) {
            ivTypeArrow.setSelected(false);
            return;
        }
        ivTypeArrow.setSelected(true);
        if (ivBrandArrow.isSelected())
            ivBrandArrow.setSelected(false);
        if (ivPriceArrow.isSelected())
            ivPriceArrow.setSelected(false);
        if (ivYearsArrow.isSelected())
            ivYearsArrow.setSelected(false);

        popWinManager.showPop(this, llCarType, carTypeList, new CustomePopWinManager.ISelectPosition() {
            @Override
            public void selectIndex(int index) {
                tvCarType.setText(carTypeList.get(index).getName());
                //刷新数据
                for (int i = 0; i < carTypeList.size(); i++) {
                    PopSelectModel model=carTypeList.get(i);
                    if (i==index)
                        model.setIsSelect(true);
                    else
                        model.setIsSelect(false);
                    carTypeList.set(i,model);
                }

            }
        }, () -> ivTypeArrow.setSelected(false));
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a popup anchored to this activity's views from
        // outliving the activity.
        if (popWinManager != null)
            popWinManager.disMissPop();
        super.onDestroy();
    }
}
