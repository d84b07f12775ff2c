/*
 * Loads either the truck type list or the truck length list from the server and shows it in one
 * list. initData picks the branch from the intent extra. Each branch builds its own adapter, hooks
 * the row click to choose, and subscribes to the matching Api call, whose result replaces the
 * adapter's contents. choose packs the row's id and display name into a result intent and closes
 * the screen.
 */
package com.torvomex.driver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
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
import com.torvomex.driver.viewholder.mine.CarLengthViewHolder;
import com.torvomex.driver.viewholder.mine.CarTypeViewHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Picks one truck type (extra "type" = "type") or one truck length (any other value). A tapped
 * row returns its "id" and "name" with result code 200, which CarCertificationActivity checks.
 */
public class ChooseTypeLengthActivity extends BaseActivity {
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tv_title_content)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type_length);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // The layout manager is set once here and is shared by whichever adapter the chosen branch
        // installs.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // Calling "type".equals is null-safe: with no extra, or with any other value such as
        // "length", the screen shows lengths.
        if ("type".equals(getIntent().getStringExtra("type"))) {
            title.setText("选择车型");
            getCarType();
        } else {
            title.setText("选择车长");
            getCarLength();
        }
    }

    private void getCarType() {
        // Declared final so that the click listener and the subscriber, both anonymous classes,
        // can use it.
        final RecyclerArrayAdapter<CarTypeModel> adapter = new RecyclerArrayAdapter<CarTypeModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CarTypeViewHolder(parent);
            }
        };
        easyrecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CarTypeModel model = adapter.getItem(position);
                choose(model.getCar_type_id(), model.getCar_type_name());
            }
        });
        Map<String, String> map = MapUtils.createMap();
        // The request parameters are the map from MapUtils.createMap, with nothing added here.
        Observable<HttpResult<List<CarTypeModel>>> observable = Api.getDefault().carType(map);
        // The tag, the DESTROY event and lifecycleSubject are handed to HttpUtil together with
        // three flags. The length branch passes the same arguments under its own tag.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarTypeModel>>(this) {
            @Override
            protected void _onNext(List<CarTypeModel> list) {
                // Clearing before addAll means a delivered list replaces the rows instead of being
                // appended to them.
                adapter.clear();
                adapter.addAll(list);
            }
        }, "carType", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    private void getCarLength() {
        final RecyclerArrayAdapter<CarLengthModel> adapter = new RecyclerArrayAdapter<CarLengthModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CarLengthViewHolder(parent);
            }
        };
        easyrecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CarLengthModel model = adapter.getItem(position);
                // For lengths, car_length_value serves as the returned name, where types use
                // car_type_name.
                choose(model.getCar_length_id(), model.getCar_length_value());
            }
        });
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<CarLengthModel>>> observable = Api.getDefault().carLength(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarLengthModel>>(this) {
            @Override
            protected void _onNext(List<CarLengthModel> list) {
                adapter.clear();
                adapter.addAll(list);
            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    /**
     * Both branches end here, so the result extras are "id" and "name" whichever list was shown.
     */
    private void choose(String id, String name) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        // The code is 200, not RESULT_OK, so a caller must compare the result code against 200.
        // Leaving through the back button sets no result, which reaches the caller as
        // RESULT_CANCELED.
        setResult(200, intent);
        finish();
    }

    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        finish();
    }
}
