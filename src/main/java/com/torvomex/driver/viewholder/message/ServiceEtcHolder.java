/*
 * Shows the ETC section of the service screen. It uses the same service_discount_item layout and
 * nested list as the discount section, with rows drawn by DiscountItemHolder in "etc" mode.
 * Tapping a row opens ProtocolActivity in share mode with that row's title, subtitle and url.
 * Unlike the discount and communicate holders, it attaches no click listener to rl_more.
 */
package com.torvomex.driver.viewholder.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.ServiceRoomModel;
import com.torvomex.driver.ui.mine.ProtocolActivity;

public class ServiceEtcHolder extends BaseViewHolder<ServiceRoomModel.Etc> {
    RelativeLayout rl_more;
    TextView tv_title;
    EasyRecyclerView easyrecycleview;
    RecyclerArrayAdapter<ServiceRoomModel.DataListBean> adapter;
    private Intent intent;

    public ServiceEtcHolder(ViewGroup parent) {
        super(parent, R.layout.service_discount_item);
        rl_more = $(R.id.rl_more);
        tv_title = $(R.id.tv_title);
        easyrecycleview = $(R.id.easyrecycleview);

    }

    @Override
    public void setData(final ServiceRoomModel.Etc data) {
        super.setData(data);
        tv_title.setText(data.getTop_title());
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new layout manager and adapter are created on every bind, replacing whatever the
        // nested list held before.
        adapter = new RecyclerArrayAdapter<ServiceRoomModel.DataListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DiscountItemHolder(parent, "etc");
            }
        };
        easyrecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                intent = new Intent(getContext(), ProtocolActivity.class);
                // position is read against the list captured in this bind, the same list that
                // addAll receives below.
                ServiceRoomModel.DataListBean dataListBean = data.getList().get(position);
                // Extras match the other service holders: title and share_title come from the
                // title, url and share_url from the url, and share_desc from the subtitle.
                intent.putExtra("type", "share");
                intent.putExtra("title", dataListBean.getTitle());
                intent.putExtra("url", dataListBean.getUrl());
                intent.putExtra("share_title", dataListBean.getTitle());
                intent.putExtra("share_desc", dataListBean.getSubtitle());
                intent.putExtra("share_url", dataListBean.getUrl());
                getContext().startActivity(intent);
            }
        });
        adapter.clear();
        adapter.addAll(data.getList());
    }
}
