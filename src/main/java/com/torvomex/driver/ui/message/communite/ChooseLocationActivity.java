/*
 * Lets the user pick a nearby place name and hand it back to the screen that opened this one. On
 * creation it builds an empty list, reads the current coordinates kept on MyApplication, and
 * starts an asynchronous reverse geocode. When the answer arrives, its points of interest are
 * appended to poiInfoList and to the adapter in the same order. Tapping a row returns that place's
 * name under the "name" extra with RESULT_OK. The hide button returns the literal "hide" under the
 * same key, and back finishes with no result set.
 */
package com.torvomex.driver.ui.message.communite;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.viewholder.message.MapViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择位置
 */
public class ChooseLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_hide_position)
    TextView tvHidePosition;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;

    /**
     * Assigned only in getLocation and released in onDestroy, which checks for null because the
     * field stays unset until getLocation has run.
     */
    private GeoCoder geoCoder;
    private String atitude;
    private String lontitude;
    /**
     * Holds the same items as the adapter, index for index, which lets the click handler look a
     * row up by its adapter position.
     */
    private List<PoiInfo> poiInfoList = new ArrayList<>();

    RecyclerArrayAdapter<PoiInfo> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("选择位置");

        easyrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        easyrecyclerview.setAdapter(adapter = new RecyclerArrayAdapter<PoiInfo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MapViewHolder(parent);
            }
        });

        // The adapter position indexes poiInfoList directly, because both collections are filled
        // by the same pair of addAll calls.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("name", poiInfoList.get(position).name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Called last so the adapter and its click listener already exist when the asynchronous
        // result arrives and calls adapter.addAll.
        getLocation();
    }

    /**
     * 反向地理编码获取地址
     */

    private void getLocation() {
        // Both coordinates are strings parsed below. A non-numeric value makes parseDouble throw
        // NumberFormatException, and a null one throws NullPointerException, before any query is
        // sent.
        atitude = MyApplication.getInstances().getCurrentlatitude();
        lontitude = MyApplication.getInstances().getCurrentlongitude();

        geoCoder = GeoCoder.newInstance();
        // Registering the activity routes the answer to onGetReverseGeoCodeResult.
        // onGetGeoCodeResult stays empty because only reverse lookups are issued.
        geoCoder.setOnGetGeoCodeResultListener(this);
        geoCoder.reverseGeoCode((new ReverseGeoCodeOption())
                .location(new LatLng(Double.parseDouble(atitude), Double.parseDouble(lontitude))));

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        List<PoiInfo> poiList = result.getPoiList();
        // 检索失败时没有周边地点
        if (poiList == null) {
            return;
        }
        // Items are appended rather than replaced, so the two lists keep matching indexes. An
        // empty list adds nothing and leaves the screen blank.
        poiInfoList.addAll(poiList);
        adapter.addAll(poiList);

    }


    @OnClick({R.id.top_back, R.id.tv_hide_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_hide_position:
                Intent intent = new Intent();
                // The "hide" marker shares the "name" key with real place names, so a caller can
                // tell the two apart only by this value.
                intent.putExtra("name", "hide");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
