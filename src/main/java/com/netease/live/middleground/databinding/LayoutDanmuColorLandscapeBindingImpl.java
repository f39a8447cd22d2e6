/*
 * Builds the concrete LayoutDanmuColorLandscapeBinding. mapBindings walks the tree once into a
 * two-slot array. The FrameLayout root is kept from slot 0, the RecyclerView from slot 1 goes to
 * the base class, and then the binding is stored on the root. There are no variables or observed
 * fields, so mDirtyFlags only flags a pending rebind, which executeBindings clears.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class LayoutDanmuColorLandscapeBindingImpl extends LayoutDanmuColorLandscapeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // recycler_view goes to slot 1, the first slot after the root's slot 0.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * The flags start fully set, so hasPendingBindings is true before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutDanmuColorLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are needed: one for the root and one for recycler_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutDanmuColorLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root tag is reset so setRootTag can place this binding on it.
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
    // Every id and value are ignored and true is reported, since nothing is declared to bind.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass; there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
}
