/*
 * Gathers the root LinearLayout and five child views of one layout, a LiveView, a
 * SlidingTabLayout, a FrameLayout, a VideoView and a ViewPager, into a binding with typed fields.
 * The constructor maps their ids to slots 1 to 5, hands those to the superclass in slot order,
 * keeps slot 0 as rootLayout and marks the binding dirty; with no variables, rebinding only zeroes
 * mDirtyFlags.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.find.R;

public class FragmentLiveStreamingDetailBindingImpl extends FragmentLiveStreamingDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers match the superclass arguments: live_view is 1, video_parent is 3 as a
        // FrameLayout, view_pager is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_view, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.video_parent, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentLiveStreamingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is five ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentLiveStreamingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LiveView cast at slot 1 and the VideoView cast at slot 4 throw ClassCastException if
        // the layout holds other types there.
        super(bindingComponent, root, 0
                , (com.netease.game.gameacademy.base.live.LiveView) bindings[1]
                , (com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (com.netease.game.gameacademy.base.video.VideoView) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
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
        // Nothing is stored, whatever id and value are passed.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock pairs with the one in hasPendingBindings, so a reader sees either the old
            // flag or zero.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
