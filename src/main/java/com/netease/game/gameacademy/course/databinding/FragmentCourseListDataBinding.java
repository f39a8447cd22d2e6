/*
 * Base binding for a layout with a RecyclerView and a SmartRefreshLayout, exposed as the public
 * final fields recyclerView and refreshLayout. Both are assigned once in the constructor, after
 * the binding component, root and observed-field count have reached ViewDataBinding.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCourseListDataBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The super call runs first, so ViewDataBinding is set up before the two view references are
   * stored.
   */
  protected FragmentCourseListDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
