/*
 * Two argument-free callbacks: skipping or confirming a study direction.
 */
package com.netease.game.gameacademy.me.interfaces;

public interface CompleteStudyDirectionOnclickListener {

    void onDirectionSkip();

    void onDirectionConfirm();

}
