/*
 * Wraps one parent comment, set once in the constructor and read through getParentComment, so it
 * can be handled as its own type.
 */
package com.netease.game.gameacademy.base.comment;

import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;

public class ParentData {
    public ParentData(CommentBean.ParentCommentData parentComment) {
        this.parentComment = parentComment;
    }

    private CommentBean.ParentCommentData parentComment;

    public CommentBean.ParentCommentData getParentComment() {
        return parentComment;
    }
}
