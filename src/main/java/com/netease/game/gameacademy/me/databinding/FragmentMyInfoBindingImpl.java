/*
 * Wires the inflated "my info" layout to its views and click callbacks in the same way as the "me"
 * screen. mapBindings collects 20 views, and the private constructor casts them into fields,
 * creates the handlers and calls invalidateAll; executeBindings then attaches the handlers once
 * bit 0x2 of mDirtyFlags is set. setOnclickListener stores the listener, which is read again on
 * every click, so swapping it needs no reattachment of handlers. All reads and writes of
 * mDirtyFlags happen inside synchronized(this).
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.generated.callback.OnClickListener;

/**
 * Binding for the "my info" screen. Nine of the ten rows each get a numbered OnClickListener, and
 * every click is routed through _internalCallbackOnClick to one MyInfoOnclickListener.
 */
public class FragmentMyInfoBindingImpl extends FragmentMyInfoBinding implements OnClickListener.Listener {

    /**
     * Slots 10 to 19 of the bindings array are the views found by id: the title bar, the avatar
     * image and eight text fields. Slots 0 to 9 are the ten rows, found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.titlebar, 10);
        viewIdMap.put(R.id.my_info_iv_avatar, 11);
        viewIdMap.put(R.id.my_info_tv_nick, 12);
        viewIdMap.put(R.id.my_info_tv_gender, 13);
        viewIdMap.put(R.id.my_info_tv_signature, 14);
        viewIdMap.put(R.id.my_info_tv_mobile, 15);
        viewIdMap.put(R.id.my_info_tv_email, 16);
        viewIdMap.put(R.id.my_info_tv_sina, 17);
        viewIdMap.put(R.id.my_info_tv_wechat, 18);
        viewIdMap.put(R.id.my_info_tv_qq, 19);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout infoItemOne;
    @NonNull
    private final android.widget.LinearLayout infoItemTwo;
    @NonNull
    private final android.widget.LinearLayout infoItemThree;
    @NonNull
    private final android.widget.LinearLayout infoItemFour;
    @NonNull
    private final android.widget.LinearLayout infoItemFive;
    @NonNull
    private final android.widget.LinearLayout infoItemSix;
    @NonNull
    private final android.widget.LinearLayout infoItemSeven;
    @NonNull
    private final android.widget.LinearLayout infoItemEight;
    @NonNull
    private final android.widget.LinearLayout infoItemNine;
    @NonNull
    private final android.widget.LinearLayout infoItemTen;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickHandler8;
    @Nullable
    private final android.view.View.OnClickListener clickHandler9;
    @Nullable
    private final android.view.View.OnClickListener clickHandler7;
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

    public FragmentMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one past the highest slot, 19, so raising a slot in viewIdMap means raising this
        // number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }
    private FragmentMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the avatar image, the text fields and the title bar in its own
        // parameter order, which is not slot order: email comes from slot 16 before gender from
        // slot 13. A swapped slot fails with a ClassCastException only if the types differ; two
        // TextViews would silently trade places.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[10]
            );
        // The ten rows sit in slots 0 to 9 in order and are kept here as private fields. Clearing
        // each tag removes the binding tag that mapBindings used to find the row.
        this.infoItemOne = (android.widget.LinearLayout) bindings[0];
        this.infoItemOne.setTag(null);
        this.infoItemTwo = (android.widget.LinearLayout) bindings[1];
        this.infoItemTwo.setTag(null);
        this.infoItemThree = (android.widget.LinearLayout) bindings[2];
        this.infoItemThree.setTag(null);
        this.infoItemFour = (android.widget.LinearLayout) bindings[3];
        this.infoItemFour.setTag(null);
        this.infoItemFive = (android.widget.LinearLayout) bindings[4];
        this.infoItemFive.setTag(null);
        this.infoItemSix = (android.widget.LinearLayout) bindings[5];
        this.infoItemSix.setTag(null);
        this.infoItemSeven = (android.widget.LinearLayout) bindings[6];
        this.infoItemSeven.setTag(null);
        this.infoItemEight = (android.widget.LinearLayout) bindings[7];
        this.infoItemEight.setTag(null);
        this.infoItemNine = (android.widget.LinearLayout) bindings[8];
        this.infoItemNine.setTag(null);
        this.infoItemTen = (android.widget.LinearLayout) bindings[9];
        this.infoItemTen.setTag(null);
        // Records this binding as the root view's tag, so it can be looked up from that view.
        setRootTag(root);
        // listeners
        clickHandler8 = new OnClickListener(this, 8);
        // Each handler's number equals the slot of the row it is set on (clickHandler5 on
        // infoItemSix, slot 5), and that number comes back as sourceId when the row is tapped.
        clickHandler9 = new OnClickListener(this, 9);
        clickHandler7 = new OnClickListener(this, 7);
        clickHandler5 = new OnClickListener(this, 5);
        clickHandler6 = new OnClickListener(this, 6);
        clickHandler3 = new OnClickListener(this, 3);
        clickHandler4 = new OnClickListener(this, 4);
        clickHandler1 = new OnClickListener(this, 1);
        clickHandler2 = new OnClickListener(this, 2);
        // Runs after every field and handler is assigned, so the rebind it requests never sees an
        // unset handler.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright, which drops any pending 0x1; the first call, from the constructor,
     * replaces the field's all-ones start value. Bit 0x2 alone makes executeBindings attach the
     * handlers.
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
        // Reports pending work while any dirty bit is set, reading under the same lock the writers
        // take.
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
        // Only id 4 is handled, and a value that is not a MyInfoOnclickListener makes the cast
        // throw ClassCastException. Other ids return false without touching the binding.
        if (4 == variableId) {
            setOnclickListener((com.netease.game.gameacademy.me.interfaces.MyInfoOnclickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnclickListener(@Nullable com.netease.game.gameacademy.me.interfaces.MyInfoOnclickListener OnClickListener) {
        // Stores the listener that _internalCallbackOnClick reads on each click, then raises bit
        // 0x1 and requests a rebind. executeBindings does not test 0x1, so no handler is
        // reattached. A null listener makes every row tap do nothing.
        this.onclickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags together under the lock, so a change that arrives during
        // binding sets a new bit for the next pass rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Handlers 1 to 9 go to infoItemTwo through infoItemTen in order. For example, infoItemTwo
        // gets clickHandler1, which calls onAvatarClick. infoItemOne gets no handler.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.infoItemTwo.setOnClickListener(clickHandler1);
                    this.infoItemThree.setOnClickListener(clickHandler2);
                    this.infoItemFour.setOnClickListener(clickHandler3);
                    this.infoItemFive.setOnClickListener(clickHandler4);
                    this.infoItemSix.setOnClickListener(clickHandler5);
                    this.infoItemSeven.setOnClickListener(clickHandler6);
                    this.infoItemEight.setOnClickListener(clickHandler7);
                    this.infoItemNine.setOnClickListener(clickHandler8);
                    this.infoItemTen.setOnClickListener(clickHandler9);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclickListener
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // onclickListener != null
        boolean onclickListenerJavaLangObjectNull = false;
        // onclickListener
        com.netease.game.gameacademy.me.interfaces.MyInfoOnclickListener onclickListener = null;


        // Every case rereads the listener and skips the call when it is null, and a sourceId
        // without a case does nothing. Example: a tap on infoItemSix runs clickHandler5, sourceId
        // is 5, and onPhoneClick is called; infoItemTen runs clickHandler9 and ends in onQQClick.
        switch(sourceId) {
            case 1: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onAvatarClick();
                }
                break;
            }
            case 8: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onWeChatClick();
                }
                break;
            }
            case 2: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onNicknameClick();
                }
                break;
            }
            case 3: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onGenderClick();
                }
                break;
            }
            case 6: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onEmailClick();
                }
                break;
            }
            case 4: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onSignatureClick();
                }
                break;
            }
            case 7: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onWeiboClick();
                }
                break;
            }
            case 5: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onPhoneClick();
                }
                break;
            }
            case 9: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onQQClick();
                }
                break;
            }
        }
    }
}
