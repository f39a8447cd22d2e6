/*
 * Seven argument-free click callbacks: clearing notices, opening each notice category, and marking
 * notices read.
 */
package com.netease.game.gameacademy.me.interfaces;

public interface INotificationCenterItemClickListener {

    void onClearNoticeClick();

    void onSystemNoticeClick();

    void onCommentNoticeClick();

    void onLikeNoticeClick();

    void onFollowNoticeClick();

    void onTaskNoticeClick();

    void onMarkReadClick();
}
