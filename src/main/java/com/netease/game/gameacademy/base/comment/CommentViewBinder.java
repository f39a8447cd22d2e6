/*
 * Binds each parent comment to a RecyclerView row inflated from item_comment, and hands it to the
 * row's CommentView along with the shared ICommentCallback, with likes shown. Each holder attaches
 * its click listeners once, when it is created. The listeners read the comment stored by the
 * latest bind, so a recycled row acts on the comment it currently shows. A tap on the like area
 * either records a like locally and on the server or opens phone login, and a tap on the row goes
 * to the callback.
 */
package com.netease.game.gameacademy.base.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemCommentBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.repositories.OddRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.widget.CommentView;

public class CommentViewBinder extends ItemViewBinder<CommentBean.ParentCommentData, CommentViewBinder.ViewHolder> {
    /**
     * Read at click time by every holder, so calling setCallback after holders exist still reaches
     * them; while it is null, row taps do nothing.
     */
    private ICommentCallback callback;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        ItemCommentBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_comment, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull CommentBean.ParentCommentData t) {
        CommentBean.ParentCommentData parentCommentData = t;
        // Stored on the holder because the listeners were attached once in the constructor and
        // must act on whatever comment this recycled row now shows.
        viewHolder.commentData = parentCommentData;
        CommentView commentView = viewHolder.binding.commentView;
        commentView.setCallback(CommentViewBinder.this.callback);
        commentView.setLikeVisible(true);
        commentView.bind(parentCommentData);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCommentBinding binding;
        private CommentBean.ParentCommentData commentData;

        ViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View lytLike = binding.commentView.findViewById(R.id.widget_comment_lyt_like);
            lytLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        // Only an unliked comment responds, so a second tap sends no request and
                        // leaves the count alone. The flag and count change at once, and the
                        // request passes a null callback, so its result is never read. A tap on a
                        // comment with 3 likes shows 4 straight away.
                        if (!commentData.liked) {
                            commentData.liked = true;
                            commentData.likeCount = commentData.likeCount + 1;
                            OddRepository.getInstance().like(commentData.id, 7, null);
                            binding.commentView.setLike(true, commentData.likeCount);
                        }
                    } else {
                        // Users who are not logged in are sent to phone login, and no like is
                        // recorded.
                        RouterUtils.openPhoneLogin();
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onCommentClick(commentData);
                    }
                }
            });
        }
    }

    public CommentViewBinder() {
    }

    public CommentViewBinder setCallback(ICommentCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Same as the empty constructor followed by setCallback.
     */
    public CommentViewBinder(ICommentCallback callback) {
        this.callback = callback;
    }
}
