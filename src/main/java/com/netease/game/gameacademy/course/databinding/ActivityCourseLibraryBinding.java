/*
 * Abstract binding base for the course library layout. Its constructor receives a content frame, a
 * refresh layout, a sliding tab layout, a title bar and a view pager. It keeps none of them as
 * fields and passes only the binding component, the root and the field count to ViewDataBinding.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCourseLibraryBinding extends ViewDataBinding {

    protected ActivityCourseLibraryBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout contentView
        , SmartRefreshLayout courseListRefresh
        , SlidingTabLayout courseListTabLayout
        , TitleBar courseListTitleBar
        , ViewPager courseVp
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
