/*
 * Fills ActivityAvatarBinding from an inflated root. mapBindings puts the root LinearLayout in
 * slot 0, the title bar in slot 1 and the avatar PhotoView in slot 2. Beyond that, the class only
 * keeps one lock-guarded dirty flag, which invalidateAll sets and executeBindings clears, without
 * touching any view.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import com.netease.game.gameacademy.me.R;

import uk.co.senab.photoview.PhotoView;

/**
 * An implementation of {@link ActivityAvatarBinding}
 * bound to available data.
 */
public class ActivityAvatarBindingImpl extends ActivityAvatarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay below the size of 3 passed to mapBindings; slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.titlebar, 1);
        viewIdMap.put(R.id.iv_avatar, 2);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAvatarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIdMap));
    }
    private ActivityAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // avatarView is read from slot 2 and titleBar from slot 1, in the parameter order of the
        // base constructor. Zero local fields are observed.
        super(bindingComponent, root, 0
            , (PhotoView) bindings[2]
            , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag and then calling setRootTag makes root point at this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any call, including the one in the constructor, leaves exactly 0x1 set, so
                // hasPendingBindings is true until executeBindings runs.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 under the same lock used by invalidateAll is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
