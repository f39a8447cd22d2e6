/*
 * Builds the item-list binding from an inflated root. mapBindings fills a three-slot array, the
 * constructor casts each slot into the parent's fields, and a rebind that binds nothing clears the
 * dirty flag. The layout has no variables or observed fields, so setVariable and onFieldChange
 * always return false.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.game.gameacademy.nshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Slot 0 is the root (tagged layout/fragment_item_0); the views with ids take the slots listed below.
 * The layout binds no variables, so a rebind has nothing to set.
 */
public class FragmentItemBindingImpl extends FragmentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // refresh_layout takes slot 1 and recycler_view takes slot 2, after the root in slot 0.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private long mDirtyFlags;

    public FragmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 3 covers root slot 0 and the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (SmartRefreshLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // All bits are set first; invalidateAll below lowers them to 0x1 and schedules the rebind
        // that clears them.
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Removes the layout tag the root carried for mapBindings; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.stateLayout.setTag(null);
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
