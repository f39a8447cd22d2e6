/*
 * Outer ViewPager that takes horizontal drags starting over a ViewPager nested inside its current
 * page, while disableInternalSliding is on. On each intercepted event it finds the page under its
 * horizontal middle and searches that page for a nested ViewPager, storing it in pagers under the
 * current item. It then checks the touch point against the nested pager's bounds and the movement
 * since the last event. lastX and lastY carry the previous event point from one call to the next.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class DoubleViewPager extends ViewPager {

    private int lastX = 0;
    private int lastY = 0;
    /**
     * On by default; setDisableInternalSliding(false) restores plain ViewPager interception.
     */
    private boolean disableInternalSliding = true;

    private SparseArray<ViewPager> pagers = new SparseArray<>();

    public DoubleViewPager(@NonNull Context context) {
        super(context);
    }

    public DoubleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Depth-first search of v's children. A ViewPager child is registered under index, its
     * offscreen limit is raised to its adapter's page count (0 without an adapter), and the method
     * returns true at once. After a subtree reports true, later non-pager siblings are no longer
     * searched. A v that is null or not a ViewGroup gives false.
     */
    private Boolean findAndRegisterPager(int index, View v) {
        Boolean result = false;
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            final int size = vg.getChildCount();
            for (int i = 0; i < size; i++) {
                View child = vg.getChildAt(i);
                if (child instanceof ViewPager) {
                    ViewPager view = (ViewPager) child;
                    int limit = 0;
                    if (view.getAdapter() != null) {
                        limit = view.getAdapter().getCount();
                    }
                    view.setOffscreenPageLimit(limit);
                    pagers.put(index, view);
                    return true;
                } else {
                    result = result || findAndRegisterPager(index, child);
                }
            }
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (getAdapter() != null && disableInternalSliding) {
            // Keeps every outer page attached. Pages are children in the order they were added,
            // not by position, so the lookup below takes the page under the pager's middle.
            setOffscreenPageLimit(getAdapter().getCount());
            View page = null;
            // Example: a width of 1080 and a scrollX of 2160 give a middle of 2700, which picks
            // the page laid out from 2160 to 3240.
            int middle = getScrollX() + getWidth() / 2;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getLeft() <= middle && middle < getChildAt(i).getRight()) {
                    page = getChildAt(i);
                }
            }
            // When the current page holds no nested ViewPager, the default interception applies.
            if (!findAndRegisterPager(getCurrentItem(), page)) {
                return super.onInterceptTouchEvent(arg0);
            }
            int x = (int) arg0.getX();
            int y = (int) arg0.getY();
            boolean result;
            switch (arg0.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE:
                    ViewGroup pager = pagers.get(getCurrentItem(), null);
                    boolean contains = false;
                    if (pager != null) {
                        // The nested pager's bounds in this pager's content, where the touch point
                        // lies once this pager's scroll is added.
                        Rect bounds = new Rect();
                        pager.getDrawingRect(bounds);
                        offsetDescendantRectToMyCoords(pager, bounds);
                        // An empty rect, as for a nested pager that has not been laid out yet,
                        // counts as containing the touch.
                        if (bounds.width() == 0 && bounds.height() == 0) {
                            contains = true;
                        } else {
                            contains = bounds.contains(x + getScrollX(), y + getScrollY());
                        }
                    }
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // Example with a slop of 8: a move of dx 10, dy 3 is horizontal; a move of dx
                    // 5, dy 2 is not, because it is under the slop in both directions.
                    boolean isHorizonMove = (Math.abs(x - lastX) > Math.abs(y - lastY))
                            && (Math.abs(x - lastX) >= slop || Math.abs(y - lastY) >= slop);
                    result = contains && isHorizonMove;
                    break;
                default:
                    result = super.onInterceptTouchEvent(arg0);
                    break;
            }
            // Updated for every event, including the down, so the first move is compared with the
            // down point.
            lastX = x;
            lastY = y;
            return result;
        }
        return super.onInterceptTouchEvent(arg0);
    }

    public void setDisableInternalSliding(boolean disable) {
        disableInternalSliding = disable;
    }

}
