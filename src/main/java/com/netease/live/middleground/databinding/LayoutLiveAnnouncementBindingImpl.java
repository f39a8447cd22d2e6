/*
 * Concrete binding for the announcement layout. It finds its views once, at construction, and
 * keeps only a single dirty flag because it has no bound variables or observed fields. The public
 * constructor walks the root with mapBindings into a three-slot array. The private constructor
 * casts those slots into the superclass fields, then marks the binding dirty so the first rebind
 * pass runs. executeBindings only clears that flag.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.LiveAnnouncementTextView;

public class LayoutLiveAnnouncementBindingImpl extends LayoutLiveAnnouncementBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
    // the root, so tv_announcement lands in slot 1 and iv_close in slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_announcement, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutLiveAnnouncementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutLiveAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot order: ivClose comes from slot
    // 2 before tvAnnouncement from slot 1. The 0 means there are no observable local fields, which
    // is why onFieldChange handles no id.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LiveAnnouncementTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the tag the root carried in the inflated layout, so that setRootTag can store this
    // binding on the root instead.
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
    // The class holds no variable fields, so both arguments are ignored and true is returned for
    // any id.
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
   * Starts with every bit set. This initializer runs once the superclass constructor returns, so
   * the constructor's call to invalidateAll then narrows the value to the single bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
