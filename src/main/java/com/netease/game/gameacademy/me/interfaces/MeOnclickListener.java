/*
 * Ten argument-free click callbacks, one per entry, from messages through settings.
 */
package com.netease.game.gameacademy.me.interfaces;

public interface MeOnclickListener {
    void onMessageClick();

    void onVipClick();

    void onProfileClick();

    void onOrderClick();

    void onCouponClick();

    void onCollectClick();

    void onWalletClick();

    void onStudyClick();

    void onHelpClick();

    void onSettingsClick();
}
