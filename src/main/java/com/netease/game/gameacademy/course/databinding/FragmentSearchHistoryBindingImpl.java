/*
 * Binds a layout with a LinearLayout root and three other views, one of them a TagFlowLayout, into
 * a single object. The root is mapped by its id to slot 0 and read back through a field inherited
 * from FragmentSearchHistoryBinding. Rebinding carries no data: executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.course.R;

public class FragmentSearchHistoryBindingImpl extends FragmentSearchHistoryBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_history_iv_clear, 1);
        // The root's own id sits in the table at slot 0, so no separate root field is declared in
        // this class.
        sViewsWithIds.put(R.id.search_history_root, 0);
        sViewsWithIds.put(R.id.search_history_tv, 2);
        sViewsWithIds.put(R.id.tagFlowLayout, 3);
    }

    public FragmentSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 matches the four entries, with the root counted among them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[2]
                , (com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout) bindings[3]
                );
        // The field used here comes from the superclass; its plain tag is cleared once mapping is
        // done, before setRootTag records this binding on the root view.
        this.searchHistoryRoot.setTag(null);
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
