/*
 * Fills a dialog layout from a title string, a message string and a click callback. The title goes
 * into the TextView in slot 2 and the message into the one in slot 3; message_view in slot 1 goes
 * to the parent binding. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose bits are set.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.R;

public class BaseDialogSingleBindingImpl extends BaseDialogSingleBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_view, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public BaseDialogSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 comes from the id table, and 2 and 3 are the two text views
        // the layout binds values into.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BaseDialogSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is the only bit that re-sets the click
                // listeners, and it is part of both text masks, so a full pass also writes the
                // title and the message.
                mDirtyFlags = 0x8L;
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
        // A non-null value that is not a String makes the cast throw ClassCastException. Any other
        // id leaves the binding untouched and returns false.
        if (4 == variableId) {  // BR.message
            setMessage((String) variable);
        }
        else if (5 == variableId) {  // BR.title
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable com.netease.game.gameacademy.base.utils.dialog.DialogClickCallBack callback) {
        this.mCallback = callback;
        synchronized(this) {
            // No branch in executeBindings tests 0x1. The listeners read mCallback only when
            // tapped, so a newly set callback is used without re-setting them.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);  // BR.message
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);  // BR.title
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called while this pass
            // runs sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa is message (0x2) or full refresh (0x8). After setTitle alone the flags are 0x4: 0x4
        // & 0xa is 0, so the message is skipped; 0x4 & 0xc is 0x4, so the title is written; 0x4 &
        // 0x8 is 0, so the listeners stay as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setText(mMessage);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setText(mTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Tapping the title view calls onConfirm and tapping the message view calls onCancel.
            // A null callback makes the tap do nothing.
            this.mboundView2.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onConfirm(v.getContext());
                }
            });
            this.mboundView3.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onCancel(v.getContext());
                }
            });
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
