/*
 * Holds the twelve views of the pre-live screen layout and meets the data-binding contract without
 * evaluating expressions. The public constructor has mapBindings walk the inflated tree once. That
 * fills an array whose slot 0 is the root and whose slots 1 to 11 follow the static id table, and
 * the private constructor casts each slot into a superclass field. A single dirty flag tracks
 * rebinding: invalidateAll sets it and executeBindings clears it.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class ActivityPreLiveBindingImpl extends ActivityPreLiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot number must match the bindings index cast in the private constructor; iv_play maps
    // to 6, so bindings[6] becomes the ImageView passed as the sixth view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.fl_top, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_cover, 4);
    sViewsWithIds.put(R.id.iv_overlay, 5);
    sViewsWithIds.put(R.id.iv_play, 6);
    sViewsWithIds.put(R.id.iv_share, 7);
    sViewsWithIds.put(R.id.live_info_view, 8);
    sViewsWithIds.put(R.id.status_bar, 9);
    sViewsWithIds.put(R.id.tv_confirm, 10);
    sViewsWithIds.put(R.id.tv_over, 11);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; invalidateAll in the constructor replaces it with 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityPreLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: the root at slot 0 plus the 11 registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityPreLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (cn.bingoogolapple.bgabanner.BGABanner) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.netease.live.middleground.widget.LiveInfoView) bindings[8]
        , (com.netease.live.middleground.widget.StatusBarView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // Reports true for any id while keeping nothing, since no field here holds a variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to evaluate, so a pass only clears the flag.
        mDirtyFlags = 0;
    }
  }
}
