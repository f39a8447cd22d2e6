/*
 * Binds the menu detail screen, a FrameLayout holding three TextViews, and routes their clicks to
 * one EditActivityOnclickListener. The constructor collects four views, makes one OnClickListener
 * per clickable view with its own source id, and calls invalidateAll so the first executeBindings
 * attaches them. Clicks come back through _internalCallbackOnClick, which reads mListener at click
 * time, so setListener works whether it is called before or after the listeners are attached.
 * mDirtyFlags is the state shared between the setters and executeBindings, and every access to it
 * holds the object lock.
 */
package com.netease.game.gameacademy.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.generated.callback.OnClickListener;

public class MenuActivityDetailBindingImpl extends MenuActivityDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a listener change and bit 0x2 a full invalidation. Starting at -1 (all bits
     * set) makes hasPendingBindings report true until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public MenuActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: bindings[0] is the root FrameLayout and bindings[1] the
        // member-info TextView, while bindings[2] and bindings[3] go to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MenuActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each collected view has its tag cleared once the mapping is done, so no view still
        // carries the tag that was used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.menuEditTeam.setTag(null);
        this.menuQuit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // invalidateAll sets 0x2, the only bit executeBindings acts on, so the three click
        // listeners are attached on the first pass.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.netease.game.gameacademy.me.interfaces.EditActivityOnclickListener listener = this.mListener;
        boolean listenerJavaLangObjectNull = false;



        // Ids 1, 2 and 3 are mboundView1 (member info), menuEditTeam and menuQuit, as wired in the
        // constructor. With no listener set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // if mListener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onEditMemberInfo();
                }
                break;
            }
            case 2: {
                // if mListener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onEditTeam();
                }
                break;
            }
            case 3: {
                // if mListener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onQuitTeam();
                }
                break;
            }
        }
    }

    @Override
    public void setListener(@Nullable com.netease.game.gameacademy.me.interfaces.EditActivityOnclickListener Listener) {
        this.mListener = Listener;
        // Bit 0x1 alone makes executeBindings touch no view, because clicks read mListener
        // directly. The flag only keeps hasPendingBindings true until the next pass. The 6 passed
        // to notifyPropertyChanged is the same id that setVariable accepts.
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // For example, after invalidateAll the flags are 0x2 and the listeners are set. After only
        // setListener they are 0x1, 0x1 & 0x2 is 0, and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.menuEditTeam.setOnClickListener(mCallback2);
            this.menuQuit.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits with 0x2 alone, which is the bit
                // that triggers listener attachment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 6 is the listener variable. Any other id returns false, telling the caller that
            // this layout has no such variable.
            if (6 == variableId) {
                setListener((com.netease.game.gameacademy.me.interfaces.EditActivityOnclickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super call passes a local field count of 0), so
        // there is never a change to react to.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
