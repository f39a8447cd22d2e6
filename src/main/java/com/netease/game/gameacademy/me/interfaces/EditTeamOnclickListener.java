package com.netease.game.gameacademy.me.interfaces;

import com.netease.game.gameacademy.base.items.models.TeamMember;

public interface EditTeamOnclickListener {

    void onAddMember();

    /**
     * Removal passes the TeamMember object itself rather than a position.
     */
    void onMemberRemove(TeamMember member);

}
