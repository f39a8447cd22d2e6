/*
 * Builds the live page binding by letting mapBindings walk the inflated tree into a 23-slot array.
 * Slot 0 is the ConstraintLayout root, and slots 1 to 22 are the id-tagged children listed in the
 * static block. The constructor casts each slot to its view type, passes them to the parent in
 * field order, then marks the binding dirty. The layout has no variables or observed fields, so
 * each rebind only clears the dirty flag.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class LayoutLivePageBindingImpl extends LayoutLivePageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are bound, so mapBindings receives null for includes.
    sIncludes = null;
    // Maps each view id to its array slot. Each index must be unique and lower than the array size
    // of 23 given to mapBindings, because the constructor reads the slots by these same numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_input_hint, 1);
    sViewsWithIds.put(R.id.hands_up_toggle, 2);
    sViewsWithIds.put(R.id.indicator, 3);
    sViewsWithIds.put(R.id.input_landscape, 4);
    sViewsWithIds.put(R.id.input_portrait, 5);
    sViewsWithIds.put(R.id.iv_ad, 6);
    sViewsWithIds.put(R.id.iv_back, 7);
    sViewsWithIds.put(R.id.iv_desc, 8);
    sViewsWithIds.put(R.id.iv_favor, 9);
    sViewsWithIds.put(R.id.iv_icon, 10);
    sViewsWithIds.put(R.id.iv_more, 11);
    sViewsWithIds.put(R.id.iv_quick_danmu, 12);
    sViewsWithIds.put(R.id.iv_role, 13);
    sViewsWithIds.put(R.id.live_view, 14);
    sViewsWithIds.put(R.id.press_like_view, 15);
    sViewsWithIds.put(R.id.tv_favor_num, 16);
    sViewsWithIds.put(R.id.tv_input_hint, 17);
    sViewsWithIds.put(R.id.tv_input_hint_no_login, 18);
    sViewsWithIds.put(R.id.tv_question_hint, 19);
    sViewsWithIds.put(R.id.tv_question_hint_no_login, 20);
    sViewsWithIds.put(R.id.tv_title, 21);
    sViewsWithIds.put(R.id.view_pager, 22);
  }

  /**
   * Begins with all bits set, so hasPendingBindings is true before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LayoutLivePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private LayoutLivePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 (cl_input_hint) goes first and slot 0, the root, goes second, because the parent
    // constructor lists clInputHint before clRoot.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.netease.live.middleground.widget.HandsUpToggleView) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (com.netease.live.middleground.widget.InputComponentLandscape) bindings[4]
        , (com.netease.live.middleground.widget.InputComponentPortrait) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (com.netease.live.middleground.widget.YunxinPlayer) bindings[14]
        , (com.netease.live.middleground.widget.PressLikeView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (androidx.viewpager.widget.ViewPager) bindings[22]
        );
    // Clears the root's plain view tag now that mapBindings has read it.
    this.clRoot.setTag(null);
    // Stores this binding on the root view, so later lookups for that view return it.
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
    return true;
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
