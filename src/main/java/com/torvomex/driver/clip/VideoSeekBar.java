/*
 * Draws a bar spanning the whole video. In cut mode, two handles can be dragged to pick a start
 * and end in milliseconds, which callers read with getStartTime and getEndTime. setVideoUri sets
 * the duration and selects from 0. Every change to the two times except reset goes through
 * setRange, which clamps them into the video and, with limitCut, to MAX_CUT_MS. A touch maps x to
 * a time, picks the nearer handle on down and moves it, keeping the ends at least MIN_CUT_MS
 * apart.
 */
package com.torvomex.driver.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;

/**
 * 裁剪时间条：整条代表视频全长，两个滑块拖出要保留的一段（毫秒），上面显示开始、结束时间。
 */
public class VideoSeekBar extends View {
    //最短一秒
    private static final int MIN_CUT_MS = 1000;
    /**
     * Tied to TrimVideoUtils.MAX_SECONDS, so a limited selection cannot exceed what the trimmer
     * accepts: 15 s becomes 15000 ms.
     */
    private static final int MAX_CUT_MS = TrimVideoUtils.MAX_SECONDS * 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int duration;
    private int startTime;
    private int endTime;
    private boolean cutMode;
    private boolean limitCut;
    //正在拖的滑块：0 无，1 开始，2 结束
    private int dragging;

    public VideoSeekBar(Context context) {
        this(context, null);
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
    }

    /**
     * @param cutMode  show the two handles and let them be dragged
     * @param limitCut keep the chosen part within 15 s (the longest the trimmer takes)
     */
    public void setCutMode(boolean cutMode, boolean limitCut) {
        this.cutMode = cutMode;
        this.limitCut = limitCut;
        // Re-clamps the current selection, so turning the limit on shrinks a 0–40000 selection to
        // 0–15000.
        setRange(startTime, endTime);
    }

    /**
     * Reads the video's length from the path (local file) or url; totalMs is used when it can't be
     * read. The selection starts at 0 and covers as much as allowed.
     */
    public void setVideoUri(boolean isLocal, String uri, float totalMs) {
        // totalMs is truncated to whole ms. A duration read from the source replaces it, while a
        // missing or unparsable one keeps it.
        int length = (int) totalMs;
        if (uri != null && uri.length() > 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (isLocal) {
                    retriever.setDataSource(uri);
                } else {
                    // The empty header map selects the setDataSource overload that accepts network
                    // urls.
                    retriever.setDataSource(uri, new HashMap<String, String>());
                }
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null) {
                    length = Integer.parseInt(value);
                }
            } catch (Exception e) {
                // keep totalMs
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        duration = Math.max(0, length);
        // For a 60 s video in limited cut mode, setRange turns 0..60000 into 0–15000; otherwise
        // the whole video stays selected.
        setRange(0, duration);
    }

    public void reset() {
        duration = 0;
        startTime = 0;
        endTime = 0;
        dragging = 0;
        invalidate();
    }

    public void destroy() {
        reset();
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * Clamps start/end into the video and the cut limits.
     */
    private void setRange(int start, int end) {
        // Start is clamped first and end is kept at or after it, so even reversed arguments leave
        // start at or before end.
        start = Math.max(0, Math.min(start, duration));
        end = Math.max(start, Math.min(end, duration));
        if (cutMode && limitCut && end - start > MAX_CUT_MS) {
            // The limit trims the side not being dragged. Dragging the end to 40000 with start
            // 10000 moves start to 25000; otherwise end is pulled to start + 15000.
            if (dragging == 2) {
                start = end - MAX_CUT_MS;
            } else {
                end = start + MAX_CUT_MS;
            }
        }
        startTime = start;
        endTime = end;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (56 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float left() {
        return getPaddingLeft() + 12 * density;
    }

    private float right() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float xOf(int time) {
        return duration <= 0 ? left() : left() + (right() - left()) * time / duration;
    }

    private int timeOf(float x) {
        if (duration <= 0 || right() <= left()) {
            return 0;
        }
        // Touches outside the bar clamp to 0 or duration, so dragging past either end pins the
        // handle there.
        float ratio = Math.max(0f, Math.min(1f, (x - left()) / (right() - left())));
        return Math.round(ratio * duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barTop = getHeight() / 2f;
        float barBottom = barTop + 8 * density;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left(), barTop, right(), barBottom, paint);
        if (duration <= 0) {
            return;
        }
        float startX = xOf(startTime);
        float endX = xOf(endTime);
        paint.setColor(Color.parseColor("#A5DC86"));
        canvas.drawRect(startX, barTop, endX, barBottom, paint);
        if (cutMode) {
            paint.setColor(Color.parseColor("#4CAF50"));
            float half = 4 * density;
            canvas.drawRect(startX - half, barTop - half * 2, startX + half, barBottom + half * 2, paint);
            canvas.drawRect(endX - half, barTop - half * 2, endX + half, barBottom + half * 2, paint);
        }
        paint.setColor(Color.DKGRAY);
        String text = format(startTime) + " - " + format(endTime) + " / " + format(duration);
        canvas.drawText(text, left(), barTop - 10 * density, paint);
    }

    private static String format(int ms) {
        int s = ms / 1000;
        // Shows mm:ss with seconds truncated, so 61999 ms reads 01:01; minutes are not split into
        // hours.
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !cutMode || duration <= 0) {
            return false;
        }
        int time = timeOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the start handle. With 0–15000 selected, a touch at 9000 picks the
                // end handle.
                dragging = Math.abs(time - startTime) <= Math.abs(time - endTime) ? 1 : 2;
                // Stops a scrolling parent from taking over the drag once a handle is picked.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(time);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(time);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int time) {
        if (dragging == 1) {
            // Capping at endTime - MIN_CUT_MS keeps at least one second selected. For a 500 ms
            // video the cap is -500, and setRange clamps start to 0.
            setRange(Math.min(time, endTime - MIN_CUT_MS), endTime);
        } else if (dragging == 2) {
            setRange(startTime, Math.max(time, startTime + MIN_CUT_MS));
        }
    }
}
