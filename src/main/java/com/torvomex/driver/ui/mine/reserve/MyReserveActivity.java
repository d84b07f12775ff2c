/*
 * Sets the title and, on a fresh start only, places the reservations fragment into fl_container.
 * The back button finishes the activity.
 */
package com.torvomex.driver.ui.mine.reserve;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

/**
 * My reservations: hosts PendingReplyFragment, whose rows open ReserveDetailActivity.
 */
public class MyReserveActivity extends BaseActivity {
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reserve);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // initData relies on the views bound just above.
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("我的预约");
        // Only added once; after a re-creation the fragment manager restores it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            // commit() is asynchronous, so the fragment is attached after this method returns
            // rather than immediately.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new PendingReplyFragment())
                    .commit();
        }
    }

    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        finish();
    }
}
