/*
 * Shows a service page as a refreshable list with a header and section cards below it. The header
 * holds a tappable banner image and a four-column grid of action entries; the cards are built from
 * a server response. initFragmentData sets up the list, its adapter and the header, and calls
 * getData once setup is done. Creating the header triggers getAction. Pull-to-refresh reruns both
 * requests after a delay. getAction fills adapter_action and actionList with the same items so a
 * grid click position can index actionList, while getData rebuilds modelList and swaps it into
 * adapter wholesale.
 */
package com.torvomex.driver.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.adapter.ServiceMultiplyAdapter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.ServiceRoomModel;
import com.torvomex.driver.retrofit.model.service.UtilitiesModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.glide.GlideRoundTransform;
import com.torvomex.driver.viewholder.message.ServiceHeadHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MessageFragment extends MyBaseFragment {


    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Main list adapter, holding the header view plus the Discount, Etc and Communite section
     * models that getData rebuilds on each response.
     */
    RecyclerArrayAdapter adapter;
    /**
     * Scratch list that each getData response rebuilds before it replaces the adapter's contents;
     * it is cleared first so repeated refreshes don't append duplicate sections.
     */
    List<Object> modelList = new ArrayList<>();


    RecyclerArrayAdapter<UtilitiesModel> adapter_action;
    /**
     * Mirror of adapter_action's items in the same order; grid clicks look up their model here by
     * position, so both must always be cleared and filled together.
     */
    private List<UtilitiesModel> actionList = new ArrayList<>();
    EasyRecyclerView easyrecycleview_action;
    ConvenientBanner banner;
    /**
     * Shared by both click handlers; each click builds a fresh Intent and overwrites this field
     * before starting the activity.
     */
    private Intent intent;


    @Override
    protected int setLayout() {
        return R.layout.fragment_message;
    }

    /**
     * Left empty: loading is started from initFragmentData and the header's creation instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {

        // Hands the list to the base fragment's refresh setup before the layout manager, adapter
        // and refresh listener are attached.
        initSwipToRefresh(easyrecycleview, getContext());

        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setVerticalScrollBarEnabled(false);
        adapter = new ServiceMultiplyAdapter(getContext());
        easyrecycleview.setAdapter(adapter);
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 800 ms before refetching. The getContext check skips the reload if the
                // fragment was detached in the meantime, since both requests need a context for
                // their subscriber and for the BaseActivity lifecycle cast.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        getData();
                        getAction();
                    }
                }, 800);
            }
        });

        //头部
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // The header view is built lazily when the adapter first asks for it, so
                // easyrecycleview_action, banner and iv_banner stay null until then; getData
                // checks iv_banner for that reason.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.head_service, null);
                easyrecycleview_action = view.findViewById(R.id.easyrecycleview_action);
                banner = view.findViewById(R.id.banner);
                iv_banner = view.findViewById(R.id.iv_banner);
                iv_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the page only once getData has stored a banner with a non-empty
                        // URL; the same URL is passed both as the page to load and as the link to
                        // share.
                        if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getUrl())) {
                            intent = new Intent(getContext(), ProtocolActivity.class);
                            intent.putExtra("type", "share");
                            intent.putExtra("title", bannerBean.getTitle());
                            intent.putExtra("url", bannerBean.getUrl());
                            intent.putExtra("share_title", bannerBean.getTitle());
                            intent.putExtra("share_desc", bannerBean.getSubtitle());
                            intent.putExtra("share_url", bannerBean.getUrl());
                            startActivity(intent);
                        }
                    }
                });

                // Four columns with vertical scrolling turned off, so the grid does not scroll on
                // its own inside the outer list; for example, 9 actions lay out as rows of 4, 4
                // and 1.
                easyrecycleview_action.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                easyrecycleview_action.setAdapter(adapter_action = new RecyclerArrayAdapter<UtilitiesModel>(getContext()) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new ServiceHeadHolder(parent);
                    }
                });
                // Seeds the grid with whatever actionList already holds, which is empty on first
                // creation; the getAction call below replaces it with server data.
                adapter_action.addAll(actionList);
                adapter_action.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        // The checks run in this order. A use_status of "0" shows a not-yet-open
                        // warning. Otherwise a non-empty URL opens in ProtocolActivity, and
                        // failing that a non-empty activity name opens that screen with its
                        // Android parameter. If none of these apply, the item's mark and name pick
                        // the destination.
                        UtilitiesModel model = actionList.get(position);
                        if (model.getUse_status().equals("0")) {
                            CommonUtils.setWorning(getContext(), "该功能暂未开放！");
                            return;
                        }
                        //跳转到H5
                        if (!TextUtils.isEmpty(model.getUrl())) {
                            intent = new Intent(getContext(), ProtocolActivity.class);
                            intent.putExtra("type", "share");
                            intent.putExtra("title", model.getName());
                            intent.putExtra("url", model.getUrl());
                            intent.putExtra("share_title", model.getName());
                            intent.putExtra("share_url", model.getUrl());
                            intent.putExtra("share_desc", model.getName());
                            startActivity(intent);
                            return;
                        }
                        if (!TextUtils.isEmpty(model.getActivity_name())) {
                            CommonUtils.jumpCustomActivity(getContext(), model.getActivity_name(), model.getAndroid_param());
                            return;
                        }
                        CommonUtils.jumpMarkActivity(getContext(), actionList.get(position).getMark(), actionList.get(position).getName());

                    }
                });
                // Requested here and not in initFragmentData because _onNext writes to
                // adapter_action, which exists only once this header view has been created.
                getAction();
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        getData();
    }

    /**
     * Fetches the grid entries with source_type 2 and replaces both the grid adapter's items and
     * actionList with the result. The subscription is tied to the hosting BaseActivity's lifecycle
     * up to DESTROY, so the context must be a BaseActivity.
     */
    private void getAction() {
        Map<String, String> map = MapUtils.createMap();
        map.put("source_type", "2");
        Observable<HttpResult<List<UtilitiesModel>>> observable;
        observable = Api.getDefault().utilities(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UtilitiesModel>>(getContext()) {
            @Override
            protected void _onNext(List<UtilitiesModel> list) {
                adapter_action.clear();
                actionList.clear();
                adapter_action.addAll(list);
                actionList.addAll(list);
            }
        }, "utilities", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }

    /**
     * First item of the type "1" section from the latest getData response; the banner click
     * handler reads it for the title, subtitle and URL.
     */
    ServiceRoomModel.DataListBean bannerBean;
    ImageView iv_banner;

    /**
     * Loads the service sections and turns each response entry into a section model by its type
     * code. Entries with any other code are skipped, and the banner goes to the header, not the
     * list. For example, a response typed 1, 2, 4 sets the banner and yields a list of one
     * Discount followed by one Communite.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<ServiceRoomModel>>> observable;
        observable = Api.getDefault().service_idnex(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ServiceRoomModel>>(getContext()) {
            @Override
            protected void _onNext(List<ServiceRoomModel> list) {

                modelList.clear();
                for (int i = 0; i < list.size(); i++) {
                    switch (list.get(i).getType()) {  //1:Banner 2:Discount 3:Etc 4:Communite
                        case "1": {
                            // Only the first item of the banner section is used. It is stored even
                            // when the header does not exist yet, so a later click still has data,
                            // but the image is loaded only when iv_banner is available.
                            bannerBean = list.get(i).getList().get(0);
                            if (iv_banner == null) {
                                break;
                            }
                            iv_banner.setVisibility(View.VISIBLE);
                            String image_path = bannerBean.getImage_path();

                            RequestOptions options = new RequestOptions()
                                    .transform(new GlideRoundTransform(5));
                            Glide.with(getContext()).load(image_path).apply(options).into(iv_banner);
                            break;
                        }
                        case "2": {
                            ServiceRoomModel.Discount discount = new ServiceRoomModel.Discount();
                            discount.setTop_title(list.get(i).getTop_title());

                            List<ServiceRoomModel.DataListBean> list1 = new ArrayList<>();
                            for (int j = 0; j < list.get(i).getList().size(); j++) {

                                // Copies each item field by field into a new bean instead of
                                // adding the response object directly; the Etc and Communite
                                // branches copy the same seven fields.
                                ServiceRoomModel.DataListBean bean = new ServiceRoomModel.DataListBean();
                                bean.setUrl(list.get(i).getList().get(j).getUrl());
                                bean.setTitle(list.get(i).getList().get(j).getTitle());
                                bean.setSubtitle(list.get(i).getList().get(j).getSubtitle());
                                bean.setButton_text(list.get(i).getList().get(j).getButton_text());
                                bean.setButton_text_color(list.get(i).getList().get(j).getButton_text_color());
                                bean.setButton_bg_color(list.get(i).getList().get(j).getButton_bg_color());
                                bean.setImage_path(list.get(i).getList().get(j).getImage_path());
                                list1.add(bean);
                            }
                            discount.setList(list1);
                            modelList.add(discount);
                            break;
                        }
                        case "3": {
                            ServiceRoomModel.Etc etc = new ServiceRoomModel.Etc();
                            etc.setTop_title(list.get(i).getTop_title());

                            List<ServiceRoomModel.DataListBean> list1 = new ArrayList<>();
                            for (int j = 0; j < list.get(i).getList().size(); j++) {

                                ServiceRoomModel.DataListBean bean = new ServiceRoomModel.DataListBean();
                                bean.setUrl(list.get(i).getList().get(j).getUrl());
                                bean.setTitle(list.get(i).getList().get(j).getTitle());
                                bean.setSubtitle(list.get(i).getList().get(j).getSubtitle());
                                bean.setButton_text(list.get(i).getList().get(j).getButton_text());
                                bean.setButton_text_color(list.get(i).getList().get(j).getButton_text_color());
                                bean.setButton_bg_color(list.get(i).getList().get(j).getButton_bg_color());
                                bean.setImage_path(list.get(i).getList().get(j).getImage_path());
                                list1.add(bean);
                            }
                            etc.setList(list1);
                            modelList.add(etc);

                            break;
                        }
                        case "4": {
                            ServiceRoomModel.Communite communite = new ServiceRoomModel.Communite();
                            communite.setTop_title(list.get(i).getTop_title());

                            List<ServiceRoomModel.DataListBean> list1 = new ArrayList<>();
                            for (int j = 0; j < list.get(i).getList().size(); j++) {

                                ServiceRoomModel.DataListBean bean = new ServiceRoomModel.DataListBean();
                                bean.setUrl(list.get(i).getList().get(j).getUrl());
                                bean.setTitle(list.get(i).getList().get(j).getTitle());
                                bean.setSubtitle(list.get(i).getList().get(j).getSubtitle());
                                bean.setButton_text(list.get(i).getList().get(j).getButton_text());
                                bean.setButton_text_color(list.get(i).getList().get(j).getButton_text_color());
                                bean.setButton_bg_color(list.get(i).getList().get(j).getButton_bg_color());
                                bean.setImage_path(list.get(i).getList().get(j).getImage_path());
                                list1.add(bean);
                            }
                            communite.setList(list1);
                            modelList.add(communite);

                            break;
                        }
                    }
                }
                // Clears, then refills after the loop so a refresh replaces the sections instead
                // of appending them, and they appear in response order.
                adapter.clear();
                adapter.addAll(modelList);


            }
        }, "service_idnex", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);

    }


    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView so the
     * bound list view field is dropped along with the view.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated easyrecycleview field against the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field after the base teardown; a second unbind on the same binding
        // throws.
        unbinder.unbind();
    }

}
