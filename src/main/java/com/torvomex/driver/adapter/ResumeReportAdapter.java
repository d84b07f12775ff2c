/*
 * Lists report types as rows that each carry a checkbox. The selection is kept as row positions in
 * positionList, and taps leave at most one position there. After each tap the adapter posts a
 * ReprotNotifyEvent and saves the list under "report_item" with Hawk. Binding checks a row when
 * its position is in the list and hides the divider under the last row.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.common.ReportTypeModel;
import com.torvomex.driver.retrofit.model.service.ReprotNotifyEvent;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ResumeReportAdapter extends RecyclerView.Adapter<ResumeReportAdapter.MyLoadHolder> {

    private List<ReportTypeModel> list;
    Context context;
    /**
     * Positions are stored rather than items. After setList brings a different list, a kept
     * position selects whichever item now sits at that index.
     */
    List<Integer> positionList = new ArrayList<>();

    public ResumeReportAdapter(Context context) {
        this.context = context;
        list = new ArrayList();
    }

    public void setList(List<ReportTypeModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyLoadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_report_item_layout, parent, false);
        return new MyLoadHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyLoadHolder holder, final int position) {
        holder.setIsRecyclable(false);
        holder.tvTitle.setText(list.get(position).getTitle());
        // Example: with 5 items, position 4 gets an INVISIBLE line, which still takes up its space
        // in the layout.
        if (position == getItemCount() - 1) {
            holder.view_line.setVisibility(View.INVISIBLE);
        } else
            holder.view_line.setVisibility(View.VISIBLE);

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.valueOf makes this call remove(Object) rather than remove(int index).
                // Example: for position 3 in the list [3], removing by index 3 would throw.
                if (holder.ck_sel.isChecked())
                    positionList.remove(Integer.valueOf(position));
                else {
                    // The list is cleared before adding, so selecting one row drops any earlier
                    // choice.
                    positionList.clear();
                    positionList.add(position);
                }
                // The event is posted before the list is saved, and no notify call happens here.
                EventBus.getDefault().post(new ReprotNotifyEvent());
                Hawk.put("report_item",positionList);
            }
        });
        if (positionList.contains(position)) {
            holder.ck_sel.setChecked(true);
        } else
            holder.ck_sel.setChecked(false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyLoadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.ck_sel)
        CheckBox ck_sel;

        public MyLoadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
