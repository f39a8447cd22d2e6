/*
 * Wraps the inflated verification-code layout. mapBindings fills a seven-slot array with the root
 * and six id-tagged views, and the private constructor casts those slots into the
 * ActivityVerCodeBinding fields. With no bound expressions, the dirty-flag methods only record
 * whether one rebind is pending.
 */
package com.netease.game.gameacademy.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.netease.game.gameacademy.login.R;
import com.netease.game.gameacademy.widget.VerifyCodeView;

/**
 * Slot 0 is the root (tagged layout/activity_ver_code_0); the views with ids take the slots listed below.
 * The layout binds no variables, so a rebind has nothing to set.
 */
public class ActivityVerCodeBindingImpl extends ActivityVerCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers 1 to 6 here must match the indices cast in the private constructor; slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_ver_code_hint, 2);
        sViewsWithIds.put(R.id.verify_code_view, 3);
        sViewsWithIds.put(R.id.tv_ver_code_tips, 4);
        sViewsWithIds.put(R.id.tv_ver_code_error, 5);
        sViewsWithIds.put(R.id.tv_getVerCode, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityVerCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityVerCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to VerifyCodeView, so the layout view with that id must be of that custom
        // class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (VerifyCodeView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // All bits are set until invalidateAll below narrows them to the single pending bit.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from racing the clear in executeBindings.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind consists only of clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
}
