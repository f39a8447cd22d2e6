/*
 * Concrete binding for the live info layout. A single mapBindings pass fills an eleven-slot array:
 * the LinearLayout root in slot 0 and ten id-mapped views in slots 1 to 10. The private
 * constructor casts each slot into the matching superclass field, then marks the binding dirty.
 * With no variables or observed fields, the only state is one dirty flag, which invalidateAll sets
 * and executeBindings clears.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.live.middleground.R;

public class LayoutLiveInfoBindingImpl extends LayoutLiveInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow view order, tv_tag through rv_anchor_intro, numbered 1 to 10. Slot 0 belongs to
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tag, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_fold, 3);
    sViewsWithIds.put(R.id.tv_time_title, 4);
    sViewsWithIds.put(R.id.tv_time, 5);
    sViewsWithIds.put(R.id.tv_anchor, 6);
    sViewsWithIds.put(R.id.etv_desc, 7);
    sViewsWithIds.put(R.id.tv_divider, 8);
    sViewsWithIds.put(R.id.tv_intro_title, 9);
    sViewsWithIds.put(R.id.rv_anchor_intro, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutLiveInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 11 is the root plus ten mapped views. It must cover the highest slot number,
    // 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LayoutLiveInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are listed in superclass parameter order, not slot order. For example, etvDesc comes
    // first but is read from slot 7, and tvTag, in slot 1, is the seventh argument. Swapping two
    // TextView slots would compile but bind the wrong views.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // The root here is a LinearLayout. A cast to any other type would fail at construction.
    this.mboundView0 = (LinearLayout) bindings[0];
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
   * All bits are set at first, then invalidateAll in the constructor narrows the value to 0x1 so
   * that exactly one rebind pass is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
