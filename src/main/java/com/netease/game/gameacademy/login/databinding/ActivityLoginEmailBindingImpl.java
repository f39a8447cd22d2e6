/*
 * Fills the eleven view fields of ActivityLoginEmailBinding from an inflated layout and keeps the
 * dirty-flag state the data binding runtime asks about. mapBindings places the root in slot 0 and
 * each view with an id in its slot from sViewsWithIds. The private constructor casts slots 1 to 11
 * into the superclass and keeps slot 0 for itself. After that, invalidateAll sets bit 0 and
 * schedules executeBindings, which clears the flag without changing any view value.
 */
package com.netease.game.gameacademy.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.netease.game.gameacademy.base.AgreementsView;
import com.netease.game.gameacademy.login.R;

/**
 * Slot 0 is the root (tagged layout/activity_login_email_0); the views with ids take the slots listed below.
 * The layout binds no variables, so a rebind has nothing to set.
 */
public class ActivityLoginEmailBindingImpl extends ActivityLoginEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are mapped, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.iv_clearEmail, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.iv_clearPs, 6);
        sViewsWithIds.put(R.id.iv_psHide, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.agreement_check_box, 10);
        sViewsWithIds.put(R.id.loading, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityLoginEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the ids mapped to 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLoginEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the casts must match the layout, so for example slot 10 must be an
        // AgreementsView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (EditText) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (AgreementsView) bindings[10]
                , (ProgressBar) bindings[11]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Starts with all 64 bits set, then invalidateAll below narrows it to 0x1.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0.setTag(null);
        // Stores this binding on the root view.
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
            // Reads under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, as there are no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Ends the pass with the flag at 0, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
