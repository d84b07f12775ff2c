/*
 * Lets the user choose how to recruit. One image opens enterprise certification, the other opens
 * personal certification, and the back view closes the screen. The title is set in initData, and
 * this screen calls setStatusBar rather than setStatusBarWhite.
 */
package com.torvomex.driver.ui.message.recruitment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.ui.consignor.auth.ConsignorEnterpriseAuthActivity;

public class RecruitTypeActivity extends BaseActivity {
    /**
     * This screen's title bar uses the title_left_back and title_content ids instead of the
     * top_back and tv_title_content ids used by the other recruitment screens.
     */
    @BindView(R.id.title_left_back)
    LinearLayout titleLeftBack;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_ep_recruit)
    ImageView ivEpRecruit;
    @BindView(R.id.iv_person_recruit)
    ImageView ivPersonRecruit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_type);
        ButterKnife.bind(this);
        setStatusBar();
        initData();
    }

    @Override
    protected void initData() {
        titleContent.setText("招聘方式");
    }

    /**
     * The back view closes this screen. The two images open the enterprise certification
     * (ConsignorEnterpriseAuthActivity) and RecruitPersonCertifyActivity.
     */
    @OnClick({R.id.title_left_back, R.id.iv_ep_recruit, R.id.iv_person_recruit})
    public void onViewClicked(View view) {
        // Ids outside the three cases fall through the switch with no effect, and neither open
        // call finishes this screen here.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.iv_ep_recruit:
                openActivity(ConsignorEnterpriseAuthActivity.class);
                break;
            case R.id.iv_person_recruit:
                openActivity(RecruitPersonCertifyActivity.class);
                break;
        }
    }


}
