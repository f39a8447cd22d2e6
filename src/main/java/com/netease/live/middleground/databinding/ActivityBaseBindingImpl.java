/*
 * Concrete binding for activity_base with no variables or observed fields. The constructor maps
 * the single root view into fragmentContainer, tags the root and schedules a first rebind.
 * Rebinding only clears the dirty flags, since there are no expressions to evaluate.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Any non-zero value means a rebind is pending. The constructor's invalidateAll overwrites this
   * with 1, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There is one bound view: slot 0 of the returned array is the layout root, which is the
    // FrameLayout itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]);
    // Clears the plain tag that the layout put on the view, before setRootTag stores this binding
    // on the root.
    this.fragmentContainer.setTag(null);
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
