/*
 * Four argument-free click callbacks: role, submit, start year and degree.
 */
package com.netease.game.gameacademy.me.interfaces;

public interface AuthOnclickListener {
    void onRoleClick();

    void onSubmitClick();

    void onStartYearClick();

    void onDegreeClick();
}
