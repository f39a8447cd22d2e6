/*
 * Resolves FragmentCourseBinding's views. mapBindings collects six slots from the root: slot 0 is
 * the RelativeLayout root and slots 1 to 5 are the ids listed in viewIdMap. The private
 * constructor then casts them into the parent's fields. The only state is dirtyFlags, which
 * invalidateAll raises, executeBindings clears and hasPendingBindings tests, each under the
 * instance lock.
 */
package com.netease.game.gameacademy.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.home.CourseTitileBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCourseBindingImpl extends FragmentCourseBinding {

  /**
   * The slot numbers here decide the casts, not the constructor order. course_title_bar is slot 2
   * yet the last argument, while content_view, slot 3, goes second.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.blue_img, 1);
    viewIdMap.put(R.id.course_title_bar, 2);
    viewIdMap.put(R.id.content_view, 3);
    viewIdMap.put(R.id.course_refresh, 4);
    viewIdMap.put(R.id.course_rv, 5);
  }

  private long dirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;

  public FragmentCourseBindingImpl(@Nullable DataBindingComponent view, @NonNull View root) {
    // 6 is one root slot plus five ids.
    this(view, root, ViewDataBinding.mapBindings(view, root, 6, null, viewIdMap));
  }

  private FragmentCourseBindingImpl(DataBindingComponent view, View root, Object[] bindings) {
    super(view, root, 0,
        (ImageView) bindings[1],
        (FrameLayout) bindings[3],
        (SmartRefreshLayout) bindings[4],
        (RecyclerView) bindings[5],
        (CourseTitileBar) bindings[2]);
    // Slot 0 must be a RelativeLayout. The root is kept privately and its tag is cleared before
    // setRootTag attaches this binding to it.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind after every field is set.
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
      // True until the first executeBindings clears the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields were passed to super, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
