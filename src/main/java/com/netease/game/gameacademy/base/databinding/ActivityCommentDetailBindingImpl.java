/*
 * Binds the comment detail layout, which has no variables or observed fields. A static table
 * assigns the five named views to slots 1 to 5, and mapBindings fills a six-slot array with the
 * LinearLayout root at slot 0. The private constructor casts each slot into the base constructor's
 * arguments. The binding itself keeps only a dirty flag for pending rebinds.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.R;

public class ActivityCommentDetailBindingImpl extends ActivityCommentDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.comment_detail_tv_parent, 3);
        sViewsWithIds.put(R.id.comment_detail_rv, 4);
        // comment_et takes slot 5 and becomes commentInput, typed as a TextView.
        sViewsWithIds.put(R.id.comment_et, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 covers root slot 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.netease.game.gameacademy.base.widget.CommentView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag and storing this binding on the root lets the data
        // binding library find the binding from the view later.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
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
