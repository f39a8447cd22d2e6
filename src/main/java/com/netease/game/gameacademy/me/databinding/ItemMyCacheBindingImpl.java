/*
 * Connects a list-item layout with seven bound views, including the root found by its own id, to
 * typed fields in the parent type. The static table fixes each id's slot, mapBindings fills the
 * array, and the constructor casts each slot, one of them to TagTextView from the base widget
 * package. There are no variables or observables, so a rebind just clears the dirty flag.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.R;

public class ItemMyCacheBindingImpl extends ItemMyCacheBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cache_image_view, 1);
        sViewsWithIds.put(R.id.course_check_box, 2);
        sViewsWithIds.put(R.id.ing_title_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        // The root is mapped by id to slot 0 and passed to the parent, which is why this class
        // declares no rootLayout field of its own.
        sViewsWithIds.put(R.id.rootLayout, 0);
        sViewsWithIds.put(R.id.status_text, 5);
        sViewsWithIds.put(R.id.title_tag_text, 6);
    }

    public ItemMyCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots span 0 to 6; title_tag_text maps to 6, so bindings[6] must hold a
        // TagTextView or the cast fails.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemMyCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (com.netease.game.gameacademy.base.widget.TagTextView) bindings[6]
                );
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

    /**
     * True from invalidateAll until executeBindings runs; both touch the flag under the same lock.
     */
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
