/*
 * Builds ActivityCacheDetailBinding from an inflated root. It gathers six id-mapped views plus the
 * root LinearLayout into one array and passes them to the base constructor by slot. No values are
 * bound: invalidateAll sets a single dirty flag, executeBindings clears it, and hasPendingBindings
 * reports whether it is set, with every access done under this object's lock.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.cache.CacheBottomView;

/**
 * An implementation of {@link ActivityCacheDetailBinding}
 * bound to available data.
 */
public class ActivityCacheDetailBindingImpl extends ActivityCacheDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot per view id; for example, R.id.study_history_btn_delete is slot 6 and R.id.cache_status
     * is slot 3.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.cache_detail_rv, 2);
        viewIdMap.put(R.id.cache_status, 3);
        viewIdMap.put(R.id.study_history_lyt_btn, 4);
        viewIdMap.put(R.id.study_history_btn_select, 5);
        viewIdMap.put(R.id.study_history_btn_delete, 6);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCacheDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 7 sizes the array for the root plus six views. The null sIncludes means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap));
    }
    private ActivityCacheDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters, so slot 6 becomes deleteButton and slot 5 becomes
        // selectButton. Swapping two entries in the map without matching this list would put the
        // wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (CacheBottomView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write ordered with the read in hasPendingBindings and the
                // reset in executeBindings.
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
        // Always returns true without keeping the value.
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
            // Only the flag is reset; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
