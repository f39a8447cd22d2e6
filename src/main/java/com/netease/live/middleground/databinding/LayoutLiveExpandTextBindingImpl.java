/*
 * Concrete binding for the expandable-text layout. The public constructor collects the root and
 * three text views through mapBindings, and the private one casts them into the superclass fields.
 * Since the layout declares no variables or observed fields, the only state is one dirty flag.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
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

public class LayoutLiveExpandTextBindingImpl extends LayoutLiveExpandTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are assigned in view order, after slot 0, which always holds the root.
    sViewsWithIds.put(R.id.tv_desc, 1);
    sViewsWithIds.put(R.id.tv_expand, 2);
    sViewsWithIds.put(R.id.tv_fold, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutLiveExpandTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 4 is the root plus the three id-mapped text views. A smaller count would leave
    // no slot for tv_fold.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutLiveExpandTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and superclass parameter order coincide here: desc from slot 1, expand from slot
    // 2, fold from slot 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout-time tag on the ConstraintLayout root before setRootTag stores this
    // binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, because nothing else can become dirty in this binding.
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
   * Every bit is set when the superclass constructor returns, then narrowed to 0x1 by
   * invalidateAll within this class's constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
