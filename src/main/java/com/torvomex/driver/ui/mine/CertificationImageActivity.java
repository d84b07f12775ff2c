/*
 * onCreate inflates the layout and binds the views before calling initData. initData sets the
 * title, attaches a string adapter whose rows are ImageUrlViewHolder instances, and fills it once
 * from the intent; nothing reloads it later.
 */
package com.torvomex.driver.ui.mine;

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
import com.torvomex.driver.viewholder.mine.ImageUrlViewHolder;

import java.util.List;

/**
 * Lists the certificate images whose URLs the caller passes under "images" (driver or vehicle
 * certification).
 */
public class CertificationImageActivity extends BaseActivity {
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_image);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("证件照片");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is only referenced locally, so it cannot be reached for later updates once
        // initData returns.
        RecyclerArrayAdapter<String> adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageUrlViewHolder(parent, CertificationImageActivity.this);
            }
        };
        easyrecycleview.setAdapter(adapter);
        // getStringArrayListExtra returns null when no "images" extra was put, so the check below
        // leaves the list empty in that case; an empty list also adds no rows.
        List<String> images = getIntent().getStringArrayListExtra("images");
        if (images != null) {
            adapter.addAll(images);
        }
    }

    /**
     * The clicked view is unused, because only the back button is routed here.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        finish();
    }
}
