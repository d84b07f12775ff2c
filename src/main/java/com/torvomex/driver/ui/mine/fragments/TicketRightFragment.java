/*
 * Shows a list of MyTicketModel rows, each drawn by MyTicketViewHolder in its "agree" mode.
 * initFragmentData creates the adapter, so it must run before getData. lazyLoad does nothing, so
 * the list stays empty until getData is called.
 */
package com.torvomex.driver.ui.mine.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.LazyLoadFragment;
import com.torvomex.driver.retrofit.model.mine.MyTicketModel;
import com.torvomex.driver.viewholder.mine.MyTicketViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TicketRightFragment extends LazyLoadFragment {

    Unbinder unbinder;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    private Context context;
    private RecyclerArrayAdapter<MyTicketModel> adapter;
    /**
     * Holds every model created by getData and is never cleared.
     */
    private   List<MyTicketModel> ticketModels = new ArrayList<>();

    public TicketRightFragment() {
    }

    /**
     * The system recreates fragments through the empty constructor; initFragmentData then takes
     * the context the fragment is attached to.
     */
    @SuppressLint("ValidFragment")
    public TicketRightFragment(Context context) {
        this.context = context;
    }

    /**
     * Appends two new empty models to ticketModels, then adds the whole accumulated list to the
     * adapter. A first call therefore shows 2 rows, and a second call adds 4 more for 6 in total.
     */
    private void getData(){
        for (int i = 0; i < 2; i++) {
            ticketModels.add(new MyTicketModel());
        }
        adapter.addAll(ticketModels);
    }


    @Override
    protected void initFragmentData() {
        context = getContext();
        easyrecycleview.setLayoutManager(new LinearLayoutManager(context));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<MyTicketModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyTicketViewHolder(parent,"agree");
            }
        });
        // Registers the no-more footer layout without a listener.
        adapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_ticket_right;
    }


}
