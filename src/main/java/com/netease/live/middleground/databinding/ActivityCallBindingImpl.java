/*
 * Concrete binding for activity_call. A static id table tells mapBindings which slot each
 * identified view lands in, and the constructor casts those slots into the typed fields of
 * ActivityCallBinding, tags the root and requests a first rebind. With no variables and no
 * observed fields, a rebind only clears the dirty flags. hasPendingBindings reports whether that
 * has happened since the last invalidateAll.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.StatusBarView;

public class ActivityCallBindingImpl extends ActivityCallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root ConstraintLayout,
    // so the ids start at 1: status_bar_view goes to slot 1 and tv_switch to slot 22.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_view, 1);
    sViewsWithIds.put(R.id.video_main, 2);
    sViewsWithIds.put(R.id.iv_main, 3);
    sViewsWithIds.put(R.id.iv_main_cover, 4);
    sViewsWithIds.put(R.id.iv_main_avatar, 5);
    sViewsWithIds.put(R.id.tv_main_nickname, 6);
    sViewsWithIds.put(R.id.gp_main_error, 7);
    sViewsWithIds.put(R.id.tv_enter_living, 8);
    sViewsWithIds.put(R.id.tv_enter_count, 9);
    sViewsWithIds.put(R.id.tv_network, 10);
    sViewsWithIds.put(R.id.gp_enter_notice, 11);
    sViewsWithIds.put(R.id.iv_voice_main, 12);
    sViewsWithIds.put(R.id.tv_error_hint, 13);
    sViewsWithIds.put(R.id.video_sub, 14);
    sViewsWithIds.put(R.id.iv_sub, 15);
    sViewsWithIds.put(R.id.iv_sub_cover, 16);
    sViewsWithIds.put(R.id.iv_sub_avatar, 17);
    sViewsWithIds.put(R.id.gp_sub_error, 18);
    sViewsWithIds.put(R.id.iv_voice_sub, 19);
    sViewsWithIds.put(R.id.tv_refuse, 20);
    sViewsWithIds.put(R.id.tv_time, 21);
    sViewsWithIds.put(R.id.tv_switch, 22);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 23 is the highest slot, 22, plus the root slot. Adding a view to the id table
    // without raising this count would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent constructor's parameter order, so the indices jump around:
    // gpEnterNotice comes from slot 11 and videoSub from slot 14. Each index must match the id
    // table, otherwise the wrong view is stored or the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (Group) bindings[11]
        , (Group) bindings[7]
        , (Group) bindings[18]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[15]
        , (ImageView) bindings[17]
        , (ImageView) bindings[16]
        , (ImageView) bindings[12]
        , (ImageView) bindings[19]
        , (StatusBarView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[13]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[20]
        , (TextView) bindings[22]
        , (TextView) bindings[21]
        , (NERtcVideoView) bindings[2]
        , (NERtcVideoView) bindings[14]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag that the layout put on the root, so that setRootTag can then store this
    // binding on it and later lookups of this root find it.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
