/*
 * Looks up the fifteen widgets of a ConstraintLayout-rooted settings layout by id and hands them
 * to LayoutDanmuSettingLandscapeBinding. The static table assigns each id a slot, mapBindings
 * fills an array of those slots, and the private constructor casts each slot into the parent's
 * parameter order. Because there are no variables or observed fields, binding work is reduced to
 * one dirty flag: set by invalidateAll during construction, reported by hasPendingBindings, and
 * cleared by executeBindings.
 */
package com.netease.live.middleground.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.live.middleground.R;

public class LayoutDanmuSettingLandscapeBindingImpl extends LayoutDanmuSettingLandscapeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 15 in layout order; slot 0 is reserved for the root ConstraintLayout
        // read as bindings[0].
        sViewsWithIds.put(R.id.tvLocation, 1);
        sViewsWithIds.put(R.id.llLocation, 2);
        sViewsWithIds.put(R.id.location1, 3);
        sViewsWithIds.put(R.id.location2, 4);
        sViewsWithIds.put(R.id.location3, 5);
        sViewsWithIds.put(R.id.location4, 6);
        sViewsWithIds.put(R.id.cbTransparency50, 7);
        sViewsWithIds.put(R.id.cbTransparency75, 8);
        sViewsWithIds.put(R.id.cbTransparency100, 9);
        sViewsWithIds.put(R.id.cbFontSizeSmall, 10);
        sViewsWithIds.put(R.id.cbFontSizeMiddle, 11);
        sViewsWithIds.put(R.id.cbFontSizeBig, 12);
        sViewsWithIds.put(R.id.cbDensityLoose, 13);
        sViewsWithIds.put(R.id.cbDensityModerate, 14);
        sViewsWithIds.put(R.id.cbDensityIntensive, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDanmuSettingLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is the highest slot, 15, plus one for the root, so any new id must raise this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutDanmuSettingLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters, not slot order: cbDensityIntensive
        // comes from slot 15, then Loose from 13 and Moderate from 14, and cbTransparency100 from
        // slot 9 precedes 50 from slot 7 and 75 from slot 8.
        super(bindingComponent, root, 0
            , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[15]
            , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[13]
            , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[14]
            , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[12]
            , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[11]
            , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[10]
            , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[9]
            , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[7]
            , (com.netease.live.middleground.widget.DanmuSettingCheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.netease.live.middleground.widget.DanmuLocationView) bindings[3]
            , (com.netease.live.middleground.widget.DanmuLocationView) bindings[4]
            , (com.netease.live.middleground.widget.DanmuLocationView) bindings[5]
            , (com.netease.live.middleground.widget.DanmuLocationView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once lookup is done, and setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Changes the field's initial all-ones value to 0x1 and schedules a rebind, which leaves
        // hasPendingBindings true until executeBindings runs.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
