/*
 * Binds the newcomer screen to its views. The constructor maps two view IDs into a 3-slot array,
 * passes them to ActivityNewComerBinding and keeps slot 0 as the LinearLayout root. With no
 * variables, the remaining methods only set, read and clear one dirty flag.
 */
package com.netease.game.gameacademy.find.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.find.R;

public class ActivityNewComerBindingImpl extends ActivityNewComerBinding {

    /**
     * Maps title_bar to slot 1 and fl_container to slot 2. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.fl_container, 2);
    }
    /**
     * Root layout from slot 0.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityNewComerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus two IDs. It must exceed the largest slot in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ActivityNewComerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parameter list, so fl_container in slot 2 goes first as the
        // FrameLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag and registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending rebind, under this object's lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
