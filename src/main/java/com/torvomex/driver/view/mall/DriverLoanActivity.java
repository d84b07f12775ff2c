/*
 * Shows the driver-loan screen. After binding its views, it sets the title and counts the amount
 * label up from zero to a fixed 98000.00 with a value animator. It also pulses the red-packet
 * image with an endlessly reversing scale animation. A tap on the back row closes the screen; a
 * tap on the apply button calls CommonUtils' callService with this activity, unless the tap is
 * rejected as a fast repeat.
 */
package com.torvomex.driver.view.mall;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.FastClickUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 司机贷款页面
 */
public class DriverLoanActivity extends BaseActivity {


    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMoneyNum)
    TextView tvMoneyNum;
    @BindView(R.id.ivRedPack)
    ImageView ivRedPack;
    @BindView(R.id.tvApply)
    TextView tvApply;
    private ValueAnimator mAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_loan);
        // Binding must come before initData, which writes to tvTitle, tvMoneyNum and ivRedPack;
        // run earlier, those fields would still be null.
        ButterKnife.bind(this);
        setStatusBarTransWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("司机贷款");
        //卡片数字动态数字
        initRiseNumber(tvMoneyNum,"98000.00");

        //创建一个ScaleAnimation对象
        ScaleAnimation mScaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画执行的时间
        mScaleAnimation.setDuration(1000);
        //将动画设置为无限循环
        mScaleAnimation.setRepeatCount(Animation.INFINITE);
        //设置重复的动作，从最大渐到最小
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        //启动动画
        ivRedPack.startAnimation(mScaleAnimation);
    }

    /**
     * 设置数字动态变化
     */
    private void initRiseNumber(TextView v,String numberFinal) {
        // The target string passes through BigDecimal before becoming a double, so it must be a
        // plain decimal number or construction throws NumberFormatException. The animator then
        // moves Doubles from 0.0 to that value through DoubleTypeEvaluator.
        mAnimator = ValueAnimator.ofObject(new DoubleTypeEvaluator(), 0.0, new BigDecimal(numberFinal).doubleValue());
        mAnimator.setDuration(1500);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame turns the current Double into text and reformats it with thousands
                // separators and exactly two decimals. For example, 49000.5 becomes "49,000.50",
                // and the final 98000.0 shows as "98,000.00".
                String str = String.valueOf(animation.getAnimatedValue());
                DecimalFormat decimalFormat=new DecimalFormat(",##0.00");
                v.setText(decimalFormat.format(new BigDecimal(str)));
            }
        });
        mAnimator.start();
    }
    /**
     * Interpolates linearly between two Doubles: with fraction 0.25 from 0.0 to 98000.0 it returns
     * 24500.0. The fraction arrives already shaped by the animator's interpolator, so the count
     * still eases in and out.
     */
    class DoubleTypeEvaluator implements TypeEvaluator<Double> {
        @Override
        public Double evaluate(float fraction, Double startValue, Double endValue) {
            //通过产生的百分比进行求返回的最终值
            double value = startValue + fraction * (endValue - startValue);
            return value;
        }
    }


    @OnClick({R.id.rlBack, R.id.tvApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvApply:
                // A tap judged too quick after the previous one is ignored, so callService is not
                // triggered twice.
                if (FastClickUtils.isFastClick())
                    return;
                CommonUtils.getInstance().callService(this);
                break;
        }
    }
}
