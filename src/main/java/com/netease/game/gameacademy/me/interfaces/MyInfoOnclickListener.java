package com.netease.game.gameacademy.me.interfaces;

/**
 * Click callbacks for the profile editor, one per row.
 */
public interface MyInfoOnclickListener {
    void onWeiboClick();

    void onPhoneClick();

    void onEmailClick();

    void onNicknameClick();

    void onGenderClick();

    void onQQClick();

    void onSignatureClick();

    void onAvatarClick();

    void onWeChatClick();

}
