/*
 * Collects a LinearLayout root and five child views by id, among them a DesireLevelView and a
 * LiveExpandTextView, into fields of the superclass. mapBindings fills a six-slot array using
 * sViewsWithIds; the private constructor casts slots 1 to 5 in map order, keeps slot 0 as
 * rootLayout and queues a rebind. There are no variables, so the rebind only clears mDirtyFlags.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.find.R;

public class ItemCommunicationHistoryBindingImpl extends ItemCommunicationHistoryBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot index handed to the superclass below, e.g. tv_source sits in slot
        // 4.
        sViewsWithIds.put(R.id.desire_level, 1);
        sViewsWithIds.put(R.id.tv_author_name, 2);
        sViewsWithIds.put(R.id.tv_record, 3);
        sViewsWithIds.put(R.id.tv_source, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemCommunicationHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemCommunicationHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order; a view in the layout of another type than declared makes the
        // constructor throw ClassCastException.
        super(bindingComponent, root, 0
                , (com.netease.game.gameacademy.discover.widget.DesireLevelView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.netease.live.middleground.widget.LiveExpandTextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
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
        // Read under the same lock as the writers, because a plain long is not guaranteed to be
        // read atomically otherwise.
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
            // Resetting to 0 is the only work; hasPendingBindings turns false after this.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
