/*
 * Connects the auth-info screen's views to its base binding and routes four clicks to the
 * listener. mapBindings fills 19 slots: 0 to 4 are tagged views (the root, two clickable layouts,
 * the result layout and the verify button), and 5 to 18 come from the id table. The constructor
 * makes four callbacks with source ids 1 to 4, and invalidateAll sets the full-rebind bit so the
 * first executeBindings attaches them. Later clicks go through _internalCallbackOnClick, which
 * reads mListener at that moment.
 */
package com.netease.game.gameacademy.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.me.R;

public class FragmentAuthInfoBindingImpl extends FragmentAuthInfoBinding implements com.netease.game.gameacademy.me.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 5 because 0 to 4 are the root and the four views that get click
        // callbacks.
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.auth_info_tv_name, 6);
        sViewsWithIds.put(R.id.auth_info_tv_role, 7);
        sViewsWithIds.put(R.id.auth_info_tv_school, 8);
        sViewsWithIds.put(R.id.auth_info_tv_degree, 9);
        sViewsWithIds.put(R.id.auth_info_tv_field, 10);
        sViewsWithIds.put(R.id.auth_info_tv_start_year, 11);
        sViewsWithIds.put(R.id.auth_info_lyt_employee, 12);
        sViewsWithIds.put(R.id.auth_info_tv_company, 13);
        sViewsWithIds.put(R.id.auth_info_tv_position, 14);
        sViewsWithIds.put(R.id.auth_info_lyt_fail, 15);
        sViewsWithIds.put(R.id.auth_info_iv_fail, 16);
        sViewsWithIds.put(R.id.auth_info_tv_fail_title, 17);
        sViewsWithIds.put(R.id.auth_info_tv_fail_reason, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Each callback holds a fixed source id; the assignments in executeBindings decide which view
     * produces which id.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag: 0x1 listener changed, 0x2 full rebind
    private long mDirtyFlags;

    public FragmentAuthInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: indices 0 through 18, the highest being auth_info_tv_fail_reason.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
                sIncludes, sViewsWithIds));
    }

    private FragmentAuthInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers: slot 4 is the verify button
        // and slot 16 the failure icon, so reordering would hand a wrong view, or a wrong type, to
        // a field.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[12]
                , (CardView) bindings[15]
                , (LinearLayout) bindings[3]
                , (EditText) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (EditText) bindings[10]
                , (EditText) bindings[6]
                , (EditText) bindings[14]
                , (TextView) bindings[7]
                , (EditText) bindings[8]
                , (TextView) bindings[11]
                , (TitleBar) bindings[5]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // The verify button and result layout are tagged views too, so their tags are cleared like
        // the unnamed layouts below.
        this.authInfoBtnVerify.setTag(null);
        this.authInfoLytResult.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback3 = new com.netease.game.gameacademy.me.generated.callback.OnClickListener(this, 3);
        this.mCallback4 = new com.netease.game.gameacademy.me.generated.callback.OnClickListener(this, 4);
        this.mCallback1 = new com.netease.game.gameacademy.me.generated.callback.OnClickListener(this, 1);
        this.mCallback2 = new com.netease.game.gameacademy.me.generated.callback.OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, and assigning it replaces the all-ones start value.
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
        // Any id other than 4 returns false and leaves the listener unchanged.
        boolean variableSet = true;
        // 4 is the id of the listener variable
        if (4 == variableId) {
            setListener((com.netease.game.gameacademy.me.interfaces.AuthOnclickListener) variable);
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
    public void setListener(@Nullable com.netease.game.gameacademy.me.interfaces.AuthOnclickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // A new listener needs no view update because clicks read mListener directly; this bit
            // alone makes executeBindings do nothing but clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps the bit of a concurrent
            // setListener for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 2, so this runs and gives verify id 4, the
        // result layout 3, mboundView1 id 1 and mboundView2 id 2; a later setListener leaves the
        // flags at 1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.authInfoBtnVerify.setOnClickListener(mCallback4);
            this.authInfoLytResult.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // All four copies read the same field at click time; a null listener makes the click do
        // nothing.
        com.netease.game.gameacademy.me.interfaces.AuthOnclickListener listener1 = mListener;
        com.netease.game.gameacademy.me.interfaces.AuthOnclickListener listener2 = mListener;
        com.netease.game.gameacademy.me.interfaces.AuthOnclickListener listener3 = mListener;
        com.netease.game.gameacademy.me.interfaces.AuthOnclickListener listener4 = mListener;
        boolean listenerJavaLangObjectNull = false;

        // Cases are unordered. 4 (verify button) calls onSubmitClick, 1 onRoleClick, 3 (result
        // layout) onStartYearClick, and 2 onDegreeClick. Other ids do nothing.
        switch (sourceId) {
            case 4: {
                listenerJavaLangObjectNull = (listener1) != (null);
                if (listenerJavaLangObjectNull) {
                    listener1.onSubmitClick();
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull = (listener2) != (null);
                if (listenerJavaLangObjectNull) {
                    listener2.onRoleClick();
                }
                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (listener3) != (null);
                if (listenerJavaLangObjectNull) {
                    listener3.onStartYearClick();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener4) != (null);
                if (listenerJavaLangObjectNull) {
                    listener4.onDegreeClick();
                }
                break;
            }
        }
    }
}
