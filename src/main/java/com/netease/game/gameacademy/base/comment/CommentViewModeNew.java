/*
 * Keeps the state of one comment thread for a target id and type: a hot-comment list, paged
 * regular comments, and sending new comments or replies. loadComments stores the target and the
 * hot list. refreshComments and loadMore then fetch pages of ten from the current offset and drop
 * any comment already in the hot list. Sending uses this object as the network callback, and a
 * successful send fills the comment in from local user info. The result is posted to the comment
 * LiveData held by CommentRepository, which every caller of getCommentLiveData shares. A reply
 * parent set beforehand turns the next send into a reply.
 */
package com.netease.game.gameacademy.base.comment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.CommentRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommentViewModeNew extends AndroidViewModel implements HttpUtils.Callback {
    /**
     * Set by setReplyParent before a send and cleared only after a successful send, so a failed
     * send keeps its reply target.
     */
    private CommentBean.ParentCommentData replyParent;

    private int targetType;
    private long targetId;
    /**
     * Start of the next page; it advances by 10 on each successful fetch and resets to 0 on
     * refresh.
     */
    private int offset;
    private boolean hasMore;

    /**
     * Hot comments from loadComments, null until that call succeeds; used here only to filter
     * duplicates out of paged results.
     */
    List<CommentBean.ParentCommentData> comments;

    public CommentViewModeNew(@NonNull Application application) {
        super(application);
    }

    // append == false starts again from the first page
    private MutableLiveData<List<CommentBean.ParentCommentData>> fetchComments(boolean append) {
        if (!append) {
            offset = 0;
        }
        // Each call gets a new LiveData, so the caller observes only the page it asked for; on
        // failure an empty list is posted rather than nothing.
        MutableLiveData<List<CommentBean.ParentCommentData>> liveData = new MutableLiveData<>();
        CommentRepository.getInstance().loadComments(offset, 10, targetId, targetType, new HttpUtils.Callback() {

            @Override
            public void onSuccess(Object result) {
                List<CommentBean.ParentCommentData> data = (List<CommentBean.ParentCommentData>) result;
                offset += 10;
                // Decided before duplicates are removed. A full page of 10 that holds 2 hot
                // comments posts 8 items yet keeps hasMore true, while a reply of 7 items sets it
                // false.
                hasMore = (data != null && data.size() == 10);
                removeDuplicates(data);
                liveData.postValue(data);
            }

            @Override
            public void onFailure() {
                liveData.postValue(new ArrayList<>());
            }
        });
        return liveData;
    }

    /**
     * Removes items in place through the iterator, since removing inside a for-each loop would
     * throw; contains matches items through equals.
     */
    private void removeDuplicates(List<CommentBean.ParentCommentData> data) {
        if (data != null) {
            Iterator<CommentBean.ParentCommentData> iterator = data.iterator();
            while (iterator.hasNext()) {
                CommentBean.ParentCommentData item = iterator.next();
                if (comments != null && comments.contains(item)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Sets the target before sending, so a comment can be posted without first loading the thread.
     */
    public MutableLiveData<CommentBean.ParentCommentData> setTargetAndSend(long id, int type, String content) {
        targetId = id;
        targetType = type;
        return sendComment(content);
    }

    public MutableLiveData<CommentBean.ParentCommentData> sendComment(String content) {
        // A reply is sent against the stored parent's id, and anything else is added as a
        // top-level comment. Either way the shared LiveData that will receive the result is
        // returned.
        if (replyParent != null) {
            CommentRepository.getInstance().addComment(targetId, targetType, content, replyParent.id, this);
        } else {
            CommentRepository.getInstance().addSimpleComment(targetId, targetType, content, this);
        }
        return getCommentLiveData();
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
        // Both timestamps are set to the device's current time in milliseconds, overwriting what
        // the response held.
        commentData.createdAt = commentData.updatedAt = System.currentTimeMillis();
        if (replyParent != null) {
            // The reply name is copied only when the reply targets the parent's own author.
            if (commentData.replyUserId == replyParent.userId) {
                commentData.replyUserName = replyParent.userName;
            }
            if (replyParent.childComments == null) {
                replyParent.childComments = new ArrayList<>();
            }
            // The new reply goes first in the child list and the count grows by one. The whole
            // parent is then posted so observers redraw it with its new child.
            replyParent.childComments.add(0, (CommentBean.CommentData) commentData);
            replyParent.childCommentCount++;
            getCommentLiveData().postValue(replyParent);
        } else {
            MutableLiveData<CommentBean.ParentCommentData> liveData = getCommentLiveData();
            liveData.postValue(commentData);
        }
        // Cleared after every successful send, so the next send is top-level unless setReplyParent
        // is called again.
        replyParent = null;
    }

    @Override
    public void onFailure() {

    }

    public List<CommentBean.ParentCommentData> getComments() {
        return comments;
    }

    public MutableLiveData<CommentBean.ParentCommentData> getCommentLiveData() {
        return CommentRepository.getInstance().getCommentLiveData();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Stores the target that all later fetches and sends use; a null result becomes an empty list,
     * so comments is non-null after a success.
     */
    public MutableLiveData<List<CommentBean.ParentCommentData>> loadComments(long targetId, int targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
        MutableLiveData<List<CommentBean.ParentCommentData>> liveData = new MutableLiveData<>();
        CommentRepository.getInstance().loadHotComments(this.targetId, this.targetType, new HttpUtils.Callback() {

            @Override
            public void onSuccess(Object result) {
                List<CommentBean.ParentCommentData> data = (List<CommentBean.ParentCommentData>) result;
                if (data == null) {
                    data = new ArrayList<>();

                }
                comments = data;
                liveData.postValue(comments);
            }

            @Override
            public void onFailure() {
                liveData.postValue(new ArrayList<>());
            }
        });
        return liveData;
    }

    public MutableLiveData<List<CommentBean.ParentCommentData>> refreshComments() {
        return fetchComments(false);
    }

    public MutableLiveData<List<CommentBean.ParentCommentData>> loadMore() {
        return fetchComments(true);
    }

    public void setReplyParent(CommentBean.ParentCommentData replyParent) {
        this.replyParent = replyParent;
    }
}
