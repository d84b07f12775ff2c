/*
 * Shows one points-mall item read from the launching intent: its image, name, points price and
 * optional rich-text detail. onCreate inflates the layout and binds the views before initData
 * reads the intent, because initData writes into those views. The model field that initData fills
 * is what the exchange button later forwards.
 */
package com.torvomex.driver.ui.message.integral;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.utils.GlideUtils;
import com.torvomex.driver.viewholder.mine.IntegralGodosListModel;

/**
 * Detail of one points-mall item passed under "model" by MyIntegralActivity. Exchange hands the
 * same model on to ConfirmExchangeActivity.
 */
public class IntegralGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    private IntegralGodosListModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_goods_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("商品详情");
        // The caller must supply this extra, because every line below reads from the model without
        // checking it.
        model = (IntegralGodosListModel) getIntent().getSerializableExtra("model");
        Glide.with(this).load(model.getImage())
                .apply(GlideUtils.getInstance().apply(R.mipmap.default_z))
                .into(ivImg);
        tvName.setText(model.getGname());
        // The points value gets a 积分 suffix, so an orderjf of 500 shows as 500积分.
        tvIntegral.setText(model.getOrderjf() + "积分");
        // The detail may be rich text.
        if (!TextUtils.isEmpty(model.getDetail())) {
            tvDetail.setText(Html.fromHtml(model.getDetail()));
        }
    }

    @OnClick({R.id.top_back, R.id.tv_exchange})
    public void onViewClicked(View view) {
        // Both bound views route here, so the view id is what tells back from exchange.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_exchange:
                Intent intent = new Intent(this, ConfirmExchangeActivity.class);
                intent.putExtra("model", model);
                startActivity(intent);
                break;
        }
    }
}
