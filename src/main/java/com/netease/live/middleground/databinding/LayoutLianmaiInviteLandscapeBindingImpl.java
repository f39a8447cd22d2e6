/*
 * Implements a binding for a landscape invite layout by finding its root ConstraintLayout and six
 * child views once. The constructor runs mapBindings, then passes a Layer, an AnimatableImage, an
 * ImageView and three TextViews to the base constructor in the slot order set below. It then
 * records itself on the root and marks itself dirty. No variables or observed fields exist, so
 * binding passes only reset the dirty flag and never touch the views.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class LayoutLianmaiInviteLandscapeBindingImpl extends LayoutLianmaiInviteLandscapeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gp_accept, 1);
    sViewsWithIds.put(R.id.iv_accept, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.tv_accept, 4);
    sViewsWithIds.put(R.id.tv_invite_notice, 5);
    // Slots 1 to 6 follow this order, and the casts in the private constructor rely on it; slot 0
    // is the root.
    sViewsWithIds.put(R.id.tv_refuse, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set at first, so a new instance reports pending bindings.
   */
  private long mDirtyFlags = -1L;

  public LayoutLianmaiInviteLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 7: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutLianmaiInviteLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observed local fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.helper.widget.Layer) bindings[1]
        , (com.netease.live.middleground.widget.AnimatableImage) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the root's layout-file tag so setRootTag can record this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Narrows the flag to one bit under the lock, then asks the base class to schedule a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means a pass is still owed; executeBindings brings the value back to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored because no variable fields exist; true is returned for every id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, no observable ever reports a change here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
