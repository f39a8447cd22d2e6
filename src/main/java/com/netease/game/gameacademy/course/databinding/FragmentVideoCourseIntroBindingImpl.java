/*
 * Gathers twenty-one views of a layout into one binding object under a LinearLayout root,
 * including two Buttons, an AttachView, a CommentRecyclerView, a FrameLayout, a RecyclerView, an
 * ObservableScrollView and several TextViews. mapBindings fills a 22-slot array in one pass over
 * the view tree. The private constructor casts slots 1 to 21 in order for the superclass and keeps
 * slot 0 as rootLayout. There are no variables and no observed fields, so executeBindings writes
 * nothing to the views. It only clears mDirtyFlags, which invalidateAll sets under the same
 * monitor.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.course.R;

public class FragmentVideoCourseIntroBindingImpl extends FragmentVideoCourseIntroBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here, the array length passed to mapBindings and the cast indexes in
        // the private constructor must stay in step: a new id needs an unused slot, a length one
        // larger and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.attachment_view, 1);
        sViewsWithIds.put(R.id.author_divider, 2);
        sViewsWithIds.put(R.id.author_info_layout, 3);
        sViewsWithIds.put(R.id.author_layout, 4);
        sViewsWithIds.put(R.id.btn_download, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
        sViewsWithIds.put(R.id.comment_list, 7);
        sViewsWithIds.put(R.id.flVideoRelate, 8);
        sViewsWithIds.put(R.id.iv_author_avatar, 9);
        sViewsWithIds.put(R.id.layout_video_relate, 10);
        sViewsWithIds.put(R.id.newcomer_footer, 11);
        sViewsWithIds.put(R.id.relate_container, 12);
        sViewsWithIds.put(R.id.rv_video_list, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.tv_author_intro, 15);
        sViewsWithIds.put(R.id.tv_author_label, 16);
        sViewsWithIds.put(R.id.tv_author_name, 17);
        sViewsWithIds.put(R.id.tv_author_title, 18);
        sViewsWithIds.put(R.id.tv_course_info, 19);
        sViewsWithIds.put(R.id.tv_intro, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentVideoCourseIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots are the 21 listed ids plus the root at 0; a cast index past 21 would throw
        // ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FragmentVideoCourseIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor; the leading 0 says there are
        // no observed fields, which fits onFieldChange returning false.
        super(bindingComponent, root, 0
                , (com.netease.game.gameacademy.base.widget.AttachView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (com.netease.game.gameacademy.base.comment.CommentRecyclerView) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.netease.game.gameacademy.base.widget.ObservableScrollView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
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
            // After this reset hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
