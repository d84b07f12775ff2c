/*
 * Shows customer-service entries as expandable rows: tapping a title toggles the content panel and
 * swaps the arrow image between up and down. Expanded state lives in the static map
 * MineServiceFragment.mapState, keyed by the type string plus the position, so it survives
 * rebinding. Each bind reads the state (collapsed by default), applies it and writes it back. The
 * click listener flips a one-element array shared with that bind and stores each new value.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.CustomerServiceModel;
import com.torvomex.driver.ui.mine.service.MineServiceFragment;

import java.util.List;

public class ServiceRuleAdapter extends RecyclerView.Adapter<ServiceRuleAdapter.MyLoadHolder> {
    Context context;
    private List<CustomerServiceModel> dataList;
    private CustomerServiceModel customerServiceModel;
    /**
     * Set from the int constructor argument. With the one-argument constructor it stays null, and
     * string concatenation then gives keys such as "null0".
     */
    String type;

    public ServiceRuleAdapter(Context context, int type) {
        this.context = context;
        // Example: type 2 at position 3 uses the key "23".
        this.type=type+"";
    }

    public ServiceRuleAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<CustomerServiceModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyLoadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_rule_item_layout, parent, false);
        return new MyLoadHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyLoadHolder holder, final int position) {
        holder.setIsRecyclable(false);
        // A one-element array lets the anonymous listener change the flag, because Java only
        // allows captured locals that are effectively final.
        final boolean[] isShow = {false};
        if(MineServiceFragment.mapState.get(type+position)!=null)
            isShow[0] = MineServiceFragment.mapState.get(type+position);
        if (isShow[0]) {
            holder.tvArrow.setImageResource(R.mipmap.gray_up);
            holder.rlContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvArrow.setImageResource(R.mipmap.gray_down);
            holder.rlContent.setVisibility(View.GONE);
        }
        // Writing back gives every bound position an entry, false when it is seen for the first
        // time.
        MineServiceFragment.mapState.put(type+position,isShow[0]);
        holder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow[0] = !isShow[0];
                if(isShow[0]) {
                    holder.tvArrow.setImageResource(R.mipmap.gray_up);
                    holder.rlContent.setVisibility(View.VISIBLE);
                }
                else {
                    holder.tvArrow.setImageResource(R.mipmap.gray_down);
                    holder.rlContent.setVisibility(View.GONE);
                }
                // Storing the toggled value lets a later bind of this position show the same
                // expanded state.
                MineServiceFragment.mapState.put(type+position,isShow[0]);
            }
        });
        // The field only holds the item last bound.
        customerServiceModel=dataList.get(position);
        holder.tvTitle.setText(customerServiceModel.getTitle());
        holder.tvContent.setText(customerServiceModel.getContent());
    }

    @Override
    public int getItemCount() {
        // Before setDataList is called, or after it gets null, the adapter reports zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    class MyLoadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_arrow)
        ImageView tvArrow;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public MyLoadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
