/*
 * Abstract binding base for the course list layout. It keeps final references to the root
 * FrameLayout, a sliding tab layout, a title bar and a DoubleViewPager. The constructor's view
 * argument is named rootView and goes to ViewDataBinding, while the root parameter is stored in
 * the public root field. A subclass supplies all four views.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.DoubleViewPager;
import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;

public abstract class ActivityCourseListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout  root;
    @NonNull
    public final SlidingTabLayout  tabLayout;
    @NonNull
    public final TitleBar  titleBar;
    @NonNull
    public final DoubleViewPager  viewPager;

    protected ActivityCourseListBinding(Object bindingComponent, View rootView, int localFieldCount
        , FrameLayout root
        , SlidingTabLayout tabLayout
        , TitleBar titleBar
        , DoubleViewPager viewPager
        ) {
        super(bindingComponent, rootView, localFieldCount);
        // Each field is final and is set only here, so the views cannot be swapped after
        // construction.
        this.root = root;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
