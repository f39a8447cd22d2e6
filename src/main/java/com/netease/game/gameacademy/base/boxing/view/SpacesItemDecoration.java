/*
 * Gives grid items even spacing. Every item gets the full space on top, a left/right split that
 * depends on its span index, and a bottom offset only in the last row. For a GridLayoutManager,
 * the number of items in the last row is recounted when position 0 is laid out or the item count
 * changes. A posted invalidation lets items that were already decorated pick up the new last row.
 * Staggered grids use only the span index and full-span flag, and lastRowCount stays 0 for them.
 */
package com.netease.game.gameacademy.base.boxing.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceUnit;
    private int space;
    private int spanCount;
    /**
     * Starts at -1 so the first grid layout always counts as an item-count change.
     */
    private int lastItemCount = -1;
    private int lastRowCount;

    public SpacesItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
        // Integer division: space 12 with spanCount 3 gives 4. A spanCount of 0 throws
        // ArithmeticException here.
        spaceUnit = space / spanCount;
    }

    @Override
    public void getItemOffsets(final Rect outRect, View view, final RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int spanSize = 1;
        int spanIndex = 0;
        final int itemCount = state.getItemCount();
        final int position2 = layoutParams.getViewLayoutPosition();
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            final GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) layoutParams;
            spanSize = params.getSpanSize();
            spanIndex = params.getSpanIndex();
            if (position2 == 0 || lastItemCount != itemCount) {
                if (spanCount > 1) {
                    // count the items in the last row, which also get a bottom offset
                    lastRowCount = 0;
                    // Scans the last spanCount positions and restarts the count at each span index
                    // 0. With spanCount 3 and 7 single-span items, indices 1, 2, 0 leave
                    // lastRowCount at 1, which is position 6 alone.
                    for (int i = itemCount - spanCount; i < itemCount; i++) {
                        if (((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(i, spanCount) == 0) {
                            lastRowCount = 1;
                        } else {
                            lastRowCount++;
                        }
                    }
                    if (lastItemCount != itemCount) {
                        lastItemCount = itemCount;
                        // The invalidation is posted because RecyclerView refuses
                        // invalidateItemDecorations during a layout pass.
                        if (position2 != 0) {
                            parent.post(new Runnable() {
                                @Override
                                public void run() {
                                    parent.invalidateItemDecorations();
                                }
                            });
                        }
                    }
                }
            }
        } else if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            final StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            if (params.isFullSpan()) {
                spanSize = spanCount;
            }
            spanIndex = params.getSpanIndex();
        }
        // Skips items whose span data falls outside this grid and leaves their offsets unchanged.
        if (spanSize < 1 || spanIndex < 0 || spanSize > spanCount) {
            return;
        }
        // With space 12, spanCount 3 and unit 4, span indices 0, 1 and 2 get left/right 12/4, 8/8
        // and 4/12. Each neighbouring gap is then 12, and each outer edge is 12.
        outRect.left = space - spanIndex * spaceUnit;
        outRect.right = (spanIndex + spanSize - 1) * spaceUnit + spaceUnit;
        // A single column has only one item in its last row, so only the final position gets a
        // bottom offset.
        if (spanCount == 1 && position2 == itemCount - 1) {
            outRect.bottom = space;
        } else if (position2 >= itemCount - lastRowCount && position2 < itemCount) {
            outRect.bottom = space;
        }
        outRect.top = space;
    }

}
