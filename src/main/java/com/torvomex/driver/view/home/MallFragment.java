/*
 * Builds the mall tab. It shows a three-column grid of action tiles, where each tap opens an
 * activity chosen by the tile's position, and a separate row that opens the used-truck screen. The
 * grid's items are blank MallActionModel objects whose only job is to produce three tiles. Nothing
 * is fetched, so lazyLoad is empty.
 */
package com.torvomex.driver.view.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.model.home.MallActionModel;
import com.torvomex.driver.view.mall.BuyInsureActivity;
import com.torvomex.driver.view.mall.BuyNewCarActivity;
import com.torvomex.driver.view.mall.DriverLoanActivity;
import com.torvomex.driver.view.mall.UsedCarActivity;
import com.torvomex.driver.viewholder.MallActionViewHolder;

/**
 * Tab 2 of view.home.MainActivity: the mall entries. The three tiles (insurance, new truck,
 * driver loan) follow MallActionViewHolder's order; the used-truck row opens UsedCarActivity.
 */
public class MallFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyrecycleview_action)
    RecyclerView easyrecycleviewAction;
    @BindView(R.id.llUsedCar)
    LinearLayout llUsedCar;
    /**
     * Created and filled in initFragmentData. It is null before that runs.
     */
    RecyclerArrayAdapter<MallActionModel> actionAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initFragmentData() {
        tvTitle.setText("商城");
        // With three columns, the three tiles fill one row.
        easyrecycleviewAction.setLayoutManager(new GridLayoutManager(getContext(), 3));
        actionAdapter = new RecyclerArrayAdapter<MallActionModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MallActionViewHolder(parent);
            }
        };
        actionAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the order in which the tiles are added. The three items can
                // only produce positions 0 to 2, so no other case is reachable.
                switch (position) {
                    case 0:
                        openActivity(getContext(), BuyInsureActivity.class);
                        break;
                    case 1:
                        openActivity(getContext(), BuyNewCarActivity.class);
                        break;
                    case 2:
                        openActivity(getContext(), DriverLoanActivity.class);
                        break;
                }
            }
        });
        easyrecycleviewAction.setAdapter(actionAdapter);
        // Adds three placeholders, one per case in the click switch. A fourth item would show a
        // tile that opens nothing.
        for (int i = 0; i < 3; i++) {
            actionAdapter.add(new MallActionModel());
        }
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Only llUsedCar is wired to this method, so the view argument is not examined.
     */
    @OnClick(R.id.llUsedCar)
    public void onViewClicked(View view) {
        openActivity(getContext(), UsedCarActivity.class);
    }
}
