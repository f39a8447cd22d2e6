/*
 * Binds a resource item with a LinearLayout root and six child views found by id, including a
 * StatusView and a TagTextView, with no variables. mapBindings fills a seven-slot array from the
 * id table, and the private constructor casts each slot in table order for the superclass. The
 * dirty-flag word, guarded by the instance lock, is shared by invalidateAll, hasPendingBindings
 * and executeBindings. A rebind only clears it, because nothing is bound.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.R;

public class ItemNewCommmerResBindingImpl extends ItemNewCommmerResBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 6 in alphabetical order, from iv_cover to tv_time. Slot 0 is
        // kept for the root.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.time_line, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemNewCommmerResBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is six mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemNewCommmerResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // status_view in slot 2 is cast to a StatusView from the discover package, and tv_name in
        // slot 4 is cast to TagTextView. If the layout used another widget at either slot, the
        // cast would throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.netease.game.gameacademy.discover.widget.StatusView) bindings[2]
                , (android.view.View) bindings[3]
                , (com.netease.game.gameacademy.base.widget.TagTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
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
        // No variables: every id is reported as set, as in the other bindings without any.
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
    /**
     * The all-ones start is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
