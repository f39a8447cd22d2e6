/*
 * Binds the my-cache screen's views to fields. A static table maps seven view ids to slots 1 to 7,
 * and mapBindings fills an array that also holds the root at slot 0. The constructor casts each
 * slot to its view type and hands them up to the superclass. The layout has no variables or
 * listeners, so the dirty flag only tracks whether a rebind is pending: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.me.R;

public class ActivityMyCacheBindingImpl extends ActivityMyCacheBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns; slot 0 is reserved for the root
        // layout, which is why the constructor asks for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.my_cache_rv, 3);
        sViewsWithIds.put(R.id.cache_status, 4);
        sViewsWithIds.put(R.id.study_history_lyt_btn, 5);
        sViewsWithIds.put(R.id.study_history_btn_select, 6);
        sViewsWithIds.put(R.id.study_history_btn_delete, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyCacheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyCacheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must stay in the superclass's parameter order, not slot order; for example
        // slot 4 (cache_status) is cast to CacheBottomView, so moving a line would hand a wrong
        // view or type to a field.
        super(bindingComponent, root, 0
            , (com.netease.game.gameacademy.me.cache.CacheBottomView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view's tag so it can be looked up from that view later.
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
        // No variables exist here, so the value is ignored and every id reports true.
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
