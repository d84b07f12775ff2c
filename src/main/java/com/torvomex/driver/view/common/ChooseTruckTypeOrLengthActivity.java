/*
 * Shows a single-column list of truck types or truck lengths fetched through CommonApi and returns
 * the tapped entry to the caller. The "type" extra selects the source: "truck_type" loads
 * categories, and any other value loads lengths. Each callback fills a model list and a matching
 * list of names; the adapter shows the names, and a click uses its position to read the model and
 * put its ids into the result intent.
 */
package com.torvomex.driver.view.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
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
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.viewholder.ChooseTypeOrLengthItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseTruckTypeOrLengthActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    /**
     * Holds display strings only; the click handler reads ids from the matching model list by
     * position.
     */
    RecyclerArrayAdapter<String> adapter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type_or_length_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * Model lists and name lists are filled in the same loop, so index i in both refers to the
     * same entry.
     */
    private List<CarTypeModel> carTypeModelList=new ArrayList<>();
    private List<String> carTypeNameList=new ArrayList<>();

    private List<CarLengthModel> carLengthModelList=new ArrayList<>();
    private List<String> carLengthNameList=new ArrayList<>();
    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChooseTypeOrLengthItemViewHolder(parent);
            }
        });
        // Only the exact string "truck_type" selects categories; every other value, including an
        // unexpected one, shows lengths.
        if (type.equals("truck_type")) {
            tvTitle.setText("车型");
            setTruckTypeData();
        }else {
            tvTitle.setText("车长");
            setTruckLengthData();
        }
        // The position is valid for the model list because the adapter was filled from names built
        // in the same order.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (type.equals("truck_type")) {
                    CarTypeModel carTypeModel = carTypeModelList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("category_name",carTypeModel.getCar_type_name());
                    intent.putExtra("category_id",carTypeModel.getCar_type_id());
                    setResult(RESULT_OK,intent);
                }else {
                    CarLengthModel carLengthModel = carLengthModelList.get(position);
                    Intent intent = new Intent();
                    // Besides the label and id, a length result also carries trailer_status from
                    // the chosen model.
                    intent.putExtra("length_name",carLengthModel.getCar_length_value());
                    intent.putExtra("length_id",carLengthModel.getCar_length_id());
                    intent.putExtra("trailer_status",carLengthModel.getTrailer_status());
                    setResult(RESULT_OK,intent);
                }
                // Finishing right after setResult returns the pick to the caller at once.
                finish();
            }
        });
    }

    /**
     * The request is asynchronous; the list stays empty until the callback runs, and tapping a row
     * in that time has nothing to return.
     */
    private void setTruckTypeData() {
        CommonApi.getInstance().getVehicleCategory(this, new CommonApi.IVehicleCategory() {
            @Override
            public void resultVehicleCategory(List<CarTypeModel> carTypeModel) {
                // An empty response leaves the current list and adapter unchanged instead of
                // clearing them.
                if (carTypeModel.size() > 0) {
                    carTypeModelList.clear();
                    carTypeModelList.addAll(carTypeModel);
                    adapter.clear();
                    carTypeNameList.clear();
                    for (int i = 0; i < carTypeModel.size(); i++) {
                        carTypeNameList.add(carTypeModel.get(i).getCar_type_name());
                    }
                    adapter.addAll(carTypeNameList);
                }
            }
        });
    }
    /**
     * Same flow as setTruckTypeData, but names come from getCar_length_value and fill the length
     * lists.
     */
    private void setTruckLengthData() {
        CommonApi.getInstance().getVehiclelenth(this, new CommonApi.IVehicleLength() {
            @Override
            public void resultVehicleLength(List<CarLengthModel> carTypeModel) {
                if (carTypeModel.size() > 0) {
                    carLengthModelList.clear();
                    carLengthModelList.addAll(carTypeModel);
                    adapter.clear();
                    carLengthNameList.clear();
                    for (int i = 0; i < carTypeModel.size(); i++) {
                        carLengthNameList.add(carTypeModel.get(i).getCar_length_value());
                    }
                    adapter.addAll(carLengthNameList);
                }
            }
        });
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }
}
