/*
 * Maps a list-item layout with twelve id-bound child views and a root into typed fields. The table
 * assigns slots 1 to 12, mapBindings fills a thirteen-slot array, and the constructor casts each
 * slot, with action_view and extra_view taken only as plain Views, then keeps slot 0 as the root
 * LinearLayout. No variables or observable fields exist, so a rebind only clears the dirty flag
 * and the views keep what the layout sets.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.R;

public class ItemNotificationRecommendBindingImpl extends ItemNotificationRecommendBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 1);
        sViewsWithIds.put(R.id.category_tag, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.extra_view, 5);
        sViewsWithIds.put(R.id.location, 6);
        sViewsWithIds.put(R.id.stage_tag, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.type_icon, 11);
        sViewsWithIds.put(R.id.type_name, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemNotificationRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are the root plus twelve entries; for example cover maps to 4, so
        // bindings[4] is cast to ImageView in the fourth view position of the super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ItemNotificationRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameters, slot 1 first
        // through slot 12 last; a view of the wrong type throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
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

    /**
     * Writes nothing to the twelve views; it only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Non-zero means pending; the constructor's invalidateAll replaces the all-ones start with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
