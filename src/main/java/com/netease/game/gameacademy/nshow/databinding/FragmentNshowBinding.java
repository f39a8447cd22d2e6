/*
 * Holds typed references to the root LinearLayout, a SlidingTabLayout and a ViewPager of the
 * layout. The subclass constructor assigns them once, from slots 0 to 2.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;

/**
 * The views of layout/fragment_nshow.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class FragmentNshowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameters arrive in slot order. Here the root is exposed as rootLayout rather than kept
     * private by the subclass.
     */
    protected FragmentNshowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
