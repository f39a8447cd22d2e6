/*
 * Holds typed references to a LinearLayout root and twelve child views found by id, for a layout
 * with no data variables. The public constructor has ViewDataBinding.mapBindings walk the view
 * tree into a 13-slot array, the private one casts those slots into superclass fields, and
 * invalidateAll then queues a rebind. executeBindings only clears mDirtyFlags, so nothing is ever
 * written to the views.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.find.R;

public class FragmentTaskDetailBindingImpl extends FragmentTaskDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root, so the ids take 1 to 12,
        // e.g. tvScore lands in slot 8.
        sViewsWithIds.put(R.id.attachment_view, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.layout_result, 3);
        sViewsWithIds.put(R.id.layout_submitted, 4);
        sViewsWithIds.put(R.id.tv_deadline, 5);
        sViewsWithIds.put(R.id.tv_deadline_tip, 6);
        sViewsWithIds.put(R.id.tv_no_submission, 7);
        sViewsWithIds.put(R.id.tvScore, 8);
        sViewsWithIds.put(R.id.tv_stage, 9);
        sViewsWithIds.put(R.id.tv_submitted_file, 10);
        sViewsWithIds.put(R.id.tv_teacher_comment, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the 12 ids above; a new id needs a higher count here and a matching
        // cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; each cast must fit the layout's view type or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (com.netease.game.gameacademy.base.widget.AttachView) bindings[1]
                , (com.netease.game.gameacademy.base.web.AppWebView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as a tag on the root view, where the library finds it again for that
        // view.
        setRootTag(root);
        // Field initializers have already set every flag bit; this narrows mDirtyFlags to 0x1 and
        // queues the first rebind.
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
            // Clearing the flag is the whole rebind, and it ends hasPendingBindings returning
            // true.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
