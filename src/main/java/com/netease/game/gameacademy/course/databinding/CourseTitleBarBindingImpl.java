/*
 * Builds a CourseTitleBarBinding from a LinearLayout root. mapBindings fills six slots, with the
 * root at 0 and the five ids at the slots viewIdMap gives, and the private constructor casts each
 * into the parent's fields. Only dirtyFlags changes after construction: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the instance lock.
 */
package com.netease.game.gameacademy.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.course.R;

public class CourseTitleBarBindingImpl extends CourseTitleBarBinding {

  /**
   * scan has slot 1 but is the last constructor argument, so bindings[1] is passed last. Change
   * slots and casts together.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.scan, 1);
    viewIdMap.put(R.id.course_fl, 2);
    viewIdMap.put(R.id.course_search_tip, 3);
    viewIdMap.put(R.id.learning_record, 4);
    viewIdMap.put(R.id.news_center, 5);
  }

  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;

  public CourseTitleBarBindingImpl(@Nullable DataBindingComponent view, @NonNull View root) {
    // Six is the root plus five mapped ids.
    this(view, root, ViewDataBinding.mapBindings(view, root, 6, null, viewIdMap));
  }

  private CourseTitleBarBindingImpl(DataBindingComponent view, View root, Object[] bindings) {
    super(view, root, 0,
        (FrameLayout) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[1]);
    // Slot 0 is the root. It must stay a LinearLayout in the layout, or this cast fails.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the pending-rebind flag is raised only once the fields exist.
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
      // Any nonzero value, starting with 0x1L from the constructor, reports pending work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is accepted and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
