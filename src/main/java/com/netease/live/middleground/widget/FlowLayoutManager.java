/*
 * Places every item on each layout pass: it measures each child and fills rows from the left
 * padding, starting a new row when the child would cross the right padding edge. Each row is as
 * tall as its tallest child.
 */
package com.netease.live.middleground.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays rows out left to right, wrapping to a new line when the next one does not fit (quick danmu phrases). */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Moves the current children to scrap so that each pass lays everything out from scratch.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // A row wraps only if it already holds a child, so a child wider than the row stays on
            // its empty row and overflows. For example, with 100 px of inner width, widths 60 and
            // 50 give one row holding [60] and a second holding [50].
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
