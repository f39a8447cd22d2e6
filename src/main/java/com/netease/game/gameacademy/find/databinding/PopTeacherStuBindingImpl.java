/*
 * Binds a LinearLayout-rooted layout to eight children found by id: six TagFlowLayouts from the
 * base widget package and two plain Views. The id table, the slot count of 9 and the order of
 * casts in the super call must all agree, because the Nth view argument is read from slot N. There
 * are no variables, so after the constructor marks the binding dirty, executeBindings only clears
 * that mark.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.find.R;

public class PopTeacherStuBindingImpl extends PopTeacherStuBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are placed in slots 1 to 8 in the listed order; slot 0 is the root.
        sViewsWithIds.put(R.id.batchTagFlowLayout, 1);
        sViewsWithIds.put(R.id.batch_tag_layout, 2);
        sViewsWithIds.put(R.id.categoryChildTagFlowLayout, 3);
        sViewsWithIds.put(R.id.categoryTagFlowLayout, 4);
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.primary_tag_layout, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.secondary_tag_layout, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PopTeacherStuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: for example scroll_view maps to 7 and secondary_tag_layout to 8, so the array
        // needs 8 + 1 entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PopTeacherStuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 7 are cast to plain View; the others must be TagFlowLayout in the layout, or
        // the cast fails.
        super(bindingComponent, root, 0
                , (com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout) bindings[1]
                , (com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout) bindings[2]
                , (com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout) bindings[3]
                , (com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout) bindings[6]
                , (android.view.View) bindings[7]
                , (com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout) bindings[8]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, marking the whole layout for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from invalidateAll until executeBindings runs.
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
            // Nothing is applied to the eight views; they keep their layout state.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
