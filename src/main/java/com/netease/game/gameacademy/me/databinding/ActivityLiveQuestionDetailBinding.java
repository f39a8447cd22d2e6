/*
 * Abstract binding that exposes three views of its layout as final public fields: a
 * SlidingTabLayout as tabLayout, a TitleBar as titleBar and a ViewPager as viewPager. All three
 * are assigned once from the constructor arguments.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;

public abstract class ActivityLiveQuestionDetailBinding extends androidx.databinding.ViewDataBinding {

    protected ActivityLiveQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,SlidingTabLayout tabLayout
        ,TitleBar titleBar
        ,ViewPager viewPager
        ) {
        // Base setup runs first, then each view is stored in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager viewPager;
}
