/*
 * Fills the input component binding from an inflated LinearLayout root. mapBindings walks the view
 * tree and puts each view whose id is in the static table into that slot, with slot 0 as the root.
 * The private constructor then casts slots 1 to 6 into the parent's fields in the parent's
 * argument order, not slot order. No variables or observable fields are bound, so a rebind only
 * clears the dirty flag that invalidateAll sets during construction.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class LayoutInputComponentBindingImpl extends LayoutInputComponentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_outer, 1);
        sViewsWithIds.put(R.id.iv_role, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.iv_quick_danmu, 4);
        sViewsWithIds.put(R.id.iv_danmu_color, 5);
        // Six ids plus the root give the array size of 7 used below.
        sViewsWithIds.put(R.id.fl_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutInputComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutInputComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: etInput comes from slot 3 and vOuter
        // from slot 1. Renumbering the table means changing these indices too.
        super(bindingComponent, root, 0
            , (com.netease.live.middleground.widget.DanmuInoutEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Nothing is stored, whatever the id, and true is returned on every call.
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
            // Setting the flags to 0 is all a rebind does here. It makes hasPendingBindings return
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
