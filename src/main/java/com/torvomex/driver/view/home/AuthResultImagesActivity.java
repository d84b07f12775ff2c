/*
 * Shows a vertical list with one AuthImageItemViewHolder row per string in the intent's "imgs"
 * array list, and the back row closes the screen. onCreate has to set the layout and bind the
 * views before initData runs, because initData writes to the bound fields.
 */
package com.torvomex.driver.view.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.viewholder.AuthImageItemViewHolder;

import java.util.List;

/**
 * Lists the certification images whose URLs the caller passes under "imgs" (driver or truck
 * review result).
 */
public class AuthResultImagesActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_result_images_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("认证信息");
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerArrayAdapter<String> adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every item uses the same holder type, so viewType is ignored.
                return new AuthImageItemViewHolder(parent);
            }
        };
        easyRecycleView.setAdapter(adapter);
        // If the extra is missing, the list stays empty instead of failing, just as it does for an
        // empty list. Items keep the order they had in the intent.
        List<String> imgs = getIntent().getStringArrayListExtra("imgs");
        if (imgs != null) {
            adapter.addAll(imgs);
        }
    }

    /**
     * Only rlBack is wired here, so the clicked view is not examined.
     */
    @OnClick(R.id.rlBack)
    public void onViewClicked(View view) {
        finish();
    }
}
