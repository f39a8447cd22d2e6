/*
 * Binds the layout behind ActivityVideoCourseDetailsBinding. mapBindings fills a 7-slot array from
 * the root view, using viewIdMap for slots 1 to 6, and the private constructor casts those slots
 * and keeps slot 0 as rootLayout. dirtyFlags is the only mutable state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.netease.game.gameacademy.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.base.widget.BottomActionBar;
import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;
import com.netease.game.gameacademy.course.R;

public class ActivityVideoCourseDetailsBindingImpl extends ActivityVideoCourseDetailsBinding {

  /**
   * The constructor indexes into the array by these slot numbers. For example, course_video is 3,
   * so bindings[3] is cast to VideoView.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.titleBar, 1);
    viewIdMap.put(R.id.container, 2);
    viewIdMap.put(R.id.course_video, 3);
    viewIdMap.put(R.id.course_video_tab_layout, 4);
    viewIdMap.put(R.id.course_video_vp, 5);
    viewIdMap.put(R.id.course_video_bottom_bar, 6);
  }

  private long dirtyFlags = -1L;
  /**
   * Slot 0 is the root itself, so the cast below assumes the layout's top element is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityVideoCourseDetailsBindingImpl(@Nullable DataBindingComponent view,
      @NonNull View root) {
    // 7 is the root slot plus six mapped ids.
    this(view, root, ViewDataBinding.mapBindings(view, root, 7, null, viewIdMap));
  }

  private ActivityVideoCourseDetailsBindingImpl(DataBindingComponent view, View root,
      Object[] bindings) {
    super(view, root, 0,
        (FrameLayout) bindings[2],
        (VideoView) bindings[3],
        (BottomActionBar) bindings[6],
        (SlidingTabLayout) bindings[4],
        (ViewPager) bindings[5],
        (TitleBar) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag mapBindings read from the root before setRootTag links this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The last step, so the initial rebind is scheduled only once all casts are done.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This stays true from construction until executeBindings sets the flags to 0.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
