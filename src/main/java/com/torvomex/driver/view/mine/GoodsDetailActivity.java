/*
 * Shows one points-exchange item passed in the Intent under "model" as a serializable
 * PointGoodsModel: its image is loaded with Glide, with title and score beside it. The exchange
 * button forwards the same model object, under the same "model" key, to OrderConfirmActivity.
 */
package com.torvomex.driver.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.user.PointGoodsModel;

/**
 * @description 类功能描述：积分兑换商品详情
 */
public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvExchange)
    TextView tvExchange;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvGoodsTitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    private PointGoodsModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        tvTitle.setText("商品详情");

        // Read once here and kept in a field so the exchange click can forward it unchanged.
        model = (PointGoodsModel) getIntent().getSerializableExtra("model");
        Glide.with(this).load(model.getImage_path()).into(ivImg);
        tvGoodsTitle.setText(model.getGoods_title());
        // The goods score is shown in the price view.
        tvPrice.setText(model.getGoods_score());
    }

    @OnClick({R.id.rlBack, R.id.tvExchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvExchange:
                // The receiving screen reads the item from the same "model" key used here.
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                intent.putExtra("model", model);
                startActivity(intent);
                break;
        }
    }
}
