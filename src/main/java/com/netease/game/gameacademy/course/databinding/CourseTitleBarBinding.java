/*
 * Base binding for a title bar layout, exposing a frame layout, a search-tip text view and three
 * image views as public final fields. The fields are set once in the constructor, from views
 * resolved by CourseTitleBarBindingImpl, after ViewDataBinding has recorded the binding component,
 * root and observed-field count.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CourseTitleBarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout courseFl;

  @NonNull
  public final TextView courseSearchTip;

  @NonNull
  public final ImageView learningRecord;

  @NonNull
  public final ImageView newsCenter;

  @NonNull
  public final ImageView scan;

  /**
   * Arguments are ordered alphabetically by field, not by layout slot. The subclass is what maps
   * each slot to its argument.
   */
  protected CourseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout courseFl, TextView courseSearchTip, ImageView learningRecord,
      ImageView newsCenter, ImageView scan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseFl = courseFl;
    this.courseSearchTip = courseSearchTip;
    this.learningRecord = learningRecord;
    this.newsCenter = newsCenter;
    this.scan = scan;
  }
}
