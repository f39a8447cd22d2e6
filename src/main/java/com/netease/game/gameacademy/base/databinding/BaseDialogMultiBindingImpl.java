/*
 * Binds the multi-choice dialog layout, a LinearLayout root with message text, a recycler view and
 * title text found by id, and copies the title string into the title view. setTitle stores the
 * value, sets bit 0x1 and schedules a rebind; executeBindings clears the flags and updates the
 * title when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.R;

public class BaseDialogMultiBindingImpl extends BaseDialogMultiBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BaseDialogMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BaseDialogMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the first pass also writes the title, even if it
                // is still null.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Title is the only variable; any other id returns false.
        if (5 == variableId) {  // BR.title
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the title property as well as scheduling this binding's own
        // rebind.
        notifyPropertyChanged(5);  // BR.title
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setTitle that races this pass sets
            // a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: setTitle alone gives 0x1 and invalidateAll gives 0x2, and either
        // one updates the title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setText(mTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
