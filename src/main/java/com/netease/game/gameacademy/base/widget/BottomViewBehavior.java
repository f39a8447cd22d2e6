/*
 * A CoordinatorLayout behavior that pins a child to the bottom of its parent and slides it down as
 * the AppBarLayout it depends on moves up, then back as it moves down. Each change in the app
 * bar's top is added to the child's translation, which is clamped between 0 and the child's
 * height.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;

import com.google.android.material.appbar.AppBarLayout;

public class BottomViewBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomViewBehavior() {
    }

    public BottomViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    private int lastTop;

    private boolean hasLastTop;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        final int top = dependency.getTop();
        // The first call has no baseline yet, so it only records the baseline.
        if (!hasLastTop) {
            lastTop = top;
            hasLastTop = true;
        }
        // Example: top moves from 0 to -40, so dis is 40 and the child shifts 40 px further down,
        // never beyond its own height.
        int dis = lastTop - top;
        if (dis != 0) {
            child.setTranslationY(MathUtils.clamp(child.getTranslationY() + dis, 0, child.getHeight()));
        }
        lastTop = top;
        // Returns false because only the translation was changed, not the child's size or
        // position.
        return false;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // A top margin equal to the leftover height places the child at the parent's bottom before
        // the default layout runs.
        layoutParams.topMargin = parent.getMeasuredHeight() - child.getMeasuredHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
