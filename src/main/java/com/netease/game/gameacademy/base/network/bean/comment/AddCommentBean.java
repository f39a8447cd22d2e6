/*
 * Holds one ParentCommentData, read from the public field named "object".
 */
package com.netease.game.gameacademy.base.network.bean.comment;

public class AddCommentBean {
    public CommentBean.ParentCommentData object;
}
