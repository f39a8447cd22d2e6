/*
 * LinearLayoutManager whose smooth scrolls move at a set speed of about 300 ms per inch of screen.
 * It does this by handing a custom LinearSmoothScroller to startSmoothScroll.
 */
package com.netease.enterprise.platform.baseutils.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

  public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    RecyclerView.SmoothScroller smoothScroller =
        new LinearSmoothScroller(recyclerView.getContext()) {
          // 返回：滑过1像素需要多少毫秒（滑过1英寸约需300毫秒）
          @Override
          protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Speed scales with screen density. At 480 dpi this gives 300/480 = 0.625 ms per
            // pixel, so 480 pixels (one inch) take 300 ms.
            return 300f / displayMetrics.densityDpi;
          }

          @Override
          public PointF computeScrollVectorForPosition(int targetPosition) {
            // Direction comes from the layout manager, which knows the orientation and whether the
            // layout is reversed.
            return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
          }
        };

    // The target must be set before startSmoothScroll, which begins moving toward it.
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }
}
