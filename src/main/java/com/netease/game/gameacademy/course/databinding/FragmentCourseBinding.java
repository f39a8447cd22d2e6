/*
 * Base binding for a course page, giving direct references to an image view, a content frame, a
 * SmartRefreshLayout, a RecyclerView and a CourseTitileBar. Each reference is a public final field
 * set once in the constructor, from views that FragmentCourseBindingImpl casts out of the inflated
 * layout.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.course.home.CourseTitileBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCourseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView blueImg;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final SmartRefreshLayout courseRefresh;

  @NonNull
  public final RecyclerView courseRv;

  /**
   * A custom view type from the home package. The layout must use this exact class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final CourseTitileBar courseTitleBar;

  protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blueImg, FrameLayout contentView, SmartRefreshLayout courseRefresh,
      RecyclerView courseRv, CourseTitileBar courseTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The super call above has already run, so ViewDataBinding is initialised before any view
    // reference is stored.
    this.blueImg = blueImg;
    this.contentView = contentView;
    this.courseRefresh = courseRefresh;
    this.courseRv = courseRv;
    this.courseTitleBar = courseTitleBar;
  }
}
