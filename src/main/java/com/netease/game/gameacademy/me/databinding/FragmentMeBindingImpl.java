/*
 * Wires the inflated "me" layout to its views and click callbacks. The public constructor has
 * mapBindings collect 23 views into an array, and the private one casts them into fields, builds
 * the click handlers and calls invalidateAll, which marks the bindings dirty and asks for a
 * rebind. The data-binding runtime then runs executeBindings, which attaches the handlers only
 * when bit 0x2 of mDirtyFlags is set. Setting the listener later only stores it and raises bit
 * 0x1, because each click reads the stored listener at the moment it happens. mDirtyFlags is the
 * shared state, and it is read and written only inside synchronized(this).
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.generated.callback.OnClickListener;

/**
 * Binding for the "me" screen. Eleven rows each get a numbered OnClickListener, and every click is
 * routed through _internalCallbackOnClick to one MeOnclickListener.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots 12 to 22 of the bindings array that mapBindings fills; slots 0
     * to 11 come from views carrying binding tags. Any slot added here must stay below the array
     * size passed in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.titlebar, 12);
        viewIdMap.put(R.id.me_header_tv_desc, 13);
        viewIdMap.put(R.id.me_header_iv_avatar, 14);
        viewIdMap.put(R.id.me_study_today_time_title, 15);
        viewIdMap.put(R.id.me_study_today_time, 16);
        viewIdMap.put(R.id.me_study_total_time_title, 17);
        viewIdMap.put(R.id.me_study_total_time, 18);
        viewIdMap.put(R.id.my_info_btn_auth, 19);
        viewIdMap.put(R.id.me_line_auth, 20);
        viewIdMap.put(R.id.me_stuty_direction, 21);
        viewIdMap.put(R.id.me_tv_no_activity, 22);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout meItemOne;
    @NonNull
    private final android.widget.LinearLayout meItemTwo;
    @NonNull
    private final android.widget.LinearLayout meItemThree;
    @NonNull
    private final android.widget.LinearLayout meItemFour;
    @NonNull
    private final android.widget.LinearLayout meItemFive;
    @NonNull
    private final android.widget.LinearLayout meItemSix;
    @NonNull
    private final android.widget.LinearLayout meItemSeven;
    @NonNull
    private final android.widget.LinearLayout meItemEight;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickHandler5;
    @Nullable
    private final android.view.View.OnClickListener clickHandler3;
    @Nullable
    private final android.view.View.OnClickListener clickHandler1;
    @Nullable
    private final android.view.View.OnClickListener clickHandler11;
    @Nullable
    private final android.view.View.OnClickListener clickHandler7;
    @Nullable
    private final android.view.View.OnClickListener clickHandler8;
    @Nullable
    private final android.view.View.OnClickListener clickHandler6;
    @Nullable
    private final android.view.View.OnClickListener clickHandler4;
    @Nullable
    private final android.view.View.OnClickListener clickHandler2;
    @Nullable
    private final android.view.View.OnClickListener clickHandler10;
    @Nullable
    private final android.view.View.OnClickListener clickHandler9;

    /**
     * 23 is the array size, one past the highest slot, 22, in viewIdMap; null means there are no
     * included bindings. The array has to exist before the private constructor can hand its views
     * to the superclass.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in the fixed order of its constructor parameters, each taken
        // from its slot; a wrong slot gives a ClassCastException or silently binds the wrong view.
        // The 0 is the count of observed local fields: none are observed here, and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[12]
            );
        // The eight rows are held only here, while the other clickable views live in the
        // superclass. Clearing each tag removes the binding tag that mapBindings used to find the
        // view.
        this.meItemOne = (android.widget.LinearLayout) bindings[0];
        this.meItemOne.setTag(null);
        this.meItemTwo = (android.widget.LinearLayout) bindings[1];
        this.meItemTwo.setTag(null);
        this.meItemThree = (android.widget.LinearLayout) bindings[10];
        this.meItemThree.setTag(null);
        this.meItemFour = (android.widget.LinearLayout) bindings[3];
        this.meItemFour.setTag(null);
        this.meItemFive = (android.widget.LinearLayout) bindings[5];
        this.meItemFive.setTag(null);
        this.meItemSix = (android.widget.LinearLayout) bindings[6];
        this.meItemSix.setTag(null);
        this.meItemSeven = (android.widget.LinearLayout) bindings[7];
        this.meItemSeven.setTag(null);
        this.meItemEight = (android.widget.LinearLayout) bindings[9];
        this.meItemEight.setTag(null);
        this.settingsLayout.setTag(null);
        this.vipText.setTag(null);
        this.walletLayout.setTag(null);
        this.couponLayout.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        clickHandler5 = new OnClickListener(this, 5);
        // Each handler carries its own number, which comes back as sourceId in
        // _internalCallbackOnClick. The numbers do not follow row order, so match views to
        // callbacks by number: meItemThree gets clickHandler10, which ends in onStudyClick.
        clickHandler3 = new OnClickListener(this, 3);
        clickHandler1 = new OnClickListener(this, 1);
        clickHandler11 = new OnClickListener(this, 11);
        clickHandler7 = new OnClickListener(this, 7);
        clickHandler8 = new OnClickListener(this, 8);
        clickHandler6 = new OnClickListener(this, 6);
        clickHandler4 = new OnClickListener(this, 4);
        clickHandler2 = new OnClickListener(this, 2);
        clickHandler10 = new OnClickListener(this, 10);
        clickHandler9 = new OnClickListener(this, 9);
        // Called last so that the rebind it requests finds every view field and handler already
        // assigned.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts as all ones, and the constructor's call here replaces it with 0x2. This
     * is a plain assignment, not an OR, so a pending 0x1 is dropped; 0x2 is the only bit that
     * makes executeBindings attach handlers.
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
        // Reports pending work while any dirty bit is set. After executeBindings clears the flags,
        // this returns false until the next invalidation or listener change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted, and its value must be a MeOnclickListener or the cast throws
     * ClassCastException. Any other id returns false, so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setOnclickListener((com.netease.game.gameacademy.me.interfaces.MeOnclickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnclickListener(@Nullable com.netease.game.gameacademy.me.interfaces.MeOnclickListener OnClickListener) {
        // The new listener takes effect without reattaching handlers, because
        // _internalCallbackOnClick reads this field at click time. Bit 0x1 is not tested by
        // executeBindings, so the rebind requested here attaches nothing. Passing null is allowed
        // and turns every click into a no-op.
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
        // Snapshot and clear the flags under the lock, so a change made while bindings run raises
        // a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so all eleven handlers are attached;
        // after only setOnclickListener they are 0x1, and this block is skipped. meItemOne never
        // gets a handler.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.meItemTwo.setOnClickListener(clickHandler1);
                    this.meItemThree.setOnClickListener(clickHandler10);
                    this.meItemFour.setOnClickListener(clickHandler3);
                    this.meItemFive.setOnClickListener(clickHandler5);
                    this.meItemSix.setOnClickListener(clickHandler6);
                    this.meItemSeven.setOnClickListener(clickHandler7);
                    this.meItemEight.setOnClickListener(clickHandler9);
                    this.settingsLayout.setOnClickListener(clickHandler11);
                    this.vipText.setOnClickListener(clickHandler2);
                    this.walletLayout.setOnClickListener(clickHandler4);
                    this.couponLayout.setOnClickListener(clickHandler8);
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
        com.netease.game.gameacademy.me.interfaces.MeOnclickListener onclickListener = null;


        // Each case reads the listener field again and calls it only if it is non-null, so a click
        // made before a listener is set, or after it is set to null, does nothing. A sourceId with
        // no case is ignored. Example: a tap on vipText runs clickHandler2, so sourceId is 2 and
        // onVipClick is called.
        switch(sourceId) {
            case 1: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onMessageClick();
                }
                break;
            }
            case 10: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onStudyClick();
                }
                break;
            }
            case 3: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onHelpClick();
                }
                break;
            }
            case 11: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onSettingsClick();
                }
                break;
            }
            case 7: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onOrderClick();
                }
                break;
            }
            case 8: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onCouponClick();
                }
                break;
            }
            case 6: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onHelpClick();
                }
                break;
            }
            case 4: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onWalletClick();
                }
                break;
            }
            case 5: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onCollectClick();
                }
                break;
            }
            case 2: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onVipClick();
                }
                break;
            }
            case 9: {
                // onclickListener
                onclickListener = this.onclickListener;
                // onclickListener != null
                onclickListenerJavaLangObjectNull = (onclickListener) != (null);
                if (onclickListenerJavaLangObjectNull) {

                    onclickListener.onProfileClick();
                }
                break;
            }
        }
    }
}
