/*
 * Shows oil-card types as single-choice check rows. The chosen type is kept in the static map
 * ConfirmBuyOilCardActivity.ck_type under the key "oil_type". While binding, a row whose
 * default_status is "1" becomes the choice only when nothing is stored yet. Tapping an unchecked
 * row stores its type and posts a CheckOilTypeEvent, which carries no position. Each row's
 * checkbox then shows whether its type equals the stored one.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.OilCardTypeModel;
import com.torvomex.driver.retrofit.model.event.CheckOilTypeEvent;
import com.torvomex.driver.ui.message.oil.ConfirmBuyOilCardActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OilCardTypeAdapter extends RecyclerView.Adapter<OilCardTypeAdapter.MyLoadHolder> {
    List<OilCardTypeModel> list;
    Context context;
    private String OIL_TYPE = "oil_type";
    /**
     * Holds only the stored type last read during a bind.
     */
    private String oil_type;

    public OilCardTypeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<OilCardTypeModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyLoadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.oil_type_item_layout, parent, false);
        return new MyLoadHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyLoadHolder holder, final int position) {
        // The holder is kept out of the recycled pool, like the quota adapter's holders.
        holder.setIsRecyclable(false);
        holder.tvName.setText(list.get(position).getTitle());
        OilCardTypeModel model = list.get(position);
        if (model.getDefault_status().equals("1")) {
            // When a type is already stored, the put below only writes back an equal value, so a
            // default row never replaces an existing choice.
            if (ConfirmBuyOilCardActivity.ck_type.get(OIL_TYPE) != null) {
                oil_type = ConfirmBuyOilCardActivity.ck_type.get(OIL_TYPE);
                if (oil_type.equals(model.getOilcard_type()))
                    ConfirmBuyOilCardActivity.ck_type.put(OIL_TYPE, model.getOilcard_type());
            } else
                ConfirmBuyOilCardActivity.ck_type.put(OIL_TYPE, model.getOilcard_type());
        }
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already-checked row does nothing, so a stored type can be changed
                // but not cleared.
                if (!holder.ckType.isChecked()) {
                    ConfirmBuyOilCardActivity.ck_type.put(OIL_TYPE, list.get(position).getOilcard_type());
                    EventBus.getDefault().post(new CheckOilTypeEvent());
                }
            }
        });
        String isCheckContent = ConfirmBuyOilCardActivity.ck_type.get(OIL_TYPE);
        // If nothing is stored, for example because no item has default_status "1" and no row has
        // been tapped, the checkbox is not touched and keeps its current state.
        if (!TextUtils.isEmpty(isCheckContent)) {
            if (isCheckContent.equals(list.get(position).getOilcard_type())) {
                holder.ckType.setChecked(true);
            } else {
                holder.ckType.setChecked(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyLoadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ck_type)
        CheckBox ckType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public MyLoadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
