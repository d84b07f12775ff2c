/*
 * Shows a personal certification form with three image views, name and identity fields and a
 * submit button, and sets its title in initData. Clicks on the back view close the screen, and the
 * submit button opens IWantRecruitActivity through openActivity.
 */
package com.torvomex.driver.ui.message.recruitment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class RecruitPersonCertifyActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_id)
    ImageView ivId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_hold)
    ImageView ivHold;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.fb_submit)
    FancyButton fbSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_person_certify);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Only the title is set here; the form fields start as the layout defines them.
        tvTitleContent.setText("个人认证");
    }


    @OnClick({R.id.top_back, R.id.iv_id, R.id.iv_back, R.id.iv_hold, R.id.fb_submit})
    public void onViewClicked(View view) {
        // The view id picks the branch; every id in the OnClick list has its own case.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_id:
                break;
            case R.id.iv_back:
                break;
            case R.id.iv_hold:
                break;
            case R.id.fb_submit:
                // The submit button leads on to IWantRecruitActivity.
                openActivity(IWantRecruitActivity.class);
                break;
        }
    }
}
