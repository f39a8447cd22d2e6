/*
 * Builds the details-screen binding from an inflated root view. mapBindings walks the view tree
 * and fills a six-slot array, and the private constructor casts each slot into the parent's
 * fields. The dirty-flag methods then run a rebind cycle that sets nothing. The one long flag is
 * read and written only inside synchronized blocks on this instance, and invalidateAll,
 * hasPendingBindings and executeBindings all share it.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.base.widget.BottomActionBar;
import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.nshow.R;

/**
 * Slot 0 is the root (tagged layout/activity_nshow_details_0); the views with ids take the slots listed below.
 * The layout binds no variables, so a rebind has nothing to set.
 */
public class ActivityNshowDetailsBindingImpl extends ActivityNshowDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its array slot; ids take slots 1 to 5, after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.video_player, 3);
        sViewsWithIds.put(R.id.bottom_action_bar, 4);
        sViewsWithIds.put(R.id.comment_button, 5);
    }

    private long mDirtyFlags;

    public ActivityNshowDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is root slot 0 plus the five id slots, so indexes 0 to 5 used in the casts
        // below all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityNshowDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (AppBarLayout) bindings[1]
                , (TitleBar) bindings[2]
                , (VideoView) bindings[3]
                , (BottomActionBar) bindings[4]
                , (ImageView) bindings[5]
        );
        // Every flag bit is set first, and invalidateAll below narrows them to the single bit 0x1,
        // so a rebind is reported as pending from construction on.
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Clears the layout tag that mapBindings used to find the root, freeing that tag;
        // setRootTag then stores this binding on the root view so it can be looked up from the
        // view.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
