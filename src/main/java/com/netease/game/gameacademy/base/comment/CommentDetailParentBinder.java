/*
 * Binds the ParentData row at the top of the detail list. It unwraps the parent comment into the
 * CommentView of comment_detail_parent_view and marks it with the host tag. Holders are BaseHolder
 * instances created by this class, which is what makes the cast in onBindViewHolder valid.
 * Inflation uses the context given to the constructor instead of the inflater the adapter
 * supplies.
 */
package com.netease.game.gameacademy.base.comment;

import com.netease.game.gameacademy.base.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.databinding.CommentDetailParentViewBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.widget.CommentView;

public class CommentDetailParentBinder extends ItemViewBinder {
    private Context context;

    public CommentDetailParentBinder(Context context) {
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Unchecked cast. It holds only for holders produced by onCreateViewHolder below.
        BaseHolder<CommentDetailParentViewBinding, Object> viewHolder = (BaseHolder<CommentDetailParentViewBinding, Object>) holder;

        // The activity registers this binder for ParentData, so every item arriving here wraps a
        // parent comment.
        ParentData data = (ParentData) item;
        CommentView commentView = viewHolder.getViewDataBinding().commentView;
        commentView.setDate(data.getParentComment().updatedAt);
        commentView.setNick(data.getParentComment().userName);
        commentView.showHostTag();
        commentView.setContent(data.getParentComment().content, data.getParentComment().replyUserName);
        commentView.setAvatar(data.getParentComment().userAvatar);
        commentView.setParentComment(data.getParentComment());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The constructor's context decides which theme the inflated view uses.
        CommentDetailParentViewBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.comment_detail_parent_view, parent, false);
        return new BaseHolder<CommentDetailParentViewBinding, Object>(viewBinding.getRoot(), viewBinding);
    }
}
