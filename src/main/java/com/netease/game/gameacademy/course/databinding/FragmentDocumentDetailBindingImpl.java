/*
 * Collects nine views of a layout into typed references under a LinearLayout root. Construction
 * runs in two steps: mapBindings fills a ten-slot array from the view tree, then the private
 * constructor casts the slots and passes them to the superclass in slot order. Nothing is bound to
 * the views afterwards. mDirtyFlags only records whether a rebind is pending, and executeBindings
 * just resets it.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.course.R;

public class FragmentDocumentDetailBindingImpl extends FragmentDocumentDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 follow the alphabetical order of the ids, and the casts in the private
        // constructor read them back by that same numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.attach_view, 1);
        sViewsWithIds.put(R.id.document_course_des, 2);
        sViewsWithIds.put(R.id.document_course_title, 3);
        sViewsWithIds.put(R.id.graphic_scroll_view, 4);
        sViewsWithIds.put(R.id.ivComment, 5);
        sViewsWithIds.put(R.id.pdf_parent, 6);
        sViewsWithIds.put(R.id.rv_comment, 7);
        sViewsWithIds.put(R.id.teacher_iv, 8);
        sViewsWithIds.put(R.id.teacher_name, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentDocumentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are the nine listed ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentDocumentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to
        // handle; each cast throws ClassCastException if the view at that id has another class.
        super(bindingComponent, root, 0
                , (com.netease.game.gameacademy.base.widget.AttachView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.netease.game.gameacademy.base.widget.ObservableScrollView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[6]
                , (com.netease.game.gameacademy.base.comment.CommentRecyclerView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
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
