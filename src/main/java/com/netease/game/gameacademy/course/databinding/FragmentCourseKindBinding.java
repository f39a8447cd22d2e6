/*
 * Base binding for a layout containing one RecyclerView. It stores no fields and only initialises
 * ViewDataBinding with the binding component, root and field count.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCourseKindBinding extends ViewDataBinding {

  protected FragmentCourseKindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseKindRv) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
