/*
 * Events raised by the comment UI: sending text, input changes, dismissal, tapping reply on a
 * comment under its parent, and tapping a comment.
 */
package com.netease.game.gameacademy.base.comment;

import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;

public interface ICommentCallback {
    void send(String content);
    void onInputText(String text);
    void onDismiss();
    void onReplyClick(CommentBean.CommentData comment, CommentBean.ParentCommentData parent);
    void onCommentClick(CommentBean.CommentData comment);
}
