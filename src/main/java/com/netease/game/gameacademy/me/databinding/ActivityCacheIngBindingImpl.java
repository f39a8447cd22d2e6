/*
 * Fills ActivityCacheIngBinding from an inflated root. mapBindings puts the root LinearLayout in
 * slot 0 and seven id-mapped views in slots 1 to 7, and the constructor hands them to the base
 * class. Beyond that, only one dirty flag is kept under this object's lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.cache.CacheBottomView;

/**
 * An implementation of {@link ActivityCacheIngBinding}
 * bound to available data.
 */
public class ActivityCacheIngBindingImpl extends ActivityCacheIngBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot; for example, R.id.container is slot 2 and becomes
     * fragmentContainer.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.cache_ing_title_bar, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.recyclerView_cache_ing, 3);
        viewIdMap.put(R.id.cache_status, 4);
        viewIdMap.put(R.id.study_history_lyt_btn, 5);
        viewIdMap.put(R.id.study_history_btn_select, 6);
        viewIdMap.put(R.id.study_history_btn_delete, 7);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCacheIngBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 8 is the root plus seven views; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewIdMap));
    }
    private ActivityCacheIngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in base-parameter order: titleBar from 1, bottomView from 4,
        // fragmentContainer from 2, recyclerView from 3, deleteButton from 7, selectButton from 6
        // and bottomLayout from 5.
        super(bindingComponent, root, 0
            , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[1]
            , (CacheBottomView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1, which overwrites the all-ones starting value the first time,
                // then requests a rebind.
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
        // No variable is kept, and the result is true for any id.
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
            // A rebind here only zeroes the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
