/*
 * Builds the service hall screen from one server response. It has two grids that do not scroll on
 * their own: a three-column grid of actions and a two-column grid of activities. The response is a
 * list of groups: items of the group marked "2" go to the action grid, items of the group marked
 * "4" go to the activity grid, and other marks are skipped. The private model lists mirror the two
 * adapters, so a tapped position can be read back into its item. A tapped item with a non-empty
 * url opens ProtocolActivity with share extras. Otherwise it is passed to
 * CommonUtils.jumpMarkActivity with its mark and name.
 */
package com.torvomex.driver.ui.consignor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.consignor.ConsignorServiceIndexModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.viewholder.mine.LogisticsActionHolder;
import com.torvomex.driver.viewholder.mine.LogisticsActivityHolder;
import com.torvomex.driver.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConsignorServiceFragment extends MyBaseFragment {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview_action)
    EasyRecyclerView easyrecycleviewAction;
    @BindView(R.id.easyrecycleview_activity)
    EasyRecyclerView easyrecycleviewActivity;
    @BindView(R.id.tv_activity_tip)
    TextView tvActivityTip;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * One Intent field is reused; each click builds a new Intent before starting it.
     */
    private Intent intent;
    RecyclerArrayAdapter<ConsignorServiceIndexModel.ListBean> adapter_action;
    RecyclerArrayAdapter<ConsignorServiceIndexModel.ListBean> adapter_activity;

    /**
     * actionModel and activityModel follow adapter_action and adapter_activity item for item; a
     * click position indexes these lists.
     */
    private List<ConsignorServiceIndexModel.ListBean> actionModel = new ArrayList<>();
    private List<ConsignorServiceIndexModel.ListBean> activityModel = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_consignor_service;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout inflated here is the same one setLayout returns, and the bound fields come
        // from this view.
        View view = inflater.inflate(R.layout.fragment_consignor_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        // The back control is hidden, so onViewClicked cannot be reached through it here.
        topBack.setVisibility(View.GONE);
        tvTitleContent.setText("服务大厅");

        // Returning false from canScrollVertically stops the grid from scrolling by itself, as the
        // existing comment notes.
        easyrecycleviewAction.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                //在这里拦截滑动
                return false;
            }
        });
        // Grid dividers use a size argument of 2 and the colour #f1f1f1; the activity grid below
        // uses the same settings.
        easyrecycleviewAction.addItemDecoration(new DividerGridItemDecoration(getContext(), 2, Color.parseColor("#f1f1f1")));
        easyrecycleviewAction.setAdapter(adapter_action = new RecyclerArrayAdapter<ConsignorServiceIndexModel.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new LogisticsActionHolder(parent);
            }
        });
        adapter_action.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes actionModel, which is valid only while actionModel and
                // adapter_action were filled with the same items.
                ConsignorServiceIndexModel.ListBean model = actionModel.get(position);
                // TextUtils.isEmpty is true for both null and "", so either value sends the item
                // to the mark-based jump.
                if (!TextUtils.isEmpty(model.getUrl())) {
                    intent = new Intent(getContext(), ProtocolActivity.class);
                    intent.putExtra("type", "share");
                    intent.putExtra("title", model.getName());
                    intent.putExtra("url", model.getUrl());
                    // Action items supply their own share url, title and description fields.
                    intent.putExtra("share_url", model.getShare_url());
                    intent.putExtra("share_title", model.getShare_title());
                    intent.putExtra("share_desc", model.getShare_desc());
                    startActivity(intent);
                } else {
                    CommonUtils.jumpMarkActivity(getContext(), model.getMark(), model.getName());
                }
            }
        });
        easyrecycleviewActivity.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                //在这里拦截滑动
                return false;
            }
        });
        easyrecycleviewActivity.addItemDecoration(new DividerGridItemDecoration(getContext(), 2, Color.parseColor("#f1f1f1")));
        easyrecycleviewActivity.setAdapter(adapter_activity = new RecyclerArrayAdapter<ConsignorServiceIndexModel.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new LogisticsActivityHolder(parent);
            }
        });
        adapter_activity.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ConsignorServiceIndexModel.ListBean model = activityModel.get(position);
                if (!TextUtils.isEmpty(model.getUrl())) {
                    intent = new Intent(getContext(), ProtocolActivity.class);
                    intent.putExtra("type", "share");
                    // Activity items build their share extras from their own fields: share_url
                    // repeats url, share_title repeats title, and share_desc is the subtitle.
                    intent.putExtra("title", model.getTitle());
                    intent.putExtra("url", model.getUrl());
                    intent.putExtra("share_url", model.getUrl());
                    intent.putExtra("share_title", model.getTitle());
                    intent.putExtra("share_desc", model.getSubtitle());
                    startActivity(intent);
                } else {
                    // Both grids fall back to the same mark-based jump when the url is empty.
                    CommonUtils.jumpMarkActivity(getContext(), model.getMark(), model.getName());
                }
            }
        });

        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<ConsignorServiceIndexModel>>> observable = Api.getDefault().server_index(map);
        // getContext() supplies the context for the progress subscriber.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConsignorServiceIndexModel>>(getContext()) {
            @Override
            protected void _onNext(List<ConsignorServiceIndexModel> o) {
                // The model lists are cleared before refilling, so one response fully replaces
                // their contents.
                actionModel.clear();
                activityModel.clear();
                // For example, with groups marked "2", "3" and "4", the items of "2" fill the
                // action grid, "3" is ignored, and the items of "4" fill the activity grid.
                for (int i = 0; i < o.size(); i++) {
                    if (o.get(i).getMark().equals("2")) {
                        actionModel.addAll(o.get(i).getList());
                        adapter_action.addAll(o.get(i).getList());
                    }
                    if (o.get(i).getMark().equals("4")) {
                        activityModel.addAll(o.get(i).getList());
                        adapter_activity.addAll(o.get(i).getList());
                        // The activity tip becomes visible only when the "4" group has at least
                        // one item; nothing here hides it again.
                        if (o.get(i).getList().size() > 0) {
                            tvActivityTip.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }, "goodslist", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

    /**
     * Intentionally empty, because the back control is hidden on this screen.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
    }
}
