/*
 * Fills ActivityFavoriteBinding from an inflated root. mapBindings puts the root LinearLayout in
 * slot 0 and three id-mapped views in slots 1 to 3, and these are passed to the base constructor.
 * The class then keeps a single dirty flag under its own lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import com.netease.game.gameacademy.me.R;

/**
 * An implementation of {@link ActivityFavoriteBinding}
 * bound to available data.
 */
public class ActivityFavoriteBindingImpl extends ActivityFavoriteBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.titlebar goes to slot 1, R.id.title_line to slot 2 and R.id.fragment_container to slot
     * 3.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.titlebar, 1);
        viewIdMap.put(R.id.title_line, 2);
        viewIdMap.put(R.id.fragment_container, 3);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityFavoriteBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 4 covers the root and three mapped views; sIncludes is null, so no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }
    private ActivityFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed first, as the FrameLayout, and slot 2 second, as titleLine, to match
        // the base parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (com.netease.game.gameacademy.base.widget.SearchableTitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock orders this write against the read in hasPendingBindings and the reset
                // in executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Ignores the value and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, a rebind just clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
