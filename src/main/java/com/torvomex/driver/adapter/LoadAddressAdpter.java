/*
 * Lists address strings in a RecyclerView, one text row each, and every row has a remove control.
 * Tapping remove posts an AddressReduceEvent over EventBus with the row position and this
 * adapter's load_type. The adapter never changes its own list, so the event's handler is expected
 * to edit the list and pass it back through setList.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.AddressReduceEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 装货地址
 */

public class LoadAddressAdpter extends RecyclerView.Adapter<LoadAddressAdpter.MyLoadHolder> {
    Context context;
    List<String> list;
    /**
     * A tag fixed at construction and sent with every remove event, so handlers can tell which
     * adapter the event came from.
     */
    String load_type;

    public LoadAddressAdpter(Context context, String load_type) {
        this.context = context;
        this.load_type = load_type;
        list = new ArrayList<>();
    }

    /**
     * Keeps the given list reference and redraws every row. A null list makes getItemCount return
     * zero.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyLoadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_text_item, parent, false);
        return new MyLoadHolder(view);
    }

    @Override
    public void onBindViewHolder(MyLoadHolder holder, int position) {
        holder.tvText.setText(list.get(position));
        // Copies the bound position into a final local so the click listener reports the position
        // the row had when it was bound.
        final int positions = position;
        holder.rlReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For the third address, this posts the position 2 together with load_type.
                EventBus.getDefault().post(new AddressReduceEvent(positions, load_type));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyLoadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_reduce)
        RelativeLayout rlReduce;
        @BindView(R.id.tv_text)
        TextView tvText;

        public MyLoadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
