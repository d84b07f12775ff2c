/*
 * Screen for adding a saved route. The user picks a departure and a destination with the
 * NewCityUtils picker, then picks a vehicle type and length in ChooseTypeLengthActivity, then
 * confirms. The picker callbacks and onActivityResult fill the fields that submit later reads. The
 * confirm branch checks the two address labels and type_id before it sends the goods_add_route
 * request. On success it shows a message and posts an AddAlwaysEvent on EventBus.
 */
package com.torvomex.driver.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.greendao.City;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.AddAlwaysEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NewCityUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class AddAlwaysLineActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_choose_delivery)
    TextView tvChooseDelivery;
    @BindView(R.id.tv_choose_destination)
    TextView tvChooseDestination;
    @BindView(R.id.tv_truck_type_length)
    TextView tvTruckTypeLength;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.fb_confirm)
    FancyButton fbConfirm;

    /**
     * Request code that onActivityResult matches to recognise the result coming back from
     * ChooseTypeLengthActivity.
     */
    public static final int CHOOSE_REQUEST_CODE = 100;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    private NewCityUtils instance;
    /**
     * Departure province and city, written by the departure picker callback and read by submit;
     * the fields ending in 2 hold the destination in the same way.
     */
    private String str_province;
    private String str_city;
    private String str_district;
    private String str_province2;
    private String str_city2;
    private String str_district2;
    private int param_region_id;
    private int param_region_id2;
    private String type_id;
    private String type_value;
    private String length_id;
    private String length_value;
    private List<City> cityDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_always_line);
        // bind must run after setContentView so that the annotated fields are set before initData
        // writes to tvTitleContent.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }


    @Override
    protected void initData() {
        tvTitleContent.setText("添加常用线路");
        getCity();
    }

    private void getCity() {
        // Stores the picker instance that both choose branches of onViewClicked use, so this must
        // run before the user can tap a chooser; onCreate makes sure of that by calling initData.
        instance = NewCityUtils.getInstance();
        instance.getCity();
    }

    @OnClick({R.id.top_back, R.id.tv_choose_delivery, R.id.tv_choose_destination, R.id.ll_type, R.id.fb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_choose_delivery:
                // The picker is given tvDelivery and reports the choice through setData; only
                // province and city are stored, and town and the int argument are not kept.
                instance.show(this, tvDelivery, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String town, int pp) {
                        str_province = province;
                        str_city = city;
                    }
                }, 2);
                break;
            case R.id.tv_choose_destination:
                instance.show(this, tvDestination, new NewCityUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String town, int pp) {
                        str_province2 = province;
                        str_city2 = city;
                    }
                }, 2);
                break;
            case R.id.ll_type:
                startActivityForResult(new Intent(this, ChooseTypeLengthActivity.class), CHOOSE_REQUEST_CODE);
                break;
            case R.id.fb_confirm:
                // Departure and destination are checked by their label text, while the vehicle is
                // checked by type_id, which only a RESULT_OK return from ChooseTypeLengthActivity
                // sets.
                if (isEmpty(tvDelivery.getText().toString())) {
                    showToast("请选择出发地");
                } else if (isEmpty(tvDestination.getText().toString())) {
                    showToast("请选择目的地");
                } else if (isEmpty(type_id)) {
                    showToast("请选择车型和车长");
                } else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // Province and city come from the picker callbacks, and the two ids come from the type and
        // length result.
        Map<String, String> map = MapUtils.createMap();
        map.put("source_province", str_province);
        map.put("source_city", str_city);
        map.put("destination_province", str_province2);
        map.put("destination_city", str_city2);
        map.put("vehicle_length_id", length_id);
        map.put("vehicle_category_id", type_id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().goods_add_route(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                // The success message is read from Hawk under the key "msg", and the List<Object>
                // payload is not used.
                String msg = Hawk.get("msg");
                CommonUtils.showSuccess(AddAlwaysLineActivity.this, msg);
                // Lets other subscribers to AddAlwaysEvent react to the new route; this activity
                // stays open.
                EventBus.getDefault().post(new AddAlwaysEvent());
            }
        }, "goods_add_route", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the earlier type and length unchanged.
        if (requestCode == CHOOSE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                type_id = data.getStringExtra("type_id");
                type_value = data.getStringExtra("type_value");
                length_id = data.getStringExtra("length_id");
                length_value = data.getStringExtra("length_value");
                // Joins the two labels with two spaces, so type "A" and length "B" show as "A  B".
                tvTruckTypeLength.setText(type_value + "  " + length_value);
            }
        }
    }
}
