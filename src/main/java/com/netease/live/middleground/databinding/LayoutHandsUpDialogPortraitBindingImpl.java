/*
 * Binds the views of a portrait hands-up dialog layout whose root is a ConstraintLayout. A static
 * table maps five view ids to slots 1 to 5 of the array that mapBindings fills, with slot 0
 * holding the root, and the private constructor casts those slots into the parent binding's
 * fields. The dirty flag starts at -1, is set to 1 by invalidateAll during construction, and is
 * cleared by executeBindings, which writes no view state, so hasPendingBindings is true only until
 * the first rebind.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class LayoutHandsUpDialogPortraitBindingImpl extends LayoutHandsUpDialogPortraitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array, and the constructor reads the same
        // indices. For example, tv_count_down at slot 1 is passed as the fourth view argument, so
        // a change here must be matched there.
        sViewsWithIds.put(R.id.tv_count_down, 1);
        sViewsWithIds.put(R.id.ll_dialog, 2);
        sViewsWithIds.put(R.id.iv_hans_up_gif, 3);
        sViewsWithIds.put(R.id.tv_hands_up, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutHandsUpDialogPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the five tabled ids plus slot 0 for the root, so it must grow with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHandsUpDialogPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag left on the root by inflation so that setRootTag can record this binding
        // on the root view.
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
