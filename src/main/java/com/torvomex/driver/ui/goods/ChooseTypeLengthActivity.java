/*
 * Lets the user pick one vehicle type and one vehicle length from two tag grids, then returns the
 * choice to the calling activity. onCreate binds the views, and initData starts two independent
 * server requests. Their results fill carTypeModelList and carLengthModelList and install one tag
 * adapter per grid. Tag clicks copy the id and label at the tapped position into four fields.
 * Reset clears those fields and refreshes the grids, and confirm returns them in the result intent
 * only when both ids are set.
 */
package com.torvomex.driver.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.CarLengthModel;
import com.torvomex.driver.retrofit.model.CarTypeModel;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChooseTypeLengthActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tag_type)
    TagFlowLayout tagType;
    @BindView(R.id.tag_length)
    TagFlowLayout tagLength;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Copies of the last non-empty server lists. The click listeners read them by position, which
     * matches the adapter order because each list and its adapter are filled from the same result.
     */
    private List<CarTypeModel> carTypeModelList = new ArrayList<>();
    private List<CarLengthModel> carLengthModelList = new ArrayList<>();

    /**
     * The current selection is null until a tag is tapped, and null again after reset. Confirm
     * checks only the two ids, and the type name is returned under the key type_value.
     */
    private String car_type_id;
    private String car_type_name;
    private String car_length_id;
    private String car_length_value;

    private TagAdapter<CarTypeModel> type_adapter;
    private TagAdapter<CarLengthModel> length_adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_length);
        setStatusBarWhite();
        // Binding must follow setContentView so the ids exist. It must also come before initData,
        // which writes to tvTitleContent.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    /**
     *
     * item监听
     */
    private void initListener(){
        // Each tap overwrites both type fields with the tapped entry, so only the last tap counts.
        // For example, tapping position 2 and then position 0 leaves car_type_id taken from entry
        // 0.
        tagType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                car_type_id = carTypeModelList.get(position).getCar_type_id();
                car_type_name = carTypeModelList.get(position).getCar_type_name();
                return true;
            }
        });

        tagLength.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                car_length_id = carLengthModelList.get(position).getCar_length_id();
                car_length_value = carLengthModelList.get(position).getCar_length_value();
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("选择车型车长");
        //车型车长
        getDataCartype();
        // Started right after the type request without waiting for it, so the two grids can fill
        // in either order.
        getDataCarlenth();
    }

    /**
     *
     * 车型
     */
    private void getDataCartype(){
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<CarTypeModel>>> carTypeModel = Api.getDefault().carType(map);
        HttpUtil.getInstance().toSubscribe(carTypeModel, new ProgressSubscriber<List<CarTypeModel>>(this) {
            @Override
            protected void _onNext(List<CarTypeModel> result) {
                // An empty response leaves the previous list and adapter in place. On the first
                // load that means the grid shows no tags, so no type tap can happen.
                if (result.size() > 0) {
                    carTypeModelList.clear();
                    carTypeModelList.addAll(result);
                    type_adapter = new TagAdapter<CarTypeModel>(result) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarTypeModel carTypeModel) {
                            // Inflated against tagType with attachToRoot false, so it gets the
                            // grid's layout params but is returned unattached for the flow layout
                            // to place.
                            TextView tv = (TextView) LayoutInflater.from(ChooseTypeLengthActivity.this).inflate(
                                    R.layout.truck_character_item, tagType, false);
                            tv.setText(carTypeModel.getCar_type_name());
                            return tv;
                        }
                    };
                    tagType.setAdapter(type_adapter);
                }
            }
        }, "carType", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    /**
     *
     * 车长
     */
    private void getDataCarlenth(){
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<CarLengthModel>>> carLength = Api.getDefault().carLength(map);
        HttpUtil.getInstance().toSubscribe(carLength, new ProgressSubscriber<List<CarLengthModel>>(this) {
            @Override
            protected void _onNext(List<CarLengthModel> result) {
                // Follows the same flow as the type list. An empty response changes nothing;
                // otherwise the list is replaced and a fresh adapter shows each length value.
                if (result.size() > 0) {
                    carLengthModelList.clear();
                    carLengthModelList.addAll(result);
                    length_adapter = new TagAdapter<CarLengthModel>(result) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarLengthModel carTypeModel) {
                            TextView tv = (TextView) LayoutInflater.from(ChooseTypeLengthActivity.this).inflate(
                                    R.layout.truck_character_item, tagLength, false);
                            tv.setText(carTypeModel.getCar_length_value());
                            return tv;
                        }
                    };
                    tagLength.setAdapter(length_adapter);
                }
            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }


    @OnClick({R.id.top_back, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_reset:
                // adapters exist only once their lists have loaded
                if (type_adapter != null) {
                    // notifyDataChanged makes each grid rebuild its tag views from its adapter.
                    type_adapter.notifyDataChanged();
                }
                if (length_adapter != null) {
                    length_adapter.notifyDataChanged();
                }
                // With these cleared, confirm refuses until both a type and a length are tapped
                // again.
                car_type_id = null;
                car_type_name = null;
                car_length_id = null;
                car_length_value = null;
                break;
            case R.id.tv_confirm:
                // The type is checked first, so with nothing chosen only the type prompt appears.
                // Each missing choice returns early and keeps the activity open.
                if (isEmpty(car_type_id)) {
                    showToast("请选择车型");
                    return;
                }
                if (isEmpty(car_length_id)) {
                    showToast("请选择车长");
                    return;
                }

                // The extras carry the id and display text of each choice, and the caller must
                // read these same four keys.
                Intent intent = new Intent();
                intent.putExtra("type_id", car_type_id);
                intent.putExtra("type_value", car_type_name);
                intent.putExtra("length_id", car_length_id);
                intent.putExtra("length_value", car_length_value);
                // The result is set before finish so the caller receives RESULT_OK with these
                // extras. Leaving through top_back sets no result, so the caller gets
                // RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
