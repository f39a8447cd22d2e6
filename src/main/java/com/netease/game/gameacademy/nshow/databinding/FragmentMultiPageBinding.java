package com.netease.game.gameacademy.nshow.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;

/**
 * The views of layout/fragment_multi_page.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class FragmentMultiPageBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected FragmentMultiPageBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
