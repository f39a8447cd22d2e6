/*
 * Fills ActivityLiveQuestionDetailBinding from an inflated root. mapBindings collects the root
 * LinearLayout in slot 0 and three id-mapped views in slots 1 to 3, and the constructor passes
 * them to the base class. After construction, the only state is one dirty flag read and written
 * under this object's lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;
import com.netease.game.gameacademy.me.R;

/**
 * An implementation of {@link ActivityLiveQuestionDetailBinding}
 * bound to available data.
 */
public class ActivityLiveQuestionDetailBindingImpl extends ActivityLiveQuestionDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.title is slot 1, R.id.tabLayout slot 2 and R.id.view_pager slot 3.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.view_pager, 3);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityLiveQuestionDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 4 is the array size: the root plus three views. No included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }
    private ActivityLiveQuestionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tabLayout, slot 1 titleBar and slot 3 viewPager, in base-parameter order.
        // Zero local fields are observed.
        super(bindingComponent, root, 0
            , (SlidingTabLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1 and then requests a rebind; the constructor relies on this to
                // mark a first rebind as due.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every id is accepted, with no value stored.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is the whole rebind; hasPendingBindings stays false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
