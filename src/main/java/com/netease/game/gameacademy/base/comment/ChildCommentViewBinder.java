/*
 * Binds a reply (CommentBean.CommentData) into the CommentView of item_comment, with likes hidden
 * and no nested replies. Taps on the whole row go to the ICommentCallback given at construction.
 * The holder keeps the comment bound most recently, so the one click listener set when the row is
 * created reports whichever comment the recycled row shows now.
 */
package com.netease.game.gameacademy.base.comment;

import com.netease.game.gameacademy.base.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.databinding.ItemCommentBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.widget.CommentView;

public class ChildCommentViewBinder extends ItemViewBinder {

    /**
     * May be null; both the row click handler and the CommentView receive it as it is.
     */
    private ICommentCallback callback;

    public ChildCommentViewBinder(ICommentCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CommentBean.CommentData commentData = (CommentBean.CommentData) item;
        // The row's click listener is installed once, in the constructor, and reads this field.
        // Updating it here keeps clicks on recycled rows aligned with the displayed comment.
        viewHolder.comment = commentData;
        CommentView commentView = viewHolder.binding.commentView;
        commentView.setCallback(callback);
        commentView.setLikeVisible(false);
        commentView.setDate(commentData.updatedAt);
        commentView.setAvatar(commentData.userAvatar);
        // Child rows carry no nested replies of their own.
        commentView.setChildComments(null);
        commentView.setNick(commentData.userName);
        commentView.setContent(commentData.content, commentData.replyUserName);
        commentView.bindChildComment(commentData);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemCommentBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_comment, parent, false);
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCommentBinding binding;
        private CommentBean.CommentData comment;

        ViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No callback means taps on the row do nothing.
                    if(callback != null) {
                        callback.onCommentClick(comment);
                    }
                }
            });
        }
    }
}
