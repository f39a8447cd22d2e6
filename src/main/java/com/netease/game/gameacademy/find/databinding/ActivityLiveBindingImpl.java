/*
 * Binds the live screen to its views. The constructor maps five view IDs into a 6-slot array,
 * passes the views to ActivityLiveBinding and keeps slot 0 as a LinearLayout root. There are no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * dirty flag.
 */
package com.netease.game.gameacademy.find.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.live.LiveView;
import com.netease.game.gameacademy.find.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding {

    /**
     * View ID to slot, 1 to 5. Slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.live_view, 1);
        viewIdMap.put(R.id.tv_danmu_title, 2);
        viewIdMap.put(R.id.rv_danmu, 3);
        viewIdMap.put(R.id.v_bg, 4);
        viewIdMap.put(R.id.tv_danmu_info, 5);
    }
    /**
     * Root layout from slot 0, kept here because it has no ID entry.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus the five mapped IDs. It must exceed the largest slot in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ActivityLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order. For example, slot 3 (rv_danmu) is passed second as the
        // RecyclerView, and slot 2 (tv_danmu_title) is passed fourth.
        super(bindingComponent, root, 0
            , (LiveView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then attaches this binding to the root view so it can be found
        // from there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound. Access is locked on this
                // object.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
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
