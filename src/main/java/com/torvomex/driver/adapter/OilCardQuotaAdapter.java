/*
 * Shows oil-card quota options as single-choice check rows. The chosen option's id is kept in the
 * static map ConfirmBuyOilCardActivity.ck_quato under the key "oil_quato", so it outlives this
 * adapter. Binding a row seeds that key with the first item's id if no id is stored yet, then
 * checks the row only when its id matches. Tapping an unchecked row stores its id and posts a
 * CheckOilQuatoEvent with the row's position. The tap itself calls no notify method, so the other
 * rows' check marks change only when they are bound again.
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
import com.torvomex.driver.retrofit.model.OilCardQuotaModel;
import com.torvomex.driver.retrofit.model.event.CheckOilQuatoEvent;
import com.torvomex.driver.ui.message.oil.ConfirmBuyOilCardActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OilCardQuotaAdapter extends RecyclerView.Adapter<OilCardQuotaAdapter.MyLoadHolder> {
    /**
     * setList stores the caller's list itself and may pass null; a null list gives zero rows.
     */
    List<OilCardQuotaModel> list;
    Context context;
    private String OIL_QUATO="oil_quato";

    public OilCardQuotaAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<OilCardQuotaModel> list) {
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
        // The holder is never put into the recycled pool, so the listener built below stays with
        // the row it was bound for.
        holder.setIsRecyclable(false);
        holder.tvName.setText(list.get(position).getTitle());
        // list.get(0) needs a non-empty list, which holds whenever a row is bound. Example: on the
        // first bind with nothing stored, item 0's id is saved, so row 0 shows as checked.
        if(ConfirmBuyOilCardActivity.ck_quato.get(OIL_QUATO)==null)
            ConfirmBuyOilCardActivity.ck_quato.put(OIL_QUATO,list.get(0).getOilcard_money_id());
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already checked does nothing, so the choice cannot be
                // cleared this way.
                if (!holder.ckType.isChecked()) {
                    ConfirmBuyOilCardActivity.ck_quato.put(OIL_QUATO,list.get(position).getOilcard_money_id());
                    EventBus.getDefault().post(new CheckOilQuatoEvent(position));
                }
            }
        });
        // A null or empty stored id leaves every row unchecked.
        if (!TextUtils.isEmpty(ConfirmBuyOilCardActivity.ck_quato.get(OIL_QUATO))) {
            if(ConfirmBuyOilCardActivity.ck_quato.get(OIL_QUATO).equals(list.get(position).getOilcard_money_id())){
                holder.ckType.setChecked(true);
            }else{
                holder.ckType.setChecked(false);
            }
        } else {
            holder.ckType.setChecked(false);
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
