/*
 * Shows the communicate section of the service screen using the shared service_discount_item
 * layout: a title over a nested vertical list whose rows are drawn by CommuniteItemHolder. A row
 * tap opens ProtocolActivity in share mode with that row's details, and the more row opens
 * CommunicateActivity. The adapter, the layout manager and both listeners are rebuilt on each
 * setData, so each bind starts from a new nested adapter.
 */
package com.torvomex.driver.viewholder.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.ServiceRoomModel;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;
import com.torvomex.driver.ui.mine.ProtocolActivity;

public class SeviceCommunicateHolder extends BaseViewHolder<ServiceRoomModel.Communite> {
    RelativeLayout rl_more;

    TextView tv_title;
    EasyRecyclerView easyrecycleview;
    private Intent intent;
    /**
     * Points at the adapter from the most recent bind only.
     */
    RecyclerArrayAdapter<ServiceRoomModel.DataListBean> adapter;
    public SeviceCommunicateHolder(ViewGroup parent) {
        super(parent, R.layout.service_discount_item);
        rl_more= $(R.id.rl_more);
        tv_title= $(R.id.tv_title);
        easyrecycleview= $(R.id.easyrecycleview);
    }

    @Override
    public void setData(final ServiceRoomModel.Communite data) {
        super.setData(data);
        tv_title.setText(data.getTop_title());
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter= new RecyclerArrayAdapter<ServiceRoomModel.DataListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // All nested rows share one holder type, whatever the viewType.
                return new CommuniteItemHolder(parent);
            }
        };
        easyrecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // data is final so that the listener can read its list. position maps straight
                // into that list, which is also what addAll receives below.
                ServiceRoomModel.DataListBean dataListBean = data.getList().get(position);
                intent = new Intent(getContext(), ProtocolActivity.class);
                // Same extras as the other service holders. The title and the url are each sent
                // twice, once for display and once for sharing, and the subtitle becomes the share
                // description.
                intent.putExtra("type", "share");
                intent.putExtra("title",dataListBean.getTitle());
                intent.putExtra("url", dataListBean.getUrl());
                intent.putExtra("share_title", dataListBean.getTitle());
                intent.putExtra("share_desc", dataListBean.getSubtitle());
                intent.putExtra("share_url", dataListBean.getUrl());
                getContext().startActivity(intent);
            }
        });
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getContext(), CommunicateActivity.class);
                getContext().startActivity(intent);
            }
        });
        adapter.clear();
        adapter.addAll(data.getList());
    }
}
