/*
 * Builds a binding whose whole layout is one TextView root. With no ids and no includes,
 * mapBindings fills a one-slot array, and that slot is kept privately because the parent exposes
 * no fields. The synchronized dirty flag is set by invalidateAll, reported by hasPendingBindings
 * and cleared by executeBindings, with nothing to bind.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root (tagged layout/show_item_title_0); the views with ids take the slots listed below.
 * The layout binds no variables, so a rebind has nothing to set.
 */
public class ShowItemTitleBindingImpl extends ShowItemTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views need ids, so mapBindings matches only the root's layout tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView0;
    private long mDirtyFlags;

    public ShowItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 1 holds only slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ShowItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // If the root is not a TextView, this cast throws ClassCastException.
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag: with no variables or observed fields, nothing is written to the
     * TextView.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
