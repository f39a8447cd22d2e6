/*
 * Two argument-free click callbacks: version and feedback.
 */
package com.netease.game.gameacademy.me.interfaces;

public interface AboutOnclickListener {
    void onVersionClick();

    void onFeedbackClick();
}
