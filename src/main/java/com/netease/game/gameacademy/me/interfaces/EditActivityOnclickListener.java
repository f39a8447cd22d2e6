package com.netease.game.gameacademy.me.interfaces;

/**
 * Callbacks of the activity detail menu: edit the team, edit the member info, quit the team.
 */
public interface EditActivityOnclickListener {

    void onEditTeam();

    void onEditMemberInfo();

    void onQuitTeam();
}
