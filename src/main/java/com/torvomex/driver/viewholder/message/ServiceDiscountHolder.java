/*
 * Shows the discount section of the service screen as a title over a nested vertical list of
 * DataListBean rows, drawn by DiscountItemHolder in its "discount" mode. Tapping a row opens
 * ProtocolActivity in share mode with that row's title, subtitle and url. Tapping the more row
 * opens AddOilActivity. The nested list's layout manager, its adapter and both listeners are
 * rebuilt on every bind.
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
import com.torvomex.driver.ui.message.oil.AddOilActivity;
import com.torvomex.driver.ui.mine.ProtocolActivity;

public class ServiceDiscountHolder extends BaseViewHolder<ServiceRoomModel.Discount> {
    RelativeLayout rl_more;

    TextView tv_title;
    EasyRecyclerView easyrecycleview;
    /**
     * Replaced with a new instance in each setData, so this field holds only the latest adapter.
     */
    RecyclerArrayAdapter<ServiceRoomModel.DataListBean> adapter;
    private Intent intent;
    public ServiceDiscountHolder(ViewGroup parent) {
        super(parent, R.layout.service_discount_item);
        rl_more= $(R.id.rl_more);
        tv_title= $(R.id.tv_title);
        easyrecycleview= $(R.id.easyrecycleview);

    }

    @Override
    public void setData(final ServiceRoomModel.Discount data) {
        super.setData(data);
        tv_title.setText(data.getTop_title());
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter= new RecyclerArrayAdapter<ServiceRoomModel.DataListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every nested row uses DiscountItemHolder whatever the viewType. The "discount"
                // argument is what separates these rows from the etc section.
                return new DiscountItemHolder(parent,"discount");
            }
        };
        easyrecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the list captured from this bind's data. That is the same list
                // handed to addAll below, so positions line up with the rows shown.
                ServiceRoomModel.DataListBean dataListBean = data.getList().get(position);
                intent = new Intent(getContext(), ProtocolActivity.class);
                // The title also serves as share_title and the url as share_url. Only share_desc
                // carries a distinct value, the subtitle.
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
                intent = new Intent(getContext(), AddOilActivity.class);
                getContext().startActivity(intent);
            }
        });

        // Fills the nested list last, once the adapter and the listeners are in place.
        adapter.clear();
        adapter.addAll(data.getList());
    }
}
