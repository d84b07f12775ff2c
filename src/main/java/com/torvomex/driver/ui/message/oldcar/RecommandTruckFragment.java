/*
 * Shows a vertical list of recommended trucks in an EasyRecyclerView. onCreateView inflates the
 * layout and binds the list field. initFragmentData then sets a linear layout manager and an
 * adapter whose rows come from RecommandTruckViewHolder, makes every row open
 * OldTruckDetailActivity, and loads ten empty strings. onDestroyView releases the binding.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.viewholder.message.oldtruck.RecommandTruckViewHolder;

public class RecommandTruckFragment extends MyBaseFragment {


    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommand_truck, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The adapter is assigned inside setAdapter's argument, so the listener and the loop below
     * work on the adapter the list actually displays.
     */
    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void initFragmentData() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecommandTruckViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // No position or extras are sent, so every row opens the same detail screen.
                // Unlike the shop list, no "type" extra is set here.
                openActivity(getContext(),OldTruckDetailActivity.class);
            }
        });

        // clear keeps a repeated call from adding rows on top of earlier ones; the result is
        // always ten rows.
        adapter.clear();
        for (int i = 0; i < 10; i++) {
            adapter.add("");
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recommand_truck;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling this again would throw, because the binding has already cleared its target.
        unbinder.unbind();
    }


}
