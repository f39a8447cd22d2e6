/*
 * Locates the report screen's views and hands them to the base binding. Four ids map to slots 1 to
 * 4, and slot 0 holds the NestedScrollView root. The constructor casts each slot in the
 * superclass's argument order. With no variables to bind, the dirty flag just marks a pending
 * pass, and executeBindings clears it.
 */
package com.netease.game.gameacademy.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.me.R;

public class ActivityReportBindingImpl extends ActivityReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.et_desc, 3);
        sViewsWithIds.put(R.id.tv_commit, 4);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Starts all-ones in the constructor, then invalidateAll narrows it to 1; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags;

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (RecyclerView) bindings[2]
                , (TitleBar) bindings[1]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged only after every view field is set, and invalidateAll comes last so
        // the first rebind is requested on a fully built binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll uses lets hasPendingBindings report
        // false once the pass has run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
