/*
 * Draws grid dividers for a RecyclerView. getItemOffsets reserves space to the right and below
 * each cell, and onDraw paints bars into that space. Both use the same column and last-row rules,
 * computed from the adapter position and the span count. They treat each item as filling one span.
 */
package com.torvomex.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Grid lines between the cells of a grid list: a divider of the given height (px) and colour to
 * the right of every cell but the last column, and below every cell but the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context, int dividerHeight, int color) {
        this.dividerHeight = dividerHeight;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        // A position is in the last column when (position+1) is a multiple of spanCount. With 3
        // spans, positions 2, 5 and 8 get no right offset.
        int right = (position + 1) % spanCount == 0 ? 0 : dividerHeight;
        // With 10 items and 3 spans, 10 % 3 = 1, so the last row starts at 9. With 9 items it is 9
        // - 3 = 6, so positions 6 to 8 get no bottom offset.
        int lastRowStart = count - (count % spanCount == 0 ? spanCount : count % spanCount);
        int bottom = position >= lastRowStart ? 0 : dividerHeight;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        int lastRowStart = count - (count % spanCount == 0 ? spanCount : count % spanCount);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean lastColumn = (position + 1) % spanCount == 0;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            // The horizontal bar also extends across the right divider's width, so the corner
            // where the two dividers cross is filled.
            int right = child.getRight() + lp.rightMargin + (lastColumn ? 0 : dividerHeight);
            int top = child.getBottom() + lp.bottomMargin;
            if (position < lastRowStart) {
                c.drawRect(left, top, right, top + dividerHeight, paint);
            }
            int vTop = child.getTop() - lp.topMargin;
            int vLeft = child.getRight() + lp.rightMargin;
            if (!lastColumn) {
                // The vertical bar runs the cell's full height including margins, beside every
                // cell not in the last column.
                c.drawRect(vLeft, vTop, vLeft + dividerHeight, child.getBottom() + lp.bottomMargin, paint);
            }
        }
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        // Layout managers other than grids count as one column, so no cell gets a right divider
        // and only the last item lacks a bottom one.
        return 1;
    }
}
