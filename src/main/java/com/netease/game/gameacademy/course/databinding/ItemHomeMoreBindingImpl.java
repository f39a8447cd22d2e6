/*
 * Binds a row layout holding a divider, an icon, a layout, a title TextView and a title
 * LinearLayout, handing those five views to the superclass while keeping the root LinearLayout
 * here. The constructor maps the tree by the id table, clears the root's tag, attaches itself and
 * flags a rebind. The lock-guarded dirty flag is the only shared state. executeBindings only
 * resets that flag, so no view is ever changed by this class.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.course.R;

public class ItemHomeMoreBindingImpl extends ItemHomeMoreBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_line, 1);
        sViewsWithIds.put(R.id.more_icon, 2);
        sViewsWithIds.put(R.id.more_layout, 3);
        sViewsWithIds.put(R.id.more_title, 4);
        // Slot 5 is cast to LinearLayout in the super call, so this id must name a LinearLayout,
        // or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.title_container, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemHomeMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemHomeMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root cast from bindings[0] has its tag cleared before setRootTag records this
        // binding on the root view.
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
        // The super call registered zero local fields, so no observable is watched and nothing can
        // report a change here.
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
