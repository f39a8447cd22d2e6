package com.netease.game.gameacademy.me.interfaces;

/**
 * Click callbacks for the authentication screen, one method per clickable entry.
 */
public interface AuthOnclickListener {
    void onIdCardClick();

    void onFaceAuthClick();

    void onAuthResultClick();

    void onAuthSubmitClick();
}
