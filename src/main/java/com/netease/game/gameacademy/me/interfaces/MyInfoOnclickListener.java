package com.netease.game.gameacademy.me.interfaces;

/**
 * Click callbacks for the profile editor, one per editable field.
 */
public interface MyInfoOnclickListener {
    void onAvatarClick();

    void onNicknameClick();

    void onGenderClick();

    void onBirthdayClick();

    void onAreaClick();

    void onSignatureClick();

    void onPhoneClick();

    void onEmailClick();

    void onIdentityClick();

}
