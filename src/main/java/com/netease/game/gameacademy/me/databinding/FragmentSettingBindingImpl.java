/*
 * Binds the settings layout to one SettingOnclickListener variable. The constructor maps the root,
 * five views that have ids and six unnamed TextViews into a 12-slot array. executeBindings
 * attaches a click handler to each entry, and each handler forwards to the matching listener
 * method. The handlers are attached only while the 0x2 bit from invalidateAll is pending; the
 * constructor sets that bit for the first pass.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the views with ids are listed here. Slots 6 to 11 belong to TextViews the
        // constructor takes from the array without an id entry.
        sViewsWithIds.put(R.id.action_text, 1);
        sViewsWithIds.put(R.id.cache_size_text, 2);
        sViewsWithIds.put(R.id.cellular_cache_switch, 3);
        sViewsWithIds.put(R.id.cellular_watch_switch, 4);
        sViewsWithIds.put(R.id.titlebar, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The unnamed TextViews are kept as fields so that executeBindings can attach their click
     * handlers.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the five id views at 1 to 5, and the six TextViews at 6 to
        // 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (com.netease.game.gameacademy.base.widget.SearchableTitleBar) bindings[5]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked up from the array.
        this.rootLayout.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this call makes the next pass
                // attach every handler again.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (7 == variableId) {  // BR.settingListener
            setSettingListener((com.netease.game.gameacademy.me.interfaces.SettingOnclickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettingListener(@Nullable com.netease.game.gameacademy.me.interfaces.SettingOnclickListener settingListener) {
        this.mSettingListener = settingListener;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings. Handlers that are already attached still
            // use the new listener because they read mSettingListener on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);  // BR.settingListener
        // Schedules a pass, but with only 0x1 pending it changes no view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a flag raised during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x2, so this block runs. A later
        // setSettingListener leaves only 0x1, and 0x1 & 0x2 is 0, so the handlers are left as they
        // are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView6.setOnClickListener(v -> {
                // A click that comes before any listener is set does nothing.
                if (mSettingListener != null) {
                    mSettingListener.onFeedbackClick();
                }
            });
            this.mboundView7.setOnClickListener(v -> {
                if (mSettingListener != null) {
                    mSettingListener.onVideoSettingClick();
                }
            });
            this.mboundView8.setOnClickListener(v -> {
                if (mSettingListener != null) {
                    mSettingListener.onAboutClick();
                }
            });
            this.mboundView9.setOnClickListener(v -> {
                if (mSettingListener != null) {
                    mSettingListener.onCacheClearClick();
                }
            });
            this.mboundView10.setOnClickListener(v -> {
                if (mSettingListener != null) {
                    mSettingListener.onNotificationClick();
                }
            });
            // actionText, which the parent class holds from slot 1, triggers the logout callback.
            this.actionText.setOnClickListener(v -> {
                if (mSettingListener != null) {
                    mSettingListener.onLogoutClick();
                }
            });
            this.mboundView11.setOnClickListener(v -> {
                if (mSettingListener != null) {
                    mSettingListener.onRateClick();
                }
            });
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
