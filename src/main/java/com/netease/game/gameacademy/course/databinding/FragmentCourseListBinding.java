/*
 * Base binding for a layout with a SlidingTabLayout and a ViewPager. Both are kept as public final
 * fields, set once in the constructor after ViewDataBinding is initialised.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;

public abstract class FragmentCourseListBinding extends ViewDataBinding {

  /**
   * FragmentCourseListBindingImpl fills this from the view with id course_list_fragment_tl, not
   * from an id named after the field.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
