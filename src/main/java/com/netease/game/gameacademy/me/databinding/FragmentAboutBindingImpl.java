/*
 * Wires the about screen. Two tagged LinearLayouts in slots 1 and 2 get click callbacks with
 * source ids 1 and 2, while four id-mapped views go to the base binding. Each callback reports
 * back to _internalCallbackOnClick, which reads the current listener and calls onVersionClick or
 * onFeedbackClick. setListener only marks bit 0x1 and requests a rebind. executeBindings attaches
 * the callbacks only when bit 0x2 is present, and invalidateAll sets that bit from the
 * constructor, so it is present on the first pass.
 */
package com.netease.game.gameacademy.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.AgreementsView;
import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.me.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding implements com.netease.game.gameacademy.me.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Mapped ids start at slot 3 because 0 to 2 are taken by the root and the two clickable
        // layouts, giving 7 slots in all.
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.tv_version, 5);
        sViewsWithIds.put(R.id.agreementsView, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Created once in the constructor and reused across rebinds; each carries the source id that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag: 0x1 listener changed, 0x2 full rebind
    private long mDirtyFlags;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AgreementsView) bindings[6]
                , (ImageView) bindings[4]
                , (TitleBar) bindings[3]
                , (TextView) bindings[5]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback2 = new com.netease.game.gameacademy.me.generated.callback.OnClickListener(this, 2);
        this.mCallback1 = new com.netease.game.gameacademy.me.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind is bit 0x2; assigning instead of OR-ing also drops the listener bit,
            // which needs no view work anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the listener variable
        if (4 == variableId) {
            setListener((com.netease.game.gameacademy.me.interfaces.AboutOnclickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable com.netease.game.gameacademy.me.interfaces.AboutOnclickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // A new listener needs no view update because clicks read mListener at click time, so
            // only 0x1 is set, and executeBindings leaves the views alone unless 0x2 is also
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setListener that lands mid-pass sets its
            // bit again and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read at click time; if no listener has been set, or it was set to null, the click is
        // ignored.
        com.netease.game.gameacademy.me.interfaces.AboutOnclickListener listener1 = mListener;
        com.netease.game.gameacademy.me.interfaces.AboutOnclickListener listener2 = mListener;
        boolean listenerJavaLangObjectNull = false;

        switch (sourceId) {
            // Example: tapping mboundView1 fires mCallback1, which was built with id 1, so this
            // case calls onVersionClick.
            case 1: {
                listenerJavaLangObjectNull = (listener1) != (null);
                if (listenerJavaLangObjectNull) {
                    listener1.onVersionClick();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener2) != (null);
                if (listenerJavaLangObjectNull) {
                    listener2.onFeedbackClick();
                }
                break;
            }
        }
    }
}
