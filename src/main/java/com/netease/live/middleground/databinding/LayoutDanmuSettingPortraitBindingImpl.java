/*
 * Builds the concrete LayoutDanmuSettingPortraitBinding. One mapBindings pass fills an
 * eighteen-slot array from sViewsWithIds. The ConstraintLayout root in slot 0 is kept here, and
 * slots 1 to 17 are cast and passed to the base constructor in slot order. Those views are nine
 * DanmuSettingCheckBox widgets under the cb_ ids, a LinearLayout, four DanmuLocationView widgets,
 * two TextViews and a plain View. There are no variables or observed fields, so mDirtyFlags only
 * marks a pending rebind between invalidateAll and executeBindings.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class LayoutDanmuSettingPortraitBindingImpl extends LayoutDanmuSettingPortraitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the ids as listed, not their numeric suffixes: the density boxes take 1 to 3
    // and the font size boxes 4 to 6. For transparency, cb_transparency_100 takes slot 7, ahead of
    // cb_transparency_50 at 8 and cb_transparency_75 at 9.
    sViewsWithIds.put(R.id.cb_density_intensive, 1);
    sViewsWithIds.put(R.id.cb_density_loose, 2);
    sViewsWithIds.put(R.id.cb_density_moderate, 3);
    sViewsWithIds.put(R.id.cb_font_size_big, 4);
    sViewsWithIds.put(R.id.cb_font_size_middle, 5);
    sViewsWithIds.put(R.id.cb_font_size_small, 6);
    sViewsWithIds.put(R.id.cb_transparency_100, 7);
    sViewsWithIds.put(R.id.cb_transparency_50, 8);
    sViewsWithIds.put(R.id.cb_transparency_75, 9);
    // ll_location is slot 10 and location_1 to location_4 take 11 to 14; the super call below
    // casts them to LinearLayout and DanmuLocationView.
    sViewsWithIds.put(R.id.ll_location, 10);
    sViewsWithIds.put(R.id.location_1, 11);
    sViewsWithIds.put(R.id.location_2, 12);
    sViewsWithIds.put(R.id.location_3, 13);
    sViewsWithIds.put(R.id.location_4, 14);
    sViewsWithIds.put(R.id.tv_cancel, 15);
    sViewsWithIds.put(R.id.tv_location, 16);
    sViewsWithIds.put(R.id.view_divider, 17);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Every bit is set initially, so the binding is pending until invalidateAll writes 1.
   */
  private long mDirtyFlags = -1L;

  public LayoutDanmuSettingPortraitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 18 is the root at slot 0 plus the seventeen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private LayoutDanmuSettingPortraitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order defines what the base constructor receives. Slots 1 to 9 become
    // DanmuSettingCheckBox, 10 a LinearLayout, 11 to 14 DanmuLocationView, 15 and 16 TextView, and
    // 17 a plain View. Adding or removing an id shifts these numbers, so the map and the casts
    // have to change together.
    super(bindingComponent, root, 0
        , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[1]
        , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[2]
        , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[3]
        , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[4]
        , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[5]
        , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[6]
        , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[7]
        , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[8]
        , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (com.netease.live.middleground.widget.DanmuLocationView) bindings[11]
        , (com.netease.live.middleground.widget.DanmuLocationView) bindings[12]
        , (com.netease.live.middleground.widget.DanmuLocationView) bindings[13]
        , (com.netease.live.middleground.widget.DanmuLocationView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[17]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so setRootTag can keep this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released; executeBindings, reached from that pass,
    // clears the flag.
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
    // No variables are declared, so any id is ignored and true comes back.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This returns false for every call, matching the local field count of 0, because nothing is
    // observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Zeroing the flags is all that happens; no view is touched.
        mDirtyFlags = 0;
    }
  }
}
