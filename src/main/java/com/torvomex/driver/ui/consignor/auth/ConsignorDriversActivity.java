/*
 * Shows a search bar above a divided list whose rows are built by ConsignorDriverItemholder.
 * initData sets up the list with a divider in R.color.line and fills it with five empty-string
 * items; no request is made. Clicks on ll_back and rl_search both reach onViewClicked, where only
 * ll_back has a case, which finishes the activity.
 */
package com.torvomex.driver.ui.consignor.auth;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.viewholder.mine.ConsignorDriverItemholder;

public class ConsignorDriversActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    /**
     * The items are plain strings, and every row added here gets an empty one.
     */
    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_drivers);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The second argument is the divider height, which PxDp.dip2px computes from 1.0F for this
        // context.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), PxDp.dip2px(this, 1.0F));//color && height
        easyrecycleview.addItemDecoration(itemDecoration);
        // Hides the vertical scroll bar on the list.
        easyrecycleview.setVerticalScrollBarEnabled(false);

        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsignorDriverItemholder(parent);
            }
        });

        // Clearing first means that a repeated initData still leaves exactly five rows.
        adapter.clear();
        for (int i = 0; i < 5; i++) {
            adapter.add("");
        }

    }

    @OnClick({R.id.ll_back, R.id.rl_search})
    public void onViewClicked(View view) {
        // Both bound controls share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }
}
