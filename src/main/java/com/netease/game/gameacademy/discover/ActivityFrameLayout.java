/*
 * Lets an upward drag on the list frame collapse ActivityFragment's open filter panel. While the
 * panel is open and the frame sits translated down, upward moves are intercepted, the frame
 * follows the finger and the panel fades. On release, past half the panel height the panel
 * collapses through toggleFilterAnimation; otherwise both spring back. setActivity must be called
 * before any touch arrives.
 */
package com.netease.game.gameacademy.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ActivityFrameLayout extends FrameLayout {
    private int lastY = 0;
    private int lastRawY = 0;
    private int filterHeight = 0;
    private float slideProgress = 0f;
    private ActivityFragment fragment;

    public ActivityFrameLayout(Context context) {
        super(context);
    }

    public ActivityFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastRawY = (int) event.getRawY();
                intercept = super.onInterceptTouchEvent(event);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Takes over only upward moves (y smaller than on the previous event) while the
                // panel is open; the panel height is then captured as the drag range.
                intercept = fragment.filterExpanded && y < lastY && !isContentAtRest();
                break;
            default: {
                intercept = super.onInterceptTouchEvent(event);
                break;
            }
        }

        if (intercept) {
            filterHeight = fragment.getDataBinding().filterLayout.getHeight();
        }
        lastY = y;
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (!isContentAtRest()) {
                    // deltaY is measured from the raw Y at the down event, and only upward drags
                    // within the panel height move the frame. For example, with height 200, a drag
                    // up of 120 gives translation 80, progress 0.6 and panel alpha 0.4.
                    float deltaY = event.getRawY() - lastRawY;
                    float move = -deltaY;
                    if (move <= filterHeight && move >= 0) {
                        slideProgress = Math.abs(deltaY / filterHeight);
                        setTranslationY(filterHeight + deltaY);
                        fragment.getDataBinding().filterLayout.setAlpha(1 - slideProgress);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Beyond half the height the panel collapses; otherwise the frame and the panel
                // return to the open state.
                if (slideProgress > 0.5) {
                    fragment.filterExpanded = !fragment.filterExpanded;
                    fragment.toggleFilterAnimation();
                } else {
                    animate().translationY(filterHeight).setDuration(200L).start();
                    fragment.getDataBinding().filterLayout.animate().alpha(1).setDuration(200L).start();
                }
                lastRawY = (int) event.getRawY();
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isContentAtRest() {
        return fragment.getDataBinding().activityFrameLayout.getTranslationY() == 0;
    }

    public void setActivity(ActivityFragment activity) {
        this.fragment = activity;
    }
}
