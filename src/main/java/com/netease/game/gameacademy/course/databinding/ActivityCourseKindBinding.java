/*
 * Abstract binding base for the course kind layout. Its constructor receives the root
 * LinearLayout, a tab layout, a title bar and a view pager. It keeps only the root as a field and
 * passes the rest of its inputs to ViewDataBinding.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class ActivityCourseKindBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout  root;

    protected ActivityCourseKindBinding(Object bindingComponent, View rootView, int localFieldCount
        , LinearLayout root
        , TabLayout courseKindTabLayout
        , TitleBar courseKindTitleBar
        , ViewPager courseKindVp
        ) {
        // rootView goes to ViewDataBinding, while the separate root argument fills the public root
        // field.
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
    }
}
