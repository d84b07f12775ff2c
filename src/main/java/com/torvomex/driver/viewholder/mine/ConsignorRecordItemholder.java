/*
 * Row that hosts its own nested EasyRecyclerView. The constructor keeps the type string and gives
 * the list a vertical linear layout manager. Each setData builds a fresh RecyclerArrayAdapter and
 * then empties it; the adapter's rows are ConsignorRecordItemItemholder when type is
 * "truck_recharge" and ConsignorRecordQueryItemholder otherwise.
 */
package com.torvomex.driver.viewholder.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.CinsignorRechangeRecordItemMdoel;

public class ConsignorRecordItemholder extends BaseViewHolder<CinsignorRechangeRecordItemMdoel> {

    EasyRecyclerView easyrecycleview=$(R.id.easyrecycleview);
    String type;
    RecyclerArrayAdapter<String> adapter;


    public ConsignorRecordItemholder(ViewGroup parent,String type) {
        super(parent,R.layout.consignor_record_item_layout);
        // type must be non-null, because setData calls type.equals on it.
        this.type=type;
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setData(CinsignorRechangeRecordItemMdoel data) {
        super.setData(data);
        if (type.equals("truck_recharge")){
            // A new adapter is created on each bind, so a recycled row starts from a new adapter,
            // and the adapter field always refers to the one just attached.
            easyrecycleview.setAdapter(adapter=new RecyclerArrayAdapter<String>(getContext()) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new ConsignorRecordItemItemholder(parent);
                }
            });
        }else {
            easyrecycleview.setAdapter(adapter=new RecyclerArrayAdapter<String>(getContext()) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new ConsignorRecordQueryItemholder(parent);
                }
            });
        }

        // clear runs after the adapter is attached, so the nested list is left empty; nothing from
        // data is passed to it in this method.
        adapter.clear();

    }
}
