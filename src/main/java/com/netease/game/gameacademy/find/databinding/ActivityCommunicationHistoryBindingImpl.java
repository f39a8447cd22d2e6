/*
 * Binds the communication history screen to its views. The constructor maps 21 views by ID into a
 * 22-slot array, passes them to ActivityCommunicationHistoryBinding and keeps slot 0 as the
 * CoordinatorLayout root. The layout declares no variables, so rebinding comes down to one dirty
 * flag. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports whether it
 * is set, and executeBindings clears it without changing any view.
 */
package com.netease.game.gameacademy.find.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.game.gameacademy.find.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityCommunicationHistoryBindingImpl extends ActivityCommunicationHistoryBinding {

    /**
     * Maps each view ID in the layout to its slot in the bindings array. Slots 1 to 21 are used,
     * and slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_avatar_bg, 1);
        viewIdMap.put(R.id.iv_cover, 2);
        viewIdMap.put(R.id.title_bar, 3);
        viewIdMap.put(R.id.iv_leftImage, 4);
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.appbar, 6);
        viewIdMap.put(R.id.cl_header, 7);
        viewIdMap.put(R.id.iv_avatar, 8);
        viewIdMap.put(R.id.iv_gender, 9);
        viewIdMap.put(R.id.tv_name, 10);
        viewIdMap.put(R.id.tv_role, 11);
        viewIdMap.put(R.id.tv_phone, 12);
        viewIdMap.put(R.id.tv_college, 13);
        viewIdMap.put(R.id.tv_location, 14);
        viewIdMap.put(R.id.tv_profession, 15);
        viewIdMap.put(R.id.tv_mail, 16);
        viewIdMap.put(R.id.indicator, 17);
        viewIdMap.put(R.id.view_pager, 18);
        viewIdMap.put(R.id.ll_bottom, 19);
        viewIdMap.put(R.id.iv_call, 20);
        viewIdMap.put(R.id.tv_add, 21);
    }
    /**
     * Root of the inflated layout, taken from slot 0 because it has no entry in viewIdMap.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    public ActivityCommunicationHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 covers the root at slot 0 plus the 21 mapped IDs. It must stay above the
        // largest slot in viewIdMap, or that view has no place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }
    private ActivityCommunicationHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, not the slot
        // numbers. For example, slot 6 (appbar) is passed first as the AppBarLayout, and slot 1
        // (iv_avatar_bg) is passed fifth.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (MagicIndicator) bindings[17]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[20]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[19]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (ViewPager) bindings[18]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root's tag is cleared once the views are mapped. setRootTag then attaches this
        // binding to the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so it replaces the all-ones starting value of the
        // flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables or observed fields. Every
                // later read and write of the flag locks on this object.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from invalidateAll until executeBindings runs, so this reports
            // true in that window.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and reports success, but stores nothing because the layout has
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
