/*
 * Shows a titled list of three placeholder rows, each an empty string drawn by
 * DriverRecruitMsgViewHolder, with nothing loaded from elsewhere. Only the back view is clickable,
 * and it closes the screen.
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
import com.torvomex.driver.viewholder.message.recuit.DriverRecruitMsgViewHolder;

public class RecruitMessageActivity extends BaseActivity {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_message);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("我的消息");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter is stored in the field as it is handed to the view, and it returns
        // the same holder type for every viewType.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DriverRecruitMsgViewHolder(parent);
            }
        });
        // Clearing first means the list holds exactly three rows after this loop, whatever the
        // adapter held before.
        adapter.clear();
        for (int i = 0; i < 3; i++) {
            adapter.add("");
        }
    }

    /**
     * Takes no View, since the back view is the only click target.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
