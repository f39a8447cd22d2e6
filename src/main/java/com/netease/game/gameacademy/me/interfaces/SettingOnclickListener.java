/*
 * Seven argument-free click callbacks for settings entries, from feedback and video settings to
 * logout and rating.
 */
package com.netease.game.gameacademy.me.interfaces;

public interface SettingOnclickListener {

    void  onFeedbackClick();

    void  onVideoSettingClick();

    void onAboutClick();

    void onCacheClearClick();

    void  onNotificationClick();

    void onLogoutClick();

    void onRateClick();
}
