/*
 * Outer ViewPager that takes over leftward swipes from a nested pager tagged "DoubleViewPager"
 * once that pager shows its last page and this pager is on item 1. Outside that case, or when no
 * descendant has the tag, it intercepts as a plain ViewPager does.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class HomeViewPager extends ViewPager {

    private int lastX = 0;
    private int lastY = 0;


    public HomeViewPager(@NonNull Context context) {
        super(context);
    }

    public HomeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        ViewPager viewPager = findViewWithTag("DoubleViewPager");
        if(viewPager==null) {
            return super.onInterceptTouchEvent(arg0);
        }
        if (getAdapter() != null) {
            int currentItem = getCurrentItem();
            //如果主ViewPager不在第一位置停留，并且嵌套ViewPager在对应的位置停留，则滑动从嵌套ViewPager交给主ViewPager处理
            if (currentItem == 1 && viewPager.getAdapter()!=null && viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                int x = (int) arg0.getX();
                int y = (int) arg0.getY();
                boolean result;
                // Actions are compared without masking, so pointer events fall through to the
                // default interception.
                switch (arg0.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // A leftward move has x below the previous x and more horizontal than
                        // vertical travel; no touch slop applies.
                        boolean isHorizonMove = Math.abs(x - lastX) > Math.abs(y - lastY) && x < lastX;
                        result = isHorizonMove;
                        break;
                    default:
                        result = super.onInterceptTouchEvent(arg0);
                        break;
                }
                lastX = x;
                lastY = y;
                return result;
            }
        }

        return super.onInterceptTouchEvent(arg0);
    }
}
