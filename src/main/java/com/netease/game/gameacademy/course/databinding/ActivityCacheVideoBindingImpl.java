/*
 * Binds the cache video layout. A static table maps nine view ids to slots 1 to 9. mapBindings
 * fills a ten-slot array with those views plus the root LinearLayout at slot 0, and the private
 * constructor hands the views to the parent binding. No observable fields are tracked, so the
 * dirty flag only marks whether a binding pass is pending: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.netease.game.gameacademy.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.course.R;

public class ActivityCacheVideoBindingImpl extends ActivityCacheVideoBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the bindings array, and the private constructor reads the
        // same indices, so the two must change together. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.cache_video_title_fl, 1);
        sViewsWithIds.put(R.id.cache_video_close_tv, 2);
        sViewsWithIds.put(R.id.cache_video_title_tv, 3);
        sViewsWithIds.put(R.id.current_sharpness_tv, 4);
        sViewsWithIds.put(R.id.change_sharpness_iv, 5);
        sViewsWithIds.put(R.id.recycler_view_cache, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.bottom_cache_count, 8);
        sViewsWithIds.put(R.id.bottom_cache_size, 9);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityCacheVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityCacheVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable fields. Arguments follow the parent constructor's
        // order, not slot order; for example, bindings[7] comes first.
        super(bindingComponent, root, 0
            ,((LinearLayout) bindings[7])
            ,((TextView) bindings[8])
            ,((TextView) bindings[9])
            ,((TextView) bindings[2])
            ,((FrameLayout) bindings[1])
            ,((TextView) bindings[3])
            ,((ImageView) bindings[5])
            ,((TextView) bindings[4])
            ,((RecyclerView) bindings[6])
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's inflated tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and assigning it replaces any earlier state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no fields registered, field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag alone ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
