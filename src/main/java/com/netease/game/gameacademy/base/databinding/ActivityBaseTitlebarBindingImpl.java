/*
 * Binds the title-bar activity layout, which has no variables. A static id table tells mapBindings
 * where to put the title bar and fragment container, and the LinearLayout root fills slot 0.
 * invalidateAll sets the dirty flag and requests a rebind; executeBindings clears it. Both run
 * under the object's lock.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.R;

public class ActivityBaseTitlebarBindingImpl extends ActivityBaseTitlebarBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array: titlebar to 1 and fragment_container to 2.
        // Slot 0 is the root, which is why 3 is passed to mapBindings.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityBaseTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityBaseTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag and storing this binding on the root lets the data
        // binding library find the binding from the view later.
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
        // Reports any variable id as set and stores nothing.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
