/*
 * Holds the comment list for one target in a public list that grows as pages of ten arrive. It
 * reports each load to the callback given to init, passing the number of comments received. init
 * stores the target, clears reply state and calls refresh, and loadMore then appends later pages.
 * A successful send fills in the user's name and avatar and inserts the comment at the top of the
 * list or of its parent's replies. It then clears reply state and posts true to completed.
 */
package com.netease.game.gameacademy.base.comment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.CommentRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;

import java.util.ArrayList;
import java.util.List;

public class CommentViewModel extends ViewModel implements HttpUtils.Callback {
    /**
     * Decides where a reply is inserted, while replyTo decides the id replied to and the reply
     * name; both stay set until a send succeeds or init runs.
     */
    private CommentBean.ParentCommentData parent;
    private CommentBean.CommentData replyTo;

    HttpUtils.Callback<Integer> callback;

    private int targetType;
    private long targetId;
    /**
     * Offset of the next page: it advances by 10 after every successful response, even one with
     * null data, and stays unchanged on failure.
     */
    int offset;

    /**
     * Pages are appended in order, and a successful top-level send puts the new comment first.
     */
    public List<CommentBean.ParentCommentData> comments = new ArrayList<>();

    public void loadMore() {
        CommentRepository.getInstance().loadComments(offset, 10, targetId, targetType, new HttpUtils.Callback() {

            @Override
            public void onSuccess(Object result) {
                List<CommentBean.ParentCommentData> data = (List<CommentBean.ParentCommentData>) result;
                if (data != null) {
                    int size = data.size();
                    if (size > 0) {
                        comments.addAll(data);
                    }
                    if (callback != null) {
                        // Reports how many items arrived, e.g. 0 for an empty page; null data
                        // reports nothing to the callback.
                        callback.onSuccess(size);
                    }
                }
                offset += 10;
            }

            @Override
            public void onFailure() {
                if (callback != null) callback.onFailure();
            }
        });
    }

    public void refresh() {
        // The list is cleared before the request, so it stays empty until the first page arrives,
        // or stays empty if the request fails.
        offset = 0;
        comments.clear();
        CommentRepository.getInstance().loadComments(offset, 10, targetId, targetType, new HttpUtils.Callback() {

            @Override
            public void onSuccess(Object result) {
                List<CommentBean.ParentCommentData> data = (List<CommentBean.ParentCommentData>) result;
                if (data != null) {
                    int size = data.size();
                    if (size > 0) {
                        comments.addAll(data);
                    }
                    if (callback != null) {
                        callback.onSuccess(size);
                    }
                }
                offset += 10;
            }

            @Override
            public void onFailure() {
                if (callback != null) callback.onFailure();

            }
        });
    }

    public void setReplyTarget(CommentBean.ParentCommentData parent, CommentBean.CommentData replyTo) {
        this.parent = parent;
        this.replyTo = replyTo;
        if (replyTo != null) {
            long id = parent.id;
        }
    }

    public void sendComment(String content) {
        // Replies go against replyTo's id, which may be a child comment; parent only decides where
        // the result is inserted locally.
        if (replyTo != null) {
            CommentRepository.getInstance().addComment(targetId, targetType, content, replyTo.id, this);
        } else {
            CommentRepository.getInstance().addSimpleComment(targetId, targetType, content, this);
        }
    }

    /**
     * loadMore and sendComment use the target stored here, and any earlier reply target is
     * dropped.
     */
    public void init(long targetId, int targetType, HttpUtils.Callback<Integer> callback) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.parent = null;
        this.replyTo = null;
        this.callback = callback;
        refresh();
    }

    @Override
    public void onSuccess(Object t) {
        CommentBean.ParentCommentData commentData = (CommentBean.ParentCommentData) t;
        long replyUserId = commentData.replyUserId;
        UserInfoThumbnailBean userInfo = UInfoRepository.getInstance().userInfo;
        if (userInfo != null) {
            commentData.userName = userInfo.getName();
            commentData.userAvatar = userInfo.getAvatar();
        }
        // Both timestamps are set to the device clock in milliseconds.
        commentData.createdAt = commentData.updatedAt = System.currentTimeMillis();
        if (replyTo != null) {
            if (commentData.replyUserId == replyTo.userId) {
                commentData.replyUserName = replyTo.userName;
            }
        }
        // With a parent, the comment becomes its first reply and the count grows by one; without
        // one, it goes to the top of the main list.
        if (parent != null) {
            if (parent.childComments == null) {
                parent.childComments = new ArrayList<>();
            }
            parent.childComments.add(0, commentData);
            parent.childCommentCount++;
        } else {
            comments.add(0, commentData);
        }
        parent = null;
        replyTo = null;
        // Observers learn only that a send succeeded and must re-read comments; a failed send
        // posts nothing.
        completed.postValue(true);
    }

    @Override
    public void onFailure() {

    }

    /**
     * Receives true after each successful send; false is never posted.
     */
    public MutableLiveData<Boolean> completed = new MutableLiveData<>();
}
