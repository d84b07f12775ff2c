/*
 * Draws a horizontal bar whose filled width is a fraction of the view's measured width, filled
 * with a left-to-right gradient and labelled with centred text when the text fits inside the bar.
 * onMeasure records the container size, startAni animates currentWidth from zero up to that width,
 * and onDraw multiplies currentWidth by ratio to get the bar's right edge. Until startAni runs,
 * currentWidth is zero, so the bar has no width and no text is drawn. setRatio and setTextNum only
 * change what the next frame draws.
 */
package com.torvomex.driver.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.utils.PxDp;

public class HorRatioView extends View {
    private Paint mRatioPaint;
    private Paint mTextPaint;
    private int mDefaultBgColor = Color.parseColor("#1577fd");
    private int mRatioBgColor;
    private int mDefaultTextColor=Color.parseColor("#ffffff");
    private int mRatioTextColor;
    private int mDefaultRatioHeight=50;
    private int mRatioHeight;
    private float containerWidth;
    private float containerHeight;
    private float ratio=0.7f;
    private String textNum="1222吨";

    public HorRatioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads colours and bar height from the HorRatioViewStyle attributes by index. Missing
        // colours fall back to the defaults above, and the height is set only when that attribute
        // is present.
        TypedArray typedArray=getContext().obtainStyledAttributes(attrs,R.styleable.HorRatioViewStyle);
        if (typedArray!=null){
            mRatioBgColor=typedArray.getColor(0,mDefaultBgColor);
            mRatioTextColor=typedArray.getColor(2,mDefaultTextColor);
            if (typedArray.hasValue(1)){
                mRatioHeight=typedArray.getDimensionPixelSize(1,PxDp.dip2px(context,mDefaultRatioHeight));
            }
            typedArray.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        mRatioPaint = new Paint();
        mRatioPaint.setAntiAlias(true);
        mRatioPaint.setColor(mDefaultBgColor);
        mRatioPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mTextPaint=new Paint();
        // The text paint takes the colour read from the attributes, so initView has to run after
        // the constructor has parsed them.
        mTextPaint.setColor(mRatioTextColor);
        mTextPaint.setTextSize(PxDp.dip2px(context,12));
    }

    public HorRatioView(Context context) {
        this(context,null);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached because startAni animates up to containerWidth and onDraw uses containerHeight as
        // the bar height. Both stay zero before the first measure pass.
        containerWidth=getMeasuredWidth();
        containerHeight=getMeasuredHeight();
        Log.d("flag", "onMeasure: "+containerWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // With currentWidth 400 and ratio 0.7, for example, the bar ends at x = 280.
        float realWidth=currentWidth*ratio;
        // The gradient is rebuilt every frame so that it always spans exactly the current bar,
        // from x 0 to realWidth.
        LinearGradient linearGradient = new LinearGradient(0, 0, realWidth, containerHeight, Color.parseColor("#61d1ff"), Color.parseColor("#1577fd"), Shader.TileMode.MIRROR);
        mRatioPaint.setShader(linearGradient);
        canvas.drawRect(new RectF(0,0,realWidth,containerHeight),mRatioPaint);

        float textWidth=mTextPaint.measureText(textNum);
        Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
        // Integer offset from the vertical middle of the text box to its baseline. Top -40 and
        // bottom 10 give 50 / 2 - 10 = 15, so the baseline sits 15 px below the bar's centre line.
        float mtextBaseline = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        // The label is skipped while the bar is narrower than the text, so it appears only once
        // the animation has grown the bar far enough.
        if (textWidth<realWidth){
            float y=containerHeight/2+mtextBaseline;
            canvas.drawText(textNum,realWidth/2-textWidth/2,y,mTextPaint);
        }
        canvas.restore();
    }
    private float currentWidth;
    public void startAni(long duration){
        // Call this after layout. containerWidth is zero before onMeasure, and the animation would
        // then stay at zero width.
        ValueAnimator valueAnimator =  ValueAnimator.ofFloat(0,containerWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentWidth= (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
    public void setRatio(float ratio){
        this.ratio=ratio;
        invalidate();
    }
    public void setTextNum(String textNum){
        this.textNum=textNum;
        invalidate();
    }
}
