/*
 * Shows one complaint record. initData reads the report id and type from the intent, sets up a
 * three-column photo grid and then calls getData. getData chooses its request by the current role
 * and hands the first item of the response to setData. setData fills the text views and rebuilds
 * the photo list. images and the adapter hold the same URLs in the same order, so a grid position
 * can be passed straight to the image browser.
 */
package com.torvomex.driver.ui.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.ReportDetailModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.mine.ImageUrlViewHolder;
import com.torvomex.driver.viewholder.order.ReprotRecordHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 投诉详情: one complaint (extras id = report_id, key = record type), with its text, status and
 * photos. Role "1" reads complaint_report_detail, other roles report_detail, as the record list does.
 */
public class ReportDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.easyrecyclerview_photo)
    EasyRecyclerView easyrecyclerviewPhoto;
    /**
     * Backs the photo grid. setData is the only place that fills it, and it refills images from
     * the same data at the same time.
     */
    RecyclerArrayAdapter<String> adapter;
    /**
     * Holds the same URLs as the adapter and is passed whole to MNImageBrowser, so the browser can
     * page through every photo starting from the tapped one.
     */
    private ArrayList<String> images = new ArrayList<>();
    private String id;
    /**
     * Record type from the intent. It is sent as "type" and also picks the name label: "1" shows
     * 投诉对象, and any other value shows 投诉人.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("投诉详情");
        id = getIntent().getStringExtra("id");
        key = getIntent().getStringExtra("key");
        // Three columns, so five photos fill one full row plus two cells of a second row.
        easyrecyclerviewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageUrlViewHolder(parent, ReportDetailActivity.this);
            }
        };
        // position indexes the adapter, which lines up with images because both are filled from
        // the same list in setData.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MNImageBrowser.showImageBrowser(ReportDetailActivity.this, easyrecyclerviewPhoto, position, images);
            }
        });
        easyrecyclerviewPhoto.setAdapter(adapter);
        // getData runs last because its callback calls adapter.clear and addAll, which need the
        // adapter assigned above.
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("report_id", id);
        map.put("type", key);
        Observable<HttpResult<List<ReportDetailModel>>> ob;
        // getRole's result is compared with equals, so a role must already be set when this screen
        // opens.
        if (MyApplication.getInstances().getRole().equals("1")) {
            ob = Api.getDefault().complaint_report_detail(map);
        } else {
            ob = Api.getDefault().report_detail(map);
        }
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ReportDetailModel>>(this) {
            @Override
            protected void _onNext(List<ReportDetailModel> list) {
                // Only the first record is shown. An empty list leaves the layout text in place
                // and the grid empty.
                if (list.size() > 0) {
                    setData(list.get(0));
                }
            }
        }, "report_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void setData(ReportDetailModel model) {
        // The prefix depends only on key; ReprotRecordHolder.counterpart builds the rest from the
        // three model fields.
        tvName.setText(("1".equals(key) ? "投诉对象：" : "投诉人：") + ReprotRecordHolder.counterpart(
                model.getDriver_real_name(), model.getPlate_number(), model.getShow_nickname()));
        tvState.setText(model.getReport_status_text());
        tvTime.setText(model.getCreate_time());
        tvContent.setText(model.getContent());
        // image_path: 逗号分隔的图片地址
        images.clear();
        // For example, "a.jpg,b.jpg" becomes two entries and an empty path adds none. split drops
        // trailing empty pieces, so "a.jpg,b.jpg," also gives two.
        if (!TextUtils.isEmpty(model.getImage_path())) {
            images.addAll(Arrays.asList(model.getImage_path().split(",")));
        }
        // Clearing first stops a repeated setData from appending the photos a second time.
        adapter.clear();
        adapter.addAll(images);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
