/*
 * Shows a vertical list of consignor messages in an EasyRecyclerView, each row built by
 * ConsignorMessageViewHolder. onCreateView inflates the layout and binds the view field.
 * initFragmentData then attaches a linear layout manager and an adapter filled with ten empty
 * strings. onDestroyView releases the binding through the stored Unbinder.
 */
package com.torvomex.driver.ui.consignor.auth;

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
import com.torvomex.driver.viewholder.mine.ConsignorMessageViewHolder;

public class ConsignorMessageFragment extends MyBaseFragment {
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;
    Unbinder unbinder;

    /**
     * Created in initFragmentData; its items are plain strings, and each one is rendered by a
     * ConsignorMessageViewHolder.
     */
    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_consignor_message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_consignor_message,container,false);
        // Keeps the Unbinder so onDestroyView can clear the bound field. easyrecyclerview stays
        // null until this runs, so initFragmentData must come after it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    protected void initFragmentData() {
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<String>(getContext()) {
          @Override
          public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
              return new ConsignorMessageViewHolder(parent);
          }
        };
        easyrecyclerview.setAdapter(adapter);
        // Clearing first keeps the count at ten on every call; without it, a second call would
        // leave twenty rows.
        adapter.clear();
        for(int i = 0; i < 10; i ++){
          adapter.add("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs before unbind; calling unbind a second time on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
