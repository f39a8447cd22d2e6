/*
 * Builds a list item binding from an inflated root. mapBindings fills a nine-slot array; slots 1
 * to 8 go to the parent's fields, and the FrameLayout root in slot 0 is held privately. The dirty
 * flag starts set and a rebind that binds nothing clears it, since the layout binds no variables.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.netease.game.gameacademy.nshow.R;

/**
 * Slot 0 is the root (tagged layout/show_item_0); the views with ids take the slots listed below.
 * The layout binds no variables, so a rebind has nothing to set.
 */
public class ShowItemBindingImpl extends ShowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // item_layout takes slot 1, so this LinearLayout is a view found by id, separate from the
        // root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.play_icon, 3);
        sViewsWithIds.put(R.id.category_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.intro_text, 6);
        sViewsWithIds.put(R.id.author_name_text, 7);
        sViewsWithIds.put(R.id.author_title_text, 8);
    }

    /**
     * The root FrameLayout has no field in the parent, so it is kept here and used to clear its
     * tag.
     */
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    public ShowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is root slot 0 plus the eight id slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Slot 0 is read here because the parent takes only slots 1 to 8. If the root is not a
        // FrameLayout, this cast throws ClassCastException.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Lowers the all-ones flags to 0x1 and requests a rebind, whose executeBindings resets
        // them to 0.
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
