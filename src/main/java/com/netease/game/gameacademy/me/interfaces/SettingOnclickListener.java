package com.netease.game.gameacademy.me.interfaces;

/**
 * Click callbacks for the settings page, one per entry.
 */
public interface SettingOnclickListener {

    void  onLanguageClick();

    void  onCacheClearClick();

    void onNotifyClick();

    void onAccountClick();

    void  onLogoutClick();

    void onAboutClick();

    void onPrivacyClick();
}
