/*
 * Holds the list shown on the comment-detail screen: a ParentData row followed by up to 10
 * replies. Changes are signalled through dataChanged. parentComment must be set before
 * loadComments is called. The ViewModel also serves as the HttpUtils.Callback for posting a reply.
 * On success, it fills in the current user's name and avatar, inserts the new comment under the
 * parent row and clears replyTarget.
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

public class ChildCommentViewModel extends ViewModel implements HttpUtils.Callback {
    /**
     * Must be non-null before loadComments or a send, which both read its ids.
     */
    public CommentBean.ParentCommentData parentComment;

    /**
     * Cleared and refilled in place on each load, never reassigned.
     */
    public List<?> items = new ArrayList<>();
    public MutableLiveData<Boolean> dataChanged = new MutableLiveData<>();
    public CommentBean.CommentData replyTarget;

    public void loadComments(ParentData parentData) {
        CommentRepository repository = CommentRepository.getInstance();
        // Each call clears and rebuilds the list, so a pull refresh replaces rows rather than
        // appending a page.
        repository.loadChildComments(0, 10, parentComment.resourceId, parentComment.resourceType, parentComment.id, new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object o) {
                List commentData = (List) o;
                // A null or empty result leaves only the parent row in the list.
                items.clear();
                ((List) items).add(parentData);
                if(commentData != null) {
                    ((List) items).addAll(commentData);
                }
                // postValue may be called from any thread; true makes the screen redraw the list.
                dataChanged.postValue(true);
            }

            @Override
            public void onFailure() {
                // False tells the screen to end its pull refresh as failed.
                dataChanged.postValue(false);
            }
        });
    }

    @Override
    public void onSuccess(Object o) {
        // The posted result must be a ParentCommentData, or this cast throws ClassCastException.
        CommentBean.CommentData comment = (CommentBean.ParentCommentData) o;
        UserInfoThumbnailBean userInfo = UInfoRepository.getInstance().userInfo;
        if(userInfo != null) {
            comment.userName = userInfo.getName();
            comment.userAvatar = userInfo.getAvatar();
        }
        // Local time stands in for both timestamps on the new row.
        comment.createdAt = comment.updatedAt = System.currentTimeMillis();
        // The reply name is filled in only when the reported reply user matches the comment that
        // was tapped.
        if(replyTarget != null && comment.replyUserId == replyTarget.userId) {
            comment.replyUserName = replyTarget.userName;
        }
        // the new comment goes right below the parent comment (first while the thread is not loaded)
        ((List) items).add(Math.min(1, items.size()), comment);
        // Reset so the next send goes to the parent unless another reply is tapped.
        replyTarget = null;
        dataChanged.postValue(true);
    }

    @Override
    public void onFailure() {

    }
}
