/*
 * Shows the details of one truck handed in by the caller and handles the back, contact and share
 * taps. initData reads the model from the intent and fills the image, title and price, so it must
 * run after ButterKnife.bind has assigned those views.
 */
package com.torvomex.driver.view.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.home.MallTruckModel;
import com.torvomex.driver.utils.CommonUtils;

public class BuyNewCarDetailActivity extends BaseActivity {

    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llMsg)
    LinearLayout llMsg;
    @BindView(R.id.llCall)
    LinearLayout llCall;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    MallTruckModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_new_car_detail);
        ButterKnife.bind(this);
        setStatusBarTransGray();
        initData();
    }

    @Override
    protected void initData() {
        // Requires the starting intent to carry a MallTruckModel under the key "model"; the three
        // lines below read from it directly.
        mModel=(MallTruckModel)getIntent().getSerializableExtra("model");
        ivImg.setImageResource(mModel.getImgSrcId());
        tvTitle.setText(mModel.getTitle());
        tvPrice.setText(mModel.getPrice());
    }

    @OnClick({R.id.rlBack, R.id.llCall, R.id.llMsg, R.id.rlShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCall:
                break;
            case R.id.llMsg://联系客服
                // Passes this activity to CommonUtils' shared instance to reach customer service.
                CommonUtils.getInstance().callService(this);
                break;
            case R.id.rlShare:
                break;
            case R.id.rlBack:
                finish();
                break;
        }
    }

}
