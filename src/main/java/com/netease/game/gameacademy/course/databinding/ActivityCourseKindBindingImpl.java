/*
 * Binds the course kind layout. A static table maps three view ids to slots 1 to 3. mapBindings
 * fills a four-slot array with slot 0 as the root LinearLayout, which goes to the parent's root
 * field rather than a field of its own. A single dirty bit tracks a pending pass: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, all under a lock on this
 * binding.
 */
package com.netease.game.gameacademy.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.course.R;

public class ActivityCourseKindBindingImpl extends ActivityCourseKindBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indices the constructor reads, for example the title bar
        // at 1 and the view pager at 3.
        sViewsWithIds.put(R.id.course_kind_title_bar, 1);
        sViewsWithIds.put(R.id.course_kind_tab_layout, 2);
        sViewsWithIds.put(R.id.course_kind_vp, 3);
    }

    public ActivityCourseKindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityCourseKindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root LinearLayout and becomes the parent's root field, so this class
        // needs no root field of its own.
        super(bindingComponent, root, 0
            ,((LinearLayout) bindings[0])
            ,((TabLayout) bindings[2])
            ,((TitleBar) bindings[1])
            ,((ViewPager) bindings[3])
            );
        // Uses the parent's root field to clear the inflated tag before setRootTag links this
        // binding to the root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and assigning it replaces any earlier value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing it.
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
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
