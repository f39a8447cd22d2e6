/*
 * Wraps a layout with sixteen listed views under a LinearLayout root, among them an AppWebView, a
 * LoadingLayout, an ExpandableTextView, a CommentRecyclerView and an ObservableScrollView.
 * mapBindings walks the tree once, and the private constructor casts each slot and passes the
 * views to the superclass. The constructor ends by marking the binding dirty. No values are ever
 * written to the views: mDirtyFlags, guarded by the object's monitor, only tracks whether a rebind
 * is pending, and executeBindings clears it.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.course.R;

public class FragmentGraphicCourseBindingImpl extends FragmentGraphicCourseBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each listed id gets a fixed slot from 1 to 16; slot 0 holds the root, which is not
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.attach_view, 1);
        sViewsWithIds.put(R.id.course_author_iv, 2);
        sViewsWithIds.put(R.id.course_author_name, 3);
        sViewsWithIds.put(R.id.course_author_parent, 4);
        sViewsWithIds.put(R.id.course_graphic_date, 5);
        sViewsWithIds.put(R.id.graphic_course_title, 6);
        sViewsWithIds.put(R.id.graphic_web_view, 7);
        sViewsWithIds.put(R.id.loadingLayout, 8);
        sViewsWithIds.put(R.id.master_author_info, 9);
        sViewsWithIds.put(R.id.master_author_iv, 10);
        sViewsWithIds.put(R.id.master_author_name, 11);
        sViewsWithIds.put(R.id.master_author_parent, 12);
        sViewsWithIds.put(R.id.master_expandable_text, 13);
        sViewsWithIds.put(R.id.master_graphic_date, 14);
        sViewsWithIds.put(R.id.rv_comment, 15);
        sViewsWithIds.put(R.id.scroll_view, 16);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentGraphicCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the sixteen listed ids plus the root; a listed id not present in the tree
        // leaves a null slot, and its cast passes that null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentGraphicCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.netease.game.gameacademy.base.widget.AttachView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.netease.game.gameacademy.base.web.AppWebView) bindings[7]
                , (com.netease.game.gameacademy.base.error.layout.LoadingLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[12]
                , (com.netease.game.gameacademy.base.widget.ExpandableTextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (com.netease.game.gameacademy.base.comment.CommentRecyclerView) bindings[15]
                , (com.netease.game.gameacademy.base.widget.ObservableScrollView) bindings[16]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    /**
     * Instance initializers run after the superclass constructor returns and before the
     * constructor body, so this all-ones value is replaced by 1 as soon as the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
