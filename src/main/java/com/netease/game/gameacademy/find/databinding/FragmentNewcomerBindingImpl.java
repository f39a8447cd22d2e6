/*
 * Looks up twenty-one views of a LinearLayout-rooted layout (TextViews, ImageViews, plain Views
 * and one FrameLayout) and passes them to the superclass, which exposes them as fields. Binding
 * carries no expressions: the constructor ends by marking the binding dirty, a rebind is
 * requested, and executeBindings only resets the flag.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.find.R;

public class FragmentNewcomerBindingImpl extends FragmentNewcomerBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value its slot; for example fragment_root goes to slot 7,
        // which the constructor casts to FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_tv, 1);
        sViewsWithIds.put(R.id.ivwthd, 2);
        sViewsWithIds.put(R.id.ivxxgl, 3);
        sViewsWithIds.put(R.id.ivzycj, 4);
        sViewsWithIds.put(R.id.ivzypg, 5);
        sViewsWithIds.put(R.id.learn_plan_tv, 6);
        sViewsWithIds.put(R.id.fragment_root, 7);
        sViewsWithIds.put(R.id.live_tv, 8);
        sViewsWithIds.put(R.id.lltabs, 9);
        sViewsWithIds.put(R.id.llxxgl, 10);
        sViewsWithIds.put(R.id.llwthd, 11);
        sViewsWithIds.put(R.id.llzypg, 12);
        sViewsWithIds.put(R.id.llzycj, 13);
        sViewsWithIds.put(R.id.question_tv, 14);
        sViewsWithIds.put(R.id.llstudenttabs, 15);
        sViewsWithIds.put(R.id.survey_tv, 16);
        sViewsWithIds.put(R.id.task_tv, 17);
        sViewsWithIds.put(R.id.tvwthd, 18);
        sViewsWithIds.put(R.id.tvxxgl, 19);
        sViewsWithIds.put(R.id.tvzycj, 20);
        sViewsWithIds.put(R.id.tvzypg, 21);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentNewcomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the twenty-one ids above plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FragmentNewcomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor one for one; inserting a new id
        // without shifting every later slot and cast would hand views to the wrong fields or fail
        // with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                );
        // Slot 0 holds the root view, so the layout's root must be a LinearLayout or this cast
        // throws.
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

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings write them with,
     * so a change made on another thread is seen here.
     */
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
        // No variables: every id is reported as set, as in the other bindings without any.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
