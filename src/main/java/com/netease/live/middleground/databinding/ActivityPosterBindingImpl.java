/*
 * Concrete binding for activity_poster. mapBindings fills a nine-slot array using the id table,
 * and the constructor hands slots 1 to 8 to ActivityPosterBinding as typed views. It keeps slot 0
 * as the root ConstraintLayout, then tags the root and schedules a rebind. The binding has no
 * variables or observed fields, so executeBindings only resets the dirty flags.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.StatusBarView;

public class ActivityPosterBindingImpl extends ActivityPosterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Assigns slots 1 to 8 by view id. For example, flBottom takes slot 7, which the constructor
    // then passes as the first view argument, and tv_confirm takes slot 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.ivShare, 5);
    sViewsWithIds.put(R.id.ivPoster, 6);
    sViewsWithIds.put(R.id.flBottom, 7);
    sViewsWithIds.put(R.id.tv_confirm, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * The constructor's invalidateAll overwrites this with 1, and executeBindings resets it to 0.
   * Any non-zero value makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  public ActivityPosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (StatusBarView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, because this binding has no variable fields to
    // assign.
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
        mDirtyFlags = 0;
    }
  }
}
