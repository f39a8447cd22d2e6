/*
 * Maps a LinearLayout-rooted layout to seven named children: two FrameLayouts, a RecyclerView, a
 * plain View and three TextViews. The binding only tracks whether a rebind is due. invalidateAll
 * sets bit 0 and requestRebind schedules executeBindings, which clears the bits without touching
 * any view.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.find.R;

public class LayoutNewCommerManagerBindingImpl extends LayoutNewCommerManagerBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow the order of ids here, which is also the order of the superclass
        // constructor arguments.
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.fl_group, 2);
        sViewsWithIds.put(R.id.rvStudyPlan, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.tv_current_batch, 5);
        sViewsWithIds.put(R.id.tvStudyPlan, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutNewCommerManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: for example tv_title maps to 7, the highest slot, so the array needs 7 + 1
        // entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutNewCommerManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a different type fails with
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                );
        // Slot 0 holds the root, which has no entry in sViewsWithIds and is found through its
        // layout tag instead.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so every view field is assigned before a rebind can be scheduled.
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
        // Returns false because no observable field was registered (the 0 passed to super).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start is replaced by 0x1 in the constructor through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
