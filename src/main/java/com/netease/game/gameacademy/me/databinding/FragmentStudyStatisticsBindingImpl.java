/*
 * Hands the views of a layout with a LinearLayout root to FragmentStudyStatisticsBinding: a
 * RadioGroup, two RadioButtons, a PieChartView, a RecyclerView, four TextViews and a ViewPager. No
 * variables or expressions are bound, so all the work happens in construction. mapBindings
 * collects the views by id, the private constructor casts each slot and passes it up, and
 * invalidateAll schedules a pass that only clears the dirty bit.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.R;

public class FragmentStudyStatisticsBindingImpl extends FragmentStudyStatisticsBinding {

    /**
     * Slot table for mapBindings, with slot 0 kept for the root. period_group takes slot 1 and
     * view_pager slot 10, and the constructor's casts follow this order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.period_group, 1);
        sViewsWithIds.put(R.id.pie_chart, 2);
        sViewsWithIds.put(R.id.pie_list, 3);
        sViewsWithIds.put(R.id.study_statistics_rb_month, 4);
        sViewsWithIds.put(R.id.study_statistics_rb_week, 5);
        sViewsWithIds.put(R.id.tv_course_count, 6);
        sViewsWithIds.put(R.id.tv_live_count, 7);
        sViewsWithIds.put(R.id.tv_master_share_count, 8);
        sViewsWithIds.put(R.id.tv_subject_count, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentStudyStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root plus the ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentStudyStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed first is the number of observable fields, which matches onFieldChange
        // handling none.
        super(bindingComponent, root, 0
                , (android.widget.RadioGroup) bindings[1]
                , (com.netease.game.gameacademy.me.study_statistics.widget.PieChartView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.viewpager.widget.ViewPager) bindings[10]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a scheduled pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is reported as set, as in the other bindings without any.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change callbacks request nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to 0x1 by the constructor's invalidateAll, then to 0 by executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
