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
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.attachment_view, 1);
        sViewsWithIds.put(R.id.author_divider, 2);
        sViewsWithIds.put(R.id.author_info_layout, 3);
        sViewsWithIds.put(R.id.author_layout, 4);
        sViewsWithIds.put(R.id.btn_download, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
        sViewsWithIds.put(R.id.comment_list, 7);
        sViewsWithIds.put(R.id.iv_author_avatar, 8);
        sViewsWithIds.put(R.id.layout_video_relate, 9);
        sViewsWithIds.put(R.id.newcomer_footer, 10);
        sViewsWithIds.put(R.id.relate_container, 11);
        sViewsWithIds.put(R.id.rv_video_list, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.tv_author_intro, 14);
        sViewsWithIds.put(R.id.tv_author_label, 15);
        sViewsWithIds.put(R.id.tv_author_name, 16);
        sViewsWithIds.put(R.id.tv_author_title, 17);
        sViewsWithIds.put(R.id.tv_course_info, 18);
        sViewsWithIds.put(R.id.tv_intro, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentVideoCourseIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentVideoCourseIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.netease.game.gameacademy.base.widget.AttachView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (com.netease.game.gameacademy.base.comment.CommentRecyclerView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.netease.game.gameacademy.base.widget.ObservableScrollView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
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
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
