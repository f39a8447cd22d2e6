/*
 * Binds the course library layout. A static table maps five view ids to slots 1 to 5, and
 * mapBindings fills a six-slot array whose slot 0 is the root FrameLayout, kept in a private
 * field. The constructor passes the typed views to the parent and then marks the binding dirty.
 * With no observable fields, one dirty bit records a pending pass: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it, each under a lock on this binding.
 */
package com.netease.game.gameacademy.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;
import com.netease.game.gameacademy.course.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCourseLibraryBindingImpl extends ActivityCourseLibraryBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices the private constructor casts, for example
        // SmartRefreshLayout at 3 and the content FrameLayout at 5.
        sViewsWithIds.put(R.id.course_list_title_bar, 1);
        sViewsWithIds.put(R.id.course_list_tab_layout, 2);
        sViewsWithIds.put(R.id.course_list_refresh, 3);
        sViewsWithIds.put(R.id.course_vp, 4);
        sViewsWithIds.put(R.id.content_view, 5);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public ActivityCourseLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityCourseLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable fields. The order follows the parent's
        // parameters, so bindings[5] comes first.
        super(bindingComponent, root, 0
            ,((FrameLayout) bindings[5])
            ,((SmartRefreshLayout) bindings[3])
            ,((SlidingTabLayout) bindings[2])
            ,((TitleBar) bindings[1])
            ,((ViewPager) bindings[4])
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's inflated tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first pass is pending once
        // construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and assigning it replaces any earlier state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also counts as pending until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, returns true and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
