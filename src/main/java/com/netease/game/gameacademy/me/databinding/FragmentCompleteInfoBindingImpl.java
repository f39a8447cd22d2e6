/*
 * Connects the complete-info layout to a CompleteStudyDirectionOnclickListener by attaching two
 * click wrappers to two views and routing their clicks back through this binding. mapBindings
 * locates the views once into an 18-slot array. Most of them go to the base class, and the root
 * and confirmText are also kept here. A long bit mask, guarded by synchronizing on this binding,
 * records pending work: invalidateAll and setListener set bits and request a rebind, and
 * executeBindings takes and clears them. Clicks read the listener field when they happen, so
 * changing the listener never requires the views to be rebound.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.me.R;

public class FragmentCompleteInfoBindingImpl extends FragmentCompleteInfoBinding implements com.netease.game.gameacademy.me.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to slots 3 through 17 of the bindings array. Slots 0 to 2 have no entry
     * here but are read from the same array below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.complete_info_title, 4);
        sViewsWithIds.put(R.id.complete_info_iv_avatar, 5);
        sViewsWithIds.put(R.id.complete_info_tv_nick, 6);
        sViewsWithIds.put(R.id.complete_info_tv_error_nick, 7);
        sViewsWithIds.put(R.id.complete_info_et_nick, 8);
        sViewsWithIds.put(R.id.complete_info_et_name, 9);
        sViewsWithIds.put(R.id.complete_info_rg_role, 10);
        sViewsWithIds.put(R.id.complete_info_rb_employee, 11);
        sViewsWithIds.put(R.id.complete_info_rb_student, 12);
        sViewsWithIds.put(R.id.complete_info_rg_degree, 13);
        sViewsWithIds.put(R.id.complete_info_rb_bachelor, 14);
        sViewsWithIds.put(R.id.complete_info_rb_master, 15);
        sViewsWithIds.put(R.id.complete_info_rb_doctor, 16);
        sViewsWithIds.put(R.id.complete_info_rb_other, 17);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView confirmText;
    /**
     * Click wrapper with source id 1, which leads to case 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * Click wrapper with source id 2, which leads to case 2 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    // 0x1: listener changed, 0x2: click listeners still to be bound
    private long dirtyFlags = -1;

    public FragmentCompleteInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots because the highest index read from it is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentCompleteInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[3]
            );
        this.completeTvHint11.setTag(null);
        // bindings[0] is the root layout and bindings[2] is the confirm text view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[2];
        this.confirmText.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Both wrappers are created before invalidateAll, so the first binding pass never attaches
        // a null listener.
        firstClickListener = new com.netease.game.gameacademy.me.generated.callback.OnClickListener(this, 1);
        secondClickListener = new com.netease.game.gameacademy.me.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 mask with 0x2 and requests a rebind, so the first
        // executeBindings attaches both wrappers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the constructor's 0x2 before the first
            // pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped. Nothing
                // is lost, because executeBindings only tests 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding variable id of the listener
        if (4 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setListener((com.netease.game.gameacademy.me.interfaces.CompleteStudyDirectionOnclickListener) variable);
        }
        else {
            // Unknown ids are reported as not set instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.netease.game.gameacademy.me.interfaces.CompleteStudyDirectionOnclickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for variable id 4, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (a count of 0 is passed to super), so a field change never marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so a bit set by another thread after
            // this point survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after the constructor the mask is 0x2, and a setListener call makes it 0x3.
        // This test passes and both wrappers are attached. A later setListener leaves only 0x1, so
        // the test fails and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.completeTvHint11.setOnClickListener(this.firstClickListener);
            this.confirmText.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.netease.game.gameacademy.me.interfaces.CompleteStudyDirectionOnclickListener listener = this.mListener;
                boolean listenerJavaLangObjectNull1 = false;

                listenerJavaLangObjectNull1 = (listener) != (null);
                // If no listener is set, the click is ignored.
                if (listenerJavaLangObjectNull1) {

                    // Reached from completeTvHint11, which holds the source-id-1 wrapper.
                    listener.onDirectionConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.netease.game.gameacademy.me.interfaces.CompleteStudyDirectionOnclickListener listener = this.mListener;
                boolean listenerJavaLangObjectNull1 = false;

                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {

                    // Reached from confirmText, which holds the source-id-2 wrapper.
                    listener.onDirectionSkip();
                }
                break;
            }
        }
    }
}
