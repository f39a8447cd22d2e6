/*
 * Builds the tab-and-pager screen binding from an inflated root. mapBindings fills a three-slot
 * array, and each slot is cast into the parent's fields, the LinearLayout root among them. The
 * dirty flag goes from set to cleared through a rebind that binds nothing. No variable ids are
 * accepted and no fields are observed.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;
import com.netease.game.gameacademy.nshow.R;

/**
 * Slot 0 is the root (tagged layout/fragment_nshow_0); the views with ids take the slots listed below.
 * The layout binds no variables, so a rebind has nothing to set.
 */
public class FragmentNshowBindingImpl extends FragmentNshowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tab_layout is slot 1 and view_pager is slot 2; slot 0 is the root, which mapBindings
        // finds by its layout tag.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    private long mDirtyFlags;

    public FragmentNshowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 3 is the root plus two ids; the casts below read indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentNshowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (SlidingTabLayout) bindings[1]
                , (ViewPager) bindings[2]
        );
        // All bits start set, and invalidateAll then narrows them to 0x1, so hasPendingBindings
        // returns true until the first executeBindings.
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Clears the root's layout tag, which mapBindings has already read, before setRootTag
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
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
