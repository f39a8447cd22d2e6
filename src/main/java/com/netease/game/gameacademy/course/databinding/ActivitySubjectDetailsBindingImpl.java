/*
 * Builds an ActivitySubjectDetailsBinding from an inflated root view. mapBindings walks the tree
 * and fills a 14-slot array, with the root at slot 0 and each id-bearing view at the slot
 * viewIdMap gives it; the private constructor then casts the slots into the parent's fields. No
 * variables are kept: setVariable stores nothing, onFieldChange reports no change, and
 * executeBindings only clears dirtyFlags. invalidateAll, hasPendingBindings and executeBindings
 * share dirtyFlags under the instance lock.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.netease.game.gameacademy.course.R;

public class ActivitySubjectDetailsBindingImpl extends ActivitySubjectDetailsBinding {

  /**
   * Maps layout ids to array slots 1 to 13 for mapBindings; slot 0 is reserved for the root.
   * Adding a view means adding an id and slot here, raising the 14 passed to mapBindings, and
   * casting the new slot in the constructor.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.app_bar, 1);
    viewIdMap.put(R.id.collapsing_toolbar_layout, 2);
    viewIdMap.put(R.id.subject_img, 3);
    viewIdMap.put(R.id.subject_bg, 4);
    viewIdMap.put(R.id.subject_layout, 5);
    viewIdMap.put(R.id.subject_title, 6);
    viewIdMap.put(R.id.subject_des, 7);
    viewIdMap.put(R.id.subject_view_count, 8);
    viewIdMap.put(R.id.toolbar, 9);
    viewIdMap.put(R.id.toolbar_back, 10);
    viewIdMap.put(R.id.toolbar_share, 11);
    viewIdMap.put(R.id.toolbar_collect, 12);
    viewIdMap.put(R.id.subject_detail_rv, 13);
  }

  /**
   * A nonzero value means a rebind is pending. The constructor's invalidateAll narrows the initial
   * -1L to 0x1L, and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  public ActivitySubjectDetailsBindingImpl(@Nullable DataBindingComponent view,
      @NonNull View root) {
    // 14 is the array size: one root slot plus the 13 mapped ids.
    this(view, root, ViewDataBinding.mapBindings(view, root, 14, null, viewIdMap));
  }

  private ActivitySubjectDetailsBindingImpl(DataBindingComponent view, View root, Object[] bindings) {
    // Slot indices follow viewIdMap, not the argument order. For example, toolbar_share is slot 11
    // and toolbar_collect is slot 12, so bindings[12] is the one passed as toolbarCollect.
    super(view, root, 0,
        (AppBarLayout) bindings[1],
        (CollapsingToolbarLayout) bindings[2],
        (CoordinatorLayout) bindings[0],
        (FrameLayout) bindings[4],
        (TextView) bindings[7],
        (RecyclerView) bindings[13],
        (ImageView) bindings[3],
        (LinearLayout) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[8],
        (Toolbar) bindings[9],
        (ImageView) bindings[10],
        (ImageView) bindings[12],
        (ImageView) bindings[11]);
    // Clears the tag the layout put on the root, which mapBindings has already read. setRootTag
    // then attaches this binding to the root view.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind is requested only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The write happens under the instance lock, so it cannot interleave with executeBindings
    // resetting the flags.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts as pending, including the 0x1L set during construction.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * After this clears the flags, hasPendingBindings returns false until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
