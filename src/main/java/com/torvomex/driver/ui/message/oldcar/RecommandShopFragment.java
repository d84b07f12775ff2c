/*
 * Shows a vertical list of recommended shops in an EasyRecyclerView. onCreateView inflates the
 * layout and binds the list field. initFragmentData then attaches a linear layout manager and an
 * adapter whose rows are built by RecommandShopViewHolder. It also registers a row click that
 * opens OldTruckShopDetailActivity and fills the adapter with ten empty strings. onDestroyView
 * releases the binding.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.content.Intent;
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
import com.torvomex.driver.viewholder.message.oldtruck.RecommandShopViewHolder;

public class RecommandShopFragment extends MyBaseFragment {


    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    /**
     * The binding handle is kept from onCreateView so onDestroyView can clear easyrecycleview;
     * unbinding twice throws.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommand_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The adapter is assigned inside setAdapter's argument, so the click listener and the fill
     * loop below use the same adapter the list shows.
     */
    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void initFragmentData() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecommandShopViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is not passed on: every row opens the detail screen with type "detail".
                Intent intent = new Intent(getContext(), OldTruckShopDetailActivity.class);
                intent.putExtra("type", "detail");
                startActivity(intent);
            }
        });

        // Clearing first keeps repeated calls from stacking rows. The list ends with exactly ten
        // rows, each holding an empty string for the view holder.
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
        // Returns the same layout that onCreateView inflates directly.
        return R.layout.fragment_recommand_shop;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
