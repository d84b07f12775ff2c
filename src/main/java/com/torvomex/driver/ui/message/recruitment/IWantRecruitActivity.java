/*
 * Shows a vertical list of resume rows under the title 我要招聘. onCreate binds the views first,
 * because initData writes into the title and the list. initData then installs an adapter whose
 * items are plain strings and fills it with fixed entries.
 */
package com.torvomex.driver.ui.message.recruitment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.viewholder.message.recuit.ResumeItemViewHolder;

/**
 * 我要招聘: opened after the personal certification. Lists driver resumes with
 * ResumeItemViewHolder; like the other recruitment screens it shows placeholder rows.
 */
public class IWantRecruitActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Kept as a field so the rows can be reached later; it is assigned inside the setAdapter call
     * below.
     */
    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_want_recruit);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("我要招聘");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ResumeItemViewHolder(parent);
            }
        });
        // The adapter is new and empty here, so after the loop it holds three empty strings,
        // giving three ResumeItemViewHolder rows.
        adapter.clear();
        for (int i = 0; i < 3; i++) {
            adapter.add("");
        }
    }

    /**
     * Takes no View argument, so the binding calls it directly from the back button's listener.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
