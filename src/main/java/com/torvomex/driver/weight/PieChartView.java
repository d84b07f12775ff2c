/*
 * Draws a ring chart on top of a TextView, with two centred lines of text inside. Around the text
 * run coloured arcs sized from the percentages in rateArray, and a final arc fills the rest of the
 * circle. onMeasure makes the view square. onDraw lays out the text first and uses the width of
 * the second line to size the ring, and setColorArray or reset replace the data and trigger a
 * redraw. Angles start at -90 degrees, the top of the circle.
 */
package com.torvomex.driver.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torvomex.driver.R;

@SuppressLint("AppCompatCustomView")
public class PieChartView extends TextView {

    private Paint mPaint;
    private Rect mBounds;
    private RectF mArcRectF;
    private int progressWidth = 70;//进度条的宽度
    private String mtext = "平均款期";  //圆形内部文字
    private String mtextRate = "20-30天";  //圆形内部文字
    private int circFrameColor;
    private int textColor;
    private int centerX;
    private int centerY;
    private int[] colorArray = {Color.parseColor("#2291f0"), Color.parseColor("#43cfbe"), Color.parseColor("#f05a5a"), Color.parseColor("#ffa200"), Color.parseColor("#5c60fb")};
    /**
     * Percent values per segment, matched by index with colorArray. Zero entries are skipped when
     * drawing.
     */
    private float[] rateArray = {0, 0, 0, 0, 0};
    private float rate;
    float startAngle = -90;
    float useAngle;

    public PieChartView(Context context) {
        super(context);
        init();
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        // Index 0 of the CountDownProgress attributes gives the frame colour and index 2 the text
        // colour, each with a fixed default when absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownProgress);
        if (typedArray != null) {
            if (typedArray.hasValue(0)) {
                circFrameColor = typedArray.getColor(0, 0);
            } else {
                circFrameColor = typedArray.getColor(0, Color.parseColor("#d7dfe7"));
            }
            if (typedArray.hasValue(2)) {
                textColor = typedArray.getColor(2, 0);
            } else {
                textColor = typedArray.getColor(2, Color.parseColor("#999999"));
            }
            typedArray.recycle();
        }
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mBounds = new Rect();
        mArcRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        //宽高相等,取较大的值
        int h = getMeasuredHeight();
        // A 300 x 200 measurement becomes 300 x 300.
        int widthSize = w > h ? w : h;
        setMeasuredDimension(widthSize, widthSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDrawingRect(mBounds);
        centerX = mBounds.centerX();
        centerY = mBounds.centerY();
        //绘制中心文字
        Paint paintText = getPaint();
        paintText.setColor(textColor);
        paintText.setAntiAlias(true);//设置抗锯齿
        paintText.setTextAlign(Paint.Align.CENTER);//文字居中
        paintText.setTextSize(spToPx(11));
        // Subtracting half of ascent plus descent puts the baseline where the text is vertically
        // centred on centerY. The first line is then shifted up from it and the second line down.
        float mTextBaseline = centerY - (paintText.descent() + paintText.ascent()) / 2;
        Paint.FontMetricsInt fontMetricsInt = paintText.getFontMetricsInt();
        float mFrameTextBaseline = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        paintText.setTextSize(spToPx(11));
        canvas.drawText(mtext, centerX, mTextBaseline - mFrameTextBaseline - 10, paintText);
        paintText.setTextSize(spToPx(14));
        paintText.setColor(Color.BLACK);
        // The width of the second line, measured at 14sp, widens the ring's bounds below.
        float textWidth = paintText.measureText(mtextRate, 0, mtextRate.length());
        canvas.drawText(mtextRate, centerX, mTextBaseline + mFrameTextBaseline + 20, paintText);
        //绘制大环形--分段
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressWidth);
        // The arc rectangle is inset by the stroke width minus a tenth of the text width. With
        // textWidth 100, for example, each side moves in 60 px.
        mArcRectF.set(mBounds.left + progressWidth- textWidth/10, mBounds.top + progressWidth - textWidth/10,
                mBounds.right - progressWidth + textWidth/10, mBounds.bottom - progressWidth + textWidth/10);
        mPaint.setColor(circFrameColor);//形状的颜色
        startAngle = -90;
        float erd = 0;
        // Runs one step past the last rate. The final step, where i equals colorArray.length,
        // draws the remainder of 100 minus the sum of the drawn percentages, so both arrays need
        // the same length.
        for (int i = 0; i <= rateArray.length; i++) {
            if (i != colorArray.length) {
                if (rateArray[i] != 0) {
                    erd = erd + rateArray[i];
                    mPaint.setColor(colorArray[i]);
                    // Percent to degrees: 25 gives 90 degrees.
                    useAngle = 360 * (rateArray[i] * 0.01f);
                } else {
                    continue;
                }
            } else {
                mPaint.setColor(Color.parseColor("#e8e8e8"));
                useAngle = 360 * ((100 - erd) * 0.01f);
            }
            // One extra degree of sweep overlaps the next arc so that no gap shows between
            // segments.
            canvas.drawArc(mArcRectF, startAngle, useAngle + 1, false, mPaint);
            startAngle = startAngle + useAngle;
        }
    }

    /**
     * Restores the default palette and zero rates, so the next draw shows only the full remainder
     * ring.
     */
    public void reset() {
        colorArray = new int[]{Color.parseColor("#2291f0"), Color.parseColor("#43cfbe"), Color.parseColor("#f05a5a"), Color.parseColor("#ffa200"), Color.parseColor("#5c60fb")};
        rateArray = new float[]{0, 0, 0, 0, 0};
        invalidate();
    }

    /**
     * There is no invalidate here, so the new texts appear on the next redraw.
     */
    public void setMtextRate(String mtextRate, String mtext) {
        this.mtextRate = mtextRate;
        this.mtext = mtext;
    }

    public void setColorArray(int[] colorArray, float[] rateArray) {
        this.colorArray = colorArray;
        this.rateArray = rateArray;
        startAngle = -90;
        invalidate();
    }

    public int dip2px(Context context, float dpValue) {
        //获取当前手机的像素密度（1个dp对应几个px）
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 12.3 dp at density 3 gives 37.
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

    public int px2dip(Context context, float pxValue) {
        //获取当前手机的像素密度（1个dp对应几个px）
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f); // 四舍五入取整
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public int spToPx(float spValue) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
