/*
 * Concrete binding for the announcement text layout that resolves its two TextViews and its
 * ConstraintLayout root in a single pass over the view tree. There are no variables or observed
 * fields, so the state is one dirty flag. Construction and invalidateAll set that flag and request
 * a rebind. executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class LayoutLiveAnnouncementTextBindingImpl extends LayoutLiveAnnouncementTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the bindings array is kept for the root, so tv_desc maps to slot 1 and
    // tv_full_text to slot 2.
    sViewsWithIds.put(R.id.tv_desc, 1);
    sViewsWithIds.put(R.id.tv_full_text, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutLiveAnnouncementTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings needs room for 3 entries: the root and both mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutLiveAnnouncementTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here the superclass parameter order matches the slot order, so tvDesc takes slot 1 and
    // tvFullText takes slot 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Must come after the root tag is set, so that the rebind it requests finds this binding
    // attached to the root.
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
    // The check runs under the same lock that invalidateAll and executeBindings use, so it sees
    // their latest write.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Initially all ones, then reduced to 0x1 by the constructor's call to invalidateAll. A value of
   * 0 means nothing is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
