/*
 * Shows a list of tags fetched from the server and returns the chosen tag's id and name.
 * getTagData clears both lists, requests the tags, and on success fills tagModels and the adapter
 * with the same items. It also preselects the first tag. A row tap only updates id_pro and
 * tag_name and rebinds the rows; nothing is returned until confirm puts both values under "tag_id"
 * and "tag_name" with RESULT_OK. If the server returns no tags, confirm returns the empty strings
 * the fields start with.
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

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.service.TagModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.viewholder.message.ChooseTagViewholder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 选择标签
 */
public class ChooseTagActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private String atitude;
    private String lontitude;
    private GeoCoder geoCoder;
    /**
     * Mirrors the adapter's items in the same order, so an adapter position is also a valid index
     * here.
     */
    private List<TagModel> tagModels = new ArrayList<>();
    RecyclerArrayAdapter<TagModel> adapter;
    /**
     * The current selection, set on load to the first tag and on each row tap. Confirm sends these
     * two values unchanged.
     */
    public String id_pro = "";
    public String tag_name="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tag);
        ButterKnife.bind(this);
        setStatusBarWhite();

        initData();

    }

    @Override
    protected void initData() {
        tvTitleContent.setText("选择标签");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter<TagModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChooseTagViewholder(parent);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes tagModels because both collections receive the same result in
                // the same order.
                id_pro = tagModels.get(position).getId();
                tag_name = tagModels.get(position).getName();
                // Rebinds every row after the selection fields change. The items themselves are
                // not touched.
                adapter.notifyDataSetChanged();
            }
        });

        getTagData();

    }


    private void getTagData() {
        // Both are cleared together so that a reload keeps their indexes aligned.
        adapter.clear();
        tagModels.clear();

        // No parameters are added beyond those MapUtils.createMap returns.
        Map<String, String> map = MapUtils.createMap();
        // The response is delivered asynchronously to _onNext. The "getTag" key, the DESTROY event
        // and lifecycleSubject are passed to HttpUtil along with it.
        Observable<HttpResult<List<TagModel>>> observable = Api.getDefault().getTag(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<TagModel>>(this) {
            @Override
            protected void _onNext(List<TagModel> result) {
                tagModels.addAll(result);
                adapter.addAll(result);
                // Preselecting means confirming without a tap returns the first tag. For example,
                // with three tags, id_pro takes result.get(0)'s id. With an empty list the fields
                // keep whatever they held before.
                if (!result.isEmpty()) {
                    id_pro = result.get(0).getId();
                    tag_name = result.get(0).getName();
                }


            }
        }, "getTag", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);


    }

    @OnClick({R.id.top_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // Keys the caller reads the selection from, sent together even when both are still
                // empty.
                intent.putExtra("tag_id",id_pro);
                intent.putExtra("tag_name",tag_name);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
