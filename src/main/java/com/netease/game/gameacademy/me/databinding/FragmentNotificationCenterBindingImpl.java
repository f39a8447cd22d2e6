/*
 * Wires the notification center layout to its seven rows and one click listener. The public
 * constructor has mapBindings fill nine slots, and the private one passes the views up, clears
 * their binding tags, creates seven numbered handlers and calls invalidateAll. executeBindings
 * attaches the handlers when bit 0x2 of mDirtyFlags is set. Each tap then comes back to
 * _internalCallbackOnClick, which forwards it to the INotificationCenterItemClickListener stored
 * in mclickListener. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.generated.callback.OnClickListener;

public class FragmentNotificationCenterBindingImpl extends FragmentNotificationCenterBinding implements OnClickListener.Listener {

    /**
     * Only the divider is found by id, in slot 8; slots 0 to 7 are the refresh layout and the
     * seven rows, found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.viewDiv3, 8);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickHandler5;
    @Nullable
    private final android.view.View.OnClickListener clickHandler6;
    @Nullable
    private final android.view.View.OnClickListener clickHandler3;
    @Nullable
    private final android.view.View.OnClickListener clickHandler4;
    @Nullable
    private final android.view.View.OnClickListener clickHandler1;
    @Nullable
    private final android.view.View.OnClickListener clickHandler2;
    @Nullable
    private final android.view.View.OnClickListener clickHandler7;

    public FragmentNotificationCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one past the highest slot, 8, in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private FragmentNotificationCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in row order: itemA comes from slot 2, itemE from slot 1, and slot 0 is
        // the refresh layout. The order of the arguments must match the superclass constructor.
        super(bindingComponent, root, 0
            , (com.netease.game.gameacademy.base.widget.NotificationCenterItem) bindings[2]
            , (com.netease.game.gameacademy.base.widget.NotificationCenterItem) bindings[3]
            , (com.netease.game.gameacademy.base.widget.NotificationCenterItem) bindings[4]
            , (com.netease.game.gameacademy.base.widget.NotificationCenterItem) bindings[5]
            , (com.netease.game.gameacademy.base.widget.NotificationCenterItem) bindings[1]
            , (com.netease.game.gameacademy.base.widget.NotificationCenterItem) bindings[7]
            , (com.netease.game.gameacademy.base.widget.NotificationCenterItem) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared on the seven rows and the refresh layout; the divider, found by id, is
        // left as it is.
        this.itemA.setTag(null);
        this.itemB.setTag(null);
        this.itemC.setTag(null);
        this.itemD.setTag(null);
        this.itemE.setTag(null);
        this.itemF.setTag(null);
        this.itemG.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding as the root view's tag, so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        clickHandler5 = new OnClickListener(this, 5);
        // Each handler's number comes back as sourceId on a tap. The numbers do not follow letter
        // order, so itemE gets clickHandler1 and itemA gets clickHandler2.
        clickHandler6 = new OnClickListener(this, 6);
        clickHandler3 = new OnClickListener(this, 3);
        clickHandler4 = new OnClickListener(this, 4);
        clickHandler1 = new OnClickListener(this, 1);
        clickHandler2 = new OnClickListener(this, 2);
        clickHandler7 = new OnClickListener(this, 7);
        // Called after all handlers exist, so the rebind it requests attaches no null handler.
        invalidateAll();
    }

    /**
     * Sets exactly 0x2, replacing the all-ones start value and any pending 0x1; only 0x2 makes
     * executeBindings attach the handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 4 is accepted, and its value must be an INotificationCenterItemClickListener or
        // the cast throws ClassCastException; other ids return false.
        if (4 == variableId) {
            setClickListener((com.netease.game.gameacademy.me.interfaces.INotificationCenterItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.netease.game.gameacademy.me.interfaces.INotificationCenterItemClickListener ClickListener) {
        // Takes effect on the next tap without reattaching handlers, since each click reads
        // mclickListener. Bit 0x1 is not tested in executeBindings, so the rebind requested here
        // changes no view.
        this.mclickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The binding tracks no observable fields, so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy the flags, then zero them under the lock, so a change raised during binding sets a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2 and all seven rows get handlers;
        // itemD gets clickHandler5, so a tap on it reaches onLikeNoticeClick.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.itemA.setOnClickListener(clickHandler2);
                    this.itemB.setOnClickListener(clickHandler3);
                    this.itemC.setOnClickListener(clickHandler4);
                    this.itemD.setOnClickListener(clickHandler5);
                    this.itemE.setOnClickListener(clickHandler1);
                    this.itemF.setOnClickListener(clickHandler7);
                    this.itemG.setOnClickListener(clickHandler6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.netease.game.gameacademy.me.interfaces.INotificationCenterItemClickListener clickListener = mclickListener;


        // The listener is reread in each case and called only if it is non-null, so taps made
        // before setClickListener, or after it is given null, do nothing. A sourceId with no case
        // is ignored. Example: a tap on itemG runs clickHandler6 and calls onClearNoticeClick.
        switch(sourceId) {
            case 1: {
                // clickListener
                clickListener = mclickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onMarkReadClick();
                }
                break;
            }
            case 5: {
                // clickListener
                clickListener = mclickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onLikeNoticeClick();
                }
                break;
            }
            case 6: {
                // clickListener
                clickListener = mclickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClearNoticeClick();
                }
                break;
            }
            case 3: {
                // clickListener
                clickListener = mclickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onFollowNoticeClick();
                }
                break;
            }
            case 4: {
                // clickListener
                clickListener = mclickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onTaskNoticeClick();
                }
                break;
            }
            case 2: {
                // clickListener
                clickListener = mclickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onCommentNoticeClick();
                }
                break;
            }
            case 7: {
                // clickListener
                clickListener = mclickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onSystemNoticeClick();
                }
                break;
            }
        }
    }
}
